// Stand-in for the measurement SDK's preferences (the app-in-background flag).
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppPrefs {
    public final AtomicBoolean backgroundFlag = new AtomicBoolean(false);
}
