// Stand-in for the ad SDK test tools' rit entry: its id, its settings and its type (-1 when the tools hold no settings for it).
package model;

import android.content.Context;

import org.json.JSONObject;

public class RitInfo {
    public String ritId;
    public JSONObject info;
    public int ritType = -1;

    public static RitInfo load(Context context, String ritId) {
        RitInfo ritInfo = new RitInfo();
        ritInfo.ritId = ritId;
        for (mediationconfig.MediationRitConfig config : mediationcache.MediationConfigCache.ritConfigs) {
            if (config.ritId.equals(ritId)) {
                ritInfo.ritType = config.slotType;
            }
        }
        return ritInfo;
    }
}
