/*
 * Binds the shared colour-button behaviour of the style settings to the logo title background
 * colour preference.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the logo title background (see FontColorClickListener). */
public final class LogoTitleBackgroundClickListener extends FontColorClickListener {
    public LogoTitleBackgroundClickListener(Style_Settings settings, SharedPreferences prefs) {
        super(settings, prefs, "logoTitleBackgroundColor");
    }
}
