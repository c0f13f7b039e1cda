// Stand-in for OkHttp's internal RealConnectionPool: its connections, its cleanup queue and its per-address states.
package pooling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import routing.ConnectionPlanner;
import scheduling.TaskScheduler;

public class ConnectionStore {
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;
    public final PoolListener listener;
    public final ConnectionPlanner planner;
    public final List<PooledConnection> connections = new ArrayList<>();
    public final CleanupQueue cleanupQueue = new CleanupQueue();
    public final Map<Object, AddressState> addressStates = new HashMap<>();

    public ConnectionStore(TaskScheduler scheduler, TimeUnit timeUnit, PoolListener listener, ConnectionPlanner planner) {
        this.scheduler = scheduler;
        this.timeUnit = timeUnit;
        this.listener = listener;
        this.planner = planner;
    }

    /** The pool's cleanup task queue. */
    public static class CleanupQueue {
        public boolean canceled;

        /**
         * Only sets a flag here; OkHttp's TaskQueue.cancelAll cancels the queue's scheduled tasks
         * that can be canceled.
         */
        public void cancelAll() {
            canceled = true;
        }
    }
}
