package extractor;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactories {
    /** A factory that doesn't tell extractors apart by URI gives its usual set. */
    public static Extractor[] create(ExtractorsFactory factory, Uri uri, Map map) {
        // uri and map are ignored, so createExtractorsForUri is never consulted.
        return factory.createExtractors();
    }
}
