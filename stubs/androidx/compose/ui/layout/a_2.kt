// Stand-in for an R8 outline class filed under Compose's package: A logs a prefix and a value to the GDT adapter's debug log.
package androidx.compose.ui.layout

import app.adsdk.util.AdSdkHelper

object a_2 {
    @JvmStatic
    fun A(prefix: String, value: Any?) = AdSdkHelper.logDebug(prefix + value)
}
