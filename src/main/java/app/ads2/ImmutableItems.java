package app.ads2;

import java.util.NoSuchElementException;

/**
 * Read-only iterator over a fixed array of items.
 */
public final class ImmutableItems<E> extends ReadOnlyIterator<E> {
    private final Object[] items;
    private int position;

    public ImmutableItems(Object[] items) {
        // The array is not copied, so later changes to it show through.
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Unchecked cast. An item of another type fails where the caller uses it.
        return (E) items[position++];
    }
}
