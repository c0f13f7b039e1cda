// R8 outline that the minifier filed under an SDK class (interact.a_2): one JSON entry added to an array.
package com.bytedance.sdk.component.adexpress.dynamic.interact

import org.json.JSONArray
import org.json.JSONObject

object a_2 {

    /** Puts [key] into [item], adds the item to [array], and hands back a fresh object for the next entry. */
    @JvmStatic
    fun u(item: JSONObject, key: String, value: Any?, array: JSONArray): JSONObject {
        item.put(key, value)
        array.put(item)
        return JSONObject()
    }
}
