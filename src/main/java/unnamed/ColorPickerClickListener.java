/*
 * Handles a click on the Settings color control: without a purchase flag it opens the PriceInfo
 * activity, otherwise it shows a color picker seeded with the current background color.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mibeto.FlightBoard.Settings;
import mibeto.MeetingRoomSchedule.PriceInfo;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final Settings settings;

    public ColorPickerClickListener(Settings settings) {
        this.settings = settings;
    }

    public @Override
    void onClick(View view) {
        Settings settings = this.settings;
        // A missing preference defaults to "false", and the comparison ignores case, so "FALSE"
        // also routes to PriceInfo while any other stored value opens the picker.
        if (settings.prefs.getString("FlightBoardPurchased","false").equalsIgnoreCase("false")) {
            Intent intent = new Intent(settings.getApplicationContext(), PriceInfo.class);
            settings.startActivity(intent);
        } else {
            settings.colorPickerDialog = new ColorPickerDialog(settings, settings.backgroundColor);
            settings.colorPickerDialog.setAlphaSliderVisible(true);
            settings.colorPickerDialog.setHexValueEnabled(true);
            settings.colorPickerDialog.setOnColorChangedListener(new ColorChangeListener(settings));
            settings.colorPickerDialog.show();
        }
    }

}
