/*
 * The owner returned by BaseFeature.getOwner is cast to AccessibilityOwner, so a node whose owner
 * is some other type fails with ClassCastException.
 */
package unnamed;

/** Invalidation helpers for focusable nodes. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** Marks the node's semantics as changed, so the owner view collects them again. */
    public static void invalidate(ScopedFocusNode node) {
        ((AccessibilityOwner) BaseFeature.getOwner(node)).invalidateSemantics();
    }
}
