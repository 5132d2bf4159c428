/*
 * Lets a caller ask whether the implementing object has been cancelled.
 */
package unnamed;

public interface Cancellable {
   boolean isCancelled();
}
