package app.callback;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * kind selects the action on the native ad: 0 resume, 1 pause video, 2 destroy, 3 and 4 pause and
 * resume the app download, 5 win notice, anything else negative feedback.
 */
public final class NativeAdActionRunner implements Runnable {
    public final AdHolder ad;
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
                // A missing ad makes each action a no-op, except kind 5.
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.resume();
                    return;
                }
                return;
            case 1:
                NativeUnifiedADData nativeUnifiedADData2 = this.ad.nativeAd;
                if (nativeUnifiedADData2 != null) {
                    nativeUnifiedADData2.pauseVideo();
                    return;
                }
                return;
            case 2:
                NativeUnifiedADData nativeUnifiedADData3 = this.ad.nativeAd;
                if (nativeUnifiedADData3 != null) {
                    nativeUnifiedADData3.destroy();
                    return;
                }
                return;
            case 3:
                NativeUnifiedADData nativeUnifiedADData4 = this.ad.nativeAd;
                if (nativeUnifiedADData4 != null) {
                    nativeUnifiedADData4.pauseAppDownload();
                    return;
                }
                return;
            case 4:
                NativeUnifiedADData nativeUnifiedADData5 = this.ad.nativeAd;
                if (nativeUnifiedADData5 != null) {
                    nativeUnifiedADData5.resumeAppDownload();
                    return;
                }
                return;
            case 5:
                AdHolder adHolder = this.ad;
                // Kind 5 has no null check, so it needs a loaded ad. The int cast drops any
                // fraction of the CPM, so 12.9 is sent as 12.
                adHolder.nativeAd.sendWinNotification((int) adHolder.getCpm());
                return;
            default:
                NativeUnifiedADData nativeUnifiedADData6 = this.ad.nativeAd;
                if (nativeUnifiedADData6 != null) {
                    nativeUnifiedADData6.negativeFeedback();
                    return;
                }
                return;
        }
    }
}
