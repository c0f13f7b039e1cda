// Stand-in for a CSJ mediation GDT adapter native loader that reports clicks through its callback.
package app.splash;

import android.util.SparseArray;

import java.util.function.Function;

public class ClickReportingLoader {
    public Function<SparseArray<Object>, Object> callback;

    public void notifyClick() {
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            array.put(-99999987, 60004);
            array.put(-99999985, Void.class);
            callback.apply(array);
        }
    }
}
