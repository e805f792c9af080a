// Stand-in for the MMKV delegate library's owner type (MMKVOwner): a holder of one MMKV store.
package r3;

import com.tencent.mmkv.MMKV;

public interface h_2 {
    MMKV a();
}
