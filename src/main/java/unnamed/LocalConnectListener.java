/*
 * Handles both dialogs of the connection screens with one class: kind 0 wipes the stored
 * connection settings in the owner's preferences and goes to the room screen, other kinds go to
 * the admin settings.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Buttons of the dialogs of the local-file and server connection screens (the owner's target).
 * Kind 0 answers "yes" to saving without a file or server: that connection is cleared and the
 * room screen opens. Any other kind is the OK of the registration notice and opens the admin
 * settings to register.
 */
public class LocalConnectListener implements DialogInterface.OnClickListener {
    public final ActionClickListener owner;
    public final byte kind;

    public LocalConnectListener(ActionClickListener owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The owner's target must be an Activity; it is both the starting context and the screen
        // whose type picks which settings are cleared.
        Activity screen = (Activity) owner.target;
        Intent intent;
        if (kind == 0) {
            dialog.dismiss();
            // The owner's primary object is taken as the SharedPreferences to edit.
            SharedPreferences.Editor editor = ((SharedPreferences) owner.primary).edit();
            // The server screen clears URL, user and password; any other screen clears only the
            // local path.
            if (screen instanceof Conn_frag_server) {
                editor.putString("ServerUrl", "");
                editor.putString("ServerUser", "");
                editor.putString("ServerPwd", "");
            } else {
                editor.putString("LocalPath", "");
            }
            // Stored as the string "false", not a boolean, so readers must compare strings.
            editor.putString("ConnSetMainActCheck", "false");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the screen started next already sees the cleared values.
            editor.apply();
            intent = new Intent(screen, MainActivity.class);
        } else {
            intent = new Intent(screen, Admin_Settings.class);
        }
        // FLAG_ACTIVITY_CLEAR_TOP: screens above an existing instance are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen.startActivity(intent);
    }
}
