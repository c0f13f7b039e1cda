// Stand-in for ByteDance AppLog's metrics module (com.bytedance.bdtracker.n2_2): its flush callback type.
package com.bytedance.bdtracker

object n2_2 {

    fun interface b {
        fun onFinish(metrics: ArrayList<*>)
    }
}
