package source;

public final class TrackGroup {
    /**
     * equals is not overridden, so two groups with the same id are still different objects.
     */
    public final String id;

    public TrackGroup(String id) {
        this.id = id;
    }
}
