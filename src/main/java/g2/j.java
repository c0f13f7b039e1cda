package g2;

import java.util.Map;

/**
 * Set view over a map's entries. Membership is checked against the map, while size and the element
 * order come from other sources.
 */
public final class j extends f {
    public final transient m d;
    public final transient Object[] e;
    public final transient int f;

    public j(m map, Object[] array, int size) {
        this.d = map;
        this.e = array;
        this.f = size;
    }

    @Override
    public final int b(Object[] target) {
        return g().b(target);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only a non-null entry value equal to the map's value for that key counts. Null
            // values and objects that are not entries are never contained.
            return value != null && value.equals(this.d.get(key));
        }
        return false;
    }

    @Override
    public final d j() {
        return new i(this);
    }

    @Override
    public final p_2 iterator() {
        return g().listIterator(0);
    }

    @Override
    public final int size() {
        // Size is the constructor argument, not the array's length.
        return this.f;
    }
}
