// Stand-in for an R8-merged holder of kotlin.time's system clock: f.a is the clock, h() reads it now, and the reading's a is its epoch seconds.
package q5

import kotlin.time.Clock

class f private constructor() {
    /** Clock.System.now(), as its epoch seconds. */
    fun h(): Reading = Reading(Clock.System.now().epochSeconds)

    class Reading(@JvmField val a: Long)

    companion object {
        @JvmField
        val a = f()
    }
}
