// Stand-in for the ad SDK test tools' mediation rit config as the rit list reads it.
package mediationconfig;

import java.util.ArrayList;
import java.util.List;

public class MediationRitConfig {
    public String ritId = "";
    public int slotType;
    public List<MediationMediaConfig> mediaConfigs = new ArrayList<>();
}
