package app.ads2;

/**
 * Reads the sections of one packet id with its payload reader.
 */
public final class SectionReader {
    public final com.google.android.gms.internal.ads.j_2 payloadReader;

    public SectionReader(com.google.android.gms.internal.ads.j_2 payloadReader) {
        this.payloadReader = payloadReader;
    }
}
