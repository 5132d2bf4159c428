/*
 * Callback whose default onResult does nothing, so implementers may leave it out.
 */
package unnamed;

public interface Callback2 {
    default void onResult(AlertDialogBuilder builder) {}
}
