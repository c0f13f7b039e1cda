// Stand-in for the measurement SDK's retry of its service connection: the waiting work runs again.
package measurement;

public class UploadTask implements Runnable {
    public final EventSettings client;
    public final int kind;

    public UploadTask(EventSettings client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.processPendingTasks();
    }
}
