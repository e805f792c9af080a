package app.ads2;

/**
 * Finds, reads and stores the extensions of messages of one type.
 */
public abstract class ExtensionHandler<T> {
    public abstract boolean hasExtensions(ProtoMessage defaultInstance);

    /**
     * For reading. getMutableExtensions gives the map to add values to.
     */
    public abstract ExtensionFields<T> getExtensions(Object message);

    public abstract ExtensionFields<T> getMutableExtensions(Object message);

    public abstract void makeImmutable(Object message);

    /** Returns the extension with this field number, or null when there is none. */
    public abstract Object findExtension(ExtensionLookup registry, ProtoMessage defaultInstance, int fieldNumber);

    /** Reads the extension's payload at the reader's position into extensions. */
    public abstract void readMessageSetItem(FieldReader reader, Object extension, ExtensionLookup registry,
                                            ExtensionFields<?> extensions) throws InvalidMessageException;

    /** Parses a payload read before its type id into extensions. */
    public abstract void parseMessageSetItem(ByteSequence data, Object extension, ExtensionLookup registry,
                                             ExtensionFields<?> extensions) throws InvalidMessageException;
}
