/*
 * Static holder with one lookup, which passes node and kind unchanged to CoroutineIntrinsics.y.
 */
package unnamed;

/** Lookups along a modifier node chain. */
public final class NodeChains {
    private NodeChains() {
    }

    /** The next node after node whose kind set holds kind, before the next layout node; null when none. */
    public static ModifierNodeBase findNextNode(ModifierNodeBase node, int kind) {
        return CoroutineIntrinsics.y(node, kind);
    }
}
