/*
 * Immutable pair of a pointer id and its pressed flag.
 */
package unnamed;

/** Whether the pointer with this id is pressed. */
public final class PointerState {
    public final long id;
    public final boolean pressed;

    public PointerState(long id, boolean pressed) {
        this.id = id;
        this.pressed = pressed;
    }
}
