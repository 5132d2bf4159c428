/*
 * Holds an event's scheduling context and creates EventRecordBuilder instances with DEFAULT
 * priority already set.
 */
package unnamed;

/**
 * The transport context an event is scheduled in: backend name, extras (the encoded destination,
 * or null) and priority.
 */
public final class TransportInfo {
    public final String name;
    /**
     * Kept as passed in; the array is not copied, so later changes by the caller show through.
     */
    public final byte[] extras;
    public final EventPriority priority;

    public TransportInfo(String name, byte[] extras, EventPriority priority) {
        this.name = name;
        this.extras = extras;
        this.priority = priority;
    }

    /** A builder with the priority preset to DEFAULT. */
    public static EventRecordBuilder builder() {
        EventRecordBuilder builder = new EventRecordBuilder();
        // Callers that never set a priority get DEFAULT rather than null.
        builder.priority = EventPriority.DEFAULT;
        return builder;
    }
}
