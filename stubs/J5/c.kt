// Stand-in: kotlinx-datetime's serializer of day-based units under its minified name.
package J5

import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer

object c {
    @JvmField
    val a = DayBasedDateTimeUnitSerializer
}
