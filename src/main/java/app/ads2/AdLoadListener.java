package app.ads2;

/**
 * Told of each step of an ad load.
 */
public interface AdLoadListener<T> {
    void onLoadEvent(AdLoadRequest<T, ?> request);

    void onRequestEvent(AdLoadRequest<T, ?> request);

    void onResponseEvent(AdLoadRequest<T, ?> request);

    void onLoadFailed(AdLoadRequest<T, ?> request, Throwable error);
}
