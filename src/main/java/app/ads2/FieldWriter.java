package app.ads2;

import java.io.ByteArrayOutputStream;

/**
 * Writes protobuf wire format into a growing byte array.
 */
public final class FieldWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeVarint(long value) {
        // Sets the continuation bit while more bits remain. The unsigned shift lets a negative
        // value end after 10 bytes. For example, 300 is written as 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Writes the low size bytes of value, little-endian. */
    public void writeFixed(long value, int size) {
        for (int i = 0; i < size; i++) {
            // write keeps only the low 8 bits of the int.
            out.write((int) (value >>> (8 * i)));
        }
    }

    public void writeBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
