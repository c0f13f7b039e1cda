package app.factory

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import app.fling.BoundsState
import app.fling.SwitchLambda
import app.setup.SetupBlock
import client.HttpClientHolder
import client.ServiceProvider
import codec.CodecProvider
import http.HttpClientFactory
import image.ImageState
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import kotlinx.datetime.DateTimeUnit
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
 * Each call builds a new value chosen by kind; any kind outside 0..28, including negative ones,
 * falls to the else branch.
 */
class ProviderFactory(
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> HttpClientHolder(HttpClientFactory.create(SetupBlock(17)))
            1 -> false
            2 -> BoundsState(0f, 0f, 0f, 0f, 30)
            // Parse is case-insensitive, so a lowercase "z" is read the same as "Z".
            3 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            // Colonless offset where minutes and seconds are printed only when non-zero: +05:30
            // prints "+0530", +05:00 prints "+05", and zero prints "Z".
            4 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            // Always prints hours and minutes without a colon, so +05:30 prints "+0530" and zero
            // prints "+0000" rather than "Z".
            5 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            // Years use 4 to 10 digits and carry a sign only past 4 digits: 2024-03 prints
            // "2024-03", year 12345 prints "+12345-03".
            6 -> DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD)
                .appendLiteral('-')
                .appendValue(ChronoField.MONTH_OF_YEAR, 2)
                .toFormatter()
            7 -> {
                val builder = E5.x_2(G5.c())
                E5.n_2.f(builder)
                B6.c.c(builder, '-')
                E5.n_2.e(builder)
                B6.c.c(builder, '-')
                E5.l.i(builder)
                E5.y_2(builder.build())
            }
            8 -> {
                // Same steps as kind 7 but with no '-' between the fields.
                val builder = E5.x_2(G5.c())
                E5.n_2.f(builder)
                E5.n_2.e(builder)
                E5.l.i(builder)
                E5.y_2(builder.build())
            }
            9 -> {
                val fields = G5.c()
                val builder: E5.b = E5.A_2(fields)
                // the date part reuses the fields of the shared date format
                val dateFormat = E5.z_2.a.value
                // When the shared format has another type, the date part adds no fields.
                if (dateFormat is E5.y_2) {
                    fields.a(dateFormat.a)
                }
                B6.c.a(builder, arrayOf(SwitchLambda(4)), SwitchLambda(5))
                fields.a(E5.F_2.a.value.a)
                E5.B_2(builder.build())
            }
            10 -> {
                val fields = G5.c()
                val builder: E5.b = E5.D_2(fields)
                val padding = E5.O_2.ZERO
                fields.a(G5.d(E5.r_2(padding)))
                B6.c.c(builder, ':')
                fields.a(G5.d(E5.G_2(padding)))
                B6.c.a(builder, arrayOf(SwitchLambda(6)), SwitchLambda(7))
                E5.E_2(builder.build())
            }
            11 -> {
                val builder: E5.b = E5.Z(G5.c())
                B6.c.a(builder, arrayOf(SwitchLambda(11)), SwitchLambda(12))
                E5.a0(builder.build())
            }
            12 -> {
                val builder: E5.b = E5.Z(G5.c())
                B6.c.a(builder, arrayOf(SwitchLambda(13)), SwitchLambda(14))
                E5.a0(builder.build())
            }
            13 -> {
                val builder = E5.Z(G5.c())
                E5.Z.j(builder)
                E5.Z.k(builder)
                E5.a0(builder.build())
            }
            14 -> {
                val builder = E5.k0_2(G5.c())
                E5.n_2.f(builder)
                B6.c.c(builder, '-')
                E5.n_2.e(builder)
                E5.l0_2(builder.build())
            }
            15 -> F3.g()
            16 -> F3.T_2(10)
            17 -> {
                val backgroundColor = Color.Unspecified
                // the tint is the background color at 70% alpha, or left as is while unspecified
                val tint = F3.v_2(
                    if (backgroundColor.isSpecified) {
                        backgroundColor.copy(alpha = backgroundColor.alpha * 0.7f)
                    } else {
                        backgroundColor
                    },
                )
                F3.t_2(backgroundColor, listOf(tint), F3.h_2.a, 0.15f, F3.v_2.d)
            }
            18 -> F3.T_2(3)
            19 -> {
                // Any failure while building the providers is rethrown as
                // ServiceConfigurationError, keeping the original cause.
                val iterator = try {
                    listOf(ServiceProvider()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceLoaders.fromList(iterator.asSequence().toList())
            }
            20 -> {
                val iterator = try {
                    listOf<CodecProvider>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceLoaders.fromList(iterator.asSequence().toList())
            }
            21 -> ImageState()
            22 -> R5.B_2("io.ktor.util.date.WeekDay", WeekDay.values())
            23 -> R5.B_2("io.ktor.util.date.Month", Month.values())
            // Subclasses and serializers pair by index, so both arrays must keep the same order
            // and length.
            24 -> SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit.DateBased",
                DateTimeUnit.DateBased::class,
                arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                ),
                arrayOf(
                    J5.c.a,
                    J5.h_2.a,
                ),
            )
            25 -> SealedClassSerializer(
                "kotlinx.datetime.DateTimeUnit",
                DateTimeUnit::class,
                arrayOf(
                    DateTimeUnit.DayBased::class,
                    DateTimeUnit.MonthBased::class,
                    DateTimeUnit.TimeBased::class,
                ),
                arrayOf(
                    J5.c.a,
                    J5.h_2.a,
                    J5.i.a,
                ),
            )
            // Serial and element names are the encoded form, and renaming them breaks decoding of
            // already stored values.
            26 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased") {
                element("days", Int.serializer().descriptor)
            }
            27 -> buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
                element("months", Int.serializer().descriptor)
            }
            // Nanoseconds need a Long: one hour is 3,600,000,000,000 ns, well past the Int range.
            28 -> buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
                element("nanoseconds", Long.serializer().descriptor)
            }
            else -> ValueProviders.of(SwitchLambda(24))
        }
}
