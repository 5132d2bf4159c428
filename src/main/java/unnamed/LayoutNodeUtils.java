/*
 * Static lookup of a node's owner view; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Lookups on layout nodes. */
public final class LayoutNodeUtils {
    private LayoutNodeUtils() {
    }

    /** The view the node's tree is attached to; throws when the node is not attached. */
    public static AccessibilityOwner findOwner(LayoutNode layoutNode) {
        AccessibilityOwner owner = layoutNode.viewOwner;
        // A detached node has no owner, so callers get an exception instead of null.
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
