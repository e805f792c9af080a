package app.ads2;

/**
 * Passes a session's load result to the caller's listener.
 */
public final class SessionLoadListener {
    public final AdSession session;
    public final AdLoadListener listener;

    public SessionLoadListener(AdSession session, AdLoadListener listener) {
        this.session = session;
        this.listener = listener;
    }

    public void onAdLoaded(Object ad) {
        // On success the request pairs this session with the loaded ad.
        listener.onResponseEvent(new AdLoadRequest<>(session, ad));
    }

    public void onAdFailedToLoad(Throwable error) {
        // On failure the request carries a null ad, and the error is passed alongside it.
        listener.onLoadFailed(new AdLoadRequest<>(session, null), error);
    }
}
