package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import mibeto.MeetingRoomSchedule.Style_Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/** Style settings colour button for the top event background (see FontColorClickListener.pick). */
public final class TopEventColorClickListener implements View.OnClickListener {
    public final Style_Settings settings;
    public final SharedPreferences prefs;

    public TopEventColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        this.settings = settings;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        final Style_Settings s = settings;
        FontColorClickListener.pick(s, prefs, s.topEventColorLabel, s.topEventBackgroundColor, new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                s.topEventBackgroundColor = color;
            }
        });
    }
}
