// Stand-in for the CSJ mediation GDT adapter's interstitial loader (also its media listener owner).
package gdtloader;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialLoader {
    public Function<SparseArray<Object>, Object> listener;
    public InterstitialAdWrapper adWrapper;
    public UnifiedInterstitialAD interstitialAd;
}
