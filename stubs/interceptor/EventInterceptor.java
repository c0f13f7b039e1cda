// Stand-in for the measurement SDK's event interceptor.
package interceptor;

import android.os.Bundle;

public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestampMillis);
}
