// Stand-in for the Pangle/CSJ ad SDK's privacy policy base (com.bytedance.sdk.openadsdk.TTCustomController): everything allowed unless overridden.
package com.bytedance.sdk.openadsdk

abstract class TTCustomController {

    open fun isCanUsePhoneState(): Boolean = true

    open fun getAndroidId(): String? = null

    open fun isCanUseWriteExternal(): Boolean = true

    open fun isCanUseLocation(): Boolean = true

    open fun isCanUseAndroidId(): Boolean = true

    open fun isCanUseWifiState(): Boolean = true
}
