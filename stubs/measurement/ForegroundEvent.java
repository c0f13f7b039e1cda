// Stand-in for the measurement SDK's app-to-background event (its session and times).
package measurement;

public class ForegroundEvent {
    public final Session session;
    public final long elapsedMillis;
    public final long timestampMillis;

    public ForegroundEvent(Session session, long elapsedMillis, long timestampMillis) {
        this.session = session;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }

    /** The session the event belongs to (its tracker). */
    public static class Session {
        public final Object tracker;

        public Session(Object tracker) {
            this.tracker = tracker;
        }
    }
}
