/*
 * Static forwarders to the View window-insets methods. dispatchInsets runs the view's insets
 * listener or handler, and a ViewGroup passes the insets on to its children. applyInsets runs only
 * the view's own onApplyWindowInsets, and requestInsets asks the framework for a new insets pass.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Static wrappers around View insets calls. dispatchInsets passes insets through listeners and
 * children; applyInsets runs only this view's handling.
 */
public abstract class ViewInsetsCalls {
    public static WindowInsets dispatchInsets(View element, WindowInsets windowInsets) {
        int unused = InsetsDispatchMode.a;
        return element.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets applyInsets(View element, WindowInsets windowInsets) {
        return element.onApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(View element) {
        element.requestApplyInsets();
    }
}
