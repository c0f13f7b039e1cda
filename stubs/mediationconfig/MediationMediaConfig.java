// Stand-in for the ad SDK test tools' media config as the rit list reads it.
package mediationconfig;

public class MediationMediaConfig {
    public String adnName = "";
    public boolean excluded;

    public boolean isExcluded() {
        return excluded;
    }
}
