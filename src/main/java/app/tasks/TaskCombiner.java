/*
 * Builds one task that is fed by the completion of two others. Both report to a single listener
 * that holds the result source and a shared completion flag.
 */
package app.tasks;

import ads.bridge.AdBridgeHandler;
import androidx.arch.core.executor.a_2;
import listeners.CombinedCompletionListener;
import com.google.android.gms.tasks.Task;
import taskapi.TaskSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {

    public static final a_2 directExecutor = new a_2(2);

    public static Task combine(Task first, Task second) {
        AdBridgeHandler aggregated = new AdBridgeHandler(28);
        TaskSource aggregator = new TaskSource((AdBridgeHandler) aggregated.getTarget());

        // The flag starts false and is shared by both completions through the one listener
        // instance.
        AtomicBoolean finished = new AtomicBoolean(false);
        CombinedCompletionListener forward = new CombinedCompletionListener(aggregator, finished, aggregated, 4);

        // Both tasks register on directExecutor, and the combined task comes from the source
        // rather than from either input.
        first.addOnCompleteListener(directExecutor, forward);
        second.addOnCompleteListener(directExecutor, forward);

        return aggregator.task;
    }
}
