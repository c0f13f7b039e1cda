// R8 outlines that the minifier filed under an SDK class (interact.a_2): a rounded-corner clip in dp, and one JSON entry added to an array.
package com.bytedance.sdk.component.adexpress.dynamic.interact

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.json.JSONArray
import org.json.JSONObject

object a_2 {

    @JvmStatic
    fun o(modifier: Modifier, radius: Int): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun o(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** Puts [key] into [item], adds the item to [array], and hands back a fresh object for the next entry. */
    @JvmStatic
    fun u(item: JSONObject, key: String, value: Any?, array: JSONArray): JSONObject {
        item.put(key, value)
        array.put(item)
        return JSONObject()
    }
}
