// Stand-in for the measurement SDK's upload controller: its components, their initialisation, its conditional properties and snapshots.
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UploadController {
    public EventDispatcher dispatcher;
    public EventStore store;
    public BatchUploader batchUploader;
    public UploadConfig uploadConfig;
    public TriggerManager triggerManager;
    public TriggerUploader triggerUploader;
    public UploadScheduler uploadScheduler;
    public final Object host;
    public int expectedComponents = 6;
    public int initializedComponents;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Worker worker = new Worker();
    public final EventSettings settings;
    public final AppLogger logger = new AppLogger();
    public final Map<String, ConfigSnapshot> snapshots = new HashMap<>();
    public final List<ConditionalProperty> properties = new ArrayList<>();
    public int pendingWorkRuns;

    public UploadController(Object host) {
        this.host = host;
        this.settings = new EventSettings(host);
    }

    public Worker workerThread() {
        return worker;
    }

    public EventSettings settings() {
        return settings;
    }

    public AppLogger logger() {
        return logger;
    }

    public Object clock() {
        return System.class;
    }

    public void processPendingWork() {
        pendingWorkRuns++;
    }

    public static void checkComponent(Object component) {
        MeasurementRuntime.checkCreated(component);
    }

    public void ensureInitialized() {
        if (!initialized.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public ConfigSnapshot findSnapshot(String appId) {
        return snapshots.get(appId);
    }

    public void handleSnapshot(ConfigSnapshot snapshot) {
        snapshots.put(snapshot.appId, snapshot);
    }

    public void applyConditionalProperty(ConditionalProperty property, ConfigSnapshot snapshot) {
        properties.add(property);
    }

    public void clearConditionalProperty(ConditionalProperty property, ConfigSnapshot snapshot) {
        properties.removeIf(existing -> existing.property.name.equals(property.property.name));
    }
}
