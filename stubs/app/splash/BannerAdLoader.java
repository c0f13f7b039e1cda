// Stand-in for the CSJ mediation GDT adapter's banner loader.
package app.splash;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class BannerAdLoader {
    public BannerAdHolder adHolder;
    public Function<SparseArray<Object>, Object> callback;
    public UnifiedBannerView bannerView;

    public static void notifyLoadFailed(BannerAdLoader loader, AdError adError) {
        if (loader.callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorInfo(adError));
            loader.callback.apply(array);
        }
    }
}
