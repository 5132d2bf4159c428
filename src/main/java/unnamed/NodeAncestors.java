/*
 * Static forwarder with no state; the node and key go unchanged to
 * MediaTypeParser.notifyAncestors.
 */
package unnamed;

/** Notifies the focused-bounds observers above a node (see MediaTypeParser.notifyAncestors). */
public final class NodeAncestors {
    private NodeAncestors() {
    }

    public static void visit(ModifierNodeBase node, Object key) {
        MediaTypeParser.notifyAncestors(node, key);
    }
}
