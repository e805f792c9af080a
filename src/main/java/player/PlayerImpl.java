package player;

/**
 * The player's current media info, read by its component listener.
 */
public final class PlayerImpl {
    /**
     * Static, so one counter is shared by every PlayerImpl.
     */
    public static int idCounter;

    public MediaInfo mediaInfo;

    public static final class ComponentListener {
        public final PlayerImpl outer;

        public ComponentListener(PlayerImpl outer) {
            this.outer = outer;
        }
    }
}
