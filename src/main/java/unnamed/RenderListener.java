/*
 * Drives a hit test through five abstract operations. The default methods add a second set of
 * names that take LayoutNode and HitTestResult and forward to those operations. targetKind and b
 * both return getPriority. The three LayoutNode defaults cast the node to LayoutNodeImpl before
 * calling isAllowed, writeFrame or shouldRun, so implementers supply only the first group.
 */
package unnamed;

/**
 * Source of a hit test: which node kind it collects (pointer input or semantics) and how it
 * descends into child layout nodes. The second group of names forwards to the first.
 */
public interface RenderListener {
    /** The node kind bit that this source hit-tests. */
    int getPriority();

    /** Whether node takes events that fall outside its bounds (tested speculatively). */
    boolean canSkip(ChainedModifierNode node);

    /** Whether the children of layoutNode are hit-tested. */
    boolean isAllowed(LayoutNodeImpl layoutNode);

    /** Hit-tests a child layout node at position (in the parent's space). */
    void writeFrame(LayoutNodeImpl layoutNode, long position, HitTestResultCore result, int pointerType, boolean isInLayer);

    /** Whether siblings below layoutNode are still tested once it was hit. */
    boolean shouldRun(HitTestResultCore result, LayoutNodeImpl layoutNode);

    default int targetKind() {
        return getPriority();
    }

    default int b() {
        return getPriority();
    }

    // LayoutNode and LayoutNodeImpl name the same layout node class; the Object step keeps the cast legal
    // whichever of the two extends the other.
    default boolean shouldHitTest(LayoutNode layoutNode) {
        // If the runtime object is not a LayoutNodeImpl, this cast throws ClassCastException.
        return isAllowed((LayoutNodeImpl) (Object) layoutNode);
    }

    default void hitTest(LayoutNode layoutNode, long position, HitTestResult result, int pointerType, boolean isInLayer) {
        // result goes to a HitTestResultCore parameter unchanged, so HitTestResult must be a
        // subtype of it for this to compile.
        writeFrame((LayoutNodeImpl) (Object) layoutNode, position, result, pointerType, isInLayer);
    }

    default boolean shouldContinue(HitTestResult result, LayoutNode layoutNode) {
        return shouldRun(result, (LayoutNodeImpl) (Object) layoutNode);
    }
}
