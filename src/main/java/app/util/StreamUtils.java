/*
 * Copies an input stream to an output stream through one buffer and returns the total byte count.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class StreamUtils {
    @Deprecated
    public static long copyStream(InputStream is, OutputStream os, boolean closeStreams, int bufferSize) throws IOException {
        long count = 0L;
        // A negative bufferSize throws NegativeArraySizeException before any read.
        byte[] buffer = new byte[bufferSize];

        try {
            while(true) {
                // read may return fewer bytes than the buffer holds; only bytesRead bytes are
                // counted and written, and -1 ends the copy.
                int bytesRead = is.read(buffer, 0, bufferSize);
                if (bytesRead == -1) {
                    long total = count;
                    return total;
                }

                count += (long)bytesRead;
                os.write(buffer, 0, bytesRead);
            }
        } finally {
            if (closeStreams) {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }

                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
    }
}
