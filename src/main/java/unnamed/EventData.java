/*
 * Builds a transport event from six fields and passes each one unchanged to TransportEvent; this
 * class adds no state of its own.
 */
package unnamed;

import java.util.HashMap;

/**
 * An event built from the builder fields of the LED controller's event role.
 */
public final class EventData extends TransportEvent {
    public EventData(String transportName, Integer code, EncodedPayload payload, Long eventMillis, Long uptimeMillis, HashMap metadata) {
        super(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
