package g2;

import java.util.AbstractList;
import java.util.Objects;

/** Immutable list: its iterators cannot change it. */
public abstract class d extends AbstractList {

    /** A list over the first size elements of an array. */
    public static d g(int size, Object[] elements) {
        return new d() {
            @Override
            public Object get(int index) {
                Objects.checkIndex(index, size);
                return elements[index];
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    /** Copies the elements into target from slot 0 and returns how many were copied. */
    public int b(Object[] target) {
        int size = size();
        for (int index = 0; index < size; index++) {
            target[index] = get(index);
        }
        return size;
    }

    @Override
    public p_2 listIterator(int index) {
        return new p_2(super.listIterator(index));
    }
}
