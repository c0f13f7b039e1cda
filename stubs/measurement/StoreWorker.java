// Stand-in for the measurement SDK's store job started for a registered trigger.
package measurement;

public class StoreWorker implements Runnable {
    public final EventHub events;
    public final int kind;

    public StoreWorker(EventHub events, int kind) {
        this.events = events;
        this.kind = kind;
    }

    @Override
    public void run() {
        events.checkOnWorker();
    }
}
