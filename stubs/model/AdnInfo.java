// Stand-in for the ad SDK test tools' ad network entry.
package model;

public class AdnInfo {
    public String adnName;

    public AdnInfo(String adnName) {
        this.adnName = adnName;
    }
}
