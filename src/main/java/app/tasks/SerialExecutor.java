/*
 * Runs submitted actions one after another on a backing executor by chaining each onto the task of
 * the one before; execute bypasses that chain.
 */
package app.tasks;

import steps.RunnableStep;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public final Object lock = new Object();
    public final ExecutorService executor;
    public Task tail;

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
        // The chain starts from an already completed task, so the first action can start at once.
        this.tail = Tasks.forResult(null);
    }

    public final Task enqueue(Runnable action) {
        synchronized (lock) {
            // The lock keeps two callers from chaining onto the same tail; continueWith runs the
            // step even if the previous task failed.
            return tail = tail.continueWith(executor, new RunnableStep(action, 13));
        }
    }

    @Override
    public final void execute(Runnable command) {
        // Runs directly on the executor, with no ordering against enqueued actions.
        executor.execute(command);
    }
}
