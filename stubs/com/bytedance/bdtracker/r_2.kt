// Stand-in for ByteDance AppLog's internal check helper (com.bytedance.bdtracker.r_2): answers the condition and keeps its message when it holds.
package com.bytedance.bdtracker

object r_2 {

    /** The message of every check that held, in order. */
    @JvmField
    val messages = ArrayList<String>()

    @JvmStatic
    fun a(condition: Boolean, message: String): Boolean {
        if (condition) messages.add(message)
        return condition
    }
}
