/*
 * Holds one Function0, fixed at construction.
 */
package unnamed;

/** An action whose work is the callback. */
public class ReflectiveAction {
    public final Function0 callback;

    public ReflectiveAction(Function0 callback) {
        this.callback = callback;
    }
}
