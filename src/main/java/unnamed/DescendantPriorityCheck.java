/*
 * Clears the flag and stops at the first pending TimedStateNode; every other node lets the walk
 * continue.
 */
package unnamed;

/**
 * Descendant visitor of a pointer icon node: a descendant that has the pointer inside (pending)
 * takes priority, so deeper is cleared and the traversal stops (false); otherwise it goes on.
 */
public final class DescendantPriorityCheck extends Lambda implements OneArgFunction {
    public final BooleanHolder deeper;

    public DescendantPriorityCheck(BooleanHolder deeper) {
        // The function takes one argument.
        super(1);
        this.deeper = deeper;
    }

    @Override
    public Object invoke(Object node) {
        if (node instanceof TimedStateNode && ((TimedStateNode) node).pending) {
            // Never set to true here.
            deeper.element = false;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
