// Alias: kotlin's ContinuationImpl under its minified name, as a class Java sources can extend.
package X4;

public abstract class c extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c(c completion) {
        super(completion);
    }
}
