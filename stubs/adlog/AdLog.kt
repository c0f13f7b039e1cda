// Stand-in for the GDT adapter's "GDT_ADN" debug log, which the app writes as AdSdkHelper.logDebug.
package adlog

import app.adsdk.util.AdSdkHelper

object AdLog {
    @JvmStatic
    fun log(msg: String?) = AdSdkHelper.logDebug(msg)
}
