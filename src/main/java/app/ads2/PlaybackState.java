/*
 * Snapshot of player state in which most fields are final, so each with-method returns a new copy
 * with some values replaced rather than changing this one; the buffered, total buffered and
 * current position fields are volatile and may be updated in place. createInitial gives the
 * starting state on an empty timeline.
 */
package app.ads2;

import java.util.List;

public final class PlaybackState {
    /**
     * Shared period key for empty states, wrapping an Object created once for this class.
     */
    public static final MediaPeriodKey EMPTY_TRACK = new MediaPeriodKey(new Object());
    /**
     * The three volatile longs may change after construction; the copy methods pass on whatever
     * values they read at that moment, each read separately.
     */
    public volatile long bufferedPositionUs;
    public final int playbackState;
    public final PlaybackParams playbackParameters;
    public final MediaTimeline timeline;
    public final MediaPeriodKey periodId;
    public final long startPositionUs;
    public final com.google.android.gms.internal.ads.j_2 manifest;
    public final List<MetadataEntry> metadataList;
    public final MediaPeriodKey contentPeriodId;
    public final boolean playWhenReady;
    public final int repeatMode;
    public final boolean isLoading;
    /**
     * Null in the state from createInitial.
     */
    public final TrackSelectionResult trackSelectorResult;
    public final boolean isOffloaded;
    public volatile long totalBufferedDurationUs;
    public final MediaInfo mediaMetadata;
    public final boolean sleepingForOffload;
    public volatile long positionUs;
    public final long durationUs;

    /**
     * Initial state: empty timeline, the empty key as both period ids, start position
     * -9223372036854775807 (Long.MIN_VALUE + 1), duration 0, playback state 1, no track selection,
     * not loading, default parameters, a list taken from a static field as metadata, not playing
     * when ready, repeat mode 0, default media info, all three volatile positions 0 and both
     * offload flags false.
     */
    public static PlaybackState createInitial(com.google.android.gms.internal.ads.j_2 manifest) {
        MediaTimeline timeline = MediaTimeline.EMPTY;
        MediaPeriodKey periodId = PlaybackState.EMPTY_TRACK;
        PlaybackParams playbackParameters = PlaybackParams.DEFAULT;
        ImmutableItems<Object> t = com.google.android.gms.internal.ads.t6_2.t;

        return new PlaybackState(timeline, periodId, -9223372036854775807L, 0L, 1, null, false, playbackParameters, manifest,
                (List) com.google.android.gms.internal.ads.d7_2.w, periodId, false, 0, MediaInfo.DEFAULT, 0L, 0L, 0L, false, false);
    }

    /**
     * All 19 arguments are positional and many share a type (five longs, four booleans, two ints),
     * so a swapped argument still compiles; every copy method must list them in this order.
     */
    public PlaybackState(MediaTimeline timeline, MediaPeriodKey periodId, long startPositionUs, long durationUs, int playbackState,
                         TrackSelectionResult trackSelectorResult, boolean isLoading, PlaybackParams playbackParameters,
                         com.google.android.gms.internal.ads.j_2 manifest,
                         List<MetadataEntry> metadataList, MediaPeriodKey contentPeriodId, boolean playWhenReady, int repeatMode,
                         MediaInfo mediaMetadata,
                         long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean isOffloaded,
                         boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.trackSelectorResult = trackSelectorResult;
        this.isLoading = isLoading;
        this.playbackParameters = playbackParameters;
        this.manifest = manifest;
        this.metadataList = metadataList;
        this.contentPeriodId = contentPeriodId;
        this.playWhenReady = playWhenReady;
        this.repeatMode = repeatMode;
        this.mediaMetadata = mediaMetadata;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isOffloaded = isOffloaded;
        this.sleepingForOffload = sleepingForOffload;
    }

    public final PlaybackState withPeriodId(MediaPeriodKey periodId) {
        return new PlaybackState(this.timeline, this.periodId, this.startPositionUs, this.durationUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.playbackParameters, this.manifest, this.metadataList, periodId, this.playWhenReady, this.repeatMode, this.mediaMetadata, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isOffloaded, this.sleepingForOffload);
    }

    /**
     * Replaces period, position, start, duration, total buffered duration, parameters, manifest
     * and metadata together, keeping this state's buffered position, content period and flags.
     */
    public final PlaybackState copyWithNewPosition(MediaPeriodKey periodId, long positionUs,
                                                   long startPositionUs, long durationUs, long totalBufferedDurationUs,
                                                   PlaybackParams playbackParameters,
                                                   com.google.android.gms.internal.ads.j_2 manifest, List<MetadataEntry> metadataList) {
        return new PlaybackState(this.timeline, periodId, startPositionUs, durationUs, this.playbackState, this.trackSelectorResult, this.isLoading, playbackParameters, manifest, metadataList, this.contentPeriodId, this.playWhenReady, this.repeatMode, this.mediaMetadata, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.isOffloaded, this.sleepingForOffload);
    }

    /**
     * Changes only the offload flag; the sleeping-for-offload flag is copied unchanged.
     */
    public final PlaybackState withOffloaded(boolean isOffloaded) {
        return new PlaybackState(this.timeline, this.periodId, this.startPositionUs, this.durationUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.playbackParameters, this.manifest, this.metadataList, this.contentPeriodId, this.playWhenReady, this.repeatMode, this.mediaMetadata, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, isOffloaded, this.sleepingForOffload);
    }

    public final PlaybackState withPlayWhenReady(boolean playWhenReady, int playbackState) {
        return new PlaybackState(this.timeline, this.periodId, this.startPositionUs, this.durationUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.playbackParameters, this.manifest, this.metadataList, this.contentPeriodId, playWhenReady, playbackState, this.mediaMetadata, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isOffloaded, this.sleepingForOffload);
    }

    /**
     * Changes only the track selection, and null is accepted, as createInitial itself passes null.
     */
    public final PlaybackState withTrackSelectorResult(TrackSelectionResult trackSelectorResult) {
        return new PlaybackState(this.timeline, this.periodId, this.startPositionUs, this.durationUs, this.playbackState, trackSelectorResult, this.isLoading, this.playbackParameters, this.manifest, this.metadataList, this.contentPeriodId, this.playWhenReady, this.repeatMode, this.mediaMetadata, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isOffloaded, this.sleepingForOffload);
    }

    /**
     * Replaces only the playback state; no range check is made on the value.
     */
    public final PlaybackState withPlaybackState(int playbackState) {
        return new PlaybackState(this.timeline, this.periodId, this.startPositionUs, this.durationUs, playbackState, this.trackSelectorResult, this.isLoading, this.playbackParameters, this.manifest, this.metadataList, this.contentPeriodId, this.playWhenReady, this.repeatMode, this.mediaMetadata, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isOffloaded, this.sleepingForOffload);
    }

    /**
     * Swaps the timeline while keeping both period ids and every position unchanged.
     */
    public final PlaybackState withTimeline(MediaTimeline timeline) {
        return new PlaybackState(timeline, this.periodId, this.startPositionUs, this.durationUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.playbackParameters, this.manifest, this.metadataList, this.contentPeriodId, this.playWhenReady, this.repeatMode, this.mediaMetadata, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isOffloaded, this.sleepingForOffload);
    }
}
