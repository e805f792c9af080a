package app.ads2;

/**
 * Hands the error of a failed ad load to one event listener.
 */
public final class ErrorNotifyTask extends NotifyTask {
    public ErrorNotifyTask(AdLoadRequest<?, ?> request, Throwable error) {
        // Only the error becomes the event. The request is not kept.
        super(error);
    }
}
