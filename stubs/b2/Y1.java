// Stand-in for the measurement SDK's event logger under its minified name: its runtime (l), its worker (f) and the events it was given.
package b2;

import java.util.ArrayList;
import java.util.List;

public class Y1 {
    public t0_2 l;
    public final List<String> logged = new ArrayList<>();
    private final Scheduler scheduler = new Scheduler();

    public Scheduler f() {
        return scheduler;
    }

    /** The worker; G runs a job. */
    public static class Scheduler {
        public void G(Runnable runnable) {
            runnable.run();
        }
    }
}
