package readers;

/**
 * Declares no methods; it serves as a type alone.
 */
public interface PayloadReader {
}
