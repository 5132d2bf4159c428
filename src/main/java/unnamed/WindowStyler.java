/*
 * Styles a window by passing its current attributes to LayoutParamsHelper.apply.
 */
package unnamed;

import android.view.Window;

public class WindowStyler extends BaseWindowStyler {
    @Override
    public void setupWindow(Window window) {
        LayoutParamsHelper.apply(window.getAttributes());
    }
}
