// Stand-in for Crashlytics' shared executor.
package crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
