// Stand-in for the measurement SDK's runtime as its background jobs read it.
package measurement;

import android.content.Context;

public class AppContext extends MeasurementRuntime {
    public final Context context;
    public final Worker worker = new Worker();
    public final AppLogger log = logger;
    public final AppPrefs prefs = new AppPrefs();
    public final AppSettings settings = new AppSettings();
    public final EventHub events = new EventHub(this);
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final BatchScheduler batchScheduler = new BatchScheduler();

    public AppContext(Context context) {
        this.context = context;
    }

    public EventSettings serviceClient() {
        return getEventSettings();
    }

    public static void requireActive(Object component) {
        checkCreated(component);
    }

    public static void requireReady(Object component) {
        checkCreated(component);
    }

    public static void requireStarted(Object component) {
        checkCreated(component);
    }

    public static void requireCreated(Object component) {
        checkCreated(component);
    }
}
