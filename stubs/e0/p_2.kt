// Stand-in for ByteDance AppLog's init config (e0.p_2): plain fields, as set by the caller.
package e0

import r0.h_2

class p_2 {
    @JvmField
    var d: h_2? = null

    @JvmField
    var e = false

    @JvmField
    var f: String? = null

    @JvmField
    var g = false
}
