/*
 * Checks the interstitial holder's ad on call: returns 4 when no ad is held or isValid is false,
 * and 2 otherwise, as a boxed Integer.
 */
package app.callback;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class ValidityStateCallable implements Callable {
    public final InterstitialAdHolder ad;

    public ValidityStateCallable(InterstitialAdHolder interstitialAdHolder) {
        this.ad = interstitialAdHolder;
    }

    @Override
    public Object call() {
        LiteAbstractAD liteAbstractAD = this.ad.interstitialAd;
        if (liteAbstractAD == null || !liteAbstractAD.isValid()) {
            return 4;
        }
        return 2;
    }
}
