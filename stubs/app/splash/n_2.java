// Stand-in for the CSJ mediation GDT adapter's native list item (a GDT ad with its video binder and the mediation SDK's callback).
package app.splash;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.function.Function;

public class n_2 {
    public boolean f;
    public Object g;
    public NativeUnifiedADData d;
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
