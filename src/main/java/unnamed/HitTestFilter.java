/*
 * Two checks for a hit-test pass: whether an element qualifies, and whether to run for a layout
 * node.
 */
package unnamed;

/**
 * Decides which nodes and hit results a pass handles.
 */
public interface HitTestFilter {
    boolean isValidRequest(ChainedModifierNode element);

    boolean shouldRun(HitTestResultCore hitResult, LayoutNodeImpl layoutNode);
}
