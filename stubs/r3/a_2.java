// Stand-in for the MMKV delegate library's function reference MMKV::decodeBool (Boolean).
package r3;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;

public final class a_2 implements Function3<MMKV, String, Boolean, Boolean> {
    public static final a_2 A = new a_2();

    @Override
    public Boolean invoke(MMKV kv, String key, Boolean value) {
        return kv.decodeBool(key, value);
    }
}
