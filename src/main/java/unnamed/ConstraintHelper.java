/*
 * Base for helper views built from code: the constructor passes no attributes up, and h is an
 * empty hook that subclasses override for right-to-left layouts.
 */
package unnamed;

import android.content.Context;

/** A helper view that owns a solver widget; h() lets it adjust that widget to the layout direction. */
public abstract class ConstraintHelper extends ReferenceHelperView {
    public ConstraintHelper(Context context) {
        super(context, null);
    }

    /** Adjusts the widget for a right-to-left layout (rtl true); nothing to do for plain helpers. */
    public void h(HelperWidget widget, boolean rtl) {
    }
}
