package app.ads2;

/**
 * Identifies a media period by its uid.
 */
public final class MediaPeriodKey {
    public final Object periodUid;

    /**
     * Any object may serve as uid. No equals is defined, so keys compare by identity.
     */
    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }
}
