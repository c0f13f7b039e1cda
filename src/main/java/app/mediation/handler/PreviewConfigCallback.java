/*
 * Finishes an AdPreviewHandler request of any non-zero type in the same way as ConfigSaveCallback.
 * It saves the config under the rit id itself and writes no preferences record, and it ends each
 * path by sending the shared response through the handler.
 */
package app.mediation.handler;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ConfigCallback;
import callback.ConfigResult;
import utils.FileUtils;

public final class PreviewConfigCallback extends ConfigCallback {
    public final String ritId;
    public final String imageMode;
    public final JSONObject response;
    public final String previewExtra;
    public final AdPreviewHandler handler;

    public PreviewConfigCallback(AdPreviewHandler handler, JSONObject response, String ritId, String imageMode, String previewExtra) {
        this.handler = handler;
        this.response = response;
        this.ritId = ritId;
        this.imageMode = imageMode;
        this.previewExtra = previewExtra;
    }

    @Override // ConfigCallback
    public final void onFailure(int code, String message) {
        try {
            this.response.put("code", code);
            this.response.put("msg", message);
        } catch (JSONException ignored) {
        }
        // The response is sent even when filling it failed, so the bridge caller always gets a
        // reply.
        this.handler.respond(this.response);
    }

    @Override // ConfigCallback
    public final void onSuccess(ConfigResult result) {
        JSONObject config = result.config;
        if (config != null) {
            try {
                // The success fields are set before the save, so a JSONException in the save still
                // leaves a success reply.
                this.response.put("code", 1);
                this.response.put("msg", "success");
                // Saved under the rit id; ToolsInfoHandler's default mode deletes by that same id.
                FileUtils.savePreviewConfig(this.handler.context, this.ritId, this.imageMode, this.previewExtra, config);
            } catch (JSONException ignored) {
            }
        } else {
            // Reported as code -3; the return avoids responding twice.
            onFailure(-3, "config is null");
            return;
        }
        this.handler.respond(this.response);
    }
}
