// Stand-in for the CSJ mediation GDT adapter's native list loader.
package gdtloader;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeAdListLoader {
    public Function<SparseArray<Object>, Object> listener;
}
