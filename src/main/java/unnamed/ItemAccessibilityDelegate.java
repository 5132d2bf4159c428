/*
 * Keeps a reference back to the list's delegate, set once at construction; it adds no behavior of
 * its own here.
 */
package unnamed;

/** Accessibility delegate of the list's item views; it belongs to the list's own delegate. */
public class ItemAccessibilityDelegate extends AccessibilityDelegateBase {
    public final RecyclerViewAccessibilityDelegate listDelegate;

    public ItemAccessibilityDelegate(RecyclerViewAccessibilityDelegate listDelegate) {
        this.listDelegate = listDelegate;
    }
}
