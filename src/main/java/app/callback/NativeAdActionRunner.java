/*
 * Applies one lifecycle or feedback action to an AdHolder's native ad, chosen by kind when run, so
 * the call can be posted to another thread. Every kind except 5 does nothing when the holder has
 * no native ad.
 */
package app.callback;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class NativeAdActionRunner implements Runnable {
    public final AdHolder ad;
    /**
     * 0 resumes, 1 pauses video, 2 destroys, 3 and 4 pause and resume an app download, 5 sends a
     * win notice, and any other value gives negative feedback.
     */
    public final int kind;

    public NativeAdActionRunner(AdHolder adHolder, int kind) {
        this.kind = kind;
        this.ad = adHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NativeUnifiedADData nativeUnifiedADData = this.ad.nativeAd;
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.resume();
                    return;
                }
                return;
            case 1:
                NativeUnifiedADData adToPause = this.ad.nativeAd;
                if (adToPause != null) {
                    adToPause.pauseVideo();
                    return;
                }
                return;
            case 2:
                NativeUnifiedADData adToDestroy = this.ad.nativeAd;
                if (adToDestroy != null) {
                    adToDestroy.destroy();
                    return;
                }
                return;
            case 3:
                NativeUnifiedADData downloadAdToPause = this.ad.nativeAd;
                if (downloadAdToPause != null) {
                    downloadAdToPause.pauseAppDownload();
                    return;
                }
                return;
            case 4:
                NativeUnifiedADData downloadAdToResume = this.ad.nativeAd;
                if (downloadAdToResume != null) {
                    downloadAdToResume.resumeAppDownload();
                    return;
                }
                return;
            case 5:
                AdHolder adHolder = this.ad;
                // Kind 5 requires a loaded ad, since a null nativeAd throws NullPointerException
                // here; the CPM is cast to int, so 12.9 would be reported as 12.
                adHolder.nativeAd.sendWinNotification((int) adHolder.getCpm());
                return;
            default:
                NativeUnifiedADData dislikedAd = this.ad.nativeAd;
                if (dislikedAd != null) {
                    dislikedAd.negativeFeedback();
                    return;
                }
                return;
        }
    }
}
