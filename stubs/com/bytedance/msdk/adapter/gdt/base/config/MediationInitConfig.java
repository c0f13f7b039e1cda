// Stand-in for the CSJ mediation GDT adapter's MediationInitConfig.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.function.Function;

public class MediationInitConfig {
    public Function<SparseArray<Object>, Object> initCallback;
}
