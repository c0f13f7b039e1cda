// Stand-in for ByteDance AppLog's preset endpoint config (r0.h_2): the one preset the code picks.
package r0

class h_2 {
    companion object {
        @JvmField
        val a = h_2()
    }
}
