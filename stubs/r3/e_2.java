// Stand-in for the MMKV delegate library's function reference MMKV::decodeLong (Long).
package r3;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;

public final class e_2 implements Function3<MMKV, String, Long, Long> {
    public static final e_2 A = new e_2();

    @Override
    public Long invoke(MMKV kv, String key, Long value) {
        return kv.decodeLong(key, value);
    }
}
