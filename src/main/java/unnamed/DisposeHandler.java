/*
 * A cancellation type with a fixed message: every instance carries the same text and no detail
 * about the scope.
 */
package unnamed;

/**
 * Cause with which a remembered coroutine scope is cancelled when it leaves the composition.
 */
public final class DisposeHandler extends CancellationBase {
    public DisposeHandler() {
        super("The coroutine scope left the composition");
    }
}
