/*
 * Serves three bridge calls from a tools info activity, chosen by kind. Kind 0 builds a status
 * entry for each ad network in the mediation cache. Kind 1 opens the network detail screen for
 * adn_name. Any other kind opens the rit info screen for mediation_id. Both screen-opening kinds
 * start the new screen from the held activity and return null, and a null payload makes them do
 * nothing.
 */
package app.mediation.handler;

import android.content.Intent;

import app.adsdk.util.AdSdkHelper;

import com.bytedance.tools.ui.webview.MediationAdnDetailActivity;
import com.bytedance.tools.ui.webview.MediationRitInfoActivity;
import com.bytedance.tools.ui.webview.ToolsBaseInfoActivity;

import java.util.ArrayList;
import java.util.List;

import jsbridge.BridgeMethod;
import jscall.CallContext;
import mediation.MediationConfigCache;
import model.AdnInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.CollectionUtils;

public final class MediationInfoHandler extends BridgeMethod {
    /**
     * Set once per instance. Only 0 and 1 have their own case, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final ToolsBaseInfoActivity activity;

    public MediationInfoHandler(ToolsBaseInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data, CallContext callback) throws JSONException {
        switch (kind) {
            case 0: {
                JSONObject jsonObject = (JSONObject) data;
                List<AdnInfo> infoList = MediationConfigCache.getAdnInfos();
                List<JSONObject> itemList = new ArrayList<>();
                // An empty cache returns null, not an object holding an empty list.
                if (CollectionUtils.isEmpty(infoList)) {
                    return null;
                }
                for (AdnInfo adnInfo : infoList) {
                    JSONObject adn = new JSONObject();
                    adn.put("adn_name", adnInfo.adnName);
                    // Status values are 1 when the helper check passes and 2 when it fails. For
                    // example, a network whose adapter is ready but whose SDK is missing gets
                    // adapter 1 and sdk 2.
                    adn.put("adapter", AdSdkHelper.isAdapterReady(adnInfo.adnName) ? 1 : 2);
                    adn.put("sdk", AdSdkHelper.isSdkAvailable(adnInfo.adnName) ? 1 : 2);
                    // manifest is 0 when isAdapterSupported holds. The provider check against the
                    // activity runs only in the other case.
                    if (AdSdkHelper.isAdapterSupported(adnInfo.adnName)) {
                        adn.put("manifest", 0);
                    } else {
                        adn.put("manifest", AdSdkHelper.hasAdProvider(activity, adnInfo.adnName) ? 1 : 2);
                    }
                    itemList.add(adn);
                }
                JSONArray arr = new JSONArray();
                for (JSONObject obj : itemList) {
                    arr.put(obj);
                }
                JSONObject json = new JSONObject();
                json.put("m_adn_intros", arr);
                json.put("code", 1);
                json.put("msg", "success");
                return json;
            }
            case 1: {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    // getString throws JSONException when adn_name is missing, so no screen is
                    // started.
                    String adn = jsonObject.getString("adn_name");
                    Intent intent = new Intent(activity, MediationAdnDetailActivity.class);
                    intent.putExtra("adn_name", adn);
                    activity.startActivity(intent);
                    return null;
                }
                return null;
            }
            default:  {
                JSONObject jsonObject = (JSONObject) data;
                if (jsonObject != null) {
                    String mediationId = jsonObject.getString("mediation_id");
                    Intent intent = new Intent(activity, MediationRitInfoActivity.class);
                    intent.putExtra("mediation_id", mediationId);
                    activity.startActivity(intent);
                    return null;
                }
                return null;
            }
        }
    }
}
