package app.ads2;

/**
 * Reads, writes, sizes, compares and merges messages of one type.
 */
public interface MessageSchema<T> {
    void mergeFrom(T message, FieldReader reader, ExtensionLookup extensionRegistry);

    T newInstance();

    /**
     * Merges length bytes of data, starting at offset, into message.
     */
    void mergeFromBytes(T message, byte[] data, int offset, int length, DecoderState state);

    void writeTo(T message, FieldWriter writer);

    int getSerializedSize(T message);

    int computeHashCode(T message);

    void makeImmutable(T message);

    void merge(T message, T other);

    boolean isEqual(T message, T other);

    boolean isInitialized(T message);
}
