// Stand-in for the ad SDK test tools' banner load listener; keeps the test ad it reports to.
package handlers;

public class BannerTestAdCallback {
    public final BannerTestAd owner;

    public BannerTestAdCallback(BannerTestAd owner) {
        this.owner = owner;
    }
}
