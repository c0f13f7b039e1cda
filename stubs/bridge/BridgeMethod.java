// Stand-in for the ad SDK test tools' JS bridge stateless method (answers at once).
package bridge;

import org.json.JSONException;

import jsbridge.CallContext;
import jsbridge.JsBridge;
import jsbridge.JsCall;
import result.CallResult;

public abstract class BridgeMethod extends X0.c {
    public abstract Object invoke(Object params, CallContext context) throws JSONException;

    @Override
    public CallResult call(JsBridge bridge, JsCall call, call.CallContext context) throws Exception {
        CallContext callContext = new CallContext();
        callContext.url = context.url;
        return new CallResult(true, invoke(call.params, callContext));
    }
}
