// Stand-in for Crashlytics' immutable list wrapper.
package model;

import java.util.Collections;
import java.util.List;

public final class ListWrapper<E> {
    public final List<E> list;

    public ListWrapper(List<E> list) {
        this.list = Collections.unmodifiableList(list);
    }
}
