// Stand-in for the measurement SDK's batch upload scheduler (keeps the latest delay).
package measurement;

public class BatchScheduler {
    public long scheduledDelayMillis = -1;

    public void scheduleIn(long delayMillis) {
        scheduledDelayMillis = delayMillis;
    }
}
