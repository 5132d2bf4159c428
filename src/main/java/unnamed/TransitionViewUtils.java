/*
 * Static helper that uses View.setTransitionVisibility on API 29 and later and setVisibility on
 * older devices.
 */
package unnamed;

import android.os.Build;
import android.view.View;

/**
 * View calls of the transition code.
 */
public final class TransitionViewUtils {
    /**
     * Sets the visibility a transition shows while it runs, without the layout and accessibility
     * effects of setVisibility; before API 29 the plain visibility is set.
     */
    public static void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setTransitionVisibility(visibility);
        } else {
            // The fallback uses setVisibility, so on older devices it brings the usual layout and
            // accessibility effects.
            view.setVisibility(visibility);
        }
    }
}
