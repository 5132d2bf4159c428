/*
 * End icon delegate for a password field. It remembers the attached edit text, hands out one
 * shared click handler, and keeps the icon's checked state in step with whether the text is
 * masked.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.OD.R;

/**
 * Password toggle end icon: a click shows or hides the password text (see ClickHandler); the icon
 * is checked while the text is shown.
 */
public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    /**
     * Created once per delegate and returned by every createClickListener call.
     */
    public final ClickHandler toggleClickListener = new ClickHandler(this, (byte) 4);
    public EditText passwordField;

    public PasswordToggleEndIconDelegate(EndIconLayout endLayout) {
        super(endLayout);
    }

    @Override
    public void onEditTextAttached(EditText editText) {
        passwordField = editText;
        // Syncs the icon at once so that it matches the field's current masking.
        refresh();
    }

    @Override
    public ClickHandler createClickListener() {
        return toggleClickListener;
    }

    @Override
    public int getEndIconDrawableResId() {
        return R.drawable.ic_visibility;
    }

    /** Marks the icon checked while the password is visible. */
    public void refresh() {
        // The text counts as masked while a PasswordTransformationMethod is set; with no field
        // attached, the icon stays unchecked.
        boolean shown = passwordField != null && !(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        endLayout.endIconView.setSelected(shown);
        // Runs after setSelected so that the layout reads the new selected state.
        endLayout.refreshEndIconState();
    }
}
