// Stand-in for the ad SDK test tools' group of mediation rits of one rit type.
package model;

import java.util.ArrayList;
import java.util.List;

public class RitTypeGroup {
    public int ritType;
    public List<MediationRitConfig> mediationConfigs = new ArrayList<>();
}
