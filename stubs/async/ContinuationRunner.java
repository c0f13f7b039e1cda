// Stand-in for play-services-tasks' internal continueWith runnable: the continuation and the source of the resulting task.
package async;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.Function;

public class ContinuationRunner {
    public final Function<Task, Object> continuation;
    public final ResultSource resultSource = new ResultSource();

    public ContinuationRunner(Function<Task, Object> continuation) {
        this.continuation = continuation;
    }

    /** The resulting task's source; setCanceled cancels it through its token. */
    public static class ResultSource {
        private final CancellationTokenSource cancellation = new CancellationTokenSource();
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

        public void setCanceled() {
            cancellation.cancel();
        }

        public void setException(Exception exception) {
            source.trySetException(exception);
        }

        public void setResult(Object result) {
            source.trySetResult(result);
        }
    }
}
