// Stand-in for the ad SDK test tools' mediation rit config.
package model;

import java.util.ArrayList;
import java.util.List;

public class MediationRitConfig {
    public String mediationId = "";
    public int ritType;
    public List<MediationMediaConfig> mediaConfigs = new ArrayList<>();
}
