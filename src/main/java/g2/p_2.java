package g2;

import java.util.ListIterator;

/** A list iterator that reads its list and refuses every change. */
public class p_2 implements ListIterator {
    private final ListIterator a;

    public p_2(ListIterator iterator) {
        this.a = iterator;
    }

    @Override
    public boolean hasNext() {
        return a.hasNext();
    }

    @Override
    public Object next() {
        return a.next();
    }

    @Override
    public boolean hasPrevious() {
        return a.hasPrevious();
    }

    @Override
    public Object previous() {
        return a.previous();
    }

    @Override
    public int nextIndex() {
        return a.nextIndex();
    }

    @Override
    public int previousIndex() {
        return a.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
