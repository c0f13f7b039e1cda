// Stand-in for the GDT SDK's SDKStatus (its version, read by reflection).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.0.0";
    }
}
