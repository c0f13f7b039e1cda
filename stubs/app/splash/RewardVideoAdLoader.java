// Stand-in for the CSJ mediation GDT adapter's reward video loader.
package app.splash;

import android.util.SparseArray;

import app.callback.SplashAdHolder;

import java.util.function.Function;

public class RewardVideoAdLoader {
    public SplashAdHolder adHolder;
    public Function<SparseArray<Object>, Object> callback;

    public void refreshAd() {
        if (adHolder == null) {
            adHolder = new SplashAdHolder();
        }
    }
}
