/*
 * Picks the password field by kind. On every click it hands the toggle to a new HelpHolder built
 * for that field and the button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * Eye button beside an admin password field (kind 0: first field, 1: repeated field): shows or
 * hides the password, as HelpHolder's password toggle does.
 */
public final class ShowPasswordClickListener implements View.OnClickListener {
    public final Admin_Settings settings;
    public final ImageButton button;
    public final byte kind;

    public ShowPasswordClickListener(Admin_Settings settings, ImageButton button, byte kind) {
        this.settings = settings;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 picks the second field; each click builds a new HelpHolder, so
        // nothing it keeps lasts until the next click.
        new HelpHolder(kind == 0 ? settings.password1Edit : settings.password2Edit, button).onClick(view);
    }
}
