// Stand-in: kotlinx-datetime's serializer of time-based units under its minified name.
package J5

import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer

object i {
    @JvmField
    val a = TimeBasedDateTimeUnitSerializer
}
