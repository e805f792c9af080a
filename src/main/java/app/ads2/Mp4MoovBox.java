/*
 * Represents a box of type "moov" without reading its contents. parse records where the box starts
 * and ends in the source and skips past it, and accept visits nothing.
 */
package app.ads2;

import java.nio.ByteBuffer;

public final class Mp4MoovBox extends AbstractBox implements Box {
    public final String boxType;

    public Mp4MoovBox() {
        boxType = "moov";
    }

    @Override
    public final String getType() {
        return boxType;
    }

    @Override
    public final void parse(DataSource source, ByteBuffer byteBuffer, long size, BoxContainer parent) {
        source.position();
        byteBuffer.remaining();
        byteBuffer.remaining();
        this.source = source;
        // offset is taken before the seek and endOffset after it, so a position of 100 and a size
        // of 40 give 100 and 140.
        this.offset = source.position();
        source.seek(source.position() + size);
        this.endOffset = source.position();
        this.parent = parent;
    }

    @Override
    public final void accept(BoxVisitor visitor) {}
}
