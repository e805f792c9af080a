package support;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import util.AdLog;

/**
 * Pings a URL with a GET request, naming the ad library version as its user agent.
 */
public final class TextSender {
    public final Context context;
    public final String version;
    public final String url;

    public TextSender(Context context, String version, String url) {
        this.context = context;
        this.version = version;
        this.url = url;
    }

    /** Sends the ping and returns the response code, or -1 when it could not be sent. */
    public int send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // The version string is sent verbatim as the User-Agent header.
                connection.setRequestProperty("User-Agent", version);
                // Making the request happens here; an error status such as 404 is returned, not
                // thrown.
                return connection.getResponseCode();
            } finally {
                // Runs even when reading the code throws.
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            AdLog.error("Error while pinging URL: " + url + ". " + e);
            // -1 is never an HTTP status, so callers can tell failure apart.
            return -1;
        }
    }
}
