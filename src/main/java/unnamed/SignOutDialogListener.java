/*
 * Handles a button click in a dialog shown over the Conn_frag_google screen, choosing its behavior
 * by the action byte given at construction. Action 0 signs out the Google account. It dismisses
 * the dialog, blanks the stored account, location and calendar settings in the holder's
 * SharedPreferences and clears the activity's matching fields. It then starts MainActivity. Any
 * other action opens Admin_Settings.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.MainActivity;

public final class SignOutDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 means sign out; every other value means open the admin settings.
     */
    public final byte action;
    public final ActionClickListener holder;

    public SignOutDialogListener(ActionClickListener activityHolder, byte b) {
        this.action = b;
        this.holder = activityHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(this.action) {
            case 0: {
                ActionClickListener holder = this.holder;
                dialogInterface.dismiss();
                // holder.secondary must be a SharedPreferences and holder.target a
                // Conn_frag_google, otherwise these casts throw ClassCastException.
                SharedPreferences.Editor editor = ((SharedPreferences)holder.secondary).edit();
                editor.putString("GoogleUser", "");
                editor.putString("SelectedCalendar", "");
                editor.putString("selectedCalendarID", "");
                editor.putString("GoogleLocation", "");
                editor.putString("calendarArray", "");
                RoomScheduleHelpers.putTwoStrings(editor, "calendarIdsArray", "", "ConnSetMainActCheck", "false");
                Conn_frag_google activity = (Conn_frag_google)holder.target;
                // Keeps the activity's in-memory values in step with the blanked preferences in
                // case the activity is shown again.
                activity.calendarNames = "";
                activity.selectedCalendar = "";
                activity.userName = "";
                Intent intents = new Intent((Context)activity, MainActivity.class);
                intents.setFlags(67108864);
                activity.startActivity(intents);
                break;
            }
            // Any action other than 0 lands here; this branch neither dismisses the dialog itself
            // nor touches preferences.
            default: {
                ActionClickListener activityHolder = this.holder;
                Conn_frag_google activity = (Conn_frag_google)activityHolder.target;
                Intent intent2 = new Intent((Context)activity, Admin_Settings.class);
                intent2.setFlags(67108864);
                activity.startActivity(intent2);
                break;
            }
        }
    }

}
