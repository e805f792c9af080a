package player;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The track groups of the current media.
 */
public final class TrackInfo implements Bundleable {
    /**
     * One shared empty instance; ImmutableList keeps its groups from ever being changed.
     */
    public static final TrackInfo EMPTY = new TrackInfo(ImmutableList.of());

    public final List groups;

    public TrackInfo(List groups) {
        this.groups = groups;
    }

    public static final class Group implements Bundleable {
        public static final Bundleable.Creator CREATOR = bundle -> new Group();
    }
}
