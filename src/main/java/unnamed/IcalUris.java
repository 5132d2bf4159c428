package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * URI helper class.
 */
public final class IcalUris {
    private IcalUris() {
    }

    /**
     * Create a new URI instance. This method handles relaxed parsing.
     *
     * @return a new instance of URI or null if URI is invalid (with relaxed
     *         parsing hint)
     * @throws URISyntaxException if the URI is invalid and relaxed parsing is disabled
     */
    public static URI create(final String aValue) throws URISyntaxException {
        // The value is encoded before parsing, so cid: angle brackets are already stripped when
        // the compatibility hint is on.
        try {
            return new URI(encode(aValue));
        } catch (URISyntaxException e) {
            // With the relaxed-parsing hint on, an invalid URI gives null instead of an exception,
            // so callers must handle null.
            if (IcalHints.isHintEnabled("ical4j.parsing.relaxed")) {
                return null;
            }
            throw e;
        }
    }

    public static String decode(final String aValue) {
        return aValue;
    }

    /**
     * Strips angle brackets from cid: URIs when the compatibility hint is enabled.
     */
    public static String encode(final String aValue) {
        if (IcalHints.isHintEnabled("ical4j.compatibility.notes")) {
            // The match ignores case, so "CID:" is also stripped.
            if (aValue.matches("(?i)^cid:.*")) {
                return aValue.replaceAll("[<>]", "");
            }
        }
        return aValue;
    }
}
