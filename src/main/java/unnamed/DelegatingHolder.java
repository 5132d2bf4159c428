/*
 * Wrapper that only holds a delegate item, fixed at construction.
 */
package unnamed;

public final class DelegatingHolder extends Wrapper {
    public final WrappedItem delegate;

    public DelegatingHolder(WrappedItem delegate) {
        this.delegate = delegate;
    }
}
