package formats;

import extractor.Extractor;

/**
 * Adds nothing to Extractor, which itself declares no methods.
 */
public final class FormatExtractor implements Extractor {
}
