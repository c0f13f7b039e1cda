// Stand-in for the CSJ mediation GDT adapter's ad object that sends the bidding win notice.
package app.callback;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.LiteAbstractAD;

public class WinNotifier extends MediationBaseAdBridge {
    public LiteAbstractAD listener;
}
