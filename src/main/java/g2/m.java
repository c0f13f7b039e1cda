package g2;

/** Immutable map over an array of keys and values in turn: key 0, value 0, key 1, value 1... */
public class m {
    public final transient Object[] e;
    public final transient int f_2;

    public m(Object[] alternatingKeysAndValues, int size) {
        this.e = alternatingKeysAndValues;
        this.f_2 = size;
    }

    /** The value for key, or null when the map has none. */
    public Object get(Object key) {
        if (key == null) {
            return null;
        }
        for (int index = 0; index < f_2; index++) {
            if (key.equals(e[2 * index])) {
                return e[2 * index + 1];
            }
        }
        return null;
    }
}
