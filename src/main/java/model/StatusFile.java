package model;

/**
 * One status in a list: where it is, whether it is a video, whether a copy is already in the
 * download folder, and whether it is marked on the select screen.
 */
public final class StatusFile {
    public final String path;
    public final boolean isVideo;
    public final boolean isDownloaded;
    public boolean selected;

    /** Bit 8 of defaults leaves the item unmarked. */
    public StatusFile(String path, boolean isVideo, boolean isDownloaded, boolean selected, int defaults) {
        this.path = path;
        this.isVideo = isVideo;
        this.isDownloaded = isDownloaded;
        // With defaults 8 and selected true the item starts unmarked; defaults 0 keeps selected as
        // passed.
        this.selected = (defaults & 8) == 0 && selected;
    }
}
