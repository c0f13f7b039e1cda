// Stand-in name for play-services-tasks' Tasks.forResult.
package taskapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static <T> Task<T> completed(T result) {
        return Tasks.forResult(result);
    }
}
