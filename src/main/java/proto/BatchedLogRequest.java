package proto;

import java.util.List;

/**
 * The body of one upload: the log requests sent together.
 */
public final class BatchedLogRequest {
    /**
     * JsonDataEncoder writes this list as the value of key logRequest.
     */
    public final List<?> logRequest;

    public BatchedLogRequest(List<?> logRequest) {
        this.logRequest = logRequest;
    }
}
