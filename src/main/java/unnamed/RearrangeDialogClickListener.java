package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * The two buttons of the question asked when the rearranged company logo is switched on while
 * booking, release or check-in is on. Kind 0 deactivates those buttons (their states are saved
 * first, so switching the logo off restores them); kind 1 keeps them and leaves the logo off.
 */
public class RearrangeDialogClickListener implements View.OnClickListener {
    public final AdminDialogHolder holder;
    public final AlertDialog dialog;
    public final byte kind;

    public RearrangeDialogClickListener(AdminDialogHolder holder, AlertDialog dialog, byte kind) {
        this.holder = holder;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Admin_Settings settings = holder.settingsActivity;
        SharedPreferences.Editor editor = holder.editor;
        if (kind == 0) {
            settings.saveOldStates();
            editor.putString("bookroomState", "false");
            editor.putString("releaseState", "false");
            editor.putString("checkInState", "false");
            settings.bookRoomSwitch.setChecked(false);
            settings.releaseSwitch.setChecked(false);
            settings.checkInSwitch.setChecked(false);
            editor.putString("rearrangeCompanyLogoState", "true");
        } else {
            settings.displayOnlyLogoSwitch.setChecked(false);
            editor.putString("rearrangeCompanyLogoState", "false");
        }
        editor.apply();
    }
}
