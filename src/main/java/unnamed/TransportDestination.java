/*
 * Immutable pair of an upload endpoint and key, plus one static set of the encodings such
 * destinations accept, built when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Where a transport uploads: primary is the endpoint URL and secondary the API key (either may be
 * null). Destinations of this kind take payloads in the encodings listed.
 */
public final class TransportDestination {
    public static final Set<Encoding> encodings = new HashSet<>(Arrays.asList(new Encoding("proto"), new Encoding("json")));
    /**
     * Nothing here checks either value, so users of primary and secondary must handle null.
     */
    public final String primary;
    public final String secondary;

    public TransportDestination(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
