// Stand-in for the measurement SDK's holder of its runtime.
package sync;

public class ContextHolder {
    public final Object appContext;

    public ContextHolder(Object appContext) {
        this.appContext = appContext;
    }
}
