// Stand-in for the CSJ mediation GDT adapter's interstitial ad object.
package app.callback;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialAdHolder extends MediationBaseAdBridge {
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray<Object>, Object> callback;
    public Context context;

    public void initialize(Context context) {
        this.context = context;
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD();
        }
    }
}
