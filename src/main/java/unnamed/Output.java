/*
 * Concrete TransportEvent with no state of its own; the constructor passes every field straight to
 * the superclass.
 */
package unnamed;

import java.util.Map;

/**
 * An event that a transport has built from a sent payload, ready to be scheduled.
 */
public final class Output extends TransportEvent {
    public Output(String transportName, Integer code, EncodedPayload payload, long eventTimeMs, long uptimeMs, Map<String, String> extras) {
        super(transportName, code, payload, eventTimeMs, uptimeMs, extras);
    }
}
