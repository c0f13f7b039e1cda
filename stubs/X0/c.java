// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) stateless method: a is its registered name; call runs it for one page call.
package X0;

import call.CallContext;
import jsbridge.JsBridge;
import jsbridge.JsCall;
import result.CallResult;

public abstract class c {
    public String a;

    /** Runs the method for a call of the page; a reply sent later goes through bridge. */
    public abstract CallResult call(JsBridge bridge, JsCall call, CallContext context) throws Exception;
}
