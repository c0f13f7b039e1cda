// Stand-in for the CSJ mediation GDT adapter's AdnAdapterBridgeWrapper, which wraps the mediation SDK's bridge function.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public class AdnAdapterBridgeWrapper implements AdnAdapterBaseFunction {
    public Function<SparseArray<Object>, Object> bridge;

    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> covertToFunction(Object data) {
        if (data instanceof AdnAdapterBridgeWrapper) {
            return ((AdnAdapterBridgeWrapper) data).bridge;
        }
        return data instanceof Function ? (Function<SparseArray<Object>, Object>) data : null;
    }
}
