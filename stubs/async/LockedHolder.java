// Stand-in for play-services-tasks' internal success-listener holder (its lock and listener).
package async;

public class LockedHolder {
    public final Object lock = new Object();
    public Object listener;

    public LockedHolder(Object listener) {
        this.listener = listener;
    }
}
