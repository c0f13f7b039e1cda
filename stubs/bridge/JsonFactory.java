// Stand-in for the ad SDK test tools' JS bridge error replies.
package bridge;

import jsbridge.JsError;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFactory {
    private JsonFactory() {
    }

    public static JSONObject create(JsError error) {
        return reply(error.code, error.message);
    }

    public static JSONObject create(Exception error) {
        return reply(-1, String.valueOf(error.getMessage()));
    }

    private static JSONObject reply(int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
