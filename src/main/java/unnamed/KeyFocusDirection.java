/*
 * Subclass that adds no state; the int value is passed straight to FocusDirection.
 */
package unnamed;

/** FocusDirection under the name the key handler uses. */
public final class KeyFocusDirection extends FocusDirection {
    public KeyFocusDirection(int value) {
        super(value);
    }
}
