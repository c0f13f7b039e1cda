/*
 * Serves a tools page with one bridge method whose behaviour is fixed by mode. Modes 0 and default
 * delete saved preview configs and reply with a code and message. Mode 1 assembles a diagnostics
 * list of section objects: base info, global, privacy and live config, and app permissions. Each
 * section's array is passed into every a_2.u call that builds it. Mode 2 checks a rit id and
 * always answers code 10000, with a message naming the failing case. Mode 0 shares the
 * "tools_pre_view_name" preferences with ConfigSaveCallback through the static
 * FileUtils.previewPrefs.
 */
package app.mediation.handler;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import bridge.BridgeMethod;
import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2;
import jsbridge.CallContext;
import logging.ToolsLogger;
import model.InfoItem;
import model.RitInfo;
import utils.CollectionUtils;
import utils.Defaults;
import utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge method whose behaviour is fixed by mode at construction; context is the creator's.
 */
public final class ToolsInfoHandler extends BridgeMethod {
    /**
     * The one-argument constructor fixes this at 0.
     */
    public final int mode;
    public Context context;

    public ToolsInfoHandler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    public ToolsInfoHandler(Context context) {
        this.mode = 0;
        this.context = context;
    }

    @Override
    public final Object invoke(Object params, CallContext callContext) throws JSONException {
        // 0: drop a saved preview by sub rit id, 1: collect SDK diagnostics,
        // 2: report the rit query state, otherwise: drop a saved preview by rit id
        switch (mode) {
            case 0:
                JSONObject request = (JSONObject) params;
                Context context = this.context;
                JSONObject response = new JSONObject();
                if (request != null) {
                    String ritId = request.optString("rit_id");
                    String subRitId = request.optString("sub_rit_id");
                    // Only sub_rit_id is required. An empty rit_id still goes through and removes
                    // the "" key.
                    if (!TextUtils.isEmpty(subRitId)) {
                        // Success is reported without checking that a saved config or preferences
                        // entry existed.
                        response.put("code", 1);
                        response.put("msg", "success");
                        // Removes the config ConfigSaveCallback saved under the sub rit id. The
                        // line below drops the rit-id record that pointed to it.
                        FileUtils.deletePreviewConfig(context, subRitId);
                        if (FileUtils.previewPrefs == null) {
                            // Same lazy opening as in ConfigSaveCallback, so whichever runs first
                            // creates the shared handle.
                            FileUtils.previewPrefs = context.getSharedPreferences("tools_pre_view_name", 0);
                        }
                        FileUtils.previewPrefs.edit().remove(ritId).apply();
                    } else {
                        response.put("code", 10000);
                        response.put("msg", "ritId is null");
                    }
                } else {
                    // Null params get 10001, while an empty id gets 10000, so callers can tell the
                    // two apart.
                    response.put("code", 10001);
                    response.put("msg", "params is null");
                }
                return response;
            case 1:
                JSONObject infoRequest = (JSONObject) params;
                Context infoContext = this.context;
                JSONObject result = null;
                // No context means no diagnostics and a null reply.
                if (infoContext == null) {
                    return null;
                }
                // Items are read by position. A non-empty list must hold at least ten: indices 0–5
                // fill the base item and 6–9 the device item.
                ArrayList<InfoItem> baseInfo = FileUtils.getBaseInfo(infoContext);
                JSONArray data = new JSONArray();
                if (baseInfo.size() > 0) {
                    JSONArray baseInfoArray = new JSONArray();
                    // The first element of the base info array is always {"os":"android"}.
                    baseInfoArray.put(new JSONObject().put("os", "android"));
                    JSONObject baseItem = a_2.u(new JSONObject(), "sdk_version", baseInfo.get(0).value, baseInfoArray);
                    baseItem = a_2.u(baseItem, "app_name", baseInfo.get(1).value, baseInfoArray);
                    baseItem = a_2.u(baseItem, "app_id", baseInfo.get(2).value, baseInfoArray);
                    baseItem = a_2.u(baseItem, "device_id", baseInfo.get(3).value, baseInfoArray);
                    baseItem = a_2.u(baseItem, "os_version", baseInfo.get(4).value, baseInfoArray);
                    baseItem = a_2.u(baseItem, "manufacturer", baseInfo.get(5).value, baseInfoArray);
                    baseInfoArray.put(baseItem.put("idfa", (Object) null));
                    JSONObject deviceItem = a_2.u(new JSONObject(), "imei", baseInfo.get(6).value, baseInfoArray);
                    deviceItem = a_2.u(deviceItem, "oaid", baseInfo.get(7).value, baseInfoArray);
                    deviceItem = a_2.u(deviceItem, "environment", baseInfo.get(8).value, baseInfoArray);
                    deviceItem = a_2.u(deviceItem, "androidId", baseInfo.get(9).value, baseInfoArray);
                    // The device item, carrying the whole base info array, is the single object
                    // this section adds to data.
                    data.put(deviceItem.put("base_info", baseInfoArray));
                }
                // Config values are looked up by integer key, and a missing key reports "0". For
                // example, with key 14 absent, use_texture_view is "0".
                HashMap<Integer, InfoItem> configInfo = FileUtils.getConfigInfo(this.context);
                if (configInfo.size() != 0) {
                    JSONArray globalArray = new JSONArray();
                    JSONObject globalItem = a_2.u(new JSONObject(), "sdk_init", configInfo.containsKey(1) ? configInfo.get(1).value : "0", globalArray);
                    globalItem = a_2.u(globalItem, "confuse", configInfo.containsKey(2) ? configInfo.get(2).value : "0", globalArray);
                    globalItem = a_2.u(globalItem, "provider", configInfo.containsKey(3) ? configInfo.get(3).value : "0", globalArray);
                    globalItem = a_2.u(globalItem, "use_texture_view", configInfo.containsKey(14) ? configInfo.get(14).value : "0", globalArray);
                    // This value comes from ToolsLogger.initialized, not from configInfo.
                    globalItem = a_2.u(globalItem, "feedback_init", ToolsLogger.initialized ? "1" : "0", globalArray);
                    data.put(globalItem.put("global_config", globalArray));
                    JSONArray privacyArray = new JSONArray();
                    // Privacy flags come from keys 7–13, 17, 22 and 18, in that output order.
                    JSONObject privacyItem = a_2.u(new JSONObject(), "is_can_use_location", configInfo.containsKey(7) ? configInfo.get(7).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "get_tt_location", configInfo.containsKey(8) ? configInfo.get(8).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "is_can_use_phonestate", configInfo.containsKey(9) ? configInfo.get(9).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "get_dev_imei", configInfo.containsKey(10) ? configInfo.get(10).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "is_can_use_wifi_state", configInfo.containsKey(11) ? configInfo.get(11).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "is_can_use_write_external", configInfo.containsKey(12) ? configInfo.get(12).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "get_dev_oaid", configInfo.containsKey(13) ? configInfo.get(13).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "is_can_use_app_list", configInfo.containsKey(17) ? configInfo.get(17).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "is_can_use_android_id", configInfo.containsKey(22) ? configInfo.get(22).value : "0", privacyArray);
                    privacyItem = a_2.u(privacyItem, "get_dev_mac", configInfo.containsKey(18) ? configInfo.get(18).value : "0", privacyArray);
                    data.put(privacyItem.put("privacy_config", privacyArray));
                    JSONArray liveArray = new JSONArray();
                    // Each live entry also carries a version field; the first is the installed
                    // version of a fixed package name.
                    liveArray.put(a_2.u(new JSONObject(), "pl_install", configInfo.containsKey(21) ? configInfo.get(21).value : "0", liveArray).put("pl_install_version", CollectionUtils.getPackageVersion("com.byted.live.lite")));
                    liveArray.put(a_2.u(new JSONObject(), "live_sdk_init", configInfo.containsKey(20) ? configInfo.get(20).value : "0", liveArray).put("live_sdk_init_version", CollectionUtils.getLiveSdkVersion()));
                    // The whole live config section is skipped when configInfo is empty, as are
                    // global and privacy.
                    data.put(new JSONObject().put("live_config", liveArray));
                }
                // checkPermission returns PERMISSION_GRANTED (0) for granted permissions, so a
                // granted INTERNET permission yields "1" and a denied one "0".
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    JSONArray permissionArray = new JSONArray();
                    JSONObject permissionItem = a_2.u(new JSONObject(), "internet", packageManager.checkPermission("android.permission.INTERNET", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "read_phone_state", packageManager.checkPermission("android.permission.READ_PHONE_STATE", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "access_network_state", packageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "write_external_storage", packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "access_wifi_state", packageManager.checkPermission("android.permission.ACCESS_WIFI_STATE", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "access_coarse_location", packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "request_install_packages", packageManager.checkPermission("android.permission.REQUEST_INSTALL_PACKAGES", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "get_tasks", packageManager.checkPermission("android.permission.GET_TASKS", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "access_fine_location", packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    permissionItem = a_2.u(permissionItem, "wake_lock", packageManager.checkPermission("android.permission.WAKE_LOCK", this.context.getPackageName()) == 0 ? "1" : "0", permissionArray);
                    data.put(permissionItem.put("permission_config", permissionArray));
                }
                // Skipped sections are simply absent. With empty base and config info, data holds
                // only the permission_config object.
                result = new JSONObject();
                result.put("data", data);
                return result;
            case 2:
                JSONObject queryRequest = (JSONObject) params;
                JSONObject queryResponse = new JSONObject();
                // Missing params or a missing rit_id both give "".
                String queryRitId = (queryRequest == null || !queryRequest.has("rit_id")) ? "" : queryRequest.optString("rit_id");
                // The load runs before the empty check, so it is also called with "".
                RitInfo ritInfo = RitInfo.load(this.context, queryRitId);
                int defaultMode = Defaults.mode;
                TextUtils.isEmpty(queryRitId);
                // Every branch answers code 10000, and only msg tells the cases apart: an empty
                // id, a rit type of -1, or anything else ("queryConfig is null").
                if (TextUtils.isEmpty(queryRitId)) {
                    queryResponse.put("code", 10000);
                    queryResponse.put("msg", "ritId is empty");
                } else {
                    int ritType = ritInfo.ritType;
                    if (ritType == -1) {
                        queryResponse.put("code", 10000);
                        queryResponse.put("msg", "ritType is empty");
                    } else {
                        queryResponse.put("code", 10000);
                        queryResponse.put("msg", "queryConfig is null");
                    }
                }
                return queryResponse;
            default:
                // Same as mode 0 but keyed by rit_id, and no preferences are touched. It removes
                // what PreviewConfigCallback saved.
                JSONObject deleteRequest = (JSONObject) params;
                JSONObject deleteResponse = new JSONObject();
                if (deleteRequest != null) {
                    String deleteRitId = deleteRequest.optString("rit_id");
                    // An empty or missing rit_id gets 10000; null params get 10001 below.
                    if (!TextUtils.isEmpty(deleteRitId)) {
                        deleteResponse.put("code", 1);
                        deleteResponse.put("msg", "success");
                        FileUtils.deletePreviewConfig(this.context, deleteRitId);
                    } else {
                        deleteResponse.put("code", 10000);
                        deleteResponse.put("msg", "ritId is null");
                    }
                } else {
                    deleteResponse.put("code", 10001);
                    deleteResponse.put("msg", "params is null");
                }
                return deleteResponse;
        }
    }
}
