package app.tasks;

import ads.bridge.AdBridgeHandler;
import androidx.arch.core.executor.a_2;
import listeners.CombinedCompletionListener;
import taskapi.ResultTask;
import taskapi.ResultTaskImpl;
import taskapi.TaskSource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Both inputs report to one shared listener holding one finished flag that starts false, so the
 * listener sees each completion against the same state.
 */
public abstract class TaskCombiner {

    public static final a_2 directExecutor = new a_2(2);

    public static ResultTaskImpl combine(ResultTask first, ResultTask second) {
        AdBridgeHandler aggregated = new AdBridgeHandler(28);
        TaskSource aggregator = new TaskSource((AdBridgeHandler) aggregated.target);

        AtomicBoolean finished = new AtomicBoolean(false);
        CombinedCompletionListener forward = new CombinedCompletionListener(aggregator, finished, aggregated, 4);

        // Completion callbacks are delivered through directExecutor, for both inputs alike.
        first.addCompleteListener(directExecutor, forward);
        second.addCompleteListener(directExecutor, forward);

        // Returned at once, before either input completes; the combined outcome arrives through
        // this task.
        return aggregator.task;
    }
}
