/*
 * Keeps the menu, its action menu view and the overflow button, and runs the overflow popup.
 * update shows or hides the button based on the items' action flag. showOverflowMenu builds a new
 * ActionOverflowPopup anchored to the button and shows it, while hideOverflowMenu and onCloseMenu
 * dismiss popups. isShowing gates both show and hide, so a repeated call does nothing when the
 * popup is already in the wanted state.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Presents a menu in an action bar: items flagged as actions (flag 32) stay in the bar, the others
 * go to the overflow popup that the overflow button opens. actionButtonPopup is the popup of a
 * submenu opened from an action button.
 */
public class OverflowPresenter {
    public final Context context;
    public MenuModel menu;
    public ActionMenuView menuView;
    public View overflowButton;
    public PresenterCallback popupCallback;
    public PopupHelper overflowPopup;
    public PopupHelper actionButtonPopup;
    /** The posted runnable that opens the overflow popup; cleared when it has run. */
    public Runnable pendingOpen;

    public OverflowPresenter(Context context) {
        this.context = context;
    }

    /** Shows the overflow button only while some visible item is not an action. */
    public void update() {
        if (menu == null || overflowButton == null) {
            return;
        }
        // ensureItems runs first so that items reflects the menu's current contents before the
        // flags are scanned.
        menu.ensureItems();
        boolean hasOverflow = false;
        for (Object item : menu.items) {
            // An item without bit 32 belongs in the overflow. For example, items with flags 32 and
            // 0 make hasOverflow true; only when every item has bit 32 is the button hidden.
            hasOverflow |= (((MenuItemImpl) item).flags & 32) == 0;
        }
        overflowButton.setVisibility(hasOverflow ? View.VISIBLE : View.GONE);
    }

    public boolean showOverflowMenu() {
        if (menu == null || isShowing()) {
            return false;
        }
        // Each show builds a new popup, which replaces the earlier one held in overflowPopup.
        overflowPopup = new ActionOverflowPopup(this, context, menu, overflowButton);
        return overflowPopup.show();
    }

    /** Closes the overflow popup; true if one was showing. */
    public boolean hideOverflowMenu() {
        if (!isShowing()) {
            return false;
        }
        overflowPopup.dismiss();
        return true;
    }

    public boolean isShowing() {
        return overflowPopup != null && overflowPopup.isShowing();
    }

    public void onCloseMenu(MenuBuilder closing, boolean allMenusAreClosing) {
        hideOverflowMenu();
        // Closing the menu also closes any submenu popup that was opened from an action button.
        if (actionButtonPopup != null) {
            actionButtonPopup.dismiss();
        }
    }
}
