// Stand-in for OkHttp's internal concurrent Task: its name, its queue and one run (returning the delay before the next run, or -1).
package concurrent

abstract class QueueItem(@JvmField val name: String) {
    @JvmField
    var group: Any? = null

    abstract fun runOnce(): Long
}
