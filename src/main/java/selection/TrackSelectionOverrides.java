package selection;

import android.os.Bundle;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import player.Bundleable;

import source.TrackGroup;

/**
 * Track selection overrides keyed by track group.
 */
public final class TrackSelectionOverrides implements Bundleable {
    /**
     * One shared empty instance; ImmutableMap keeps its overrides unmodifiable.
     */
    public static final TrackSelectionOverrides EMPTY = new TrackSelectionOverrides(ImmutableMap.of());

    public final Map overrides;

    public TrackSelectionOverrides(Map overrides) {
        this.overrides = overrides;
    }

    /**
     * A Bundle without key "0" gives a TrackGroup with a null id.
     */
    public static final class SelectionOverride implements Bundleable {
        /** Reads the track group id under key "0". */
        public static final Bundleable.Creator CREATOR =
            bundle -> new SelectionOverride(new TrackGroup(bundle.getString(Integer.toString(0, 36))));

        public final TrackGroup trackGroup;

        public SelectionOverride(TrackGroup trackGroup) {
            this.trackGroup = trackGroup;
        }
    }
}
