// Stand-in for the ad SDK test tools' JS bridge (JsBridge2) builder: the web view, an existing
// host, the interface name, the JSON codec and the two debug flags.
package X0;

public class e {
    public WebViewProvider a;
    public h_2 b;
    public String c = "JSBridge";
    public JsonCodec d = new JsonCodec();
    public boolean e;
    public boolean f;
}
