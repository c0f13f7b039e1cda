// Stand-in for the ad SDK test tools' cache of the mediation configs the SDK delivered.
package mediation;

import java.util.ArrayList;
import java.util.List;

import model.AdnInfo;
import model.MediationRitConfig;
import model.RitTypeGroup;

public final class MediationConfigCache {
    public static List<MediationRitConfig> mediationConfigs = new ArrayList<>();
    public static final List<AdnInfo> adnInfos = new ArrayList<>();

    private MediationConfigCache() {
    }

    /** The configs grouped by rit type, in the order each type first appears. */
    public static List<RitTypeGroup> getRitTypeGroups() {
        List<RitTypeGroup> groups = new ArrayList<>();
        for (MediationRitConfig config : mediationConfigs) {
            RitTypeGroup group = null;
            for (RitTypeGroup candidate : groups) {
                if (candidate.ritType == config.ritType) {
                    group = candidate;
                }
            }
            if (group == null) {
                group = new RitTypeGroup();
                group.ritType = config.ritType;
                groups.add(group);
            }
            group.mediationConfigs.add(config);
        }
        return groups;
    }

    public static List<AdnInfo> getAdnInfos() {
        return adnInfos;
    }
}
