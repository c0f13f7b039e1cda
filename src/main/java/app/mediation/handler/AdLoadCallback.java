/*
 * Bridge action that, given a JSON payload, stores its media_id and, if an ad object is held,
 * calls that object's e method with the held context cast to Activity, the held slot, the numbers
 * 0 and 1, and a new AdEventAdapter in mode 24 wrapping this callback. A null payload does
 * nothing.
 */
package app.mediation.handler;

import ads.bridge.AdBridgeHandler;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.measurement.h2_2;

import ad.bridge.AdEventAdapter;

import jsbridge.BridgeAction;

import loader.AdLoader;

import model.MediationMediaConfig;

import org.json.JSONObject;

public final class AdLoadCallback extends BridgeAction {

    public final Context context;
    public final AdBridgeHandler reporter;
    public final h2_2 ad;
    public final AdLoader loader;
    public final MediationMediaConfig slot;
    /**
     * Volatile, so a value written through setResultSent on one thread is seen by reads on
     * another. It starts false.
     */
    public volatile boolean loaded = false;

    public String mediaId;

    public AdLoadCallback(Context context, AdBridgeHandler reporter, MediationMediaConfig slot, h2_2 ad, AdLoader loader) {
        this.context = context;
        this.reporter = reporter;
        this.slot = slot;
        this.ad = ad;
        this.loader = loader;
    }

    // AdEventAdapter (mode 24) reads this callback as the test session under these names.
    public Context getDetailView() {
        return context;
    }

    public h2_2 getAdInfo() {
        return ad;
    }

    public MediationMediaConfig getTestState() {
        return slot;
    }

    public AdBridgeHandler getWebBridge() {
        return reporter;
    }

    public boolean getResultSent() {
        return loaded;
    }

    public void setResultSent(boolean sent) {
        loaded = sent;
    }

    @Override
    public final void handle(Object data) {
        JSONObject getExtra = (JSONObject) data;
        if (getExtra != null) {
            mediaId = getExtra.optString("media_id");
            String mediationId = getExtra.optString("mediation_id");
            if (ad != null) {
                // The context must be an Activity here, or this cast throws ClassCastException
                // before the call is made.
                ad.e((Activity) context, slot, 0,  1, new AdEventAdapter(this, 24));
            }

        }
    }
}
