// Stand-in for the measurement SDK's engagement timer (its last record and its job).
package measurement;

public class SessionTimer {
    public Object task = new SessionSender();
    public long recordedMillis = -1;

    public void record(boolean forced, boolean isSessionStart, long elapsedMillis) {
        recordedMillis = elapsedMillis;
    }
}
