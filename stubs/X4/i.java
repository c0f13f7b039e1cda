// Alias: kotlin's SuspendLambda under its minified name, as a class Java sources can extend.
package X4;

import kotlin.coroutines.Continuation;

public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
