// Stand-in for Crashlytics' report JSON encoder (private there); it hands on to the report's JSON
// transform.
package reportjson

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform

object ReportJsonCodec {
    @JvmField
    val ENCODER = Encoder()

    class Encoder {
        private val transform = CrashlyticsReportJsonTransform()

        fun encode(report: CrashlyticsReport): String = transform.reportToJson(report)
    }
}
