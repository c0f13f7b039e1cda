// Stand-in for the Pangle/CSJ ad SDK's dislike types (com.bytedance.sdk.openadsdk.TTAdDislike): the callback that hears the reason picked.
package com.bytedance.sdk.openadsdk

interface TTAdDislike {

    interface DislikeInteractionCallback {
        fun onShow()

        fun onSelected(position: Int, value: String?, enforce: Boolean)

        fun onCancel()
    }
}
