// Stand-in for the MMKV delegate library's read-write property type: get (g) and set (s) by the property.
package z1;

import kotlin.reflect.KProperty;

public interface d_2 {
    Object g(Object thisRef, KProperty<?> property);

    void s(Object thisRef, KProperty<?> property, Object value);
}
