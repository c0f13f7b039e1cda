package g2;

import java.util.AbstractCollection;
import java.util.Set;

/** Immutable set: its elements copy into an array, and its list view is made once. */
public abstract class ImmutableSet extends AbstractCollection implements Set {
    private transient ImmutableList asList;

    /** Copies the elements into target from slot 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] target);

    /** The array holding the elements, when the set keeps one. */
    public Object[] internalArray() {
        return null;
    }

    /** The end of the elements in internalArray(). */
    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** The start of the elements in internalArray(). */
    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    /** The elements as a list, in iteration order. */
    public ImmutableList asList() {
        ImmutableList list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }

    /** Makes the list that asList() returns. */
    public ImmutableList createAsList() {
        Object[] elements = toArray();
        return ImmutableList.asImmutableList(elements.length, elements);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        return other.size() == size() && containsAll(other);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
