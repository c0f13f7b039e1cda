package g2;

import java.util.AbstractCollection;
import java.util.Set;

/** Immutable set: its elements copy into an array, and its list view is made once. */
public abstract class f extends AbstractCollection implements Set {
    private transient d a;

    /** Copies the elements into target from slot 0 and returns how many were copied. */
    public abstract int b(Object[] target);

    /** The array holding the elements, when the set keeps one. */
    public Object[] c() {
        return null;
    }

    /** The end of the elements in c(). */
    public int d() {
        throw new UnsupportedOperationException();
    }

    /** The start of the elements in c(). */
    public int e() {
        throw new UnsupportedOperationException();
    }

    /** The elements as a list, in iteration order. */
    public d g() {
        d list = this.a;
        if (list == null) {
            list = j();
            this.a = list;
        }
        return list;
    }

    /** Makes the list that g() returns. */
    public d j() {
        Object[] elements = toArray();
        return d.g(elements.length, elements);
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
