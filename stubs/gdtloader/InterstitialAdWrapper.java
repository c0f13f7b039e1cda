// Stand-in for the CSJ mediation GDT adapter's interstitial ad object.
package gdtloader;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialAdWrapper {
    public UnifiedInterstitialAD interstitialAd;
    public Function<SparseArray<Object>, Object> listener;
}
