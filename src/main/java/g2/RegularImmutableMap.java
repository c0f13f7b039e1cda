package g2;

/** Immutable map over an array of keys and values in turn: key 0, value 0, key 1, value 1... */
public class RegularImmutableMap {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public RegularImmutableMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    /** The value for key, or null when the map has none. */
    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        for (int index = 0; index < size; index++) {
            if (key.equals(alternatingKeysAndValues[2 * index])) {
                return alternatingKeysAndValues[2 * index + 1];
            }
        }
        return null;
    }
}
