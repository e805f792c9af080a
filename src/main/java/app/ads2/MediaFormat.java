package app.ads2;

import java.util.List;

/**
 * The format of a media track, built from a MediaFormatBuilder.
 */
public final class MediaFormat {
    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    /**
     * Copies each field once. Later builder changes do not show here, except through the shared
     * list.
     */
    public MediaFormat(MediaFormatBuilder builder) {
        id = builder.id;
        mimeType = builder.mimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // The list is shared with the builder, not copied.
        initializationData = builder.initializationData;
    }
}
