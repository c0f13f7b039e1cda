// Stand-in for the CSJ mediation GDT adapter's banner ad object.
package app.splash;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

public class BannerAdHolder extends MediationBaseAdBridge {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> callback;
}
