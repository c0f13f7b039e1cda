// Stand-in for the ad SDK test tools' list of the callbacks each rit type reports.
package mediation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.CallbackConfig;

public final class CallbackRegistry {
    public static final Map<Integer, List<CallbackConfig>> callbacks = new HashMap<>();

    private CallbackRegistry() {
    }

    public static List<CallbackConfig> getCallbacks(int ritType) {
        List<CallbackConfig> list = callbacks.get(ritType);
        return list == null ? new ArrayList<>() : list;
    }
}
