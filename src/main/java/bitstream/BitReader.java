package bitstream;

/**
 * Reads bits, most significant first, from a byte array.
 */
public final class BitReader {
    public final byte[] data;
    private int bitPosition;

    /** Reads data; the limit and the third argument are not used. */
    public BitReader(byte[] data, int limit, int unused) {
        this.data = data;
    }

    public void setPosition(int bytePosition) {
        // Absolute: the bit position is reset, whatever was read before.
        bitPosition = bytePosition * 8;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Example: byte 0xA0 read with readBits(3) gives binary 101, which is 5.
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        // No bounds check here; a later read past the end throws ArrayIndexOutOfBoundsException.
        bitPosition += count;
    }
}
