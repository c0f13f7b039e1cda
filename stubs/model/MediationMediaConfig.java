// Stand-in for the ad SDK test tools' media config (one network's ad unit within a mediation rit);
// test is its test result (0 untested, 1 passed, 2 failed), also read and written as result.
package model;

public class MediationMediaConfig {
    public String mediaId = "";
    public String adnName = "";
    public int ritType;
    public int subAdType;
    public int originType;
    public int test;
    public boolean sb;

    public boolean isSb() {
        return sb;
    }

    public int getResult() {
        return test;
    }

    public void setResult(int result) {
        test = result;
    }
}
