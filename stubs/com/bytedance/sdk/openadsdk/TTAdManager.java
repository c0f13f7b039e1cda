// Stand-in for the Pangle/CSJ ad SDK's ad manager: its version and the test tools' function (action 4).
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Function;

import callback.ConfigCallback;
import callback.ConfigResult;

public class TTAdManager {
    public boolean toolsEnabled;

    public String getSDKVersion() {
        return "6.8.0.0";
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtra(Class<T> type, Bundle bundle) {
        if (type != Function.class || bundle == null || bundle.getInt("action") != 4) {
            return null;
        }
        Function<SparseArray<Object>, Object> tools = this::tools;
        return (T) tools;
    }

    private Object tools(SparseArray<Object> args) {
        Object code = args.get(-99999987);
        if (Integer.valueOf(10002).equals(code)) {
            return toolsEnabled;
        }
        if (Integer.valueOf(10001).equals(code)) {
            toolsEnabled = Boolean.TRUE.equals(args.get(1));
            return null;
        }
        if (Integer.valueOf(10004).equals(code) && args.get(0) instanceof ConfigCallback) {
            ConfigCallback callback = (ConfigCallback) args.get(0);
            String ritId = (String) args.get(1);
            if (ritId == null || ritId.isEmpty()) {
                callback.onFailure(-1, "rit id is empty");
                return null;
            }
            JSONObject config = new JSONObject();
            try {
                config.put("rit_id", ritId);
                config.put("ad_type", args.get(2));
                config.put("image_mode", args.get(3));
                config.put("preview_extra", args.get(4));
                config.put("title", "Ad");
            } catch (JSONException ignored) {
            }
            callback.onSuccess(new ConfigResult(config));
        }
        return null;
    }
}
