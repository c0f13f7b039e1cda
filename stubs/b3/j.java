// Stand-in for the CSJ mediation GDT adapter's reward video ad (its mediation callback).
package b3;

import android.util.SparseArray;

import java.util.function.Function;

public class j {
    public Function<SparseArray<Object>, Object> e;
}
