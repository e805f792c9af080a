// Stand-in for the MMKV delegate library's owner type (MMKVOwner): a holder of one MMKV store.
package com.dylanc.mmkv;

import com.tencent.mmkv.MMKV;

public interface MMKVOwner {
    MMKV getKv();
}
