package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import mibeto.MeetingRoomSchedule.Style_Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/** Style settings colour button for the next events background (see FontColorClickListener.pick). */
public final class NextEventColorClickListener implements View.OnClickListener {
    public final Style_Settings settings;
    public final SharedPreferences prefs;

    public NextEventColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        this.settings = settings;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        final Style_Settings s = settings;
        FontColorClickListener.pick(s, prefs, s.nextEventColorLabel, s.nextEventBackgroundColor, new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                s.nextEventBackgroundColor = color;
            }
        });
    }
}
