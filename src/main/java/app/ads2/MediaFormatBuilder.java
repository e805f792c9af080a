package app.ads2;

import java.util.List;

public final class MediaFormatBuilder {
    /**
     * Mutable holder: every field is public and starts as null or zero until set.
     */
    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
