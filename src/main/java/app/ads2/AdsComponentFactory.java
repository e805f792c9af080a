/*
 * Provider-backed factory whose get() builds a new object on each call, choosing by kind: 0 builds
 * a NativeAdPresenter from nine providers, and any other kind reads the same providers as modules
 * and executors to build a ViewabilityController. The constructor only stores the providers, so a
 * provider of the wrong type surfaces as ClassCastException from get(), not at construction.
 */
package app.ads2;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdsComponentFactory implements InstanceFactory {
    public final InstanceProvider<AdConfiguration> sourceProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<NativeAssets> assetsProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ViewBinder> binderProvider;
    public final InstanceProvider<EventLogger> loggerProvider;
    public final InstanceProvider<ClickTracker> clickProvider;
    public final InstanceProvider<ImpressionTracker> impressionProvider;
    public final InstanceProvider<AssetLoader> loaderProvider;
    /**
     * Read only by get(): 0 selects the presenter and any other value the controller, so kind 1
     * and kind 7 behave alike.
     */
    public final int kind;

    public AdsComponentFactory(InstanceProvider sourceProvider, InstanceProvider executorProvider,
                               InstanceProvider assetsProvider, InstanceProvider contextProvider,
                               InstanceProvider binderProvider, InstanceProvider loggerProvider,
                               InstanceProvider clickProvider, InstanceProvider impressionProvider,
                               InstanceProvider loaderProvider, int kind) {
        // Both branches assign the same fields, so kind has no effect on construction.
        this.kind = kind;
        if (kind != 1) {
            this.sourceProvider = sourceProvider;
            this.executorProvider = executorProvider;
            this.assetsProvider = assetsProvider;
            this.contextProvider = contextProvider;
            this.binderProvider = binderProvider;
            this.loggerProvider = loggerProvider;
            this.clickProvider = clickProvider;
            this.impressionProvider = impressionProvider;
            this.loaderProvider = loaderProvider;
            return;
        }
        this.sourceProvider = sourceProvider;
        this.executorProvider = executorProvider;
        this.assetsProvider = assetsProvider;
        this.contextProvider = contextProvider;
        this.binderProvider = binderProvider;
        this.loggerProvider = loggerProvider;
        this.clickProvider = clickProvider;
        this.impressionProvider = impressionProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 needs sourceProvider to be a ConfigurationModule, read through
                    // provide() rather than get().
                    AdConfiguration configuration = ((ConfigurationModule) sourceProvider).provide();
                    Executor executor = executorProvider.get();
                    NativeAssets assets = assetsProvider.get();
                    Context context = contextProvider.get();
                    ViewBinder binder = binderProvider.get();
                    EventLogger logger = loggerProvider.get();
                    ClickTracker clickTracker = clickProvider.get();
                    ImpressionTracker impressionTracker = impressionProvider.get();
                    AssetLoader loader = loaderProvider.get();
                    // Arguments follow the order in which the providers were passed to the
                    // constructor.
                    return new NativeAdPresenter(configuration, executor, assets, context, binder, logger,
                            clickTracker, impressionTracker, loader);
                }
            default:
                {
                    // in this variant the providers hold other component types
                    Executor executor = (Executor) sourceProvider.get();
                    // executorProvider, assetsProvider, impressionProvider and loaderProvider are
                    // not called through get() but cast to module types, so each must be that
                    // module whenever kind is not 0.
                    Context context = ((ContextModule) (Object) executorProvider).provide();
                    WeakReference activityRef =
                            (WeakReference) ((ActivityModule) (Object) assetsProvider).activityHolder.activityRef;
                    // A null activity reference or shared background executor throws
                    // NullPointerException with this message instead of building a controller.
                    Objects.requireNonNull(activityRef, "Cannot return null from a non-@Nullable @Provides method");
                    ListeningExecutorService backgroundExecutor = AdExecutors.background;
                    Objects.requireNonNull(backgroundExecutor, "Cannot return null from a non-@Nullable @Provides method");
                    ViewTracker viewTracker = (ViewTracker) binderProvider.get();
                    ScheduledExecutorService service = (ScheduledExecutorService) loggerProvider.get();
                    EventDispatcher dispatcher = (EventDispatcher) clickProvider.get();
                    TimeSource timeSource = ((TimeSourceModule) (Object) impressionProvider).provide();
                    // The listener set comes from the SetFactory held as the module's delegate and
                    // is wrapped in a new ListenerSet for each controller.
                    Set set = ((SetFactory) ((ListenerSetModule) (Object) loaderProvider).delegate).get();
                    ListenerSet listeners = new ListenerSet(set);
                    return new ViewabilityController(executor, context, activityRef, backgroundExecutor, viewTracker,
                            service, dispatcher, timeSource, listeners);
                }
        }
    }
}
