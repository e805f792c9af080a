/*
 * Builds a fresh DisplaySettings from the enabled flag and level captured at construction, then
 * stores it in whatever config builder apply receives. Each call replaces the display settings
 * with a newly built message.
 */
package app.ads2;

public final class FlagConfigurer implements ConfigMutator {
    public final boolean enabled;

    public final int level;

    public FlagConfigurer(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final void apply(ConfigMessageBuilder builder) {
        boolean enabled = this.enabled;
        int level = this.level;
        int i = com.google.android.gms.internal.ads.i2_2.s0;
        MessageBuilder settingsBuilder = DisplaySettings.newBuilder();

        // enabled is written only when it differs from the new builder's current value, while
        // level is always written.
        if (((DisplaySettings) settingsBuilder.instance).getEnabled() != enabled) {
            // Each builder runs copyOnWrite once before its first write and then clears needsCopy,
            // so later writes skip the copy.
            if (settingsBuilder.needsCopy) {
                settingsBuilder.copyOnWrite();
                settingsBuilder.needsCopy = false;
            }
            DisplaySettings.setEnabled((DisplaySettings) settingsBuilder.instance, enabled);
        }

        if (settingsBuilder.needsCopy) {
            settingsBuilder.copyOnWrite();
            settingsBuilder.needsCopy = false;
        }
        DisplaySettings.setLevel((DisplaySettings) settingsBuilder.instance, level);
        DisplaySettings settings = (DisplaySettings) settingsBuilder.build();
        if (builder.needsCopy) {
            builder.copyOnWrite();
            builder.needsCopy = false;
        }
        ConfigMessage.setDisplaySettings(builder.instance, settings);
    }
}
