/*
 * Holds a popup reference so that a posted step can close the popup later.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * Hides a popup window when its time is up (run as a posted step).
 */
public class PopupDismisser {
    public PopupWindow popup;

    public PopupDismisser(PopupWindow popup) {
        this.popup = popup;
    }

    /**
     * Does nothing when the reference is null or the popup has already closed, so a late or
     * repeated run has no effect.
     */
    public static void dismiss(PopupDismisser dismisser) {
        PopupWindow popup = dismisser.popup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
