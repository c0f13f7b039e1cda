// Stand-in for the CSJ mediation GDT adapter's full-screen (reward video) ad object.
package app.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.LiteAbstractAD;

import java.util.function.Function;

public class SplashAdHolder extends MediationBaseAdBridge {
    public LiteAbstractAD splashAd;
    public MediationAdSlotValueSet adSlot = new MediationAdSlotValueSet();
    public Function<SparseArray<Object>, Object> callback;
}
