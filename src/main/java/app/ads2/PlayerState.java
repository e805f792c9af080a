package app.ads2;

import android.util.SparseArray;

public interface PlayerState {
    /** Receives one iteration's events, each flag mapped to its track info. */
    void onEvents(SelectionTracker tracker, SparseArray<TrackInfo> events);
}
