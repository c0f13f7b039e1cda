// Stand-in for the measurement SDK's service client (also read as owner, checkOnWorker, buildRequest, enqueue).
package measurement;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class EventSettings {
    public final Object runtime;
    public MeasurementService service;
    public ScheduledExecutorService scheduler;
    public Object host;
    public final List<Runnable> pending = new ArrayList<>();
    public final List<ConditionalProperty> sentProperties = new ArrayList<>();
    public long lastUsedMillis;

    public EventSettings(Object runtime) {
        this.runtime = runtime;
    }

    public Object getOwner() {
        return runtime;
    }

    /**
     * Empty here, so no thread is checked; the SDK's version throws when called off its worker
     * thread.
     */
    public void checkThread() {
    }

    public void checkOnWorker() {
        checkThread();
    }

    public void checkInitialized() {
    }

    public ConfigSnapshot createSnapshot(boolean withAppId) {
        return new ConfigSnapshot(runtime instanceof MeasurementRuntime
                ? ((MeasurementRuntime) runtime).getIdentityStore().getAppId() : "");
    }

    public ConfigSnapshot buildRequest(boolean withAppId) {
        return createSnapshot(withAppId);
    }

    public boolean isConnected() {
        return service != null;
    }

    /** Runs the work now when the service is bound, otherwise when it binds. */
    public void runWithService(Runnable work) {
        if (isConnected()) {
            work.run();
        } else {
            pending.add(work);
        }
    }

    public void enqueue(Runnable work) {
        runWithService(work);
    }

    public void processPendingTasks() {
        List<Runnable> work = new ArrayList<>(pending);
        pending.clear();
        for (Runnable runnable : work) {
            runnable.run();
        }
    }

    public void onServiceUsed() {
        lastUsedMillis = System.currentTimeMillis();
    }

    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void sendConditionalProperty(ConditionalProperty property) {
        sentProperties.add(property);
    }
}
