package g2;

import java.util.AbstractList;
import java.util.Objects;

/** Immutable list: its iterators cannot change it. */
public abstract class ImmutableList extends AbstractList {

    /** A list over the first size elements of an array. */
    public static ImmutableList asImmutableList(int size, Object[] elements) {
        return new ImmutableList() {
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
    public int copyIntoArray(Object[] target) {
        int size = size();
        for (int index = 0; index < size; index++) {
            target[index] = get(index);
        }
        return size;
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        return new UnmodifiableListIterator(super.listIterator(index));
    }
}
