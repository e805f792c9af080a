package app.ads2;

/**
 * Generated message with an enabled flag and a level.
 */
public final class DisplaySettings extends GeneratedMessage {
    /**
     * One shared default instance, handed to every builder that newBuilder creates.
     */
    private static final DisplaySettings DEFAULT_INSTANCE = new DisplaySettings();

    private boolean enabled;
    private int level;

    public static MessageBuilder<DisplaySettings, ?> newBuilder() {
        return new MessageBuilder<DisplaySettings, Object>(DEFAULT_INSTANCE);
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * This setter and setLevel change the given message in place.
     */
    public static void setEnabled(DisplaySettings settings, boolean enabled) {
        settings.enabled = enabled;
    }

    public static void setLevel(DisplaySettings settings, int level) {
        settings.level = level;
    }
}
