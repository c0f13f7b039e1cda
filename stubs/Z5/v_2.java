// Stand-in for OkHttp's internal RoutePlanner.ConnectResult: the next plan to try (b) or the failure (c).
package Z5;

public class v_2 {
    public final w_2 b;
    public final Throwable c;

    public v_2(w_2 nextPlan, Throwable throwable) {
        this.b = nextPlan;
        this.c = throwable;
    }
}
