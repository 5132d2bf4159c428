/*
 * Writes every colour the picker reports straight into settings.backgroundColor; nothing else is
 * notified or saved here.
 */
package unnamed;

import mibeto.FlightBoard.Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/** Takes the colour picked in the flight-board settings' colour picker as the board's background colour. */
public class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {
    public final Settings settings;

    public ColorChangeListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onColorChanged(int color) {
        settings.backgroundColor = color;
    }
}
