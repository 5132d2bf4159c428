/*
 * Passes the string statusBarColor, with the settings screen and the preferences, to
 * FontColorClickListener, which supplies all behaviour.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the status bar while the room is free (see FontColorClickListener). */
public final class StatusBarColorClickListener extends FontColorClickListener {
    public StatusBarColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        super(settings, prefs, "statusBarColor");
    }
}
