// Stand-in for the measurement SDK's store of the app's ids (reset when the user id changes).
package measurement;

public class IdentityStore {
    public String currentId;
    public String appId = "";
    public int resets;

    public void reset() {
        resets++;
    }

    public String getAppId() {
        return appId;
    }
}
