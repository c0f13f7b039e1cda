// Stand-in for the ad SDK test tools' JS bridge action: handle runs it, and sendResult answers the call later; every result is kept in results.
package jsbridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import result.CallResult;

public abstract class BridgeAction extends X0.c {
    public final List<JSONObject> results = new ArrayList<>();
    public JsBridge bridge;
    public JsCall pendingCall;

    public abstract void handle(Object data);

    public void sendResult(JSONObject result) {
        results.add(result);
        if (bridge != null && pendingCall != null) {
            bridge.respond(result, pendingCall);
        }
    }

    @Override
    public CallResult call(JsBridge bridge, JsCall call, call.CallContext context) {
        this.bridge = bridge;
        this.pendingCall = call;
        handle(call.params);
        return new CallResult(false, null);
    }
}
