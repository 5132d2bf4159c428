/*
 * A mutable holder whose public fields callers fill before build. build checks them and passes
 * them to TransportEvent in constructor order.
 */
package unnamed;

import java.util.Map;

/**
 * Collects the parts of a TransportEvent. build refuses, naming them, when a required part is
 * missing (everything except code).
 */
public class EventBuilder {
    public Map metadata;
    public Long eventMillis;
    public Long uptimeMillis;
    public String transportName;
    public EncodedPayload payload;
    public Integer code;

    public TransportEvent build() {
        check();
        return new TransportEvent(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }

    protected void check() {
        // Each missing field adds its name with a leading space. With no payload and no metadata,
        // the text is " encodedPayload autoMetadata". code may stay null.
        String missing = (transportName == null ? " transportName" : "") + (payload == null ? " encodedPayload" : "")
                + (eventMillis == null ? " eventMillis" : "") + (uptimeMillis == null ? " uptimeMillis" : "")
                + (metadata == null ? " autoMetadata" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
