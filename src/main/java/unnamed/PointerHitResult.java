/*
 * Reports a ChildList as the owner of an IncompleteState, and always reports that state as not
 * valid.
 */
package unnamed;

public final class PointerHitResult implements IncompleteState {
    public final ChildList node;

    public PointerHitResult(ChildList node) {
        this.node = node;
    }

    @Override
    public final ChildList getOwner() {
        return this.node;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
