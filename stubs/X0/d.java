// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) method registry, the handler of the default namespace.
package X0;

import call.CallContext;
import jsbridge.JsCall;
import jsbridge.NamespaceHandler;
import result.CallResult;

import java.util.HashMap;
import java.util.Map;

public class d implements NamespaceHandler {
    public final Map<String, c> c = new HashMap<>();
    public final Map<String, p1.a_2> d = new HashMap<>();
    public final h_2 host;

    public d(e config, h_2 host) {
        this.host = host;
        host.defaultHandler = this;
        host.webView = config.a == null ? null : config.a.webView;
    }

    @Override
    public CallResult invoke(JsCall call, CallContext context) throws Exception {
        c method = c.get(call.functionName);
        if (method == null) {
            p1.a_2 factory = d.get(call.functionName);
            method = factory == null ? null : factory.create();
        }
        return method == null ? null : method.call(host, call, context);
    }
}
