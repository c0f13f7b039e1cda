// Stand-in for OkHttp's internal concurrent TaskRunner: its queue of tasks, its run count and its logger.
package concurrent

import java.util.logging.Logger

class TaskQueue {
    @JvmField
    var startedCount = 0

    @JvmField
    val logger: Logger = Logger.getLogger(TaskQueue::class.java.name)

    @JvmField
    val ready = ArrayDeque<QueueItem>()

    @JvmField
    var finished = 0

    fun nextTask(): QueueItem? = ready.removeFirstOrNull()

    companion object {
        /** Records a finished run; the stand-in does not reschedule. */
        @JvmStatic
        fun afterRun(queue: TaskQueue, task: QueueItem, delayNanos: Long, completedNormally: Boolean) {
            queue.finished++
        }
    }
}
