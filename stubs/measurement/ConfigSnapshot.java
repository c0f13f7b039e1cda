// Stand-in for the measurement SDK's snapshot of an app's config sent with a service call.
package measurement;

public class ConfigSnapshot {
    public final String appId;

    public ConfigSnapshot(String appId) {
        this.appId = appId;
    }
}
