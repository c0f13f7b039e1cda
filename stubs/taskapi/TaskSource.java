// Stand-in for play-services-tasks' TaskCompletionSource built with a cancellation token (the token's handler is kept; its source cancels the task).
package taskapi;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource {
    public final Object token;
    public final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());
    public final Task<Object> task = source.getTask();

    public TaskSource(Object token) {
        this.token = token;
    }
}
