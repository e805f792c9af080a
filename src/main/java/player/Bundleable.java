package player;

import android.os.Bundle;

/**
 * A value that can be rebuilt from a Bundle by its Creator.
 */
public interface Bundleable {
    interface Creator {
        /**
         * Builds a new instance from a Bundle that the same type wrote.
         */
        Bundleable fromBundle(Bundle bundle);
    }
}
