package app.ads2;

import java.util.Arrays;

/**
 * Fields a message did not recognise, kept as parallel arrays of tags and values in the order they
 * were read.
 */
public final class UnknownFields {
    /** Shared empty set; it is immutable. */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    /** Serialized size, or -1 when not computed yet. */
    public int cachedSize = -1;
    public boolean mutable;

    public UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFields create() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    public void store(int tag, Object value) {
        // Frozen sets, EMPTY among them, reject every write.
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            // Grows to 8 slots when fewer than 4 are in use, else doubles the size: a full set of
            // 8 grows to 16.
            int size = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, size);
            values = Arrays.copyOf(values, size);
        }
        tags[count] = tag;
        values[count++] = value;
    }

    /** Size of these fields written as message-set items. */
    public int messageSetSize() {
        int size = 0;
        for (int index = 0; index < count; index++) {
            int tag = tags[index];
            ByteSequence bytes = (ByteSequence) values[index];
            // Each entry is sized as a message-set item: two varint(8) tags, varint(16) plus the
            // type id, varint(24), then the length prefix and payload. For field 5 with 10 bytes:
            // 1+1+1+1+1+1+10 = 16. Every value must be a ByteSequence.
            int tagSize = OutputEncoder.varintSize(8);
            int length = bytes.size();
            size += OutputEncoder.varintSize(length) + length + OutputEncoder.varintSize(24) + (tagSize + tagSize)
                    + OutputEncoder.varintSize(tag >>> 3) + OutputEncoder.varintSize(16);
        }
        return size;
    }

    public void writeTo(FieldWriter writer) {
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            writer.writeVarint(tag);
            Object value = values[i];
            switch (tag & 7) {
                case 0:
                    // Wire type 0 values must be stored as Long.
                    writer.writeVarint((Long) value);
                    break;
                case 1:
                    writer.writeFixed((Long) value, 8);
                    break;
                case 2:
                    // Wire type 2 values must be ByteSequence. They are written length first, then
                    // the bytes.
                    byte[] bytes = ((ByteSequence) value).toByteArray();
                    writer.writeVarint(bytes.length);
                    writer.writeBytes(bytes);
                    break;
                case 3:
                    ((UnknownFields) value).writeTo(writer);
                    // The end-group tag keeps the field number and sets wire type 4: a group that
                    // starts with tag 19 (field 2) ends with tag 20.
                    writer.writeVarint((tag & ~7) | 4);
                    break;
                default:
                    // Wire type 5, and any type not listed above, is written as 4 fixed bytes from
                    // an Integer.
                    writer.writeFixed((Integer) value, 4);
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields fields = (UnknownFields) other;
        // Only the first count entries are compared, so spare capacity, the mutable flag and
        // cachedSize do not affect equality.
        return count == fields.count
                && Arrays.equals(tags, 0, count, fields.tags, 0, count)
                && Arrays.equals(values, 0, count, fields.values, 0, count);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        for (int i = 0; i < count; i++) {
            // Covers the same entries that equals compares, so equal sets hash alike.
            hash = (hash * 31 + tags[i]) * 31 + values[i].hashCode();
        }
        return hash;
    }
}
