/*
 * Runs one of two actions on an interstitial ad holder, chosen by kind when the runnable executes:
 * 0 destroys the ad, and any other value sends a win notification priced at the holder's CPM.
 */
package app.callback;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialActionRunner implements Runnable {
    public final InterstitialAdHolder ad;
    public final int kind;

    public InterstitialActionRunner(InterstitialAdHolder interstitialAdHolder, int kind) {
        this.kind = kind;
        this.ad = interstitialAdHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InterstitialAdHolder interstitialAdHolder = this.ad;
                UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdHolder.interstitialAd;
                if (unifiedInterstitialAD != null) {
                    unifiedInterstitialAD.destroy();
                    // Clearing the field after destroy lets later null checks treat the ad as
                    // gone.
                    interstitialAdHolder.interstitialAd = null;
                    return;
                }
                return;
            default:
                InterstitialAdHolder winningAdHolder = this.ad;
                // Assumes a loaded ad; the CPM is cast to int, dropping any fraction.
                winningAdHolder.interstitialAd.sendWinNotification((int) winningAdHolder.getCpm());
                return;
        }
    }
}
