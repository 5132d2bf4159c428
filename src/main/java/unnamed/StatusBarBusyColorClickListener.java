/*
 * Passes the string statusBarBusyColor, with the settings screen and the preferences, to
 * FontColorClickListener, which supplies all behaviour.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the status bar while the room is busy (see FontColorClickListener). */
public final class StatusBarBusyColorClickListener extends FontColorClickListener {
    public StatusBarBusyColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        super(settings, prefs, "statusBarBusyColor");
    }
}
