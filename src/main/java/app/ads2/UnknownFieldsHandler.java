package app.ads2;

/**
 * Reads, stores and writes the unknown fields of messages. T is the stored set and B the set
 * being filled.
 */
public abstract class UnknownFieldsHandler<T, B> {
    public abstract boolean shouldDiscardUnknownFields(FieldReader reader);

    public abstract void addVarint(B fields, int fieldNumber, long value);

    public abstract void addFixed32(B fields, int fieldNumber, int value);

    public abstract void addFixed64(B fields, int fieldNumber, long value);

    public abstract void addLengthDelimited(B fields, int fieldNumber, ByteSequence bytes);

    public abstract void addGroup(B fields, int fieldNumber, T group);

    public abstract B newBuilder();

    public abstract T toImmutable(B fields);

    public abstract void setToMessage(Object message, T fields);

    public abstract T getFromMessage(Object message);

    public abstract B getBuilderFromMessage(Object message);

    public abstract void setBuilderToMessage(Object message, B fields);

    public abstract void makeImmutable(Object message);

    public abstract void writeTo(T fields, FieldWriter writer);

    public abstract T merge(T message, T other);

    public abstract int getSerializedSizeAsMessageSet(T fields);

    public abstract int getSerializedSize(T fields);

    /**
     * Reads the field under the reader's current tag into fields. Returns false at an end-group
     * tag.
     */
    public final boolean mergeOneFieldFrom(B fields, FieldReader reader) throws InvalidMessageException {
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                addVarint(fields, fieldNumber, reader.readVarint());
                return true;
            case 1:
                addFixed64(fields, fieldNumber, reader.readFixed(8));
                return true;
            case 2:
                addLengthDelimited(fields, fieldNumber, reader.readBytes());
                return true;
            case 3:
                B group = newBuilder();
                // Reads nested fields until input ends (nextFieldNumber gives Integer.MAX_VALUE)
                // or a nested call meets an end-group tag.
                while (reader.nextFieldNumber() != Integer.MAX_VALUE && mergeOneFieldFrom(group, reader)) {
                }
                // The tag that stopped the loop must be this group's own end tag; for field 2 that
                // is 20. Any other tag throws.
                if (reader.tag != ((fieldNumber << 3) | 4)) {
                    throw InvalidMessageException.invalidEndTag();
                }
                // The group is made immutable before it is stored in the outer set.
                addGroup(fields, fieldNumber, toImmutable(group));
                return true;
            case 4:
                // End-group tag: nothing is read, and false stops the enclosing group loop so it
                // can check the tag.
                return false;
            default:
                // Wire type 5, and any type not listed above, reads 4 bytes into an int.
                addFixed32(fields, fieldNumber, (int) reader.readFixed(4));
                return true;
        }
    }
}
