package app.ads2;

import android.os.Bundle;

/**
 * Receives app events.
 */
public interface EventSink {
    void onEvent(String origin, String name, Bundle params);
}
