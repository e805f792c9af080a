package app.ads2;

/**
 * Changes a config message through its builder.
 */
public interface ConfigMutator {
    void apply(ConfigMessageBuilder builder);
}
