/*
 * Passes every argument unchanged, in the same order, to PointerChange and adds no fields.
 */
package unnamed;

import java.util.List;

/** PointerChange under the name the event dispatcher builds it with. */
public final class EventSnapshot extends PointerChange {
    /**
     * The arguments follow PointerChange's order exactly. Swapping two of the same type, such as
     * the longs, still compiles but puts values in the wrong places.
     */
    public EventSnapshot(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
                         long previousPosition, boolean previousPressed, int pointerType, boolean consumed, List history,
                         long scrollDelta, long originalPosition, int buttonState) {
        super(id, uptime, position, pressed, pressure, previousUptime, previousPosition, previousPressed, pointerType,
                consumed, history, scrollDelta, originalPosition, buttonState);
    }
}
