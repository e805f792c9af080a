package app.ads2;

/**
 * An ad loaded by an adapter.
 */
public final class LoadedAd {
    public final Object adapter;

    public LoadedAd(Object adapter) {
        this.adapter = adapter;
    }
}
