// Stand-in for a Firebase Crashlytics merged lambda class; kind 4 is the race of two tasks.
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import taskapi.TaskSource;

public class CombinedCompletionListener implements OnCompleteListener<Object> {
    public final TaskSource aggregator;
    public final AtomicBoolean finished;
    public final Object cancellation;
    public final int kind;

    public CombinedCompletionListener(TaskSource aggregator, AtomicBoolean finished, Object cancellation, int kind) {
        this.aggregator = aggregator;
        this.finished = finished;
        this.cancellation = cancellation;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            aggregator.source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            aggregator.source.trySetException(task.getException());
        } else if (finished.getAndSet(true)) {
            aggregator.cancellation.cancel();
        }
    }
}
