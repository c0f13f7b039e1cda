/*
 * Provides the entry-set view of a RegularImmutableMap. Membership is answered by looking the key
 * up in the map. Iteration and array copying go through the EntryList view built from this set,
 * and size returns the count supplied at construction.
 */
package g2;

import java.util.Map;

public final class EntrySet extends ImmutableSet {
    public final transient RegularImmutableMap map;
    public final transient Object[] alternatingKeysAndValues;
    public final transient int size;

    public EntrySet(RegularImmutableMap map, Object[] array, int size) {
        this.map = map;
        this.alternatingKeysAndValues = array;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        return asList().copyIntoArray(target);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Null values are never members. Otherwise the entry's value must equal the map's
            // value for that key. For example, (k, v2) is absent when the map holds k→v1, and an
            // absent key returns null, which no value equals.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final ImmutableList createAsList() {
        // The list view wraps this set itself. Because of that, iterator() and copyIntoArray both
        // depend on EntryList reading back through this set.
        return new EntryList(this);
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
