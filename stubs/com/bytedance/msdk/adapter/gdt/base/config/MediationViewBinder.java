// Stand-in for the CSJ mediation GDT adapter's MediationViewBinder (ids of a native ad's views).
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.function.Function;

public class MediationViewBinder {
    public final Function<SparseArray<Object>, Object> source;

    public MediationViewBinder(Function<SparseArray<Object>, Object> source) {
        this.source = source;
    }
}
