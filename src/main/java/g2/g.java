package g2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over one element. */
public final class g implements Iterator {
    private final Object a;
    private boolean b;

    public g(Object element) {
        this.a = element;
    }

    @Override
    public boolean hasNext() {
        return !b;
    }

    @Override
    public Object next() {
        if (b) {
            throw new NoSuchElementException();
        }
        b = true;
        return a;
    }
}
