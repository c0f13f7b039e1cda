// Stand-in for the Pangle/CSJ ad SDK's entry point (only the members the test tools and the adapter helper call).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public final class TTAdSdk {
    public static final String BRANCH = "stand-in";
    private static final TTAdManager adManager = new TTAdManager();
    private static final IMediationManager mediationManager = new IMediationManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static IMediationManager getMediationManager() {
        return mediationManager;
    }
}
