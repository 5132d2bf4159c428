/*
 * A cancellation exception with a fixed message for a fling animation that was cancelled.
 */
package unnamed;

public final class FlingCancelledException extends CancellationBase {
   public FlingCancelledException() {
      super("The fling animation was cancelled");
   }
}
