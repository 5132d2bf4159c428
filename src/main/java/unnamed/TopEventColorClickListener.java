/*
 * Binds the colour-button behaviour of FontColorClickListener to the "topEventBackgroundColor"
 * preference key; only the key differs.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the top event background (see FontColorClickListener). */
public final class TopEventColorClickListener extends FontColorClickListener {
    public TopEventColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        // The key is fixed here, so every instance of this class works on the same preference.
        super(settings, prefs, "topEventBackgroundColor");
    }
}
