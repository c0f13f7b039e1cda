// Stand-in for the Pangle/CSJ ad SDK's price info of a shown ad (the network that served it).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;

    public MediationAdEcpmInfo(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }
}
