// Stand-in for play-services-tasks' internal Task implementation under its minified name (the task a cancellation token completes).
package e2

import com.google.android.gms.tasks.TaskCompletionSource

class q_2 : TaskCompletionSource<Void?>()
