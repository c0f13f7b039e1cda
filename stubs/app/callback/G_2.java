// Stand-in for the CSJ mediation GDT adapter's native ad bridge.
package app.callback;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class G_2 extends MediationBaseAdBridge {
}
