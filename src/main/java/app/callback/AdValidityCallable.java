/*
 * Checks the AdHolder's native ad when called: returns 4 if there is none or it reports itself
 * invalid, otherwise 2.
 */
package app.callback;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class AdValidityCallable implements Callable {
    public final AdHolder ad;

    public AdValidityCallable(AdHolder adHolder) {
        this.ad = adHolder;
    }

    @Override
    public final Object call() {
        LADI ladi = this.ad.nativeAd;
        if (ladi == null || !ladi.isValid()) {
            return 4;
        }
        return 2;
    }
}
