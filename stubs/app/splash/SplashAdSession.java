// Stand-in for the CSJ mediation GDT adapter's splash loader state, shared with its listener.
package app.splash;

import android.util.SparseArray;

import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

public class SplashAdSession {
    public Function<SparseArray<Object>, Object> callback;
    public SplashAdInfo adInfo;
    public SplashAD splashAd;
}
