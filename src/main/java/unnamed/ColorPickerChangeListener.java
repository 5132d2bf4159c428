/*
 * Empty class declared as a color-picker dialog change listener; it adds no members of its own.
 */
package unnamed;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class ColorPickerChangeListener implements ColorPickerDialog.OnColorChangedListener {}
