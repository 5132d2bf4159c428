/*
 * Runs the block through ReadObserver.observe for the given focus node, so the reads the block
 * makes are tracked for that node.
 */
package unnamed;

/** Runs a block that reads values for a focus node, observing those reads for the node. */
public final class FocusTraverser {
    private FocusTraverser() {
    }

    /** The block writes its result where the caller reads it back (an ObjectRef). */
    public static void traverse(ScopedFocusNode node, ErrorHandlerTask block) {
        ReadObserver.observe(node, block);
    }
}
