// Stand-in for the measurement SDK's event component (its owner and its pending job).
package measurement;

public class EventHub {
    public final Object owner;
    public SessionSender pendingJob;

    public EventHub(Object owner) {
        this.owner = owner;
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }
}
