/*
 * Which constructor ran decides whether helper holds an emoji helper for a text field or stays
 * null; executeRequest never reads it. executeRequest opens one HttpURLConnection per call and
 * configures it from the request. It writes the body, reads the status and headers, and returns
 * either an empty response or one wrapping the open body stream.
 */
package unnamed;

import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two roles, by constructor. Built on an EditText, it holds the emoji text helper of that field
 * (helper, a ViewHelper of kind 22). Built without arguments, it is the HTTP stack of the request
 * network: executeRequest sends a request over HttpURLConnection.
 */
public final class NetworkUtilities {
    /**
     * Indexed by NetworkRequest.method; a method number outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException in executeRequest.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    public final ViewHelper helper;

    public NetworkUtilities(EditText editText) {
        this.helper = new ViewHelper(editText, (byte) 22);
    }

    public NetworkUtilities() {
        this.helper = null;
    }

    /**
     * Sends the request with its own headers plus the given ones (which win), its body if it has
     * one, and the retry policy's current timeout for connecting and reading. The body stream of
     * the answer (null when it has none) checks that Content-Length bytes arrive.
     */
    public RawHttpResponse executeRequest(NetworkRequest request, Map additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        int timeout = request.retryPolicy.timeoutMs;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        // Turns off the platform HTTP response cache for this connection, so every call goes to
        // the network.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // The copy leaves the request's own map unchanged. putAll then lets the additional headers
        // replace the request's headers on equal keys.
        Map<Object, Object> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<Object, Object> header : headers.entrySet()) {
            connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
        connection.setRequestMethod(METHODS[request.method]);
        byte[] body = request.getBody();
        if (body != null) {
            // Output must be enabled before getOutputStream is called. Try-with-resources closes
            // the stream once the body is written.
            connection.setDoOutput(true);
            // The request's content type is added only when neither header map set exactly
            // Content-Type.
            if (!headers.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        // getResponseCode sends the request if it has not been sent yet and waits for the status
        // line.
        int code = connection.getResponseCode();
        // HttpURLConnection reports -1 when no valid status code can be read from the answer.
        if (code == -1) {
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        List<Map.Entry<String, String>> responseHeaders = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line comes under a null key and is skipped. A header with several values
            // becomes several entries, in order.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    responseHeaders.add(new AbstractMap.SimpleImmutableEntry<>(field.getKey(), value));
                }
            }
        }
        // HEAD (method 4), 1xx, 204 and 304 answers carry no body. The connection is closed at
        // once, and the response gets length -1 and no stream.
        boolean hasBody = request.method != 4 && !(code >= 100 && code < 200) && code != 204 && code != 304;
        if (!hasBody) {
            connection.disconnect();
            return new RawHttpResponse(code, responseHeaders, -1, null);
        }
        InputStream in;
        // getInputStream throws for error statuses such as 404. The error stream then holds the
        // server's body, and it may be null.
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
        }
        // The connection stays open while the stream is read. The expected length is fetched
        // lazily through the method reference.
        InputStream content = in == null ? null
                : new ContentLengthCheckingInputStream(connection::getContentLengthLong, in);
        // getContentLength gives -1 when the length is unknown or does not fit in an int.
        return new RawHttpResponse(code, responseHeaders, connection.getContentLength(), content);
    }
}
