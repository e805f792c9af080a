// Stand-in for the MMKV delegate library's function reference MMKV::encode (Boolean).
package r3;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;

public final class b_2 implements Function3<MMKV, String, Boolean, Boolean> {
    public static final b_2 A = new b_2();

    @Override
    public Boolean invoke(MMKV kv, String key, Boolean value) {
        return kv.encode(key, value);
    }
}
