/*
 * A lite message whose runtime hooks all go through dynamicMethod. A single default instance is
 * created and registered with LiteMessage when the class is loaded.
 */
package app.ads2;

public final class ProtoMessage extends LiteMessage<ProtoMessage, ProtoMessageBuilder> implements LiteMessageView {
    private static final ProtoMessage DEFAULT_INSTANCE;

    private int flags;
    private long lastSeenMs = -1L;
    private int timeoutMs = 1000;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method codes are shifted by one: code 1 yields (byte) 1, code 3 the schema info, code 4
        // a new message, code 5 a new builder and code 6 the default instance. Code 2 and unknown
        // codes yield null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ModeVerifier.INSTANCE});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Runs in the static initializer, so the default instance exists before
        // getDefaultInstance, code 3 or code 6 can use it.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(ProtoMessage.class, instance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
