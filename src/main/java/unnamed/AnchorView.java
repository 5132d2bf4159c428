/*
 * Adds only a context constructor that passes straight through; all behaviour comes from
 * AccessibilityOwner.
 */
package unnamed;

import android.content.Context;

/**
 * The view that hosts composed content, as the anchor that focus and visibility geometry is
 * measured against; see {@link AccessibilityOwner}.
 */
public abstract class AnchorView extends AccessibilityOwner {
    public AnchorView(Context context) {
        super(context);
    }
}
