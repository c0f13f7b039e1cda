// Stand-in for the bounds of the stdlib's asinh (private in kotlin.math).
package adapter.util

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

object AsinhBounds {
    /** Below it the cubic term of the series is dropped. */
    val taylorBound: Double = sqrt(1.0.ulp)

    /** From it on asinh takes the logarithm form. */
    val seriesBound: Double = sqrt(taylorBound)

    val upperSeriesBound: Double = 1.0 / seriesBound

    /** Past it x * x would overflow, so ln(x) + ln(2) is used. */
    val upperLogBound: Double = 1.0 / taylorBound

    val logOffset: Double = ln(2.0)
}
