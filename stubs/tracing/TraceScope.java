// Stand-in for ByteDance APM's trace scope of a monitoring state (end closes it).
package tracing;

public class TraceScope {
    public final Object state;
    public boolean ended;

    private TraceScope(Object state) {
        this.state = state;
    }

    public static TraceScope of(Object state) {
        return new TraceScope(state);
    }

    public void end() {
        ended = true;
    }
}
