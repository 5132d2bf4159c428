/*
 * Exposes an HttpURLConnection's response body as a stream. The constructor opens the regular
 * input stream, or the error stream if that fails and one exists. close then releases the stream
 * and disconnects the connection.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpConnectionInputStream extends FilterInputStream {
    public final HttpURLConnection connection;

    // Falls back to the error stream when the response has no regular body.
    private static InputStream openStream(HttpURLConnection httpURLConnection) throws IOException {
        try {
            return httpURLConnection.getInputStream();
        } catch (IOException e) {
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                // With no error body there is nothing to read, so the original exception
                // propagates.
                throw e;
            }
            return errorStream;
        }
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // Runs after super.close so the body stream is closed before the connection is dropped.
        this.connection.disconnect();
    }

    public HttpConnectionInputStream(HttpURLConnection httpurlconnection) throws IOException {
        super(openStream(httpurlconnection));
        this.connection = httpurlconnection;
    }
}
