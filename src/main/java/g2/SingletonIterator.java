/*
 * Hands back its stored value once; after that the done flag stays set, so hasNext is false and
 * later next calls throw.
 */
package g2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over one element. */
public final class SingletonIterator implements Iterator {
    private final Object value;
    private boolean done;

    public SingletonIterator(Object element) {
        this.value = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // Set before returning, so a second call reaches the throw above.
        done = true;
        return value;
    }
}
