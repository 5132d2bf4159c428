/*
 * The host is taken from java.net.URI at construction. A URL with no authority, such as a relative
 * path, gives a null host.
 */
package unnamed;

import java.net.URI;

/**
 * An http or https URL, with its host.
 */
public final class RequestUrl {
    private final String url;
    public final String host;

    /** Throws IllegalArgumentException for text that is no URL. */
    public RequestUrl(String url) {
        this.url = url;
        this.host = URI.create(url).getHost();
    }

    @Override
    public String toString() {
        return url;
    }
}
