package app.ads2;

/**
 * Big-endian reader over a byte array.
 */
public final class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        // Masking makes bytes above 127 read as 128 to 255, not as negatives.
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Reads high byte first: bytes 00 00 01 02 give 258. A first byte of 0x80 or more gives a
        // negative int.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }
}
