// Stand-in for the measurement SDK's client-side event logger under its minified name (keeps the events it is given).
package b2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class e1 {
    public final List<String> events = new ArrayList<>();

    public void C(String origin, String name, Bundle params, boolean a, boolean b, long timestampMillis) {
        events.add(name);
    }
}
