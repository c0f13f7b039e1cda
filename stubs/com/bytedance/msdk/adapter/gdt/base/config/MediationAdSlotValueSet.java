// Stand-in for the CSJ mediation GDT adapter's MediationAdSlotValueSet (an ad slot's settings).
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlotValueSet {
    public Map<String, Object> extraObject = new HashMap<>();
    public boolean serverBidding;

    public boolean isServerBidding() {
        return serverBidding;
    }
}
