/*
 * Handles two bridge actions from the mediation rit screens, picked by kind. Kind 0 treats the
 * held activity as the rit info screen and opens the rit detail screen with media_id and
 * mediation_id. Any other kind treats it as the rit detail screen: it clears the f, g and h
 * containers, then, if the static i is set and i.n() returns true, calls i.c with a container
 * chosen by j's rit type. If not, it shows a toast.
 */
package app.mediation.handler;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.tools.ui.webview.MediationRitDetailActivity;
import com.bytedance.tools.ui.webview.MediationRitInfoActivity;

import jsbridge.BridgeMethod;
import jscall.CallContext;

import org.json.JSONException;
import org.json.JSONObject;

import ui.ToastUtils;

public final class MediationRitActionHandler extends BridgeMethod {

    public final int kind;
    /**
     * Must be the type the kind expects: MediationRitInfoActivity for kind 0 and
     * MediationRitDetailActivity otherwise. Any other type makes the cast in invoke throw
     * ClassCastException.
     */
    public final AppCompatActivity activity;

    public MediationRitActionHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data, CallContext callback) throws JSONException {
        switch (kind) {
            case 0: {
                JSONObject jsonObject = (JSONObject) data;
                // The cast runs before the null check, so a wrong activity type throws even when
                // the payload is null.
                MediationRitInfoActivity mediationRitInfoActivity = (MediationRitInfoActivity) activity;
                if (jsonObject != null) {
                    // Both ids are read with getString, so a missing key throws JSONException and
                    // no screen opens.
                    String mediaId = jsonObject.getString("media_id");
                    String mediationId = jsonObject.getString("mediation_id");

                    Intent intent = new Intent(mediationRitInfoActivity, MediationRitDetailActivity.class);
                    intent.putExtra("media_id", mediaId);
                    intent.putExtra("mediation_id", mediationId);
                    mediationRitInfoActivity.startActivity(intent);

                    return null;
                }
                return null;
            }
            default: {
                JSONObject jsonObject = (JSONObject) data;
                MediationRitDetailActivity mediationRitDetailActivity = (MediationRitDetailActivity) activity;
                // Each container is cleared only when it is non-null, so views from an earlier
                // call are removed before i.c is called again.
                if (mediationRitDetailActivity.f != null) {
                    mediationRitDetailActivity.f.removeAllViews();
                }
                if (mediationRitDetailActivity.g != null) {
                    mediationRitDetailActivity.g.removeAllViews();
                }
                if (mediationRitDetailActivity.h != null) {
                    mediationRitDetailActivity.h.removeAllViews();
                }
                // i and j are static, so their values are shared by every detail screen instance.
                // j is read without a null check, so it must be set whenever i is non-null and n
                // returns true.
                if (MediationRitDetailActivity.i != null && MediationRitDetailActivity.i.n()) {
                    // Rit types 1, 3, 5 and 9 make one container visible and pass it to c. Types
                    // 2, 7, 8 and 10 pass null, and any other type does nothing. For example, type
                    // 5 shows g and passes it.
                    switch (MediationRitDetailActivity.j.ritType) {
                        case 1:
                            mediationRitDetailActivity.f.setVisibility(View.VISIBLE);
                            MediationRitDetailActivity.i.c(mediationRitDetailActivity.f, mediationRitDetailActivity);
                            break;
                        case 2:
                            MediationRitDetailActivity.i.c(null, mediationRitDetailActivity);
                            break;
                        case 3:
                            // e_3 is not among the containers cleared above, so views already in
                            // it stay.
                            mediationRitDetailActivity.e_3.setVisibility(View.VISIBLE);
                            MediationRitDetailActivity.i.c(mediationRitDetailActivity.e_3, mediationRitDetailActivity);
                            break;
                        case 5:
                            mediationRitDetailActivity.g.setVisibility(View.VISIBLE);
                            MediationRitDetailActivity.i.c(mediationRitDetailActivity.g, mediationRitDetailActivity);
                            break;
                        case 9:
                            mediationRitDetailActivity.h.setVisibility(View.VISIBLE);
                            MediationRitDetailActivity.i.c(mediationRitDetailActivity.h, mediationRitDetailActivity);
                            break;
                        case 7:
                            MediationRitDetailActivity.i.c(null, mediationRitDetailActivity);
                            break;
                        case 8:
                            MediationRitDetailActivity.i.c(null, mediationRitDetailActivity);
                            break;
                        case 10:
                            MediationRitDetailActivity.i.c(null, mediationRitDetailActivity);
                            break;
                    }
                } else {
                    // Shown when i is null or n returns false, and the cleared containers are left
                    // empty.
                    ToastUtils.show(mediationRitDetailActivity, "正在缓存中，请稍后重试");
                }
                // Both branches return null, so the bridge caller gets no result payload.
                return null;
            }
        }
    }
}
