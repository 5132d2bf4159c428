/*
 * Handles taps on the style settings screen, with one listener instance per button and the action
 * chosen by its kind byte. Kind 0 only flags unsaved changes, and kind 14 saves. Every other kind
 * shows a help text from HELP as HTML in the settings dialog. A premium notice is added to that
 * text when purchase preferences were given and the package is not bought.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;

import mibeto.MeetingRoomSchedule.Style_Settings;

/**
 * Buttons of the style settings: 0 the company name field (editing it counts as a change),
 * 1 to 13 the help icons (2 to 9 belong to paid style features and say so while they are not
 * bought), 14 save and exit.
 */
public final class StyleSettingsButtonListener implements View.OnClickListener {
    /**
     * Indexed by kind minus 1, so kinds 1 to 13 map to entries 0 to 12. Any other kind that
     * reaches the help path indexes outside the array and throws.
     */
    private static final String[] HELP = {
            "The company name is shown in the header of the room display.",
            "The company logo is shown in the header. Use a PNG or JPG image.",
            "The background image fills the main screen behind the events.",
            "Choose the area, then its font family, size, style and colour.",
            "This colour fills the background of the current meeting.",
            "The status bar shows whether the room is free or busy, each in its own colour.",
            "These colours fill the backgrounds of the top event and of the next events.",
            "The logo title is shown beside the logo, in its own text and background colours.",
            "A separator line is drawn between the events of different days.",
            "Choose how many of the next events the main screen lists.",
            "Choose whether the display runs in landscape or portrait.",
            "Choose the screen size the layout is made for, or let the app detect it.",
            "The preview shows the main screen with the current style."};

    public final Style_Settings settings;
    /**
     * Null when the listener comes from the two-argument constructor, which means no premium
     * notice is ever added.
     */
    public final SharedPreferences purchasePrefs;
    public final byte kind;

    public StyleSettingsButtonListener(Style_Settings settings, byte kind) {
        this(settings, null, kind);
    }

    public StyleSettingsButtonListener(Style_Settings settings, SharedPreferences purchasePrefs, byte kind) {
        this.settings = settings;
        this.purchasePrefs = purchasePrefs;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            settings.hasUnsavedChanges = true;
            return;
        }
        if (kind == 14) {
            settings.saveSettings();
            return;
        }
        // Example: kind 3 reads HELP[2], the background image text.
        String text = HELP[kind - 1];
        // The flag is stored as a string and compared ignoring case. A missing key reads as
        // "false", so the notice is added until the stored value is "true".
        if (purchasePrefs != null && !"true".equalsIgnoreCase(purchasePrefs.getString("package1Purchased", "false"))) {
            text += "<br><br>This is a premium feature: see the price information to unlock it.";
        }
        // The text is parsed as HTML, so the two br tags become a blank line before the notice.
        settings.showMessageDialog(Html.fromHtml(text));
    }
}
