// Stand-in for the CSJ mediation GDT adapter's native express loader.
package gdtloader;

import android.util.SparseArray;

import java.util.function.Function;

public class ExpressAdLoader {
    public Function<SparseArray<Object>, Object> listener;
}
