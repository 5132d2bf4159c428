/*
 * Splits the extras text into an endpoint and an API key and keeps both in final fields. parse
 * checks, in this order, the "1$" marker, a backslash after it and a non-empty endpoint. It throws
 * IllegalArgumentException at the first check that fails.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Reads the destination written into a transport context's extras: "1$" + endpoint URL + "\\" +
 * API key, the key empty when there is none. Anything else is refused with
 * IllegalArgumentException.
 */
public final class ExtrasParser {
    public final String url;
    public final String apiKey;

    public ExtrasParser(String url, String apiKey) {
        this.url = url;
        this.apiKey = apiKey;
    }

    public static ExtrasParser parse(byte[] extras) {
        // The bytes are decoded as UTF-8; a null array throws NullPointerException before any
        // check runs.
        String text = new String(extras, Charset.forName("UTF-8"));
        if (!text.startsWith("1$")) {
            throw new IllegalArgumentException("Version marker missing from extras");
        }
        // The search starts at index 2 to skip the marker, and the first backslash is the split
        // point, so the endpoint can hold no backslash while the key may.
        int separator = text.indexOf('\\', 2);
        if (separator < 0) {
            throw new IllegalArgumentException("Extra is not a valid encoded destination");
        }
        // Example: for the text 1$host/v1\k9 the backslash is at index 9, giving url "host/v1" and
        // apiKey "k9".
        String url = text.substring(2, separator);
        if (url.isEmpty()) {
            throw new IllegalArgumentException("Missing endpoint in destination extras");
        }
        String apiKey = text.substring(separator + 1);
        // A zero-length key becomes null, so the text 1$host\ gives url "host" and apiKey null.
        return new ExtrasParser(url, apiKey.isEmpty() ? null : apiKey);
    }
}
