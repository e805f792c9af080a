// Stand-in for a Google Mobile Ads internal reader of CEA-608/708 caption data (ATSC A/53 cc_data).
package com.google.android.gms.internal.ads;

import app.ads2.ParsableBytes;
import app.ads2.TrackOutput;

public final class w1_2 {
    /**
     * Reads the cc_data header (flags and cc_count, then one reserved byte) and hands the cc_count
     * three-byte packets to every output as one key-frame sample at timeUs.
     */
    public static void f(long timeUs, ParsableBytes data, TrackOutput[] outputs) {
        int header = data.readUnsignedByte();
        if ((header & 0x40) == 0) {
            return;
        }
        data.position++;
        int size = (header & 0x1F) * 3;
        int start = data.position;
        for (TrackOutput output : outputs) {
            data.position = start;
            output.sampleData(data, size);
            output.sampleMetadata(timeUs, 1, size);
        }
    }
}
