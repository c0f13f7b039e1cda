// Stand-in for the ad SDK test tools' preview config answer.
package callback;

import org.json.JSONObject;

public class ConfigResult {
    public JSONObject config;

    public ConfigResult(JSONObject config) {
        this.config = config;
    }
}
