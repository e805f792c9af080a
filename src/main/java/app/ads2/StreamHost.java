package app.ads2;

import java.util.Map;

/**
 * Host of a video stream and its caches.
 */
public interface StreamHost {
    void updateState(boolean active, long position);

    void registerCache(String key, NoopVideoCache cache);

    void onPrecacheEvent(Map<String, String> event);
}
