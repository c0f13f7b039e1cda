// Stand-in for the ad SDK test tools' JS bridge handler of one namespace.
package jsbridge;

import call.CallContext;
import result.CallResult;

public interface NamespaceHandler {
    /** Null when no method of that name is registered. */
    CallResult invoke(JsCall call, CallContext context) throws Exception;
}
