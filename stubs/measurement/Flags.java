// Stand-in for the measurement SDK's per-app flag values (the defaults).
package measurement;

public class Flags {
    public Object readFlag(String appId, FlagKey flag) {
        return flag.get(appId);
    }
}
