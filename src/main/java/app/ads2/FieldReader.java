package app.ads2;

import java.util.Arrays;

/**
 * Reads protobuf wire format from a byte array: tags, varints, fixed values and length-delimited
 * bytes.
 */
public final class FieldReader {
    private final byte[] data;
    private final int limit;
    private int position;
    /** The last tag read; 0 at end of input. */
    public int tag;

    public FieldReader(byte[] data) {
        this.data = data;
        // The whole array is read. There is no offset or sub-range.
        this.limit = data.length;
    }

    /**
     * Reads the next tag and returns its field number. Returns Integer.MAX_VALUE at end of input
     * and at an end-group tag, which stays in {@link #tag}.
     */
    public int nextFieldNumber() {
        // End of input is only detected between fields. Data that ends inside a field throws
        // ArrayIndexOutOfBoundsException.
        if (position == limit) {
            tag = 0;
            return Integer.MAX_VALUE;
        }
        tag = (int) readVarint();
        // Wire type 4 is an end-group tag. For example, tag 0x1A is field 3 with wire type 2.
        return (tag & 7) == 4 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public long readVarint() {
        long result = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[position++];
            // Seven payload bits per byte, lowest group first. For example, bytes 0xAC 0x02 give
            // 44 + (2 << 7) = 300.
            result |= (long) (b & 0x7F) << shift;
            // A byte with its top bit clear is non-negative as a Java byte, and it ends the
            // varint.
            if (b >= 0) {
                return result;
            }
        }
    }

    public int readUInt32() {
        // Keeps only the low 32 bits, so a larger varint is truncated.
        return (int) readVarint();
    }

    /** Reads a little-endian value of 4 or 8 bytes. */
    public long readFixed(int size) {
        long result = 0;
        for (int i = 0; i < size; i++) {
            // The 0xFFL mask stops a sign-extended byte from setting the higher bits.
            result |= (data[position++] & 0xFFL) << (8 * i);
        }
        return result;
    }

    public ByteSequence readBytes() {
        int length = readUInt32();
        // The position moves first, so the copied range is position - length up to position.
        position += length;
        return new ByteSequence(Arrays.copyOfRange(data, position - length, position));
    }

    /** Skips the field of the current tag. Returns false at an end-group tag. */
    public boolean skipField() throws InvalidMessageException {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                // Wire type 1 is a fixed 8 bytes.
                position += 8;
                return true;
            case 2:
                position += readUInt32();
                return true;
            case 3:
                // The matching end tag keeps the field number with wire type 4. For example, start
                // tag 0x0B (field 1) ends with 0x0C.
                int endTag = (tag & ~7) | 4;
                // Skips the nested fields until an end-group tag or end of input. Nested groups
                // recurse through this case.
                while (nextFieldNumber() != Integer.MAX_VALUE && skipField()) {
                }
                // End of input leaves tag 0, which also fails this check.
                if (tag != endTag) {
                    throw InvalidMessageException.invalidEndTag();
                }
                return true;
            case 4:
                return false;
            default:
                // Wire type 5 and any unlisted type land here, and 4 bytes are skipped.
                position += 4;
                return true;
        }
    }
}
