// Stand-in name for play-services-tasks' RuntimeExecutionException.
package async;

import com.google.android.gms.tasks.RuntimeExecutionException;

public class ExecutionFailure extends RuntimeExecutionException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
