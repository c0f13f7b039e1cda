// Stand-in for a tracker whose listener is told when a task is done.
package app.tasks

class TaskTracker(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onDone()
    }
}
