package app.ads2;

/**
 * Where a box sits in its source: the content's start and end offsets and its parent.
 */
public abstract class AbstractBox {
    public DataSource source;
    public long offset;
    public long endOffset;
    public BoxContainer parent;
}
