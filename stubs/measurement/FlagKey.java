// Stand-in for one of the measurement SDK's server flags (its default value).
package measurement;

public class FlagKey {
    public final String name;
    public final Object defaultValue;

    public FlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(Object appId) {
        return defaultValue;
    }
}
