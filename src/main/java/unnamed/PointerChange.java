/*
 * Immutable snapshot of one pointer across two events: the current and previous uptime, packed
 * position and pressed state sit side by side, so a reader compares them to learn what changed;
 * earlier samples come along in history.
 */
package unnamed;

import java.util.List;

/**
 * Change of one pointer between two events: id, times, positions (packed x and y), pressed
 * states, pressure, pointer type (1 touch, 2 mouse, 3 stylus, 4 eraser), historical samples,
 * scroll delta, original position and buttons.
 */
public class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousPressed;
    public final int pointerType;
    /**
     * Final, so consumption cannot be recorded on this object after construction.
     */
    public final boolean consumed;
    /**
     * Stored by reference, not copied, so later changes to the caller's list show through.
     */
    public final List history;
    public final long scrollDelta;
    public final long originalPosition;
    public final int buttonState;

    /**
     * Arguments are stored as given, with no checks; pointerType is not tested against the range 1
     * to 4.
     */
    public PointerChange(long id, long uptime, long position, boolean pressed, float pressure, long previousUptime,
                         long previousPosition, boolean previousPressed, int pointerType, boolean consumed, List history,
                         long scrollDelta, long originalPosition, int buttonState) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.pointerType = pointerType;
        this.consumed = consumed;
        this.history = history;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.buttonState = buttonState;
    }
}
