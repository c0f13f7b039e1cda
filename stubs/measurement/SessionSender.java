// Stand-in for the measurement SDK's pending session job.
package measurement;

public class SessionSender {
    public boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
