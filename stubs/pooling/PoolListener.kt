// Stand-in for OkHttp's ConnectionListener (NONE: no listener).
package pooling

open class PoolListener {
    companion object {
        @JvmField
        val NONE = PoolListener()
    }
}
