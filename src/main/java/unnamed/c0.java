/*
 * An immutable pairing of an event key with a kind byte, both fixed at construction.
 */
package unnamed;

/**
 * The notice a listener node receives for one event (kind 15: a change to pass on to each listener
 * registered for it).
 */
public class c0 {
    public final ObservationEventKey event;
    public final byte kind;

    public c0(ObservationEventKey event, byte kind) {
        this.event = event;
        this.kind = kind;
    }
}
