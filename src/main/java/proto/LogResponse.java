package proto;

/**
 * The server's answer to an upload: how long to wait before the next one.
 */
public final class LogResponse {
    /**
     * Zero when the answer lacks the field, as LogResponseParser reads it.
     */
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
