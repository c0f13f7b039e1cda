// Stand-in for a Firebase Crashlytics merged lambda class; kind 13 is the continuation that runs an action after the previous task.
package steps;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class RunnableStep implements Continuation<Object, Object> {
    public final Runnable action;
    public final int kind;

    public RunnableStep(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        action.run();
        return null;
    }
}
