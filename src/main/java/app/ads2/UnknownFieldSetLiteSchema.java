package app.ads2;

import java.util.Arrays;

/**
 * Unknown-field handler over UnknownFields, which stores parallel tag and value arrays with a
 * count.
 */
public final class UnknownFieldSetLiteSchema extends UnknownFieldsHandler {
    @Override
    public final int getSerializedSize(Object obj) {
        UnknownFields fields = (UnknownFields) obj;
        // The size is cached on the fields object after the first call. -1 means it has not been
        // computed yet.
        int cachedSize = fields.cachedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        for (int index = 0; index < fields.count; index++) {
            int tag = fields.tags[index];
            // Each entry is its tag, then its value as the wire type writes it: a varint, 8 bytes,
            // a length prefix and payload, a group closed by an end tag of the tag's size, or 4
            // bytes. For field 5 with 10 bytes: 1+1+10 = 12.
            int tagSize = OutputEncoder.varintSize(tag);
            switch (tag & 7) {
                case 0:
                    size += tagSize + OutputEncoder.varintSize((Long) fields.values[index]);
                    break;
                case 1:
                    size += tagSize + 8;
                    break;
                case 2:
                    int length = ((ByteSequence) fields.values[index]).size();
                    size += tagSize + OutputEncoder.varintSize(length) + length;
                    break;
                case 3:
                    size += tagSize + tagSize + getSerializedSize(fields.values[index]);
                    break;
                default:
                    size += tagSize + 4;
                    break;
            }
        }
        fields.cachedSize = size;
        return size;
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        UnknownFields empty = UnknownFields.EMPTY;
        UnknownFields other = (UnknownFields) obj2;
        // When other is empty, the current set is returned as the same object.
        if (other.equals(empty)) {
            return obj;
        }
        // Builds a new mutable set holding current's entries, then other's, in order. Neither
        // input is changed.
        UnknownFields current = (UnknownFields) obj;
        int count = current.count + other.count;
        int[] tags = Arrays.copyOf(current.tags, count);
        System.arraycopy(other.tags, 0, tags, current.count, other.count);
        Object[] values = Arrays.copyOf(current.values, count);
        System.arraycopy(other.values, 0, values, current.count, other.count);
        return new UnknownFields(count, tags, values, true);
    }

    @Override
    public final Object toImmutable(Object obj) {
        ((UnknownFields) obj).mutable = false;
        return obj;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((GeneratedMessage) obj).unknownFields.mutable = false;
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object obj) {
        return ((UnknownFields) obj).messageSetSize();
    }

    @Override
    public final Object getBuilderFromMessage(Object obj) {
        GeneratedMessage message = (GeneratedMessage) obj;
        UnknownFields fields = message.unknownFields;
        // The shared EMPTY set is never handed out as a builder. A fresh set is created and stored
        // on the message instead.
        if (fields != UnknownFields.EMPTY) {
            return fields;
        }
        UnknownFields created = UnknownFields.create();
        message.unknownFields = created;
        return created;
    }

    @Override
    public final Object getFromMessage(Object obj) {
        return ((GeneratedMessage) obj).unknownFields;
    }

    @Override
    public final Object newBuilder() {
        return UnknownFields.create();
    }

    @Override
    public final void addFixed32(Object obj, int fieldNumber, int value) {
        ((UnknownFields) obj).store((fieldNumber << 3) | 5, Integer.valueOf(value));
    }

    @Override
    public final void addFixed64(Object obj, int fieldNumber, long value) {
        ((UnknownFields) obj).store((fieldNumber << 3) | 1, Long.valueOf(value));
    }

    @Override
    public final void addGroup(Object obj, int fieldNumber, Object group) {
        ((UnknownFields) obj).store((fieldNumber << 3) | 3, group);
    }

    @Override
    public final void addLengthDelimited(Object obj, int fieldNumber, ByteSequence bytes) {
        ((UnknownFields) obj).store((fieldNumber << 3) | 2, bytes);
    }

    @Override
    public final void addVarint(Object obj, int fieldNumber, long value) {
        ((UnknownFields) obj).store(fieldNumber << 3, Long.valueOf(value));
    }

    @Override
    public final void setBuilderToMessage(Object obj, Object obj2) {
        ((GeneratedMessage) obj).unknownFields = (UnknownFields) obj2;
    }

    @Override
    public final void setToMessage(Object obj, Object obj2) {
        ((GeneratedMessage) obj).unknownFields = (UnknownFields) obj2;
    }

    @Override
    public final boolean shouldDiscardUnknownFields(FieldReader reader) {
        // Unknown fields are always kept, never dropped.
        return false;
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) {
        ((UnknownFields) obj).writeTo(writer);
    }
}
