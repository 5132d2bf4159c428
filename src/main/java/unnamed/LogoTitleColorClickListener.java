package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import mibeto.MeetingRoomSchedule.Style_Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/** Style settings colour button for the logo title text (see FontColorClickListener.pick). */
public final class LogoTitleColorClickListener implements View.OnClickListener {
    public final Style_Settings settings;
    public final SharedPreferences prefs;

    public LogoTitleColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        this.settings = settings;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        final Style_Settings s = settings;
        FontColorClickListener.pick(s, prefs, s.logoTitleColorLabel, s.logoTitleFontColor, new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                s.logoTitleFontColor = color;
            }
        });
    }
}
