/*
 * Callback base for emoji metadata loading. The final F forwards to onError, and the static helper
 * redraws a layout node's layer.
 */
package unnamed;

/**
 * Hears the outcome of loading emoji metadata: the loaded repository or the error. The static
 * invalidate belongs to the layout nodes that share the name.
 */
public abstract class AbstractCallback {
    public abstract void onSuccess(AnalyticsTracker metadataRepo);

    public abstract void onError(Throwable throwable);

    /** Same as onError. */
    public final void F(Throwable throwable) {
        onError(throwable);
    }

    /** Asks for a redraw of a draw node: the layer of its layout coordinator is invalidated. */
    public static void invalidate(LayoutAwareNode node) {
        // The node is cast to ModifierNodeBase, so a node of any other type throws
        // ClassCastException here.
        BaseFeature.getCoordinator((ModifierNodeBase) node, 2).invalidateLayer();
    }
}
