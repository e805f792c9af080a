// Stand-in for the MMKV delegate library's property factories: mmkvString and mmkvInt.
package com.dylanc.mmkv;

import com.tencent.mmkv.MMKV;

import kotlin.properties.ReadWriteProperty;

public final class MMKVOwnerKt {
    public static ReadWriteProperty<MMKVOwner, String> mmkvString(MMKVOwner owner) {
        return new MMKVProperty<>(owner, MMKV::decodeString, MMKV::encode, null);
    }

    public static MMKVProperty<Integer> mmkvInt(MMKVOwner owner, int defaultValue) {
        return new MMKVProperty<>(owner, MMKV::decodeInt, MMKV::encode, defaultValue);
    }
}
