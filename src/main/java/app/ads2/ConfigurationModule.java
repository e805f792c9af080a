package app.ads2;

/**
 * Provides the ad configuration.
 */
public class ConfigurationModule implements InstanceProvider<AdConfiguration> {
    public final AdConfiguration configuration;

    public ConfigurationModule(AdConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Returns the same instance on every call. get goes through here, so a subclass that overrides
     * provide changes both.
     */
    public AdConfiguration provide() {
        return configuration;
    }

    @Override
    public AdConfiguration get() {
        return provide();
    }
}
