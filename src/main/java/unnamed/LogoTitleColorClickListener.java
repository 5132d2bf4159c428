/*
 * Binds the shared colour-button behaviour of the style settings to the logo title font colour
 * preference.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Style settings colour button for the logo title text (see FontColorClickListener). */
public final class LogoTitleColorClickListener extends FontColorClickListener {
    public LogoTitleColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        super(settings, prefs, "logoTitleFontColor");
    }
}
