// Stand-in for the MMKV delegate library's MMKVProperty: a value kept in its owner's MMKV under the property's name.
package h2;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

@SuppressWarnings({"rawtypes", "unchecked"})
public class g_2 implements z1.d_2 {
    private final r3.h_2 owner;
    private final Function3 decode;
    private final Function3 encode;
    private final Object defaultValue;

    public g_2(r3.h_2 owner, Function3 decode, Function3 encode, Object defaultValue) {
        this.owner = owner;
        this.decode = decode;
        this.encode = encode;
        this.defaultValue = defaultValue;
    }

    public Object m(Object thisRef, KProperty<?> property) {
        return decode.invoke(owner.a(), property.getName(), defaultValue);
    }

    @Override
    public Object g(Object thisRef, KProperty<?> property) {
        return m(thisRef, property);
    }

    @Override
    public void s(Object thisRef, KProperty<?> property, Object value) {
        encode.invoke(owner.a(), property.getName(), value);
    }
}
