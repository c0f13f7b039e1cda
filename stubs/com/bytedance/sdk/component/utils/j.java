// Stand-in for the Pangle/CSJ ad SDK's minified log helper.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class j {
    private j() {
    }

    public static void ji(Throwable throwable) {
        Log.w("TTAdSdk", throwable);
    }
}
