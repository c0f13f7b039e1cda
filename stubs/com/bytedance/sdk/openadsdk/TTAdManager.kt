// Stand-in for the Pangle/CSJ ad SDK's manager (com.bytedance.sdk.openadsdk.TTAdManager): hands out ad loaders and the test-tool hook.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import callback.ConfigCallback
import callback.ConfigResult
import java.util.function.Function
import org.json.JSONObject

class TTAdManager internal constructor() {

    /** The flag the test tools switch through the action-4 hook (event 10001 sets it, 10002 reads it). */
    var testToolsEnabled = false

    /** Each event the test tools report through the action-4 hook (event 10004), as given. */
    val reportedEvents = ArrayList<SparseArray<Any?>>()

    fun createAdNative(context: Context): TTAdNative = TTAdNative(context)

    fun getSDKVersion(): String = TTAdSdk.BRANCH

    /** Action 4 with a Function asked for gives the test-tool hook; anything else is not offered. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getExtra(type: Class<T>, bundle: Bundle): T? {
        if (bundle.getInt("action") != 4 || !type.isAssignableFrom(Function::class.java)) return null
        return Function<SparseArray<Any?>, Any?> { params ->
            when (params.get(-99999987)) {
                10001 -> {
                    testToolsEnabled = params.get(1) as Boolean
                    null
                }
                10002 -> testToolsEnabled
                10004 -> {
                    reportedEvents.add(params)
                    (params.get(0) as? ConfigCallback)?.let { previewConfig(it, params) }
                    null
                }
                else -> null
            }
        } as T
    }

    /** A preview config asked for by the test tools: the rit id's placeholder config, or a failure. */
    private fun previewConfig(callback: ConfigCallback, params: SparseArray<Any?>) {
        val ritId = params.get(1) as String?
        if (ritId.isNullOrEmpty()) {
            callback.onFailure(-1, "rit id is empty")
            return
        }
        val config = JSONObject()
            .put("rit_id", ritId)
            .put("ad_type", params.get(2))
            .put("image_mode", params.get(3))
            .put("preview_extra", params.get(4))
            .put("title", "Ad")
        callback.onSuccess(ConfigResult(config))
    }
}
