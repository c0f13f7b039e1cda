// Stand-in for the CSJ mediation GDT adapter's holder of its init config.
package app.callback;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class DialogInitHelper {
    public MediationInitConfig initConfig;
}
