/*
 * Immutable pairing of an event type code with the per-pointer change list, which is held by
 * reference.
 */
package unnamed;

import java.util.List;

/**
 * A pointer event as nodes see it: the changes of each pointer (PointerChange) and the event type
 * (0 unknown, 1 press, 2 release, 3 move, 4 enter, 5 exit, 6 scroll).
 */
public final class PointerEventData {
    public final List changes;
    public final int eventType;

    public PointerEventData(List changes, int eventType) {
        this.changes = changes;
        this.eventType = eventType;
    }
}
