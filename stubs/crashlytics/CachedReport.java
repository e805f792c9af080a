// Stand-in for a Crashlytics report cached on disk: the report and its file.
package crashlytics;

import java.io.File;

public final class CachedReport {
    private final Object report;
    private final File file;

    public CachedReport(Object report, File file) {
        this.report = report;
        this.file = file;
    }

    public Object getReport() {
        return report;
    }

    public File getFile() {
        return file;
    }
}
