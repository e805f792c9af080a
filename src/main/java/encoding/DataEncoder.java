package encoding;

/**
 * Encodes request objects for the wire.
 */
public interface DataEncoder {
}
