/*
 * Toggle logic for a text field's drop-down icon: show() opens the suggestion list, or closes it
 * if it is already open, and onPopupChanged copies the list state into the icon's activated state.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The drop-down end icon of a text field: show() opens or closes the field's suggestion list, and
 * onPopupChanged marks the icon checked while the list is open.
 */
public class PopupHolder {
    public final AutoCompleteTextView textView;
    public final View endIcon;
    public boolean wasPopupShowing;

    public PopupHolder(AutoCompleteTextView textView, View endIcon) {
        this.textView = textView;
        this.endIcon = endIcon;
    }

    public void onPopupChanged(boolean showing) {
        // The icon may be absent; then only the list toggles.
        if (endIcon != null) {
            endIcon.setActivated(showing);
        }
    }

    public void show() {
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.requestFocus();
            textView.showDropDown();
        }
    }
}
