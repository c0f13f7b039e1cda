// Stand-in for play-services-tasks' internal Task implementation (its canceled flag).
package async;

import com.google.android.gms.tasks.Task;

public abstract class PendingResultImpl<T> extends Task<T> {
    public volatile boolean canceled;

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
