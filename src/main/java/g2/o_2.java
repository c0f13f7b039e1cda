package g2;

import java.util.Iterator;

public final class o_2 extends f {
    public final transient Object d;

    public o_2(Object element) {
        this.d = element;
    }

    @Override
    public final int b(Object[] target) {
        // Writes only slot 0, so target needs at least one element.
        target[0] = this.d;
        return 1;
    }

    @Override
    public final boolean contains(Object object) {
        // Calls equals on the stored element, so a null element throws here, in hashCode and in
        // toString.
        return this.d.equals(object);
    }

    public final int hashCode() {
        return this.d.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new g(this.d);
    }

    @Override
    public final int size() {
        return 1;
    }

    public final String toString() {
        String text = this.d.toString();
        // Capacity is the text length plus the two brackets. For example, "ab" gives 4.
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('[');
        sb.append(text);
        sb.append(']');
        return sb.toString();
    }
}
