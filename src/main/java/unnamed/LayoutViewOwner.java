/*
 * Pairs an accessibility owner with a flag that gates semantics invalidation.
 */
package unnamed;

/**
 * Accessibility side of a compose view: after its layout owner measures and lays out, the
 * semantics tree is checked for changes while pendingSemantics is set.
 */
public class LayoutViewOwner {
    public final AccessibilityOwner layoutOwner;
    public boolean pendingSemantics;

    public LayoutViewOwner(AccessibilityOwner layoutOwner) {
        this.layoutOwner = layoutOwner;
    }

    /** Reports changed semantics to the view's accessibility and content capture clients. */
    public void checkForSemanticsChanges() {
        // Without the flag the call does nothing; the flag is not reset here, so each call made
        // while it is set invalidates again.
        if (pendingSemantics) {
            layoutOwner.invalidateSemantics();
        }
    }
}
