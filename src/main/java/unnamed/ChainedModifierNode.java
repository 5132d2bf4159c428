/*
 * No behaviour, only three public mutable fields whose values stay as the last writer left them.
 */
package unnamed;

/**
 * Modifier node as the short-named code sees it: c is its kind set, d the kinds of the nodes
 * after it in the chain, f the next node (for a delegate, the next delegate). ModifierNodeBase
 * keeps these in step with its own names.
 */
public class ChainedModifierNode {
    public int c;
    public int d;
    public ChainedModifierNode f;
}
