// Stand-in for the Pangle/CSJ ad SDK's internal logger (com.bytedance.sdk.component.utils.j): keeps what it is given.
package com.bytedance.sdk.component.utils

object j {

    /** Every throwable logged, in order. */
    @JvmField
    val logged = ArrayList<Throwable>()

    @JvmStatic
    fun ji(throwable: Throwable) {
        logged.add(throwable)
    }
}
