package g2;

import com.google.android.gms.internal.measurement.E1_2;

import java.util.Objects;

public final class l extends d {
    public final transient Object[] c;
    public final transient int d;
    public final transient int e;

    public l(Object[] array, int offset, int size) {
        this.c = array;
        this.d = offset;
        this.e = size;
    }

    @Override
    public final Object get(int index) {
        E1_2.e(index, this.e);
        // Elements sit at every second slot, starting at the offset
        Object element = this.c[(index * 2) + this.d];
        // Example: with offset 1, index 2 reads slot 5. A null in that slot throws instead of
        // being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.e;
    }
}
