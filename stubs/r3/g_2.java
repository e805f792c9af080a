// Stand-in for the MMKV delegate library's property factories: mmkvString (b) and mmkvInt with its default bridge (a).
package r3;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;

public final class g_2 {
    public static z1.d_2 b(h_2 owner) {
        Function3<MMKV, String, String, String> decode = MMKV::decodeString;
        Function3<MMKV, String, String, Boolean> encode = MMKV::encode;
        return new h2.g_2(owner, decode, encode, null);
    }

    /** Bit 1 of mask gives the default value its default, 0. */
    public static h2.g_2 a(h_2 owner, int defaultValue, int mask) {
        Function3<MMKV, String, Integer, Integer> decode = MMKV::decodeInt;
        Function3<MMKV, String, Integer, Boolean> encode = MMKV::encode;
        return new h2.g_2(owner, decode, encode, (mask & 1) != 0 ? 0 : defaultValue);
    }
}
