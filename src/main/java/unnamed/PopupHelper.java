/*
 * Builds a new MenuPopup for the menu at the anchor view on each show, wiring in the stored
 * callback, the gravity and a dismiss listener; onDismissed clears the popup and tells the
 * callback, so the next show builds a fresh popup with the current settings.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Shows a menu as a popup list anchored to a view. The popup is built on the first show and
 * forgotten when it is dismissed.
 */
public class PopupHelper {
    public final Context context;
    public final MenuModel menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    /**
     * Read only when a popup is built, so a change takes effect at the next show.
     */
    public int dropDownGravity = Gravity.START;
    /** The PresenterCallback the popup reports its closing to. */
    public Object presenterCallback;
    public MenuPopup popup;

    public PopupHelper(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /** Shows the popup; false when there is no anchor to show it at. */
    public boolean show() {
        if (isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        popup = new MenuPopup(context, menu, anchorView, popupStyleAttr, popupStyleRes);
        // The cast throws ClassCastException if presenterCallback holds anything but a
        // PresenterCallback; null passes through.
        popup.setCallback((PresenterCallback) presenterCallback);
        popup.setDropDownGravity(dropDownGravity);
        popup.setOnDismissListener(this::onDismissed);
        popup.show();
        return true;
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    public void onDismissed() {
        MenuPopup closed = popup;
        // Cleared before the callback runs, so isShowing is already false if the callback calls
        // show again.
        popup = null;
        if (closed != null && closed.callback != null) {
            // Passes true as allMenusAreClosing.
            closed.callback.onCloseMenu(menu, true);
        }
    }
}
