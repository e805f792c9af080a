package app.ads2;

import android.os.Bundle;
import android.os.IInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The assets of a native ad.
 */
public class AdAssetStore {
    public String headline;
    public List<?> images;
    public String body;
    public IInterface icon;
    public String callToAction;
    public double starRating;
    public final Map<String, String> strings = new HashMap<>();
    public Bundle extras = new Bundle();
    public IInterface videoController;
    public IInterface adChoicesInfo;
    public IInterface mediaContent;

    /**
     * Every getter synchronizes on this store, so a writer that locks the store is seen by these
     * reads.
     */
    public synchronized String getHeadline() {
        return headline;
    }

    public synchronized List<?> getImages() {
        return images;
    }

    public synchronized String getBody() {
        return body;
    }

    public synchronized String getCallToAction() {
        return callToAction;
    }

    public synchronized String getString(String key) {
        // Null for a key that was never stored.
        return strings.get(key);
    }

    public synchronized Bundle getExtras() {
        // Returns the live Bundle, not a copy, so changes made to it show in the store.
        return extras;
    }

    public synchronized IInterface getVideoController() {
        return videoController;
    }

    public synchronized IInterface getAdChoicesInfo() {
        return adChoicesInfo;
    }

    public synchronized IInterface getMediaContent() {
        return mediaContent;
    }
}
