// Stand-in for Crashlytics' static session data.
package payload;

public final class Payload {
}
