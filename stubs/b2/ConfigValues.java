// Stand-in for the measurement SDK's config reader (flag values are the defaults).
package b2;

public class ConfigValues {
    public long E(String appId, E_2.Flag flag) {
        return flag.defaultValue;
    }
}
