// Stand-in for the Pangle/CSJ ad SDK's mediation manager (tool queries 1010 and 1011).
package com.bytedance.sdk.openadsdk.mediation;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;
import java.util.Map;

public class IMediationManager {
    public Object mtool(int action, SparseArray<Object> params) {
        boolean pangle = "pangle".equals(params.get(1001));
        if (action == 1010) {
            return pangle;
        }
        if (action == 1011 && pangle) {
            Map<String, String> versions = new HashMap<>();
            versions.put("networdSdkVersion", TTAdSdk.getAdManager().getSDKVersion());
            versions.put("adapterSdkVersion", TTAdSdk.getAdManager().getSDKVersion());
            return versions;
        }
        return null;
    }
}
