/*
 * Serves a tools page with rit ids, or opens a detail screen for one of them. Mode 0 without
 * mediation reads the setting_rit table, turns each row into a RitInfo, sorts the list and returns
 * rit_ids plus rit_info_map. Mode 0 with mediation instead scans MediationConfigCache for rits
 * that have a matching, non-excluded media entry and tags each one with slot_type and
 * is_mediation. Every other mode starts ToolsAdPreviewDetailActivity for the requested rit id.
 */
package app.mediation.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import bridge.BridgeMethod;
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;
import com.bytedance.tools.ui.webview.ToolsBaseInfoActivity;
import jsbridge.CallContext;
import mediationcache.MediationConfigCache;
import mediationconfig.MediationMediaConfig;
import mediationconfig.MediationRitConfig;
import model.RitInfo;
import utils.CollectionUtils;
import utils.RitListUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 1 opens the detail screen for a rit id. Mode 0 lists rit ids.
 */
public final class RitSettingsHandler extends BridgeMethod {
    /**
     * Only 0 is told apart from the rest; the two-argument constructor fixes it at 0.
     */
    public final int mode;
    public Context context;
    /**
     * Picks the data source in mode 0 and is forwarded as the "useMediation" extra in the other
     * mode.
     */
    public boolean useMediation;

    public RitSettingsHandler(Context context, boolean useMediation, int mode) {
        this.mode = mode;
        this.context = context;
        this.useMediation = useMediation;
    }

    public RitSettingsHandler(Context context, boolean useMediation) {
        this.mode = 0;
        this.context = context;
        this.useMediation = useMediation;
    }

    @Override
    public final Object invoke(Object params, CallContext callContext) throws JSONException {
        Cursor cursor;
        switch (mode) {
            case 0:
                JSONObject request = (JSONObject) params;
                Context context = this.context;
                JSONArray ritIds = null;
                // With no context nothing is queried, and the bridge gets null.
                if (context == null) {
                    return null;
                }
                if (!this.useMediation) {
                    ArrayList ritList = new ArrayList();
                    // Rows come back ordered by rit, but RitListUtils.sort below reorders the list
                    // anyway.
                    cursor = CollectionUtils.query(context, "setting_rit", new String[]{"rit", "value"}, null, null, "rit ASC");
                    // A null cursor leaves ritList empty, so the method later falls through to
                    // return null.
                    if (cursor == null) {
                        if (cursor != null) {
                            cursor.close();
                        }
                    } else {
                        try {
                            while (cursor.moveToNext()) {
                                RitInfo ritInfo = new RitInfo();
                                ritInfo.ritId = cursor.getString(cursor.getColumnIndex("rit"));
                                String value = cursor.getString(cursor.getColumnIndex("value"));
                                try {
                                    // A value that is not valid JSON is caught below and leaves
                                    // info null, but the row is still added to the list.
                                    JSONObject valueJson = new JSONObject(value);
                                    if (valueJson.has("message")) {
                                        String message = valueJson.optString("message");
                                        // info is set only when "message" decodes to non-empty
                                        // text. It is parsed again from the raw value, so it holds
                                        // the whole row JSON, not just the message.
                                        if (!TextUtils.isEmpty(CollectionUtils.decodeMessage(message))) {
                                            ritInfo.info = new JSONObject(value);
                                        }
                                    }
                                } catch (JSONException ignored) {
                                }
                                ritList.add(ritInfo);
                            }
                        } catch (Throwable th) {
                            cursor.close();
                            throw th;
                        }
                        cursor.close();
                        RitListUtils.sort(ritList);
                    }
                    // An empty list produces no result object, and the method returns null. The
                    // mediation path differs: it returns empty arrays.
                    if (!ritList.isEmpty()) {
                        ritIds = new JSONArray();
                        JSONObject ritInfoMap = new JSONObject();
                        Iterator iterator = ritList.iterator();
                        while (iterator.hasNext()) {
                            RitInfo ritInfo = (RitInfo) iterator.next();
                            ritIds.put(ritInfo.ritId);
                            // org.json drops a key put with a null value. A rit whose info stayed
                            // null is therefore listed in rit_ids but absent from rit_info_map.
                            ritInfoMap.put(ritInfo.ritId, ritInfo.info);
                        }
                        JSONObject result = new JSONObject();
                        result.put("rit_ids", ritIds);
                        result.put("rit_info_map", ritInfoMap);
                        return result;
                    }
                } else {
                    JSONArray mediationRitIds = new JSONArray();
                    JSONObject mediationRitInfoMap = new JSONObject();
                    for (Object configItem : MediationConfigCache.ritConfigs) {
                        MediationRitConfig ritConfig = (MediationRitConfig) configItem;
                        Iterator mediaIterator = ritConfig.mediaConfigs.iterator();
                        while (mediaIterator.hasNext()) {
                            MediationMediaConfig mediaConfig = (MediationMediaConfig) mediaIterator.next();
                            // The first matching, non-excluded media entry adds the rit, and break
                            // keeps it to one entry per rit config.
                            if ("pangle".equals(mediaConfig.adnName) && !mediaConfig.isExcluded()) {
                                JSONObject slotInfo = new JSONObject();
                                mediationRitIds.put(ritConfig.ritId);
                                mediationRitInfoMap.put(ritConfig.ritId, slotInfo);
                                slotInfo.put("slot_type", ritConfig.slotType);
                                slotInfo.put("is_mediation", 1);
                                break;
                            }
                        }
                    }
                    JSONObject mediationResult = new JSONObject();
                    mediationResult.put("rit_ids", mediationRitIds);
                    mediationResult.put("rit_info_map", mediationRitInfoMap);
                    // Unlike the non-mediation path, this path always returns an object, even with
                    // both collections empty.
                    return mediationResult;
                }
                break;
            default:
                JSONObject openRequest = (JSONObject) params;
                // Here the context must be a ToolsBaseInfoActivity; any other Context makes this
                // cast throw.
                Activity activity = (ToolsBaseInfoActivity) this.context;
                // A missing or empty rit_id starts nothing; this mode returns null either way.
                if (openRequest != null && openRequest.has("rit_id")) {
                    String ritId = openRequest.getString("rit_id");
                    if (!TextUtils.isEmpty(ritId)) {
                        Intent intent = new Intent(activity, ToolsAdPreviewDetailActivity.class);
                        intent.putExtra("rit_id", ritId);
                        intent.putExtra("useMediation", this.useMediation);
                        activity.startActivity(intent);
                    }
                }
                return null;
        }
        return null;
    }
}
