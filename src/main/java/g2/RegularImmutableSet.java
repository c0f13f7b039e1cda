/*
 * Implements an immutable hash set over two arrays. elements holds the members in iteration order
 * and backs copying, the list view and the internal-array accessors. table is an open-addressed
 * hash table probed with mask for contains. The hash code and size are supplied by the caller and
 * stored, not computed here. EMPTY shares one zero-length array for both fields.
 */
package g2;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final RegularImmutableSet EMPTY;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] elements;
    public final transient int hashCode;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] empty = EMPTY_ARRAY;
        EMPTY = new RegularImmutableSet(empty, empty, 0, 0, 0);
    }

    public RegularImmutableSet(Object[] elements, Object[] table, int hashCode, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] elements = this.elements;
        int size = this.size;
        // Copies only the first size elements, so target must have room for at least size entries.
        System.arraycopy(elements, 0, target, 0, size);
        return size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final boolean contains(Object object) {
        // Null is never a member. Returning early also avoids calling hashCode on null.
        if (object == null) {
            return false;
        }
        Object[] table = this.table;
        // An empty table needs this guard. With mask 0, the probe would otherwise read table[0] of
        // a zero-length array.
        if (table.length != 0) {
            // Open addressing: probe linearly until a match or an empty slot
            int smeared = y0.d.k(object.hashCode());
            while (true) {
                // Masking wraps the probe around the table. For example, with mask 7, index 7
                // leads to 8, and 8 & 7 returns to slot 0. The loop ends only at a match or a null
                // slot, so the table must keep at least one empty slot.
                int index = smeared & this.mask;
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
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    /**
     * This returns the stored value as is. Whoever builds the set must pass the sum of the element
     * hashes, because nothing here recomputes it.
     */
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList() {
        Object[] elements = this.elements;
        // The list view covers only the first size slots of elements, which matches copyIntoArray
        // and internalArrayEnd.
        return ImmutableList.asImmutableList(this.size, elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
