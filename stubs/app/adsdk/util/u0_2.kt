// Stand-in for the GDT adapter's "GDT_ADN" debug log under its minified name (AdSdkHelper.logDebug).
package app.adsdk.util

object u0_2 {
    @JvmStatic
    fun g(msg: String?) = AdSdkHelper.logDebug(msg)
}
