// Stand-in for an R8 outline class under the ad SDK's package; u adds a JSON entry to an array.
package com.bytedance.sdk.component.adexpress.dynamic.interact

import org.json.JSONArray
import org.json.JSONObject

object a_2 {
    @JvmStatic
    fun u(item: JSONObject, key: String, value: Any?, array: JSONArray): JSONObject {
        item.put(key, value)
        array.put(item)
        return JSONObject()
    }
}
