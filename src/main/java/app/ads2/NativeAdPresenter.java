package app.ads2;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Presents a native ad with its assets, trackers and loader.
 */
public final class NativeAdPresenter {
    public final AdConfiguration configuration;
    public final Executor executor;
    public final NativeAssets assets;
    public final Context context;
    public final ViewBinder binder;
    public final EventLogger logger;
    public final ClickTracker clickTracker;
    public final ImpressionTracker impressionTracker;
    public final AssetLoader loader;

    /**
     * Keeps all nine collaborators as given. None is copied or checked for null.
     */
    public NativeAdPresenter(AdConfiguration configuration, Executor executor, NativeAssets assets, Context context,
                             ViewBinder binder, EventLogger logger, ClickTracker clickTracker,
                             ImpressionTracker impressionTracker, AssetLoader loader) {
        this.configuration = configuration;
        this.executor = executor;
        this.assets = assets;
        this.context = context;
        this.binder = binder;
        this.logger = logger;
        this.clickTracker = clickTracker;
        this.impressionTracker = impressionTracker;
        this.loader = loader;
    }
}
