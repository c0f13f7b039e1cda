package g2;

import com.google.android.gms.internal.measurement.E1_2;

import java.util.AbstractMap;

/** The entries of a {@link EntrySet} as a list, read from its array of keys and values in turn. */
public final class EntryList extends ImmutableList {
    private final EntrySet entrySet;

    public EntryList(EntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        E1_2.e(index, entrySet.size);
        return new AbstractMap.SimpleImmutableEntry(entrySet.alternatingKeysAndValues[2 * index], entrySet.alternatingKeysAndValues[2 * index + 1]);
    }

    @Override
    public int size() {
        return entrySet.size;
    }
}
