package app.ads2;

/**
 * Generated config message holding display settings.
 */
public final class ConfigMessage extends GeneratedMessage {
    private DisplaySettings displaySettings;

    public static void setDisplaySettings(ConfigMessage message, DisplaySettings settings) {
        // Changes the given message in place. No copy is made.
        message.displaySettings = settings;
    }
}
