/*
 * Routes each button of the Google connection screen, chosen by kind, to the activity's own fields
 * and methods. Clearing writes empty strings, which the calendar-load button then rejects with a
 * toast. Calendars therefore load only once a sign-in has set userName again. The navigation kinds
 * start the other connection screens.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.Conn_frag_local;
import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.OD.R;

/**
 * Buttons of the Google connection screen: 0 help, 1 clear the chosen account and calendar,
 * 2 sign in with a Google account, 3 load the account's calendars, 4 server tab, 5 local
 * calendar tab.
 */
public final class GoogleConnClickListener implements View.OnClickListener {
    public final Conn_frag_google activity;
    public final byte kind;

    public GoogleConnClickListener(Conn_frag_google activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Conn_frag_google a = activity;
        switch (kind) {
            case 0: {
                AlertDialogBuilder builder = new AlertDialogBuilder(a);
                builder.params.message = "Sign in with the Google account that owns or shares the room calendar, "
                        + "select the calendar and its time zone, then save.";
                // The dialog's only button is labelled with the activity's okLabel and handled by
                // AdminSettingsDialogAction kind 13.
                builder.setPositiveButton(a.okLabel, new AdminSettingsDialogAction((byte) 13));
                builder.create().show();
                return;
            }
            case 1:
                a.userName = "";
                a.selectedCalendar = "";
                a.selectedCalendarID = "";
                a.usernameText.setText("");
                // Also empties calendarIdList, so no calendar of the cleared account stays listed.
                a.calendarIdList.clear();
                return;
            case 2:
                a.connectGoogle();
                return;
            case 3:
                if (a.userName == null || a.userName.isEmpty()) {
                    Toast.makeText(a, a.getString(R.string.ConnGoogleToast6), Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // The activity is passed twice, along with its credential. Any exception while
                    // starting the task is only logged, and the screen stays as it is.
                    new CalendarLoadTask(a, a.credential, null, a).execute();
                } catch (Exception e) {
                    Log.d("gCalendar ", "calendar list not loaded: " + e);
                }
                return;
            case 4:
                a.startActivity(new Intent(a, Conn_frag_server.class));
                return;
            // Every kind other than 0 to 4 opens the local calendar tab.
            default:
                a.startActivity(new Intent(a, Conn_frag_local.class));
        }
    }
}
