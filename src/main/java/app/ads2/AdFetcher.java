package app.ads2;

/**
 * Starts a fetch for one request and returns a PendingResult for the AdResponse.
 */
public interface AdFetcher {
    PendingResult<AdResponse> fetch(com.google.android.gms.internal.ads.l1_2 request);
}
