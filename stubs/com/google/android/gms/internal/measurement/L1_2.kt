// Stand-in for the attribution SDK's once-per-process launch state, which R8 filed under a Google package (L1_2).
package com.google.android.gms.internal.measurement

object L1_2 {
    /** When the launch was first seen, in epoch milliseconds; -1 until then. */
    @JvmField
    var c_3: Long = -1L

    /** Set once the launch parameters have been collected. */
    @JvmField
    var d: Boolean = false
}
