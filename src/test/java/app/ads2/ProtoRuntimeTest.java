package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import org.junit.Test;

public class ProtoRuntimeTest {
    private final UnknownFieldSetLiteSchema schema = new UnknownFieldSetLiteSchema();
    private final ExtensionFields<Object> extensions = new ExtensionFields<>();

    /** Knows one extension, for message-set type id 5. */
    private final ExtensionHandler<Object> handler = new ExtensionHandler<Object>() {
        public boolean hasExtensions(ProtoMessage defaultInstance) { return false; }
        public ExtensionFields<Object> getExtensions(Object message) { return extensions; }
        public ExtensionFields<Object> getMutableExtensions(Object message) { return extensions; }
        public void makeImmutable(Object message) { }
        public Object findExtension(ExtensionLookup registry, ProtoMessage defaultInstance, int number) {
            // Only type id 5 resolves to an extension. Any other id is kept as unknown fields.
            return number == 5 ? "ext5" : null;
        }
        public void readMessageSetItem(FieldReader reader, Object extension, ExtensionLookup registry, ExtensionFields<?> fields) {
            ((Map) fields).put(extension, reader.readBytes());
        }
        public void parseMessageSetItem(ByteSequence data, Object extension, ExtensionLookup registry, ExtensionFields<?> fields) {
            ((Map) fields).put(extension, data);
        }
    };

    private final GeneratedMessageSchema<ProtoMessage> messageSchema =
            new GeneratedMessageSchema<>(schema, handler, ProtoMessage.getDefaultInstance());

    /**
     * Taking ints lets bytes above 0x7F be written without casts.
     */
    private ProtoMessage mergeMessageSet(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        ProtoMessage message = messageSchema.newInstance();
        messageSchema.mergeFrom(message, new FieldReader(data), new ExtensionLookup());
        return message;
    }

    @Test
    public void unknownFieldsAddMergeSizeWriteAndFreeze() {
        ProtoMessage message = new ProtoMessage();
        Object fields = schema.getBuilderFromMessage(message);
        schema.addVarint(fields, 1, 150);
        schema.addLengthDelimited(fields, 2, new ByteSequence(new byte[] {7}));
        FieldWriter writer = new FieldWriter();
        schema.writeTo(schema.getFromMessage(message), writer);
        // Field 1 as a varint is tag 0x08, and 150 is encoded as 0x96 0x01. Field 2 is
        // length-delimited: tag 0x12, length 1, then the byte 7. That makes six bytes.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x12, 0x01, 7}, writer.toByteArray());
        assertEquals(6, schema.getSerializedSize(schema.getFromMessage(message)));

        UnknownFields item = UnknownFields.create();
        schema.addLengthDelimited(item, 5, new ByteSequence(new byte[10]));
        // As a message-set item this takes 16 bytes: the start tag 1, the type id tag and value 2,
        // the message tag and length 2, the payload 10, and the end tag 1. As a plain field it
        // takes tag 1 + length 1 + 10 = 12.
        assertEquals(16, schema.getSerializedSizeAsMessageSet(item));
        assertEquals(12, schema.getSerializedSize(item));
        UnknownFields merged = (UnknownFields) schema.merge(fields, item);
        assertEquals(3, merged.count);
        // Merging appends the item's field after the two existing ones.
        assertEquals((5 << 3) | 2, merged.tags[2]);
        // Merging with EMPTY returns the same instance rather than a copy.
        assertSame(item, schema.merge(item, UnknownFields.EMPTY));

        schema.makeImmutable(message);
        // Once the message is immutable, its unknown fields reject any additions.
        assertThrows(UnsupportedOperationException.class, () -> schema.addFixed32(fields, 3, 1));
    }

    @Test
    public void messageSetItemMergesWithTypeIdAndPayloadInEitherOrder() {
        // 0x0B opens the item, 0x10 0x05 gives type id 5, 0x1A 0x02 carries two payload bytes, and
        // 0x0C closes the item. The second call swaps the type id and the payload.
        mergeMessageSet(0x0B, 0x10, 0x05, 0x1A, 0x02, 0xAA, 0xBB, 0x0C);
        assertEquals(new ByteSequence(new byte[] {(byte) 0xAA, (byte) 0xBB}), extensions.remove("ext5"));
        mergeMessageSet(0x0B, 0x1A, 0x02, 0xAA, 0xBB, 0x10, 0x05, 0x0C);
        assertEquals(new ByteSequence(new byte[] {(byte) 0xAA, (byte) 0xBB}), extensions.remove("ext5"));

        // Type id 7 has no extension, so its payload is stored as unknown field 7.
        ProtoMessage unknown = mergeMessageSet(0x0B, 0x1A, 0x02, 0xAA, 0xBB, 0x10, 0x07, 0x0C);
        assertEquals(1, unknown.unknownFields.count);
        assertEquals((7 << 3) | 2, unknown.unknownFields.tags[0]);
        // Unknown items are sized as message-set items: 7 for type id 42 with "z", 8 for field 4 with "hi".
        ProtoMessage mixed = mergeMessageSet(0x0B, 0x10, 0x2A, 0x1A, 0x01, 0x7A, 0x0C, 0x22, 0x02, 0x68, 0x69);
        assertEquals((42 << 3) | 2, mixed.unknownFields.tags[0]);
        assertEquals((4 << 3) | 2, mixed.unknownFields.tags[1]);
        assertEquals(15, messageSchema.getSerializedSize(mixed));
        assertSame(UnknownFields.EMPTY, ProtoMessage.getDefaultInstance().unknownFields);
        assertThrows(InvalidMessageException.class, () -> mergeMessageSet(0x0B, 0x10, 0x05, 0x1A, 0x00));
    }
}
