package app.ads2;

import android.os.Bundle;

/**
 * Engine behind a native ad.
 */
public interface NativeAdEngine {
    void destroy();

    void performClick(Bundle params);

    boolean recordImpression(Bundle params);

    void reportTouchEvent(Bundle params);
}
