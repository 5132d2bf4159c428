/*
 * An ancestor-walk callback that records pending TimedStateNode nodes in a shared ObjectRef.
 */
package unnamed;

/**
 * Ancestor visitor of a pointer icon node: remembers in ref the outermost ancestor node that is
 * pending (has the pointer inside), and always goes on to the next ancestor.
 */
public final class ActiveAncestorFinder extends AbstractLambda implements LambdaFunction1 {
    public final ObjectRef ref;

    public ActiveAncestorFinder(ObjectRef ref) {
        super(1);
        this.ref = ref;
    }

    @Override
    public Object invoke(Object node) {
        // Each pending match overwrites the earlier one, so ref.element ends with the last pending
        // node visited; nodes of other types are ignored.
        if (node instanceof TimedStateNode && ((TimedStateNode) node).pending) {
            this.ref.element = node;
        }
        return Boolean.TRUE;
    }
}
