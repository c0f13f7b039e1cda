// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) JSON codec.
package X0;

import org.json.JSONObject;

public class JsonCodec {
    public String n(JSONObject json) {
        return json.toString();
    }
}
