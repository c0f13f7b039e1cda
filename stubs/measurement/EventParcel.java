// Stand-in for the measurement SDK's event parcel.
package measurement;

import android.os.Bundle;

public class EventParcel {
    public final String name;
    public final Bundle params;
    public final long timestampMillis;

    public EventParcel(String name, Bundle params, long timestampMillis) {
        this.name = name;
        this.params = params;
        this.timestampMillis = timestampMillis;
    }
}
