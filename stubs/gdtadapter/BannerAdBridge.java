// Stand-in for the CSJ mediation GDT adapter's banner ad: reports its load once to the mediation loader.
package gdtadapter;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BannerAdBridge extends MediationBaseAdBridge {
    public boolean notified;
    public BannerLoader loader = new BannerLoader();
    public UnifiedBannerView bannerView;
}
