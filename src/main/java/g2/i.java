package g2;

import com.google.android.gms.internal.measurement.E1_2;

import java.util.AbstractMap;

/** The entries of a {@link j} as a list, read from its array of keys and values in turn. */
public final class i extends d {
    private final j a;

    public i(j entrySet) {
        this.a = entrySet;
    }

    @Override
    public Object get(int index) {
        E1_2.e(index, a.f);
        return new AbstractMap.SimpleImmutableEntry(a.e[2 * index], a.e[2 * index + 1]);
    }

    @Override
    public int size() {
        return a.f;
    }
}
