/*
 * Fetches an ad response for a request asynchronously, returning a listenable future.
 */
package app.ads2;

import com.google.common.util.concurrent.ListenableFuture;

public interface AdFetcher {
    ListenableFuture<AdResponse> fetch(com.google.android.gms.internal.ads.l1_2 request);
}
