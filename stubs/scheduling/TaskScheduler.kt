// Stand-in for OkHttp's internal TaskRunner (its shared instance), which schedules pool cleanups.
package scheduling

class TaskScheduler {
    companion object {
        @JvmField
        val INSTANCE = TaskScheduler()
    }
}
