// Stand-in for the measurement SDK's settings (flag values are the defaults).
package measurement;

public class AppSettings {
    public boolean trackingDisabled;
    public Object overrides;

    public boolean isTrackingDisabled() {
        return trackingDisabled;
    }

    public boolean isEnabled(String appId, FlagKey flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public long getLong(String appId, FlagKey flag) {
        return (Long) flag.get(appId);
    }
}
