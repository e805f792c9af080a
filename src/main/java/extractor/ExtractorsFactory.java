package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    /**
     * Like createExtractors but may pick by uri and map; ExtractorsFactories.create does not call
     * it.
     */
    Extractor[] createExtractorsForUri(Uri uri, Map map);
}
