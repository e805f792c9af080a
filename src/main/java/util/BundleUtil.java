package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import player.Bundleable;

public final class BundleUtil {
    /** Converts each bundle with the creator; a missing list gives the default. */
    public static List fromBundleList(Bundleable.Creator creator, List<Bundle> bundles, List defaultValue) {
        // Only a null list gives the default; an empty list gives a new empty list.
        if (bundles == null) {
            return defaultValue;
        }
        List<Object> list = new ArrayList<>();
        for (Bundle bundle : bundles) {
            // Results keep the order of the input bundles.
            list.add(creator.fromBundle(bundle));
        }
        return list;
    }
}
