/*
 * A callback contract with one method, onReset, which takes no arguments and returns nothing.
 */
package unnamed;

/** A node that reads state while drawing: onReset runs when such a read value has changed. */
public interface DrawModifier {
    void onReset();
}
