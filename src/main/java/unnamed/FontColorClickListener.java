package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Style_Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Font colour button of the style settings: picks the text colour of the area chosen in the
 * area spinner (top header, current event header/data, next events header/data).
 * Holds {@link #pick}, which all colour buttons of the screen share.
 */
public final class FontColorClickListener implements View.OnClickListener {
    public final Style_Settings settings;
    public final SharedPreferences prefs;

    public FontColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        this.settings = settings;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        final Style_Settings s = settings;
        Object selected = s.applyAreaSpinner.getSelectedItem();
        final String area = selected == null ? "Top header" : selected.toString();
        int current;
        switch (area) {
            case "Current event header": current = s.currEventHeaderColor; break;
            case "Current event data": current = s.currEventDetailColor; break;
            case "Next events header": current = s.nextEventHeaderColor; break;
            case "Next events data": current = s.nextEventDetailColor; break;
            default: current = s.topHeaderColor; break;
        }
        pick(s, prefs, s.fontColorLabel, current, new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                switch (area) {
                    case "Current event header": s.currEventHeaderColor = color; break;
                    case "Current event data": s.currEventDetailColor = color; break;
                    case "Next events header": s.nextEventHeaderColor = color; break;
                    case "Next events data": s.nextEventDetailColor = color; break;
                    default: s.topHeaderColor = color; break;
                }
            }
        });
    }

    /**
     * Colours are a paid style feature ("package1Purchased"): without it the price screen opens.
     * With it, a colour picker starts at current; a chosen colour goes to store, tints the label
     * and marks the settings as changed.
     */
    public static void pick(final Style_Settings settings, SharedPreferences prefs, final TextView label, int current,
                            final ColorPickerDialog.OnColorChangedListener store) {
        if (!"true".equalsIgnoreCase(prefs.getString("package1Purchased", "false"))) {
            settings.openPriceInfo();
            return;
        }
        ColorPickerDialog dialog = new ColorPickerDialog(settings, current);
        dialog.setAlphaSliderVisible(true);
        dialog.setHexValueEnabled(true);
        dialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                store.onColorChanged(color);
                ((GradientDrawable) label.getBackground().mutate()).setColor(color);
                settings.hasUnsavedChanges = true;
            }
        });
        settings.colorPickerDialog = dialog;
        dialog.show();
    }
}
