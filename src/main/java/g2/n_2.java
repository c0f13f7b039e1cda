package g2;

import java.util.Iterator;

public final class n_2 extends f {
    public static final n_2 j;
    public static final Object[] i = new Object[0];
    public final transient Object[] d_3;
    public final transient int e;
    public final transient Object[] f;
    public final transient int g;
    public final transient int h;

    static {
        Object[] empty = i;
        // Shared empty instance. Both arrays are one zero-length array, so contains returns false
        // before any hashing.
        j = new n_2(empty, empty, 0, 0, 0);
    }

    public n_2(Object[] elements, Object[] table, int hashCode, int mask, int size) {
        this.d_3 = elements;
        this.e = hashCode;
        this.f = table;
        this.g = mask;
        this.h = size;
    }

    @Override
    public final int b(Object[] target) {
        Object[] elements = this.d_3;
        int size = this.h;
        // Copies only the first h elements, so target must have room for at least h entries.
        System.arraycopy(elements, 0, target, 0, size);
        return size;
    }

    @Override
    public final Object[] c() {
        return this.d_3;
    }

    @Override
    public final boolean contains(Object object) {
        if (object == null) {
            return false;
        }
        Object[] table = this.f;
        if (table.length != 0) {
            // Open addressing: probe linearly until a match or an empty slot
            int smeared = y0.d.k(object.hashCode());
            while (true) {
                // The loop ends only on a match or a null slot, so the table must keep at least
                // one null slot. Masking wraps index+1 back to 0 only when mask is table length
                // minus one.
                int index = smeared & this.g;
                Object candidate = table[index];
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(object)) {
                    return true;
                }
                smeared = index + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int d() {
        return this.h;
    }

    @Override
    public final int e() {
        return 0;
    }

    /**
     * The hash is stored at construction, not recomputed from the elements.
     */
    public final int hashCode() {
        return this.e;
    }

    @Override
    public final Iterator iterator() {
        return g().listIterator(0);
    }

    @Override
    public final d j() {
        Object[] elements = this.d_3;
        return d.g(this.h, elements);
    }

    @Override
    public final int size() {
        return this.h;
    }
}
