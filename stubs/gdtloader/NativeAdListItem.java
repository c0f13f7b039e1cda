// Stand-in for the CSJ mediation GDT adapter's native ad object (a GDT ad, its video binder and the mediation SDK's callback).
package gdtloader;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

public class NativeAdListItem {
    public boolean destroyed;
    public Object binder;
    public NativeUnifiedADData adData;
    public Function<SparseArray<Object>, Object> e;

    public void b() {
        if (e != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60004);
            array.put(-99999985, Void.class);
            e.apply(array);
        }
    }
}
