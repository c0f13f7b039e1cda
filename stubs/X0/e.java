// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) builder under its minified name.
package X0;

public class e {
    public WebViewProvider a;
    public h_2 b;
    public String c = "JSBridge";
    public JsonCodec d = new JsonCodec();
    public boolean e;
    public boolean f;
}
