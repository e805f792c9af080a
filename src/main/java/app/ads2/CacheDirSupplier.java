package app.ads2;

import java.io.File;

/**
 * Supplies the folder of the network cache.
 */
public interface CacheDirSupplier {
    File getVolleyCacheDir();
}
