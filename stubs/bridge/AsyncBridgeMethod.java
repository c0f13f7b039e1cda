// Stand-in for the ad SDK test tools' asynchronous JS bridge method (replies later; keeps each reply).
package bridge;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import jsbridge.JsBridge;
import jsbridge.JsCall;
import result.CallResult;

public abstract class AsyncBridgeMethod extends X0.c {
    public final List<JSONObject> responses = new ArrayList<>();
    public JsBridge bridge;
    public JsCall pendingCall;

    public abstract void invoke(Object params) throws JSONException;

    public void respond(JSONObject response) {
        responses.add(response);
        if (bridge != null && pendingCall != null) {
            bridge.respond(response, pendingCall);
        }
    }

    @Override
    public CallResult call(JsBridge bridge, JsCall call, call.CallContext context) throws Exception {
        this.bridge = bridge;
        this.pendingCall = call;
        invoke(call.params);
        return new CallResult(false, null);
    }
}
