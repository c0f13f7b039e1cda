// Stand-in for the CSJ mediation GDT adapter's native list loader under its minified name.
package b3;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

import app.splash.AdErrorInfo;

public class q_2 {
    public Function<SparseArray<Object>, Object> g;

    public static void a(q_2 loader, AdError adError) {
        if (loader.g != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60001);
            array.put(-99999985, null);
            array.put(50006, new AdErrorInfo(adError));
            loader.g.apply(array);
        }
    }
}
