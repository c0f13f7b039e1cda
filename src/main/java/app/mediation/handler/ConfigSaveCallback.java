/*
 * Finishes a type-0 AdPreviewHandler request. On success it saves the returned config under the
 * sub rit id through FileUtils. It then writes a preferences entry, keyed by the parent rit id,
 * recording which sub rit id was saved and when. On failure it copies the given code and message
 * into the shared response. Every path ends with one call to the handler's respond.
 */
package app.mediation.handler;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ConfigCallback;
import callback.ConfigResult;
import utils.FileUtils;

public final class ConfigSaveCallback extends ConfigCallback {
    public final String ritId;
    public final String subRitId;
    public final String imageMode;
    public final JSONObject response;
    public final String previewExtra;
    public final AdPreviewHandler handler;

    public ConfigSaveCallback(AdPreviewHandler handler, JSONObject response, String subRitId, String imageMode, String previewExtra, String ritId) {
        this.handler = handler;
        this.response = response;
        this.subRitId = subRitId;
        this.imageMode = imageMode;
        this.previewExtra = previewExtra;
        this.ritId = ritId;
    }

    @Override // ConfigCallback
    public final void onFailure(int code, String message) {
        try {
            // The JSONException is swallowed so that respond below is still reached.
            this.response.put("code", code);
            this.response.put("msg", message);
        } catch (JSONException ignored) {
        }
        this.handler.respond(this.response);
    }

    @Override // ConfigCallback
    public final void onSuccess(ConfigResult result) {
        JSONObject config = result.config;
        if (config != null) {
            try {
                // Success is set before saving, so if a later step throws JSONException the catch
                // skips the rest and the success response is still sent.
                this.response.put("code", 1);
                this.response.put("msg", "success");
                FileUtils.savePreviewConfig(this.handler.context, this.subRitId, this.imageMode, this.previewExtra, config);
                Context context = this.handler.context;
                // The preferences handle is cached in a static field on first use.
                // ToolsInfoHandler opens the same file name, so both see the same entries.
                if (FileUtils.previewPrefs == null) {
                    FileUtils.previewPrefs = context.getSharedPreferences("tools_pre_view_name", 0);
                }
                JSONObject saveInfo = new JSONObject();
                // The stored value has the form {"sub_rit_id":…,"save_time":millis}, and
                // ToolsInfoHandler mode 0 removes it by the same rit id.
                saveInfo.put("sub_rit_id", this.subRitId);
                saveInfo.put("save_time", System.currentTimeMillis());
                FileUtils.previewPrefs.edit().putString(this.ritId, saveInfo.toString()).apply();
            } catch (JSONException ignored) {
            }
        } else {
            // A null config becomes code -3. The return stops a second respond, because onFailure
            // has already replied.
            onFailure(-3, "config is null");
            return;
        }
        this.handler.respond(this.response);
    }
}
