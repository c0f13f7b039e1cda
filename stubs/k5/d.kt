// Stand-in for kotlin's Random under its minified name: b is Random.Default, and f() the jitter of up to a second that Ktor's exponential retry delay adds.
package k5

import kotlin.random.Random

class d private constructor() {
    fun f(): Long = Random.nextLong(1000L)

    companion object {
        @JvmField
        val b = d()
    }
}
