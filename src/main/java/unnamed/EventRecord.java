/*
 * Keeps a stored event's row id, transport context and event, fixed at construction. Next to them
 * are mutable pointer fields that stay zero, false or null until the pointer-input code sets them.
 */
package unnamed;

import java.util.List;

/**
 * A stored event read back from the event store: its row id, its transport context and the event
 * (logEvent). The same type carries the pointer data of one input change (id, uptime, positions,
 * pressure, ...), which the pointer-input code fills and reads.
 */
public final class EventRecord {
    public final long id;
    public final TransportContext context;
    public final TransportEvent logEvent;

    public long uptime;
    public long position;
    public long screenPosition;
    public long originalPosition;
    public long scrollDelta;
    public boolean down;
    public boolean hoverActive;
    public float pressure;
    public int pointerType;
    public int buttonState;
    public List history;

    /**
     * Sets only the three final fields; the pointer fields keep their defaults.
     */
    public EventRecord(long id, TransportContext context, TransportEvent logEvent) {
        this.id = id;
        this.context = context;
        this.logEvent = logEvent;
    }
}
