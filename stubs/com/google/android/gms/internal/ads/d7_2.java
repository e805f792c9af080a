// Stand-in for a Google Mobile Ads internal copy of an array-backed immutable list.
package com.google.android.gms.internal.ads;

public final class d7_2<E> extends t6_2<E> {
    public static final d7_2<Object> w = new d7_2<>(new Object[0]);

    private final Object[] items;
    /** Number of items. */
    public final int v;

    public d7_2(Object[] items) {
        this.items = items;
        this.v = items.length;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return v;
    }
}
