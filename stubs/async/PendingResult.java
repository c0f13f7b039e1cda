// Stand-in name for play-services-tasks' Task as the merged task runnables type it.
package async;

import com.google.android.gms.tasks.Task;

public abstract class PendingResult<T> extends Task<T> {
}
