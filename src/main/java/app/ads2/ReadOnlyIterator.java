package app.ads2;

import java.util.Iterator;

/**
 * Iterator that does not remove.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
