/*
 * Unknown-field handling over the UnknownFields sets stored on generated messages: it adds entries
 * tagged with field number and wire type, concatenates sets to merge them, counts and caches their
 * serialized size, and moves sets onto messages. The builder and the stored set are the same
 * object, and getting it replaces the shared EMPTY set with a message-owned one.
 */
package app.ads2;

import java.util.Arrays;

public final class UnknownFieldSetLiteSchema extends UnknownFieldsHandler {
    @Override
    public final int getSerializedSize(Object unknownFields) {
        UnknownFields fields = (UnknownFields) unknownFields;
        // A cached size other than -1 is returned without recounting; -1 forces the count below,
        // whose result is then cached.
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
            // The low three bits of the tag give the wire type. Example: tag 41 is field 5 with
            // wire type 1, adding 1 + 8 = 9.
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
                    // The nested value is measured by this same method, so it must itself be an
                    // UnknownFields set.
                    size += tagSize + tagSize + getSerializedSize(fields.values[index]);
                    break;
                // Wire type 5 and any other unlisted type each count as 4 bytes.
                default:
                    size += tagSize + 4;
                    break;
            }
        }
        fields.cachedSize = size;
        return size;
    }

    @Override
    public final Object merge(Object message, Object toMerge) {
        UnknownFields empty = UnknownFields.EMPTY;
        UnknownFields other = (UnknownFields) toMerge;
        // Merging a set equal to EMPTY returns message itself; otherwise a new set holds message's
        // entries then other's, with neither input changed. Example: 2 entries plus 3 give 5, in
        // that order.
        if (other.equals(empty)) {
            return message;
        }
        UnknownFields current = (UnknownFields) message;
        int count = current.count + other.count;
        int[] tags = Arrays.copyOf(current.tags, count);
        System.arraycopy(other.tags, 0, tags, current.count, other.count);
        Object[] values = Arrays.copyOf(current.values, count);
        System.arraycopy(other.values, 0, values, current.count, other.count);
        return new UnknownFields(count, tags, values, true);
    }

    @Override
    public final Object toImmutable(Object fields) {
        ((UnknownFields) fields).mutable = false;
        return fields;
    }

    @Override
    public final void makeImmutable(Object message) {
        ((GeneratedMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object fields) {
        return ((UnknownFields) fields).messageSetSize();
    }

    @Override
    public final Object getBuilderFromMessage(Object target) {
        GeneratedMessage message = (GeneratedMessage) target;
        UnknownFields fields = message.unknownFields;
        // A message still on the shared EMPTY set gets its own new set, stored before it is
        // returned, so additions here do not reach EMPTY.
        if (fields != UnknownFields.EMPTY) {
            return fields;
        }
        UnknownFields created = UnknownFields.create();
        message.unknownFields = created;
        return created;
    }

    @Override
    public final Object getFromMessage(Object message) {
        return ((GeneratedMessage) message).unknownFields;
    }

    @Override
    public final Object newBuilder() {
        return UnknownFields.create();
    }

    /**
     * Each add stores one entry tagged fieldNumber << 3 ORed with the wire type: 5 fixed32, 1
     * fixed64, 3 group, 2 length-delimited, 0 varint. Example: field 3 as fixed32 gives 24 | 5 =
     * 29.
     */
    @Override
    public final void addFixed32(Object fields, int fieldNumber, int value) {
        ((UnknownFields) fields).store((fieldNumber << 3) | 5, Integer.valueOf(value));
    }

    @Override
    public final void addFixed64(Object fields, int fieldNumber, long value) {
        ((UnknownFields) fields).store((fieldNumber << 3) | 1, Long.valueOf(value));
    }

    @Override
    public final void addGroup(Object fields, int fieldNumber, Object group) {
        ((UnknownFields) fields).store((fieldNumber << 3) | 3, group);
    }

    @Override
    public final void addLengthDelimited(Object fields, int fieldNumber, ByteSequence bytes) {
        ((UnknownFields) fields).store((fieldNumber << 3) | 2, bytes);
    }

    /**
     * Varints are boxed as Long, matching the cast getSerializedSize makes for wire type 0.
     */
    @Override
    public final void addVarint(Object fields, int fieldNumber, long value) {
        ((UnknownFields) fields).store(fieldNumber << 3, Long.valueOf(value));
    }

    /**
     * Since builder and set are one object, both setters just assign the field.
     */
    @Override
    public final void setBuilderToMessage(Object message, Object fields) {
        ((GeneratedMessage) message).unknownFields = (UnknownFields) fields;
    }

    @Override
    public final void setToMessage(Object message, Object fields) {
        ((GeneratedMessage) message).unknownFields = (UnknownFields) fields;
    }

    @Override
    public final boolean shouldDiscardUnknownFields(FieldReader reader) {
        // Unknown fields are kept whatever the reader.
        return false;
    }

    @Override
    public final void writeTo(Object fields, FieldWriter writer) {
        ((UnknownFields) fields).writeTo(writer);
    }
}
