// Stand-in for the ad SDK test tools' media config; test (also result) is 0 untested, 1 passed, 2 failed.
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
