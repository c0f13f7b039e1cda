// Alias for Java callers: the R8 outline that puts a mediation event into the SDK's array (sparse.SparseArrays).
package app.util;

import android.util.SparseArray;

public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    public static void putEvent(int event, SparseArray<Object> array, int eventKey, int resultKey, Class<?> resultClass) {
        sparse.SparseArrays.putEvent(event, array, eventKey, resultKey, resultClass);
    }
}
