// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) host under its minified name.
package X0;

import org.json.JSONObject;

import jsbridge.JsBridge;

public class h_2 extends JsBridge {
    public JsonCodec a = new JsonCodec();
    public String c;
    public d d;
    public String f;
    public WebViewProvider g;

    public h_2() {
    }

    /** Sends a script message to the page. */
    public void b(String message) {
        send(message);
    }

    /** Sends an event with its params to the page. */
    public void u(String event, JSONObject params) {
        b("{\"__msg_type\":\"event\",\"__event_id\":\"" + event + "\",\"__params\":" + a.n(params) + "}");
    }
}
