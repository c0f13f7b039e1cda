// Stand-in for the Pangle/CSJ ad SDK's init config (com.bytedance.sdk.openadsdk.TTAdConfig): keeps what the builder is given.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor(builder: Builder) {

    val appId: String? = builder.appId
    val appName: String? = builder.appName
    val debug: Boolean = builder.debug
    val themeStatus: Int = builder.themeStatus
    val supportMultiProcess: Boolean = builder.supportMultiProcess
    val customController: TTCustomController? = builder.customController
    val useMediation: Boolean = builder.useMediation

    /**
     * Unlike the SDK's builder, which also takes options such as useTextureView, titleBarTheme and
     * allowShowNotify, this one keeps only these seven.
     */
    class Builder {
        internal var appId: String? = null
        internal var appName: String? = null
        internal var debug = false
        internal var themeStatus = 0
        internal var supportMultiProcess = false
        internal var customController: TTCustomController? = null
        internal var useMediation = false

        fun appId(appId: String): Builder = apply { this.appId = appId }

        fun appName(appName: String): Builder = apply { this.appName = appName }

        fun debug(debug: Boolean): Builder = apply { this.debug = debug }

        fun themeStatus(themeStatus: Int): Builder = apply { this.themeStatus = themeStatus }

        fun supportMultiProcess(supportMultiProcess: Boolean): Builder =
            apply { this.supportMultiProcess = supportMultiProcess }

        fun customController(customController: TTCustomController): Builder =
            apply { this.customController = customController }

        fun useMediation(useMediation: Boolean): Builder = apply { this.useMediation = useMediation }

        fun build(): TTAdConfig = TTAdConfig(this)
    }
}
