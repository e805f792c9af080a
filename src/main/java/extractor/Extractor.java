package extractor;

/**
 * Declares no methods; FormatExtractor is one implementation.
 */
public interface Extractor {
}
