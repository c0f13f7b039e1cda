// Stand-in for the ad SDK test tools' test ad (minified name): loads, shows and reports a placeholder ad;
// y and g are R8 outlines filed under the same class.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.tools.ui.webview.MediationRitDetailActivity;

import adtest.AdCallbackListener;
import model.MediationMediaConfig;

public class h2_2 {
    /** Canvas.saveLayer(bounds, paint), an R8 outline filed under this class. */
    public static void y(androidx.compose.ui.graphics.Canvas canvas, androidx.compose.ui.geometry.MutableRect bounds, androidx.compose.ui.graphics.Paint paint) {
        canvas.saveLayer(androidx.compose.ui.geometry.MutableRectKt.toRect(bounds), paint);
    }

    /** The stdlib's checkRadix: radix must lie in 2..36. */
    public static int g(int radix) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public MediationMediaConfig slot;
    public AdCallbackListener listener;
    public boolean ready;

    public void e(Activity activity, MediationMediaConfig slot, int count, int orientation, AdCallbackListener listener) {
        this.slot = slot;
        this.listener = listener;
        ready = true;
        MediationRitDetailActivity.i = this;
        MediationRitDetailActivity.j = slot;
        listener.onLoadCallback("onAdLoaded", null);
    }

    public boolean n() {
        return ready;
    }

    public void c(ViewGroup container, Activity activity) {
        if (container != null) {
            TextView ad = new TextView(activity);
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        }
        listener.onAdCallback("onAdShow", null);
        int ritType = slot == null ? 0 : slot.ritType;
        if (ritType == 7) {
            listener.onAdCallback("onVideoComplete", null);
            listener.onAdCallback("onRewardVerify", null);
        }
        // A splash ad and the full-screen kinds (no container) close after showing.
        if (ritType == 3 || container == null) {
            listener.onAdCallback("onAdDismiss", null);
        }
    }

    /** The ad slot id; a is the code slot id, f the price info and i the eCPM. */
    public String d() {
        return slot == null ? "" : slot.mediaId;
    }

    public String a() {
        return slot == null ? "" : slot.mediaId;
    }

    public MediationAdEcpmInfo f() {
        return slot == null ? null : new MediationAdEcpmInfo(slot.adnName);
    }

    public String i() {
        return "0";
    }
}
