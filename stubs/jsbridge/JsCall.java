// Stand-in for the ad SDK test tools' parsed JS bridge call.
package jsbridge;

public class JsCall {
    public int type;
    public String functionName;
    public String callbackId;
    public String namespace;
    public Object params;

    @Override
    public String toString() {
        return "JsCall{type=" + type + ", func=" + functionName + ", callbackId=" + callbackId
                + ", namespace=" + namespace + "}";
    }
}
