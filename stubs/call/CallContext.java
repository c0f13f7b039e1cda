// Stand-in for the ad SDK test tools' JS bridge call context (the calling page's URL).
package call;

public class CallContext {
    public String url;
}
