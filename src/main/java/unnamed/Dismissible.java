/*
 * A single-method contract for anything a caller can close.
 */
package unnamed;

/** Something shown that can be dismissed. */
public interface Dismissible {
    void dismiss();
}
