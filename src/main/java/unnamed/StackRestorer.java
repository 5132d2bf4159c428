package unnamed;

import java.util.ArrayList;

/**
 * When the queue's cache holds an entry for the node, restores the previous
 * list from the stack and drops the node's cache entry.
 */
public final class StackRestorer extends ListOperationBase {

    /**
     * A single shared instance built with the arguments 0, 1, 1.
     */
    public final static StackRestorer DEFAULT = new StackRestorer(0, 1, 1);

    public StackRestorer(int param1, int param2, int param3) {
        super(param1, param2, param3);
    }

    @Override
    public final void restore(
        NodeArgs args,
        ListWriter writer,
        NodeScope scope,
        RequestQueue queue,
        NodeCallback callback
    ) {
        NodeKey node = (NodeKey) args.get(0);

        ScopeMap cache = (ScopeMap) queue.scopeMap;
        if (cache != null) {
            // Nothing happens if there is no cache or it has no entry for the node.
            if ((ScopeEntry) cache.get(node) != null) {
                ArrayList stack = (ArrayList) queue.stack;
                if (stack != null) {
                    // The stack must not be empty here, or remove(-1) throws
                    // IndexOutOfBoundsException.
                    Object largest = stack.remove(stack.size() - 1);
                    // A null top is still popped but leaves current unchanged.
                    if (largest != null) {
                        queue.current = (ObjectList) largest;
                    }
                }

                cache.remove(node);
            }
        }
    }
}
