// Stand-in for the measurement SDK's session manager (its runtime).
package analytics

class SessionController(@JvmField val core: Any?) {
    fun checkOnWorkerThread() {}

    fun checkInitialized() {}
}
