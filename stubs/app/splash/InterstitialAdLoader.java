// Stand-in for the CSJ mediation GDT adapter's interstitial loader.
package app.splash;

import android.util.SparseArray;

import app.callback.InterstitialAdHolder;

import java.util.function.Function;

public class InterstitialAdLoader {
    public InterstitialAdHolder adHolder;
    public Function<SparseArray<Object>, Object> callback;

    public void refreshAd() {
        if (adHolder == null) {
            adHolder = new InterstitialAdHolder();
        }
    }
}
