// Stand-in for the CSJ mediation GDT adapter's loaded splash ad.
package app.splash;

import android.util.SparseArray;

import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

public class SplashAdInfo {
    public SplashAD splashAd;
    public SplashAdSession session;
    public Function<SparseArray<Object>, Object> callback;
}
