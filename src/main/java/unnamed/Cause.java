/*
 * The fields are final, but data and headers are stored as given, so a caller that changes the
 * array or list afterwards changes this response too.
 */
package unnamed;

import java.util.List;

/**
 * The raw answer of a network request: body bytes, whether the server said "not modified" (so
 * the cached body stands), and the response headers.
 */
public class Cause {
    public final byte[] data;
    public final boolean notModified;
    public final List headers;

    public Cause(byte[] data, boolean notModified, List headers) {
        this.data = data;
        this.notModified = notModified;
        this.headers = headers;
    }
}
