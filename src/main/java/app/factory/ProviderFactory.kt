/*
 * Builds one of many unrelated values on demand, with the integer kind fixed at construction
 * choosing which one. The values are an HTTP client holder, java.time offset and year-month
 * formatters, kotlinx-datetime format constants, a haze blur style, service-provider lists, and
 * kotlinx.serialization serializers and descriptors for the DateTimeUnit hierarchy. Every invoke
 * call runs the chosen branch again, so constructor branches return a fresh object each time and
 * format-constant branches hand back the library's shared instances. Kind is the only state, and
 * callers must cast the Any result to the type they expect.
 */
package app.factory

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import app.fling.BoundsState
import datetime.FormatBuilderLambda
import app.setup.SetupBlock
import client.HttpClientHolder
import client.ServiceProvider
import codec.CodecProvider
import io.ktor.client.HttpClient
import image.ImageState
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.YearMonth
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import services.ServiceLoaders
import services.ValueProviders
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import java.util.ServiceConfigurationError

/**
 * Implementing () -> Any lets an instance be passed wherever a zero-argument factory function is
 * accepted; any kind outside 0 to 28, including negatives, reaches the else branch.
 */
class ProviderFactory(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // The HttpClient builder runs its lambda with the client config as this, which
            // SetupBlock(17) receives as its argument.
            0 -> HttpClientHolder(HttpClient { SetupBlock(17)(this) })
            1 -> false
            2 -> BoundsState()
            3 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            // With "+HHmmss", minutes and seconds are printed only when they are nonzero and there
            // are no colons, so +05:30 prints "+0530"; a zero offset prints "Z".
            4 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            // With "+HHMM", hours and minutes are always printed, so -08:00 prints "-0800", and a
            // zero offset prints "+0000" rather than "Z".
            5 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            // EXCEEDS_PAD adds a sign only past four year digits, so March 2024 prints "2024-03"
            // while year 12345 prints "+12345-03"; the month is zero-padded to two digits.
            6 -> DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                .appendLiteral('-')
                .appendValue(ChronoField.MONTH_OF_YEAR, 2)
                .toFormatter()
            7 -> LocalDate.Formats.ISO
            8 -> LocalDate.Formats.ISO_BASIC
            9 -> LocalDateTime.Formats.ISO
            10 -> LocalTime.Formats.ISO
            11 -> UtcOffset.Formats.ISO
            12 -> UtcOffset.Formats.ISO_BASIC
            13 -> UtcOffset.Formats.FOUR_DIGITS
            14 -> YearMonth.Formats.ISO
            15 -> F3.g()
            16 -> F3.T_2(10)
            17 -> {
                // Because the color is Unspecified, isSpecified is false, so the tint takes the
                // else branch and the 0.7 alpha scaling is not applied.
                val backgroundColor = Color.Unspecified
                // the tint is the background color at 70% alpha, or left as is while unspecified
                val tint = HazeTint(
                    if (backgroundColor.isSpecified) {
                        backgroundColor.copy(alpha = backgroundColor.alpha * 0.7f)
                    } else {
                        backgroundColor
                    },
                )
                // The arguments are positional: background color, tint list, the library's default
                // blur radius, 0.15f and an unspecified tint.
                HazeStyle(backgroundColor, listOf(tint), HazeDefaults.blurRadius, 0.15f, HazeTint.Unspecified)
            }
            18 -> F3.T_2(3)
            19 -> {
                // Any Throwable raised while the provider is constructed is rethrown as
                // ServiceConfigurationError with the original as its cause, which matches how
                // java.util.ServiceLoader reports a failing provider.
                val iterator = try {
                    listOf(ServiceProvider()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceLoaders.fromList(iterator.asSequence().toList())
            }
            20 -> {
                val iterator = try {
                    // This has the same shape as kind 19 but names no providers, so fromList
                    // receives an empty list.
                    listOf<CodecProvider>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceLoaders.fromList(iterator.asSequence().toList())
            }
            21 -> ImageState()
            22 -> R5.B_2("io.ktor.util.date.WeekDay", WeekDay.values())
            23 -> R5.B_2("io.ktor.util.date.Month", Month.values())
            // The subclass array and the serializer array are matched by index, so DayBased uses
            // DayBasedDateTimeUnitSerializer and MonthBased uses MonthBasedDateTimeUnitSerializer;
            // both arrays must keep the same order.
            24 -> SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit.DateBased",
                DateTimeUnit.DateBased::class,
                arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                ),
                arrayOf(
                    DayBasedDateTimeUnitSerializer,
                    MonthBasedDateTimeUnitSerializer,
                ),
            )
            // This covers the whole DateTimeUnit hierarchy by adding TimeBased as a third
            // subclass-serializer pair.
            25 -> SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit",
                DateTimeUnit::class,
                arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                    DateTimeUnit.TimeBased::class,
                ),
                arrayOf(
                    DayBasedDateTimeUnitSerializer,
                    MonthBasedDateTimeUnitSerializer,
                    TimeBasedDateTimeUnitSerializer,
                ),
            )
            26 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased") {
                element("days", Int.serializer().descriptor)
            }
            27 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
                element("months", Int.serializer().descriptor)
            }
            28 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
                // The count is a Long because Int tops out at 2,147,483,647 nanoseconds, which is
                // only about 2.1 seconds.
                element("nanoseconds", Long.serializer().descriptor)
            }
            else -> ValueProviders.of(FormatBuilderLambda(24))
        }
}
