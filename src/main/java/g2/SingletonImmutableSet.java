/*
 * Implements an immutable set holding exactly one element. contains, hashCode and toString
 * delegate to that element, and iteration uses a SingletonIterator over it.
 */
package g2;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        this.element = element;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        // Writes only at index 0, so target must have a length of at least 1.
        target[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        return this.element.equals(object);
    }

    public final int hashCode() {
        // A one-element set's hash equals its element's hash, because a set's hash is the sum of
        // its element hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    public final String toString() {
        String text = this.element.toString();
        // The capacity is the text length plus 2 for the brackets. For example, "a" becomes "[a]",
        // which fits exactly in 3 characters.
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('[');
        sb.append(text);
        sb.append(']');
        return sb.toString();
    }
}
