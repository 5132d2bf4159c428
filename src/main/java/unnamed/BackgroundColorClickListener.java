/*
 * Reuses FontColorClickListener's behaviour and only fixes the preference key it works with.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the main screen background; choosing one also switches the background colour on ("enable") (see FontColorClickListener). */
public final class BackgroundColorClickListener extends FontColorClickListener {
    public BackgroundColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        // Fixed key; every other argument passes straight through.
        super(settings, prefs, "mainScreenBackgroundColor");
    }
}
