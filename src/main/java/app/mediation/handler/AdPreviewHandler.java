/*
 * Answers an asynchronous preview request from the bridge. The type chosen at construction decides
 * which request fields are read and which callback takes the AdSdkHelper result:
 * ConfigSaveCallback for type 0, PreviewConfigCallback for any other type. The response object is
 * created here and handed to that callback, which fills it and sends it through respond.
 */
package app.mediation.handler;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.adsdk.util.AdSdkHelper;
import bridge.AsyncBridgeMethod;

/**
 * Asynchronous bridge method. The reply is sent by the callback once AdSdkHelper completes. The
 * only exception is null params, which are answered at once. context is the creator's; both
 * callbacks read it from this handler.
 */
public final class AdPreviewHandler extends AsyncBridgeMethod {
    /**
     * Only 0 is told apart; every other value takes the default branch.
     */
    public final int type;
    public Context context;

    public AdPreviewHandler(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void invoke(Object params) throws JSONException {
        switch (type) {
            case 0:
                // A params value that is not a JSONObject throws ClassCastException here, while
                // null casts fine and reaches the else branch.
                JSONObject request = (JSONObject) params;
                JSONObject response = new JSONObject();
                if (request != null) {
                    // optString yields "" for absent keys, so missing fields become empty strings,
                    // never null.
                    final String ritId = request.optString("rit_id");
                    String ritType = request.optString("rit_type");
                    final String subRitId = request.optString("sub_rit_id");
                    final String subAdType = request.optString("sub_adtype_csj");
                    final String imageMode = request.optString("image_mode");
                    final String previewExtra = request.optString("preview_extra");
                    // On this path the sub rit id and sub ad type go to AdSdkHelper. ritId goes
                    // only to the callback, which uses it as the preferences key for its save
                    // record.
                    AdSdkHelper.reportAdEvent(subRitId, subAdType, imageMode, previewExtra, new ConfigSaveCallback(this, response, subRitId, imageMode, previewExtra, ritId));
                } else {
                    // Code 10000 marks missing params for both types, and no callback is created.
                    response.put("code", 10000);
                    response.put("msg", "params is null");
                    respond(response);
                }
                break;
            default:
                JSONObject previewRequest = (JSONObject) params;
                JSONObject previewResponse = new JSONObject();
                if (previewRequest != null) {
                    String ritId = previewRequest.optString("rit_id");
                    String ritType = previewRequest.optString("rit_type");
                    String imageMode = previewRequest.optString("image_mode");
                    final String previewExtra = previewRequest.optString("preview_extra");
                    // Unlike type 0, the rit id and rit type themselves are sent, and the callback
                    // saves under the rit id.
                    AdSdkHelper.reportAdEvent(ritId, ritType, imageMode, previewExtra, new PreviewConfigCallback(this, previewResponse, ritId, imageMode, previewExtra));
                } else {
                    previewResponse.put("code", 10000);
                    previewResponse.put("msg", "params is null");
                    respond(previewResponse);
                }
                break;
        }
    }
}
