package app.ads2;

/**
 * Hands a sent ad request to one event listener.
 */
public final class NotifyAction extends NotifyTask {
    public NotifyAction(AdLoadRequest<?, ?> request) {
        // The event passed on is request.request, not the AdLoadRequest itself.
        super(request.request);
    }
}
