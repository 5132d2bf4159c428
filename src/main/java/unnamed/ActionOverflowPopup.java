/*
 * Wraps a menu popup owned by an OverflowPresenter in one of two roles, picked by the constructor:
 * kind 0 shows a submenu anchored to the presenter's overflow button or menu view, and kind 1
 * shows the overflow menu itself at end gravity. Both constructors send the popup's callbacks to
 * the presenter's popupCallback. onDismissed uses the kind to clear the matching presenter field,
 * so the presenter stops holding a dismissed popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import mibeto.MeetingRoomSchedule.OD.R;

public final class ActionOverflowPopup extends PopupHelper {
    /**
     * 0 after the submenu constructor and 1 after the overflow-menu constructor; onDismissed
     * branches on it.
     */
    public final byte kind;
    public final OverflowPresenter owner;

    public ActionOverflowPopup(OverflowPresenter owner, Context context, SubMenuHost rtl, View anchor) {
        super(context, rtl, anchor, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = (byte) 0;
        this.owner = owner;
        // Unless bit 32 of the item's flags is set, the anchor passed in is replaced by the
        // overflow button, or by the menu view when there is no button.
        if ((rtl.menuItem.flags & 32) != 32) {
            View anchorView = owner.overflowButton;
            this.anchorView = anchorView == null ? (View) owner.menuView : anchorView;
        }

        this.presenterCallback = owner.popupCallback;
        // Only a popup that already exists gets the callback here.
        MenuPopup mPopup = this.popup;
        if (mPopup != null) {
            mPopup.setCallback((PresenterCallback) this.presenterCallback);
        }

    }

    public ActionOverflowPopup(OverflowPresenter owner, Context context, MenuModel rtl, View anchor) {
        super(context, rtl, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = (byte) 1;
        this.owner = owner;
        // Gravity.END, so the drop-down lines up with the end edge of the anchor.
        this.dropDownGravity = 8388613;
        this.presenterCallback = owner.popupCallback;
        MenuPopup mPopup = this.popup;
        if (mPopup != null) {
            mPopup.setCallback((PresenterCallback) this.presenterCallback);
        }

    }

    @Override
    public final void onDismissed() {
        byte kind = this.kind;
        OverflowPresenter presenter = this.owner;
        switch(kind) {
            case 0:
                presenter.actionButtonPopup = null;
                super.onDismissed();
                break;
            default:
                // The overflow role also closes the presenter's menu, if there is one, before it
                // forgets the popup.
                MenuModel overflowMenu = presenter.menu;
                if (overflowMenu != null) {
                    overflowMenu.close(true);
                }

                presenter.overflowPopup = null;
                super.onDismissed();
        }

    }
}
