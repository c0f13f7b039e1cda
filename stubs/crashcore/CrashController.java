// Stand-in for Firebase Crashlytics' CrashlyticsController (its workers, and the crashes it has handled).
package crashcore;

import java.util.ArrayList;
import java.util.List;

public class CrashController {
    public final CrashlyticsWorkers workers;
    public final List<Throwable> handled = new ArrayList<>();

    public CrashController(CrashlyticsWorkers workers) {
        this.workers = workers;
    }
}
