// Stand-in for the MMKV delegate library's MMKVProperty: a value kept in its owner's MMKV under the property's name.
package com.dylanc.mmkv;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class MMKVProperty<V> implements ReadWriteProperty<MMKVOwner, V> {
    private final MMKVOwner owner;
    private final Function3<MMKV, String, V, V> decode;
    private final Function3<MMKV, String, V, Boolean> encode;
    private final V defaultValue;

    public MMKVProperty(MMKVOwner owner, Function3<MMKV, String, V, V> decode, Function3<MMKV, String, V, Boolean> encode, V defaultValue) {
        this.owner = owner;
        this.decode = decode;
        this.encode = encode;
        this.defaultValue = defaultValue;
    }

    @Override
    public V getValue(MMKVOwner thisRef, KProperty<?> property) {
        return decode.invoke(owner.getKv(), property.getName(), defaultValue);
    }

    @Override
    public void setValue(MMKVOwner thisRef, KProperty<?> property, V value) {
        encode.invoke(owner.getKv(), property.getName(), value);
    }
}
