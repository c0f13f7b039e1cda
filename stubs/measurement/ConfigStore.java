// Stand-in for the measurement SDK's config store (builds event parcels).
package measurement;

import android.os.Bundle;

public class ConfigStore {
    public EventParcel createEventParcel(String name, Bundle params, String origin, long timestampMillis,
                                         boolean checkName) {
        if (checkName && (name == null || name.isEmpty())) {
            throw new IllegalArgumentException("Event name is empty");
        }
        return new EventParcel(name, params, timestampMillis);
    }
}
