// Stand-in for ByteDance AppLog's attribution helper (com.bytedance.applog.attribution.AttributionHelper): counts its starts.
package com.bytedance.applog.attribution

object AttributionHelper {

    @JvmField
    var initCount = 0

    @JvmStatic
    fun init() {
        initCount++
    }
}
