// Stand-in for the Crashlytics native component call that prepares a session.
package sink;

import payload.Payload;

public interface LogSink {
    void log(String sessionId, String generator, long startedAtSeconds, Payload payload);
}
