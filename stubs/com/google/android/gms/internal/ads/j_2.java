// Stand-in for a Google Mobile Ads internal program map table reader for one packet id.
package com.google.android.gms.internal.ads;

import app.ads2.StreamExtractor;

public final class j_2 {
    public final StreamExtractor extractor;
    public final int pid;

    public j_2(StreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }
}
