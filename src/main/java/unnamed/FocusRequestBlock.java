/*
 * Adapter from a found FocusTargetNode to its y0 call that always answers with a non-null Boolean;
 * FocusHost.moveFocus(int) passes one holding the requested direction.
 */
package unnamed;

/**
 * Block given to a focus search: asks the found target to take focus from the captured
 * direction. A target that gives no answer counts as having taken it.
 */
public final class FocusRequestBlock extends Lambda implements OneArgFunction {
    public final FocusDirection direction;

    public FocusRequestBlock(FocusDirection direction) {
        super(1);
        this.direction = direction;
    }

    @Override
    public Object invoke(Object target) {
        Boolean taken = ((FocusTargetNode) target).y0(direction.value);
        return taken == null ? Boolean.TRUE : taken;
    }
}
