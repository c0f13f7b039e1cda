// Stand-in for the CSJ mediation GDT adapter's native video ad (its log tag).
package app.callback;

public class NativeVideoAd {
    public String tag = "TMe";
}
