// Stand-in for the analytics SDK's metrics flush callback type.
package com.bytedance.bdtracker

import app.metrics.Metrics

class n2_2 {
    fun interface b {
        fun onFinish(metrics: List<Metrics>)
    }
}
