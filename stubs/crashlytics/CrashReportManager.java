// Stand-in for the Crashlytics report manager.
package crashlytics;

public final class CrashReportManager {
}
