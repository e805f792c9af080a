package app.ads2;

public final class ProtoMessageBuilder extends MessageBuilder<ProtoMessage, ProtoMessageBuilder> {
    /**
     * Every builder starts from a copy of ProtoMessage's default instance, whatever the argument.
     */
    public ProtoMessageBuilder(int unused) {
        super(ProtoMessage.getDefaultInstance());
    }
}
