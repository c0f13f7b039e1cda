// Stand-in for the CSJ mediation GDT adapter's full-screen video ad.
package gdtadapter;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class FullVideoAdBridge extends MediationBaseAdBridge {
}
