// Stand-in for a Google Mobile Ads internal copy of an immutable list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

import app.ads2.ImmutableItems;

public abstract class t6_2<E> extends AbstractList<E> {
    /** Iterator over no items. */
    public static final ImmutableItems<Object> t = new ImmutableItems<>(new Object[0]);
}
