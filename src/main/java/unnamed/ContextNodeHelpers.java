/*
 * Three unrelated static helpers under one-letter names; none of them keeps state.
 */
package unnamed;

/** Coroutine context helpers and helpers of the modifier-node walks under their short name. */
public final class ContextNodeHelpers {
    private ContextNodeHelpers() {
    }

    /** The context of both elements (second wins on an equal key). */
    public static CoroutineContextType P(CoroutineContext first, CoroutineContext second) {
        return (CoroutineContextType) first.plus(second);
    }

    /** Pops the last node of a pending-node stack; null when the stack is null or empty. */
    public static ChainedModifierNode Q(i12 stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        // Lowers c by one and reads that slot of a, then clears the slot so the array drops its
        // reference; for example, with c at 3 the entry at index 2 is returned and c becomes 2.
        ChainedModifierNode last = (ChainedModifierNode) stack.a[--stack.c];
        stack.a[stack.c] = null;
        return last;
    }

    /**
     * The coordinates a modifier node of the given kind is placed with. Nodes have no coordinator
     * of their own here, so it is the inner coordinator of the node's layout node.
     */
    public static Object R(Object node, int kind) {
        // Throws ClassCastException when node is not a ModifierNodeBase.
        return ((ModifierNodeBase) node).layoutNode.innerCoordinator;
    }
}
