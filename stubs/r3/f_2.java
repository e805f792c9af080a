// Stand-in for the MMKV delegate library's function reference MMKV::encode (Long).
package r3;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;

public final class f_2 implements Function3<MMKV, String, Long, Boolean> {
    public static final f_2 A = new f_2();

    @Override
    public Boolean invoke(MMKV kv, String key, Long value) {
        return kv.encode(key, value);
    }
}
