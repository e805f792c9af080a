/*
 * Message schema for message-set style messages that keeps unknown fields and extensions.
 * mergeFrom reads fields until the stream ends, turning type id and payload groups into extensions
 * or unknown fields, and writes the unknown-field builder back to the message however it exits.
 * Size, hash, equality and merge handle unknown fields first and turn to extensions only when the
 * message type has any.
 */
package app.ads2;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
    /**
     * Serves as the containing type for extension lookups and as the source of new instances.
     */
    public final ProtoMessage defaultInstance;
    public final boolean hasExtensions;
    public final ExtensionHandler<?> extensionSchema;
    public final UnknownFieldsHandler<?, ?> unknownFieldSchema;

    @Override
    public final void mergeFrom(T message, FieldReader stream, ExtensionLookup extensionRegistry) {
        try {
            UnknownFieldsHandler<?, ?> unknownFieldSchema = this.unknownFieldSchema;
            ExtensionHandler<?> extensionSchema = this.extensionSchema;
            // Getting the builder may install a fresh unknown-field set on the message; the
            // finally block stores it back whether parsing returns or throws.
            Object unknownFields = unknownFieldSchema.getBuilderFromMessage(message);
            ExtensionFields<?> extensions = extensionSchema.getMutableExtensions(message);

            try {
                // The loop ends when nextFieldNumber returns Integer.MAX_VALUE; otherwise the tag
                // just read is in stream.tag.
                while (stream.nextFieldNumber() != Integer.MAX_VALUE) {
                    int schemaFieldNumber = stream.tag;
                    // Tag 11 is field 1 with wire type 3, start group, so each such group is read
                    // below as one item.
                    if (schemaFieldNumber == 11) {
                        // message set item: type id (tag 16), payload (tag 26), closed by end group (tag 12)
                        int fieldNumber = 0;
                        // Type id and payload may come in either order, so a payload seen before a
                        // known extension is buffered as raw bytes.
                        Object extension = null;
                        ByteSequence rawExtensions = null;
                        while (stream.nextFieldNumber() != Integer.MAX_VALUE) {
                            int tag = stream.tag;
                            if (tag == 16) {
                                fieldNumber = stream.readUInt32();
                                // A repeated type id replaces the earlier one; the lookup may
                                // yield null, which sends a later payload to the buffer.
                                extension = extensionSchema.findExtension(extensionRegistry, this.defaultInstance, fieldNumber);
                                continue;
                            }
                            if (tag == 26) {
                                if (extension != null) {
                                    extensionSchema.readMessageSetItem(stream, extension, extensionRegistry, extensions);
                                    continue;
                                }
                                rawExtensions = stream.readBytes();
                                continue;
                            }
                            // Other fields inside the group are skipped, and a false from
                            // skipField ends the inner loop.
                            if (!stream.skipField()) {
                                break;
                            }
                        }

                        // The group must close with tag 12, field 1 with wire type 4, end group;
                        // any other tag throws.
                        if (stream.tag != 12) {
                            throw InvalidMessageException.invalidEndTag();
                        }

                        // A buffered payload is parsed now if the type id named a known extension,
                        // otherwise kept as an unknown length-delimited field under that id.
                        // Example: unknown id 7 with 3 bytes is stored with tag 7 << 3 | 2 = 58;
                        // with no type id the number stays 0.
                        if (rawExtensions != null) {
                            if (extension != null) {
                                extensionSchema.parseMessageSetItem(rawExtensions, extension, extensionRegistry, extensions);
                                continue;
                            }
                            ((UnknownFieldsHandler) unknownFieldSchema).addLengthDelimited(unknownFields, fieldNumber, rawExtensions);
                        }
                        continue;
                    }

                    boolean keepReading;
                    // Outside groups only wire type 2 fields are matched to extensions, by field
                    // number tag >>> 3; tag 42, for example, is field 5. Unmatched ones go to
                    // unknown fields.
                    if ((schemaFieldNumber & 7) == 2) {
                        Object extension = extensionSchema.findExtension(extensionRegistry, this.defaultInstance, schemaFieldNumber >>> 3);
                        if (extension != null) {
                            extensionSchema.readMessageSetItem(stream, extension, extensionRegistry, extensions);
                            continue;
                        }
                        keepReading = ((UnknownFieldsHandler) unknownFieldSchema).mergeOneFieldFrom(unknownFields, stream);
                    } else {
                        keepReading = stream.skipField();
                    }
                    // A false result ends parsing quietly, the finally block still running.
                    if (!keepReading) {
                        return;
                    }
                }
                return;
            } finally {
                ((UnknownFieldsHandler) unknownFieldSchema).setBuilderToMessage(message, unknownFields);
            }
        } catch (Throwable throwable) {
            throw GeneratedMessageSchema.<RuntimeException>rethrow(throwable);
        }
    }

    @Override
    public final T newInstance() {
        return (T) ((MessageBuilder) this.defaultInstance.newBuilder()).buildPartial();
    }

    @Override
    public final void mergeFromBytes(T message, byte[] data, int offset, int length, DecoderState callback) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        if (generatedMessage.unknownFields == UnknownFields.EMPTY) {
            generatedMessage.unknownFields = UnknownFields.create();
        }

        ExtendableMessage extendableMessage = (ExtendableMessage) message;
        throw null;
    }

    @Override
    public final void writeTo(T message, FieldWriter writer) {
        this.extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final int getSerializedSize(T message) {
        UnknownFieldsHandler<?, ?> unknownFields = this.unknownFieldSchema;
        // Size starts from the unknown fields measured in message-set form; without extensions
        // that is the result.
        int size = ((UnknownFieldsHandler) unknownFields).getSerializedSizeAsMessageSet(unknownFields.getFromMessage(message));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            throw null;
        }

        return size;
    }

    @Override
    public final int computeHashCode(T message) {
        int hash = this.unknownFieldSchema.getFromMessage(message).hashCode();
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            throw null;
        }

        return hash;
    }

    @Override
    public final void makeImmutable(T message) {
        this.unknownFieldSchema.makeImmutable(message);
        this.extensionSchema.makeImmutable(message);
    }

    @Override
    public final void merge(T message, T other) {
        UnknownFieldsHandler<?, ?> unknownFields = this.unknownFieldSchema;
        Class<?> cls = SchemaHelper.messageClass;
        ((UnknownFieldsHandler) unknownFields).setToMessage(message,
                ((UnknownFieldsHandler) unknownFields).merge(unknownFields.getFromMessage(message), unknownFields.getFromMessage(other)));
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(other);
            throw null;
        }
    }

    @Override
    public final boolean isEqual(T message, T other) {
        // Differing unknown fields make the messages unequal before extensions are considered.
        if (!this.unknownFieldSchema.getFromMessage(message).equals(this.unknownFieldSchema.getFromMessage(other))) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.getExtensions(message);
            this.extensionSchema.getExtensions(other);
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isInitialized(T message) {
        this.extensionSchema.getExtensions(message);
        throw null;
    }

    public GeneratedMessageSchema(UnknownFieldsHandler<?, ?> unknownFields, ExtensionHandler<?> extensions, ProtoMessage messageInfo) {
        this.unknownFieldSchema = unknownFields;
        // Whether the message type has extensions is decided once here and reused by every check
        // of hasExtensions.
        this.hasExtensions = extensions.hasExtensions(messageInfo);
        this.extensionSchema = extensions;
        this.defaultInstance = messageInfo;
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave unchanged; the
     * RuntimeException return type only lets callers write throw before the call, since nothing is
     * ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
