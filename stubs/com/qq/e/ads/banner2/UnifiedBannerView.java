// Stand-in for the GDT SDK's UnifiedBannerView: a banner view with its price.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public int ecpm;
    public String ecpmLevel = "";

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }
}
