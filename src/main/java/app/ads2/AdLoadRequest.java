package app.ads2;

/**
 * One ad load: what was asked for and, once there, what came back.
 */
public final class AdLoadRequest<T, R> {
    public final T request;
    public final R response;

    public AdLoadRequest(T request, R response) {
        this.request = request;
        this.response = response;
    }
}
