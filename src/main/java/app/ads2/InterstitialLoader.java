package app.ads2;

/**
 * Loads interstitials for an adapter of a given API version.
 */
public final class InterstitialLoader {
    public final Config config;

    public InterstitialLoader(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final int apiVersion;

        public Config(int apiVersion) {
            this.apiVersion = apiVersion;
        }
    }
}
