package app.transport;

import encoding.DataEncoder;

import java.net.URL;

import proto.BatchedLogRequest;

/**
 * Upload settings and the request and response of one batch upload.
 */
public final class CctTransportBackend {
    public final DataEncoder dataEncoder;
    /**
     * Stored as given, with no unit or range check here.
     */
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest body;
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        /**
         * Carried exactly as given; this class sets no default for either value.
         */
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
