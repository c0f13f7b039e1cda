// Stand-in for the measurement SDK's runtime: its logger, config store, flags, trigger manager, service client and ids.
package measurement;

public class MeasurementRuntime {
    public AppLogger logger = new AppLogger();
    public ConfigStore configStore = new ConfigStore();
    public Flags flags = new Flags();
    public TriggerManager triggerManager;
    public EventSettings eventSettings = new EventSettings(this);
    public IdentityStore identityStore = new IdentityStore();
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public EventSettings getEventSettings() {
        return eventSettings;
    }

    public IdentityStore getIdentityStore() {
        return identityStore;
    }

    public static void checkLogger(Object logger) {
        checkCreated(logger);
    }

    public static void checkConfigStore(Object configStore) {
        checkCreated(configStore);
    }

    public static void checkTriggerManager(Object triggerManager) {
        checkCreated(triggerManager);
    }

    static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
