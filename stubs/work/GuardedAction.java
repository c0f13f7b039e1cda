// Stand-in for a play-services-tasks listener holder (its lock and action).
package work;

public class GuardedAction {
    public final Object lock = new Object();
    public final Object action;

    public GuardedAction(Object action) {
        this.action = action;
    }
}
