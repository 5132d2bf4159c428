/*
 * Invalidating marks the node's layout node as needing measurement; invalidateNode does exactly
 * the same.
 */
package unnamed;

/**
 * Drawing strategy (DefaultStrategy or NoOpStrategy); invalidate redraws a node.
 */
public abstract class StrategyBase {
    public static void invalidate(ModifierNodeBase node) {
        BaseFeature.getLayoutNode(node).setMeasurePending();
    }

    public static void invalidateNode(ModifierNodeBase node) {
        invalidate(node);
    }
}
