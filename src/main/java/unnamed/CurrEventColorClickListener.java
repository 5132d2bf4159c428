/*
 * Binds the shared colour-button behaviour of FontColorClickListener to the
 * currMeetingBackgroundColor preference key.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the current meeting background (see FontColorClickListener). */
public final class CurrEventColorClickListener extends FontColorClickListener {
    public CurrEventColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        super(settings, prefs, "currMeetingBackgroundColor");
    }
}
