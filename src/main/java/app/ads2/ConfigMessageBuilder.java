package app.ads2;

public final class ConfigMessageBuilder extends MessageBuilder<ConfigMessage, ConfigMessageBuilder> {
    public ConfigMessageBuilder() {
        // Each builder starts from its own new message.
        super(new ConfigMessage());
    }
}
