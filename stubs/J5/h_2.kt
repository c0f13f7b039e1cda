// Stand-in: kotlinx-datetime's serializer of month-based units under its minified name.
package J5

import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer

object h_2 {
    @JvmField
    val a = MonthBasedDateTimeUnitSerializer
}
