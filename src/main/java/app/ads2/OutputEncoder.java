package app.ads2;

/**
 * Sizes of encoded values.
 */
public final class OutputEncoder {
    /** Bytes taken by value as an unsigned varint: 1 to 5. */
    public static int varintSize(int value) {
        // Masking to a long treats negatives as unsigned, so -1 takes 5 bytes rather than 10.
        return varintSize(value & 0xFFFFFFFFL);
    }

    /** Bytes taken by value as an unsigned 64-bit varint: 1 to 10. */
    public static int varintSize(long value) {
        int size = 1;
        // Each loop step drops 7 bits: 127 takes 1 byte, 300 takes 2 (300 >>> 7 = 2).
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
