package app.ads2;

/**
 * App install ad served over binder from its engine and assets.
 */
public final class NativeAppInstallAdImpl extends NativeAppInstallAdStub {
    public final NativeAdEngine engine;
    public final AdAssetStore assets;
    public final String adapterName;

    /**
     * Engine, assets and adapter name are kept as given, with no null check.
     */
    public NativeAppInstallAdImpl(NativeAdEngine engine, AdAssetStore assets, String adapterName) {
        this.engine = engine;
        this.assets = assets;
        this.adapterName = adapterName;
    }
}
