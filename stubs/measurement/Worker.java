// Stand-in for the measurement SDK's worker thread.
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Worker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Never throws here, unlike the SDK's.
     */
    public void checkOnWorker() {
    }
}
