// Stand-in for the ad SDK test tools' JS bridge (JsBridge2): parses calls, sends replies and events.
package jsbridge;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsBridge {
    public WebView webView;
    public String defaultNamespace = "host";
    public NamespaceHandler defaultHandler;
    public final Map<String, Object> namespaces = new HashMap<>();
    public final List<String> sent = new ArrayList<>();

    /** A call arrives as {"__msg_type":"call","func":…,"__callback_id":…,"namespace":…,"params":…}. */
    public static JsCall parseCall(JsBridge bridge, JSONObject json) {
        JsCall call = new JsCall();
        call.type = "call".equals(json.optString("__msg_type")) ? 1 : 0;
        call.functionName = json.optString("func");
        call.callbackId = json.optString("__callback_id");
        call.namespace = json.optString("namespace");
        call.params = json.opt("params");
        return call;
    }

    public void respond(Object response, JsCall call) {
        JSONObject message = new JSONObject();
        try {
            message.put("__msg_type", "callback");
            message.put("__callback_id", call.callbackId);
            message.put("__params", response);
        } catch (JSONException ignored) {
        }
        send(message.toString());
    }

    /** Hands a message to the page; the messages are kept in sent. */
    public void send(String message) {
        sent.add(message);
    }
}
