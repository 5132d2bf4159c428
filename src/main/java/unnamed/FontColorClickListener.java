/*
 * Handles the colour buttons of the style settings screen. onClick picks a colour name: the fixed
 * target field, or the area selected in the spinner. It then passes the matching label, the
 * current colour and a write-back listener to pick. label and color map the same names onto
 * Style_Settings fields, so a new colour needs a case in both. pick checks the purchase flag,
 * opens the dialog and, on a choice, writes the value, tints the label and marks the settings
 * dirty.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Style_Settings;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * Font colour button of the style settings: picks the text colour of the area chosen in the
 * area spinner (top header, current event header/data, next events header/data). The other
 * colour buttons of the screen are subclasses that pick one fixed colour, named by its
 * Style_Settings field. Holds {@link #pick}, which all colour buttons of the screen share.
 */
public class FontColorClickListener implements View.OnClickListener {
    /**
     * The settings screen whose colour fields are read and written, and which also serves as the
     * dialog's context.
     */
    public final Style_Settings settings;
    /**
     * Preferences read only for the purchase flag that pick checks.
     */
    public final SharedPreferences prefs;
    /** The Style_Settings field of the colour, or null for the font colour of the spinner's area. */
    private final String target;

    public FontColorClickListener(Style_Settings settings, SharedPreferences prefs) {
        // A null target means the colour name comes from the spinner on every click rather than
        // being fixed.
        this(settings, prefs, null);
    }

    FontColorClickListener(Style_Settings settings, SharedPreferences prefs, String target) {
        this.settings = settings;
        this.prefs = prefs;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        final Style_Settings s = settings;
        String name = target;
        // The spinner is read at click time, so the area chosen just before the click decides
        // which font colour changes.
        if (name == null) {
            Object selected = s.applyAreaSpinner.getSelectedItem();
            // With nothing selected the name becomes "Top header". No case in color matches it, so
            // the default, topHeaderColor, is used, and label falls back to fontColorLabel.
            name = selected == null ? "Top header" : selected.toString();
        }
        // The name is copied into a final local so the anonymous listener below can capture it.
        final String chosen = name;
        // color is first called with set false, which only reads the current value to start the
        // picker. The listener later calls it with set true to store the chosen colour under the
        // same name.
        pick(s, prefs, label(s, chosen), color(s, chosen, false, 0), new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                color(s, chosen, true, color);
            }
        });
    }

    /** The colour button of the colour named name; fontColorLabel for the font colours. */
    private static TextView label(Style_Settings s, String name) {
        // The eight fixed-colour names have their own buttons. Every other name, including all
        // spinner areas, shares fontColorLabel, so it is the one tinted for any font colour.
        switch (name) {
            case "currMeetingBackgroundColor": return s.currEventColorLabel;
            case "statusBarColor": return s.statusBarColorLabel;
            case "statusBarBusyColor": return s.statusBarBusyColorLabel;
            case "mainScreenBackgroundColor": return s.backgroundColorLabel;
            case "topEventBackgroundColor": return s.topEventColorLabel;
            case "nextEventBackgroundColor": return s.nextEventColorLabel;
            case "logoTitleBackgroundColor": return s.logoTitleBackgroundLabel;
            case "logoTitleFontColor": return s.logoTitleColorLabel;
            default: return s.fontColorLabel;
        }
    }

    /**
     * The colour named name (a field, or an area of the spinner; any other name is the top
     * header's), set to value first when set is true. Choosing the main screen background also
     * switches that background on ("enable").
     */
    private static int color(Style_Settings s, String name, boolean set, int value) {
        // Each case writes value only when set is true and always returns the field. For example,
        // ("statusBarColor", true, 0xFF00FF00) stores 0xFF00FF00 and returns it.
        switch (name) {
            case "Current event header": if (set) s.currEventHeaderColor = value; return s.currEventHeaderColor;
            case "Current event data": if (set) s.currEventDetailColor = value; return s.currEventDetailColor;
            case "Next events header": if (set) s.nextEventHeaderColor = value; return s.nextEventHeaderColor;
            case "Next events data": if (set) s.nextEventDetailColor = value; return s.nextEventDetailColor;
            case "currMeetingBackgroundColor": if (set) s.currMeetingBackgroundColor = value; return s.currMeetingBackgroundColor;
            case "statusBarColor": if (set) s.statusBarColor = value; return s.statusBarColor;
            case "statusBarBusyColor": if (set) s.statusBarBusyColor = value; return s.statusBarBusyColor;
            case "mainScreenBackgroundColor":
                if (set) {
                    s.mainScreenBackgroundColor = value;
                    // A stored background colour is only used once its status is "enable", so
                    // picking one turns it on as well.
                    s.mainScreenBackgroundColorStatus = "enable";
                }
                return s.mainScreenBackgroundColor;
            case "topEventBackgroundColor": if (set) s.topEventBackgroundColor = value; return s.topEventBackgroundColor;
            case "nextEventBackgroundColor": if (set) s.nextEventBackgroundColor = value; return s.nextEventBackgroundColor;
            case "logoTitleBackgroundColor": if (set) s.logoTitleBackgroundColor = value; return s.logoTitleBackgroundColor;
            case "logoTitleFontColor": if (set) s.logoTitleFontColor = value; return s.logoTitleFontColor;
            // Any name without a case, including "Top header" and any misspelled area, reads and
            // writes topHeaderColor.
            default: if (set) s.topHeaderColor = value; return s.topHeaderColor;
        }
    }

    /**
     * Colours are a paid style feature ("package1Purchased"): without it the price screen opens.
     * With it, a colour picker starts at current; a chosen colour goes to store, tints the label
     * and marks the settings as changed.
     */
    public static void pick(final Style_Settings settings, SharedPreferences prefs, final TextView label, int current,
                            final ColorPickerDialog.OnColorChangedListener store) {
        // A missing preference counts as "false". Only a case-insensitive "true" unlocks the
        // picker; anything else opens the price screen and returns before a dialog is made.
        if (!"true".equalsIgnoreCase(prefs.getString("package1Purchased", "false"))) {
            settings.openPriceInfo();
            return;
        }
        ColorPickerDialog dialog = new ColorPickerDialog(settings, current);
        // The alpha slider and hex entry let the chosen int carry transparency and be typed
        // directly.
        dialog.setAlphaSliderVisible(true);
        dialog.setHexValueEnabled(true);
        dialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                // store runs first, so the settings field holds the new colour before the label
                // shows it. mutate() keeps the tint from reaching other views that share the same
                // drawable state. The cast requires the label's background to be a
                // GradientDrawable.
                store.onColorChanged(color);
                ((GradientDrawable) label.getBackground().mutate()).setColor(color);
                // Setting this flag marks the screen as holding changes not yet saved.
                settings.hasUnsavedChanges = true;
            }
        });
        // The screen keeps a reference to the dialog that is open.
        settings.colorPickerDialog = dialog;
        dialog.show();
    }
}
