// Stand-in for the GDT SDK's UnifiedInterstitialAD.
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
        valid = false;
    }
}
