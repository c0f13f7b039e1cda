// Stand-in for the CSJ mediation GDT adapter's native loader (first ad only).
package gdtloader;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import app.splash.AdErrorInfo;

public class NativeAdLoader {
    public Function<SparseArray<Object>, Object> listener;

    public static void notifyLoadFailed(NativeAdLoader loader, AdError adError) {
        if (loader.listener != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorInfo(adError));
            loader.listener.apply(array);
        }
    }
}
