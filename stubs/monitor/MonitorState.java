// Stand-in for ByteDance APM's current monitoring state.
package monitor;

public final class MonitorState {
    private static final MonitorState CURRENT = new MonitorState();

    private MonitorState() {
    }

    public static MonitorState current() {
        return CURRENT;
    }
}
