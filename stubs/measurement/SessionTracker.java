// Stand-in for the measurement SDK's session tracker.
package measurement;

public class SessionTracker {
    public final Object owner;
    public boolean inBackground;
    public final SessionTimer timer = new SessionTimer();

    public SessionTracker(Object owner) {
        this.owner = owner;
    }

    public void checkOnWorker() {
    }
}
