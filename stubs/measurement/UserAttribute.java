// Stand-in for the measurement SDK's user property value.
package measurement;

public class UserAttribute {
    public final long timestampMillis;
    public final Object value;
    public final String name;
    public final String origin;

    public UserAttribute(long timestampMillis, Object value, String name, String origin) {
        this.timestampMillis = timestampMillis;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
