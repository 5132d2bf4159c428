/*
 * Collects a name, a priority and extras, and turns them into a TransportInfo. The required values
 * are checked in build().
 */
package unnamed;

/**
 * Builds a TransportInfo; the name and the priority are required.
 */
public final class EventRecordBuilder {
    public String name;
    public EventPriority priority;
    public byte[] extras;

    public EventRecordBuilder setName(String name) {
        // Refuses null at once, so a name that has been set is never null.
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.name = name;
        return this;
    }

    public TransportInfo build() {
        // With both values missing the message is "Missing required properties: backendName
        // priority". Extras may stay null.
        if (name == null || priority == null) {
            throw new IllegalStateException("Missing required properties:" + (name == null ? " backendName" : "") + (priority == null ? " priority" : ""));
        }
        return new TransportInfo(name, extras, priority);
    }
}
