package app.ads2;

import java.nio.ByteBuffer;

/**
 * A box of an MP4 file.
 */
public interface Box {
    String getType();

    void parse(DataSource source, ByteBuffer header, long contentSize, BoxContainer parent);

    void accept(BoxVisitor visitor);
}
