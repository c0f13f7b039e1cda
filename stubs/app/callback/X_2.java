// Stand-in for the CSJ mediation GDT adapter's full-screen video ad bridge (reward amount and name are held by its base).
package app.callback;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class X_2 extends MediationBaseAdBridge {
}
