// Stand-in for an R8 outline class filed under the ad SDK's package: u puts one value into a JSON
// object, appends that object to an array and starts a new object.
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
