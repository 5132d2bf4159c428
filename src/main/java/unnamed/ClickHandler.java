/*
 * A single click listener whose action byte picks what the click does to target. It clears a text
 * field, opens an autocomplete drop-down, shows a popup, or dismisses; any other byte toggles
 * password visibility. The target's type must match the byte, since each case casts it.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final byte action;

    public ClickHandler(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte byteValue = this.action;
        Object target = this.target;
        int i = 0;
        switch (byteValue) {
            case 0:
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // Nothing happens without an edit text. With one, notifyCleared runs even when
                // getText returned null.
                if (delegate.editText == null) {
                } else {
                    Editable editable = delegate.editText.getText();

                    if (editable != null) {
                        editable.clear();
                    }

                    delegate.notifyCleared();
                }
                break;
            case 1:
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) target;
                int i1 = Conn_frag_exchange.DEFAULT_FLAG;
                autoCompleteTextView.showDropDown();
                break;
            case 2:
                ((PopupHolder) target).show();
                break;
            case 3:
                ((Dismissible) target).dismiss();
                break;
            default:
                PasswordToggleEndIconDelegate clearTextNotifier = (PasswordToggleEndIconDelegate) target;
                if (clearTextNotifier.passwordField != null) {
                    // The selection end is read before the transformation changes, so the cursor
                    // can be put back afterwards. Android returns a negative value when there is
                    // no selection, and then nothing is restored.
                    int i4 = clearTextNotifier.passwordField.getSelectionEnd();

                    // Toggle between hidden and visible password text
                    if (clearTextNotifier.passwordField != null && clearTextNotifier.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        i = 1;
                    }

                    // Masked and visible states swap. If the field currently masks its text, the
                    // transformation is removed and plain text shows; otherwise masking is set.
                    if (i != 0) {
                        clearTextNotifier.passwordField.setTransformationMethod(null);
                    } else {
                        clearTextNotifier.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (i4 >= 0) {
                        clearTextNotifier.passwordField.setSelection(i4);
                    }

                    // refresh runs after each toggle, and only when a password field exists.
                    clearTextNotifier.refresh();
                }
                break;
        }
    }
}
