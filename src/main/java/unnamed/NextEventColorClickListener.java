/*
 * Adds nothing to FontColorClickListener except the fixed preference key nextEventBackgroundColor
 * that it passes up.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the next events background (see FontColorClickListener). */
public final class NextEventColorClickListener extends FontColorClickListener {
    public NextEventColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        super(settings, prefs, "nextEventBackgroundColor");
    }
}
