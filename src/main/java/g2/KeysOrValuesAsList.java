/*
 * Reads either the keys or the values out of an array that alternates them, by offset: 0 picks
 * keys, 1 picks values.
 */
package g2;

import com.google.android.gms.internal.measurement.E1_2;

import java.util.Objects;

public final class KeysOrValuesAsList extends ImmutableList {
    public final transient Object[] alternatingKeysAndValues;
    public final transient int offset;
    public final transient int size;

    public KeysOrValuesAsList(Object[] array, int offset, int size) {
        this.alternatingKeysAndValues = array;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        E1_2.e(index, this.size);
        // Elements sit at every second slot, starting at the offset
        Object element = this.alternatingKeysAndValues[(index * 2) + this.offset];
        // A null slot throws rather than being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
