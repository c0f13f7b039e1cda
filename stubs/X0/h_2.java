// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) host under its minified name.
package X0;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import app.callback.TaskRunner;
import jsbridge.JsBridge;

public class h_2 extends JsBridge {
    public JsonCodec a = new JsonCodec();
    public String c;
    public d d;
    public String f;
    public WebViewProvider g;

    public h_2() {
    }

    /** The page's call (a JSON message), handled on the main thread by the bridge's call runnable (TaskRunner type 1). */
    @JavascriptInterface
    public void invokeMethod(String message) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(1, this, message));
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
