// Stand-in for the ad SDK test tools' cache of mediation rit configs, as the rit list reads it.
package mediationcache;

import java.util.ArrayList;
import java.util.List;

import mediationconfig.MediationRitConfig;

public final class MediationConfigCache {
    public static final List<MediationRitConfig> ritConfigs = new ArrayList<>();

    private MediationConfigCache() {
    }
}
