// Stand-in for OkHttp's internal RealRoutePlanner: its call (k), its deferred plans (o), the next plan (e) and whether another route remains (g).
package Z5;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class t_2 implements x_2 {
    public final Call k = new Call();
    public final ArrayDeque<w_2> o = new ArrayDeque<>();
    public final List<w_2> routes = new ArrayList<>();

    public w_2 e() {
        if (!o.isEmpty()) {
            return o.removeFirst();
        }
        return routes.remove(0);
    }

    public boolean g(r_2 failedConnection) {
        return !o.isEmpty() || !routes.isEmpty();
    }

    /** The planner's call; m tells whether it was canceled. */
    public static class Call {
        public boolean canceled;

        public boolean m() {
            return canceled;
        }
    }
}
