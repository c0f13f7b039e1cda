/*
 * Answers bridge calls about mediation configuration. The kind fixed at construction picks what
 * invoke does. Kinds 0 to 3 read MediationConfigCache and build JSON replies carrying code 1 and
 * msg success on a hit: media detail for a mediation and media id pair, every rit type with its
 * mediation ids, the first non-sb pangle media of a rit id, and every media of one mediation id.
 * Kind 4 reads an enable flag, and the default sets it, both through a Function that
 * TTAdManager.getExtra returns for a bundle holding action 4.
 */
package app.mediation.handler;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.List;
import java.util.function.Function;

import jsbridge.BridgeMethod;
import jscall.CallContext;
import mediation.CallbackRegistry;
import mediation.MediationConfigCache;
import model.CallbackConfig;
import model.MediationMediaConfig;
import model.MediationRitConfig;
import model.RitTypeGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.CollectionUtils;
import util.ExtraParams;
import util.ToolsState;

public final class MediationConfigHandler extends BridgeMethod {
    /**
     * Set once per instance. Values 0 to 4 pick a case, and any other value falls to the default,
     * which writes the enable flag.
     */
    public final int kind;

    public MediationConfigHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object data, CallContext callback) throws JSONException {
        switch (kind) {
            case 0: {
                // Case 0 needs a non-null JSONObject. optString returns an empty string for a
                // missing key, so a missing id matches nothing unless a config id is itself empty.
                JSONObject jsonObject = (JSONObject) data;
                String mediationId = jsonObject.optString("mediation_id");
                String mediaId = jsonObject.optString("media_id");
                List<MediationRitConfig> infoList = MediationConfigCache.mediationConfigs;
                // An empty cache list returns null rather than an error object, so the bridge
                // caller must handle a null reply.
                if (CollectionUtils.isEmpty(infoList)) {
                    return null;
                }
                // Stays null when no mediation or media id matches, so a miss also returns null.
                JSONObject json = null;
                for (MediationRitConfig info : infoList) {
                    if (info.mediationId.equals(mediationId)) {
                        List<MediationMediaConfig> mediaConfigs = info.mediaConfigs;
                        if (CollectionUtils.isEmpty(mediaConfigs)) {
                            // A matching mediation with no media configs leaves json null.
                            break;
                        }
                        for (MediationMediaConfig ritConfig : mediaConfigs) {
                            if (ritConfig.mediaId.equals(mediaId)) {
                                json = new JSONObject();
                                JSONObject detail = new JSONObject();
                                detail.put("media_id", ritConfig.mediaId);
                                detail.put("rit_type", ritConfig.ritType);
                                detail.put("adn_name", ritConfig.adnName);
                                detail.put("sub_adtype", ritConfig.subAdType);
                                detail.put("origin_type", ritConfig.originType);
                                // Callback ids are looked up by the media's rit type.
                                // callback_list is left out, not sent empty, when none are
                                // registered.
                                List<CallbackConfig> callbacks = CallbackRegistry.getCallbacks(ritConfig.ritType);
                                if (!CollectionUtils.isEmpty(callbacks)) {
                                    JSONArray callbackList = new JSONArray();
                                    for (CallbackConfig item : callbacks) {
                                        callbackList.put(item.id);
                                    }
                                    detail.put("callback_list", callbackList);
                                }
                                json.put("detail", detail);
                                json.put("code", 1);
                                json.put("msg", "success");
                                // Stops at the first media with this id, so when media ids repeat
                                // under one mediation only the first is reported.
                                break;
                            }
                        }
                        // Only the first matching mediation config is looked at
                        break;
                    }
                }
                return json;
            }
            // Case 1 ignores its payload and lists every rit type group. For example, one group of
            // type 1 holding mediation ids a and b gives rit_type_list [{rit_type:1,
            // mediation_id_list:[{id:a},{id:b}]}].
            case 1: {
                JSONObject json = (JSONObject) data;
                List<RitTypeGroup> infoList = MediationConfigCache.getRitTypeGroups();
                if (CollectionUtils.isEmpty(infoList)) {
                    return null;
                }
                JSONArray arr = new JSONArray();
                for (RitTypeGroup group : infoList) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("rit_type", group.ritType);
                    JSONArray mediationIdList = new JSONArray();
                    // group.mediationConfigs is read without a null check, so each group must
                    // carry a non-null list.
                    for (MediationRitConfig info : group.mediationConfigs) {
                        JSONObject idEntry = new JSONObject();
                        idEntry.put("id", info.mediationId);
                        mediationIdList.put(idEntry);
                    }
                    jsonObj.put("mediation_id_list", mediationIdList);
                    arr.put(jsonObj);
                }
                JSONObject result = new JSONObject();
                result.put("rit_type_list", arr);
                result.put("code", 1);
                result.put("msg", "success");
                return result;
            }
            // Case 2 looks for the first mediation config, across all groups, whose id equals
            // rit_id, then for that config's first media that is not sb and whose adn name is
            // pangle.
            case 2: {
                JSONObject json = (JSONObject) data;
                JSONObject result = new JSONObject();
                String ritId = "";
                // A null payload or a missing rit_id leaves ritId empty, and that is reported
                // below with code 10000.
                if (json != null && json.has("rit_id")) {
                    ritId = json.optString("rit_id");
                }
                MediationRitConfig queryConfig = null;
                List<RitTypeGroup> infoList = MediationConfigCache.getRitTypeGroups();
                if (!CollectionUtils.isEmpty(infoList)) {
                    for (RitTypeGroup group : infoList) {
                        for (MediationRitConfig info : group.mediationConfigs) {
                            if (info.mediationId.equals(ritId)) {
                                queryConfig = info;
                                break;
                            }
                        }
                        // Breaking the outer loop as well keeps the first match in group order.
                        if (queryConfig != null) {
                            break;
                        }
                    }
                }
                // The tools state is read on every call but is only put into a success reply.
                int state = ToolsState.value;
                MediationMediaConfig ritConfig = null;
                if (queryConfig != null) {
                    for (MediationMediaConfig config : queryConfig.mediaConfigs) {
                        // The literal comes first in equals, so a null adnName gives false instead
                        // of throwing.
                        if (!config.isSb() && "pangle".equals(config.adnName)) {
                            ritConfig = config;
                            break;
                        }
                    }
                }
                String mediaId = ritConfig != null ? ritConfig.mediaId : "";
                boolean hasMediaId = !TextUtils.isEmpty(mediaId);
                // These checks run in order, and the first that fails sets the message. For
                // example, a known rit id whose medias are all sb, or none of them pangle, gets
                // code 10000 with the third message.
                if (TextUtils.isEmpty(ritId)) {
                    result.put("code", 10000);
                    result.put("msg", "ritId is empty");
                } else if (queryConfig == null) {
                    result.put("code", 10000);
                    result.put("msg", "queryConfig is null");
                } else if (!hasMediaId) {
                    result.put("code", 10000);
                    result.put("msg", "ritType is empty");
                } else {
                    result.put("code", 1);
                    result.put("msg", "success");
                    result.put("rit_type", ritConfig.ritType);
                    result.put("media_id", mediaId);
                    result.put("state", state);
                }
                return result;
            }
            // Case 3 uses getString, so a missing mediation_id throws JSONException instead of
            // matching nothing.
            case 3: {
                JSONObject jsonObject = (JSONObject) data;
                String mediationId = jsonObject.getString("mediation_id");
                List<RitTypeGroup> infoList = MediationConfigCache.getRitTypeGroups();
                if (infoList == null || infoList.isEmpty()) {
                    return null;
                }
                JSONObject json = null;
                for (RitTypeGroup group : infoList) {
                    for (MediationRitConfig info : group.mediationConfigs) {
                        if (info.mediationId.equals(mediationId)) {
                            json = new JSONObject();
                            json.put("rit_type", info.ritType);
                            JSONArray arr = new JSONArray();
                            // media_id_list is always present on a hit, as an empty array when the
                            // mediation has no media.
                            json.put("media_id_list", arr);
                            List<MediationMediaConfig> mediaConfigs = info.mediaConfigs;
                            if (!CollectionUtils.isEmpty(mediaConfigs)) {
                                for (MediationMediaConfig config : mediaConfigs) {
                                    JSONObject obj = new JSONObject();
                                    obj.put("media_id", config.mediaId);
                                    obj.put("adn_name", config.adnName);
                                    obj.put("is_sb", config.isSb());
                                    obj.put("test", config.test);
                                    arr.put(obj);
                                }
                            }
                            json.put("code", 1);
                            json.put("msg", "success");
                            // Returns at the first mediation with this id. With no match, json
                            // stays null and null is returned.
                            return json;
                        }
                    }
                }
                return json;
            }
            // Case 4 ignores its payload. It reports enable false unless the manager, its Function
            // extra and a Boolean result are all present.
            case 4: {
                JSONObject jsonObject = (JSONObject) data;
                TTAdManager adManager = TTAdSdk.getAdManager();
                boolean enable = false;
                if (adManager != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 4);
                    Function<SparseArray, Object> extraFunction = adManager.getExtra(Function.class, bundle);
                    if (extraFunction != null) {
                        SparseArray array = new SparseArray();
                        // The function gets key -99999987 set to 10002 here. The default case
                        // sends 10001 under that key, with the new flag under key 1.
                        array.put(-99999987, 10002);
                        Object result = extraFunction.apply(array);
                        if (result instanceof Boolean) {
                            enable = (Boolean) result;
                        }
                    }
                }
                JSONObject json = new JSONObject();
                json.put("enable", enable);
                return json;
            }
            default:
                JSONObject jsonObject = (JSONObject) data;
                // The default case acts only when the payload has an enable key; otherwise nothing
                // is sent. getBoolean throws JSONException if the value is neither a boolean nor
                // the string true or false.
                if (jsonObject != null && jsonObject.has("enable")) {
                    boolean enable = jsonObject.getBoolean("enable");
                    TTAdManager adManager = TTAdSdk.getAdManager();
                    if (adManager != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("action", 4);
                        Function<SparseArray, Object> extraFunction = adManager.getExtra(Function.class, bundle);
                        if (extraFunction != null) {
                            SparseArray<Object> array = new SparseArray();
                            // ExtraParams wraps the new SparseArray, and the array is filled and
                            // applied through its args field.
                            ExtraParams extraParams = new ExtraParams(array);
                            SparseArray args = extraParams.args;
                            args.put(1, enable);
                            args.put(-99999987, 10001);
                            extraFunction.apply(args == null ? new SparseArray() : args);
                        }
                    }
                }
                // Always returns null, so the caller gets no confirmation that the flag changed.
                return null;
        }
    }
}
