// Stand-in for a merged callback class; kind 12 runs a Crashlytics job (a Callable) after the previous task.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class CallbackBox implements Continuation<Object, Object> {
    public final Object target;
    public final int kind;

    public CallbackBox(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) throws Exception {
        return ((Callable<?>) target).call();
    }
}
