// Stand-in for the CSJ mediation GDT adapter's AdnAdapterBaseFunction (an adapter-side ad object).
package com.bytedance.msdk.adapter.gdt.base.proto;

public interface AdnAdapterBaseFunction {
}
