/*
 * Static helper that cannot be instantiated; it edits a window's attributes object in place and
 * returns nothing.
 */
package unnamed;

import android.view.WindowManager;

/**
 * Window attribute changes for edge-to-edge drawing.
 */
public final class LayoutParamsHelper {
    private LayoutParamsHelper() {
    }

    /** Lets the window draw into the display cutout area on the short edges (API 28 on). */
    public static void apply(WindowManager.LayoutParams attributes) {
        // Any cutout mode already set on the object is overwritten.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
