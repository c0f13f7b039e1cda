// Stand-in for the measurement SDK's trigger manager (its runtime and event interceptor).
package measurement;

import interceptor.EventInterceptor;

public class TriggerManager extends UploadComponent {
    public Object runtime;
    public EventInterceptor eventInterceptor;

    public TriggerManager(UploadController controller, int kind) {
        super(controller);
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }
}
