// Stand-in for play-services-tasks' internal Task implementation (its canceled flag).
package async;

public abstract class PendingResultImpl<T> extends PendingResult<T> {
    public volatile boolean canceled;

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
