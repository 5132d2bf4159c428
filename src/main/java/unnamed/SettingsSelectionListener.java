/*
 * Handles spinner selections on the settings screens, with the mode byte choosing which spinner is
 * served. Mode 0 stores the chosen language along with its dialog button labels and a date order.
 * Mode 1 stores the number of regular events, or shows a confirmation dialog when check-in is on
 * and more than one is chosen. Mode 2 maps an LED device name to a stored code. Any other mode
 * reloads the style controls for the chosen display area, either from preferences or from unsaved
 * values held on Style_Settings. editorOrSettings and preferences are shared across all calls and
 * cast according to the mode.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Style_Settings;

/**
 * Each instance is fixed to one mode when it is constructed. target must be an Admin_Settings for
 * modes 0 to 2 and a Style_Settings for any other mode, or the casts in onItemSelected throw
 * ClassCastException.
 */
public final class SettingsSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Chooses the branch in both callbacks: 0 is the language spinner, 1 the regular-events
     * spinner, 2 the LED device spinner, and any other value the style area spinner.
     */
    public final byte mode;

    public final BaseActivity target;
    /**
     * Holds a SharedPreferences.Editor in modes 0 to 2. In the default mode it holds a
     * SharedPreferences, whose package1Purchased flag controls the top header color.
     */
    public final Object editorOrSettings;
    /**
     * Only read in modes 0, 1 and 2. In the default mode it is both the source of stored style
     * values and the store a new editor is taken from.
     */
    public final SharedPreferences preferences;

    /**
     * Shortcut for mode 2, the LED device spinner. Note that its argument order differs from the
     * general constructor: the editor comes before preferences.
     */
    public SettingsSelectionListener(Admin_Settings target, SharedPreferences.Editor editor, SharedPreferences preferences) {
        this.mode = 2;
        this.target = target;
        this.editorOrSettings = editor;
        this.preferences = preferences;
    }

    /**
     * The caller supplies the mode and must pass an editorOrSettings of the type that mode casts
     * it to.
     */
    public SettingsSelectionListener(BaseActivity target, SharedPreferences preferences, Object editorOrSettings, byte mode) {
        this.mode = mode;
        this.target = target;
        this.preferences = preferences;
        this.editorOrSettings = editorOrSettings;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editorOrSettings;
                Admin_Settings settings = (Admin_Settings) target;
                // The language changes only when MultiLanguagePurchased reads "true", ignoring
                // case. Otherwise the selection is ignored and nothing is put or committed.
                if ("true".equalsIgnoreCase(preferences.getString("MultiLanguagePurchased", "false"))) {
                    settings.language = settings.languageSpinner.getSelectedItem().toString();
                    prefsEditor.putString("language", settings.language);
                    String dateFormat;
                    // English keeps the default labels and stores the "Month day" order. Every
                    // other language stores "Day month", including a name that matches none of the
                    // branches below, which also leaves the labels unchanged.
                    if (!settings.language.equalsIgnoreCase("English")) {
                        if (settings.language.equalsIgnoreCase("Türkçe")) {
                            settings.getString(R.string.SAVE_tr);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_tr);
                            settings.okButtonLabel = settings.getString(R.string.OK_tr);
                        } else if (settings.language.equalsIgnoreCase("Deutsch")) {
                            settings.getString(R.string.SAVE_de);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_de);
                            settings.okButtonLabel = settings.getString(R.string.OK_de);
                        } else if (settings.language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                            settings.getString(R.string.SAVE_ru);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_ru);
                            settings.okButtonLabel = settings.getString(R.string.OK_ru);
                        } else if (settings.language.equalsIgnoreCase("Dansk")) {
                            settings.getString(R.string.SAVE_da);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_da);
                            settings.okButtonLabel = settings.getString(R.string.OK_da);
                        } else if (settings.language.equalsIgnoreCase("Français")) {
                            settings.getString(R.string.SAVE_fr);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_fr);
                            settings.okButtonLabel = settings.getString(R.string.OK_fr);
                        } else if (settings.language.equalsIgnoreCase("Português")) {
                            settings.getString(R.string.SAVE_pr);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_pr);
                            settings.okButtonLabel = settings.getString(R.string.OK_pr);
                        } else if (settings.language.equalsIgnoreCase("Norsk")) {
                            settings.getString(R.string.SAVE_no);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_no);
                            settings.okButtonLabel = settings.getString(R.string.OK_no);
                        } else if (settings.language.equalsIgnoreCase("Español")) {
                            settings.getString(R.string.SAVE_sp);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_sp);
                            settings.okButtonLabel = settings.getString(R.string.OK_sp);
                        } else if (settings.language.equalsIgnoreCase("Dutch")) {
                            settings.getString(R.string.SAVE_du);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_du);
                            settings.okButtonLabel = settings.getString(R.string.OK_du);
                        } else if (settings.language.equalsIgnoreCase("Czech")) {
                            settings.getString(R.string.SAVE_cz);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_cz);
                            settings.okButtonLabel = settings.getString(R.string.OK_cz);
                        } else if (settings.language.equalsIgnoreCase("Italian")) {
                            settings.getString(R.string.SAVE_it);
                            settings.cancelButtonLabel = settings.getString(R.string.Cancel_it);
                            settings.okButtonLabel = settings.getString(R.string.OK_it);
                        }
                        dateFormat = "Day month";
                    } else {
                        settings.getString(R.string.SAVE);
                        settings.cancelButtonLabel = settings.getString(R.string.Cancel);
                        settings.okButtonLabel = settings.getString(R.string.OK);
                        dateFormat = "Month day";
                    }

                    prefsEditor.putString("language", settings.language);
                    prefsEditor.putString("dateFormat", dateFormat);
                    // commit writes synchronously, so the language and date order are persisted
                    // before the handler returns.
                    prefsEditor.commit();
                }
                break;
            }
            case 1: {
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editorOrSettings;
                Admin_Settings settings = (Admin_Settings) target;
                // The spinner text must parse as an int, because each branch below calls
                // Integer.parseInt on it, which throws NumberFormatException otherwise.
                settings.noOfRegularEvents = settings.regularEventSpinner.getSelectedItem().toString();
                // checkInState is re-read from preferences on every selection and defaults to
                // "false".
                settings.checkInState = preferences.getString("checkInState", "false");

                // When more than one event is chosen while check-in is on, the count is not stored
                // here. Instead, a dialog whose params set cancelable to false hands the decision
                // to CheckInConflictClickListener: byte 1 for the ok button and byte 0 for cancel.
                if (Integer.parseInt(settings.noOfRegularEvents) > 1
                        && settings.checkInState.equalsIgnoreCase("true")) {
                    LayoutInflater inflater = LayoutInflater.from(settings);
                    View dialogLayout = inflater.inflate(R.layout.confirmation_box_grey, null);
                    TextView messageView = (TextView) dialogLayout.findViewById(R.id.message);
                    Button okButton = (Button) dialogLayout.findViewById(R.id.ok);
                    Button cancelButton = (Button) dialogLayout.findViewById(R.id.cancel);
                    messageView.setText(settings.getString(R.string.AdminSettingsMessage7));
                    okButton.setText(settings.getString(R.string.AdminSettingsCheckInON));
                    cancelButton.setText(settings.getString(R.string.AdminSettingsCheckInOff));
                    // The dialog is built on settings.self, and its params object is cast to
                    // DialogParams so the inflated layout can be set as its view.
                    DialogBuilder dialogBuilder = new DialogBuilder(settings.self);
                    DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                    dialogParams.view = dialogLayout;
                    dialogParams.cancelable = false;
                    PopupDialog dialog = dialogBuilder.create();
                    cancelButton.setOnClickListener(new CheckInConflictClickListener(this, dialog, (byte) 0));
                    okButton.setOnClickListener(new CheckInConflictClickListener(this, dialog, (byte) 1));
                    dialog.show();
                } else if (Integer.parseInt(settings.noOfRegularEvents) > 1
                        && settings.checkInState.equalsIgnoreCase("false")) {
                    // With check-in off, the chosen count is stored unchanged.
                    prefsEditor.putString("NoOfRegularEvents", settings.noOfRegularEvents);
                } else if (Integer.parseInt(settings.noOfRegularEvents) == 1) {
                    // A count of 1 stores "1". A count of 0 or less, or more than one with a
                    // checkInState that is neither "true" nor "false", puts nothing.
                    prefsEditor.putString("NoOfRegularEvents", "1");
                }
                // This commit runs on every path of mode 1, including after the dialog was shown
                // with nothing put.
                prefsEditor.commit();
                break;
            }
            case 2: {
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) editorOrSettings;
                // The selection is compared, ignoring case, with fixed display names, and each
                // name maps to its own stored device code. A name that matches none of them stores
                // an empty string.
                String selectedDevice = ((Admin_Settings) target).sportsSpinner.getSelectedItem().toString();

                if (selectedDevice.equalsIgnoreCase("Philips")) {
                    prefsEditor.putString("LedStripsDevice", "philips");
                } else if (selectedDevice.equalsIgnoreCase("HS all around leds")) {
                    prefsEditor.putString("LedStripsDevice", "hopestar2");
                } else if (selectedDevice.equalsIgnoreCase("HS side leds")) {
                    prefsEditor.putString("LedStripsDevice", "hopestar");
                } else if (selectedDevice.equalsIgnoreCase("Qbic")) {
                    prefsEditor.putString("LedStripsDevice", "qbic");
                } else if (selectedDevice.equalsIgnoreCase("Innes")) {
                    prefsEditor.putString("LedStripsDevice", "innes");
                } else if (selectedDevice.equalsIgnoreCase("GL new OS")) {
                    prefsEditor.putString("LedStripsDevice", "geekland2");
                } else if (selectedDevice.equalsIgnoreCase("GL")) {
                    prefsEditor.putString("LedStripsDevice", "geekland");
                } else if (selectedDevice.equalsIgnoreCase("RockchipYs")) {
                    prefsEditor.putString("LedStripsDevice", "rockchip_ys");
                } else {
                    prefsEditor.putString("LedStripsDevice", "");
                }

                // apply queues the write rather than blocking, unlike the commit used in modes 0
                // and 1.
                prefsEditor.apply();

                final String preferenceKey = "LedStripsDevice";
                final String expectedValue = "";
                // Builds a prefix such as "Selected: Qbic, LedStripsDevice: " and passes it to
                // UnnamedHelpers.logPreference, together with the key and an empty default.
                StringBuilder debugMessage = new StringBuilder("Selected: ").append(selectedDevice).append(", ")
                        .append(preferenceKey).append(": ");
                UnnamedHelpers.logPreference(preferences, preferenceKey, expectedValue, debugMessage, preferenceKey);
                break;
            }
            default: {
                // Default mode: target is a Style_Settings and editorOrSettings is a
                // SharedPreferences.
                Style_Settings settings = (Style_Settings) target;
                settings.unusedTextT = settings.applyAreaSpinner.getSelectedItem().toString();
                SharedPreferences.Editor styleEditor = preferences.edit();
                String color;
                String fontSize;
                String fontStyle;
                String fontFamily;
                // The selected area text is matched against localized resource strings. Each of
                // the five areas uses its own key suffix (Toph, CEH, CED, NEH, NED). An area that
                // matches none of them leaves the controls and fields untouched.
                if (settings.applyAreaSpinner.getSelectedItem().toString().equalsIgnoreCase(settings.getString(R.string.TopH))) {
                    // With no unsaved changes, the controls reload stored values and fall back to
                    // the area's defaults on settings. With unsaved changes, they show the values
                    // still held in settings' fields.
                    if (!settings.hasUnsavedChanges) {
                        // Only the top header gates its stored color on package1Purchased reading
                        // "true". Without it, the default topHeaderColor is shown even if a
                        // color_Toph value exists.
                        if ("true".equalsIgnoreCase(((SharedPreferences) editorOrSettings).getString("package1Purchased", "false"))) {
                            color = preferences.getString("color_Toph", String.valueOf(settings.topHeaderColor));
                        } else {
                            color = String.valueOf(settings.topHeaderColor);
                        }

                        fontSize = preferences.getString("Font_Size_Toph", settings.topHeaderDefaultFontSize);
                        fontStyle = preferences.getString("Font_Style_Toph", settings.getString(R.string.normal));
                        fontFamily = preferences.getString("Font_Family_Toph", settings.getString(R.string.OpenSans));
                    } else {
                        color = String.valueOf(settings.topHeaderColor);
                        fontSize = settings.topHeaderFontSize;
                        fontStyle = settings.topHeaderFontStyle;
                        fontFamily = settings.topHeaderFontFamily;
                    }

                    ((GradientDrawable) settings.fontColorLabel.getBackground().mutate())
                            .setColor(Integer.valueOf(color).intValue());
                    // The color string must be a decimal int, as String.valueOf of an int color
                    // produces, because Integer.valueOf parses it for the swatch set above. The
                    // swatch background is mutated before recoloring so that views sharing the
                    // same drawable state keep their color.
                    Spinner sizeSpinner = settings.fontSizeSpinner;
                    // Each spinner is moved to the position findSpinnerPosition returns for the
                    // chosen size, style or family.
                    sizeSpinner.setSelection(Style_Settings.findSpinnerPosition(sizeSpinner, fontSize));
                    Spinner styleSpinner = settings.fontStyleSpinner;
                    styleSpinner.setSelection(Style_Settings.findSpinnerPosition(styleSpinner, fontStyle));
                    Spinner familySpinner = settings.fontFamilySpinner;
                    familySpinner.setSelection(Style_Settings.findSpinnerPosition(familySpinner, fontFamily));
                    // The area's style keys are put from settings.helpTextUnused, placeholderText
                    // and unusedTextN, and the color key from the area's default color field.
                    styleEditor.putString("Font_Size_Toph", settings.helpTextUnused);
                    styleEditor.putString("Font_Style_Toph", settings.placeholderText);
                    styleEditor.putString("Font_Family_Toph", settings.unusedTextN);
                    styleEditor.putString("color_Toph", String.valueOf(settings.topHeaderColor));
                    // Clearing the flag makes the next area selection read stored values instead
                    // of the in-memory ones.
                    settings.hasUnsavedChanges = false;
                } else if (settings.applyAreaSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(settings.getString(R.string.CurrEventHeaders))) {
                    // The current-event header follows the same flow with the CEH suffix. Its
                    // defaults are defaultFontSize and Bold, and its color has no purchase check.
                    if (!settings.hasUnsavedChanges) {
                        color = preferences.getString("color_CEH", String.valueOf(settings.currEventHeaderColor));
                        fontSize = preferences.getString("Font_Size_CEH", settings.defaultFontSize);
                        fontStyle = preferences.getString("Font_Style_CEH", settings.getString(R.string.Bold));
                        fontFamily = preferences.getString("Font_Family_CEH", settings.getString(R.string.OpenSans));
                    } else {
                        color = String.valueOf(settings.currEventHeaderColor);
                        fontSize = settings.currEventHeaderFontSize;
                        fontStyle = settings.currEventHeaderFontStyle;
                        fontFamily = settings.currEventHeaderFontFamily;
                    }

                    ((GradientDrawable) settings.fontColorLabel.getBackground().mutate())
                            .setColor(Integer.valueOf(color).intValue());
                    Spinner sizeSpinner = settings.fontSizeSpinner;
                    sizeSpinner.setSelection(Style_Settings.findSpinnerPosition(sizeSpinner, fontSize));
                    Spinner styleSpinner = settings.fontStyleSpinner;
                    styleSpinner.setSelection(Style_Settings.findSpinnerPosition(styleSpinner, fontStyle));
                    Spinner familySpinner = settings.fontFamilySpinner;
                    familySpinner.setSelection(Style_Settings.findSpinnerPosition(familySpinner, fontFamily));
                    styleEditor.putString("Font_Size_CEH", settings.helpTextUnused);
                    styleEditor.putString("Font_Style_CEH", settings.placeholderText);
                    styleEditor.putString("Font_Family_CEH", settings.unusedTextN);
                    styleEditor.putString("color_CEH", String.valueOf(settings.currEventHeaderColor));
                    settings.hasUnsavedChanges = false;
                } else if (settings.applyAreaSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(settings.getString(R.string.CurrEventData))) {
                    // The current-event detail differs only in using
                    // currEventDetailDefaultFontSize and the normal style as defaults.
                    if (!settings.hasUnsavedChanges) {
                        color = preferences.getString("color_CED", String.valueOf(settings.currEventDetailColor));
                        fontSize = preferences.getString("Font_Size_CED", settings.currEventDetailDefaultFontSize);
                        fontStyle = preferences.getString("Font_Style_CED", settings.getString(R.string.normal));
                        fontFamily = preferences.getString("Font_Family_CED", settings.getString(R.string.OpenSans));
                    } else {
                        color = String.valueOf(settings.currEventDetailColor);
                        fontSize = settings.currEventDetailFontSize;
                        fontStyle = settings.currEventDetailFontStyle;
                        fontFamily = settings.currEventDetailFontFamily;
                    }

                    ((GradientDrawable) settings.fontColorLabel.getBackground().mutate())
                            .setColor(Integer.valueOf(color).intValue());
                    Spinner sizeSpinner = settings.fontSizeSpinner;
                    sizeSpinner.setSelection(Style_Settings.findSpinnerPosition(sizeSpinner, fontSize));
                    Spinner styleSpinner = settings.fontStyleSpinner;
                    styleSpinner.setSelection(Style_Settings.findSpinnerPosition(styleSpinner, fontStyle));
                    Spinner familySpinner = settings.fontFamilySpinner;
                    familySpinner.setSelection(Style_Settings.findSpinnerPosition(familySpinner, fontFamily));
                    styleEditor.putString("Font_Size_CED", settings.helpTextUnused);
                    styleEditor.putString("Font_Style_CED", settings.placeholderText);
                    styleEditor.putString("Font_Family_CED", settings.unusedTextN);
                    styleEditor.putString("color_CED", String.valueOf(settings.currEventDetailColor));
                    settings.hasUnsavedChanges = false;
                } else if (settings.applyAreaSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(settings.getString(R.string.NextEventsHeaders))) {
                    // The next-events header mirrors CEH, defaulting to defaultFontSize and Bold
                    // under the NEH keys.
                    if (!settings.hasUnsavedChanges) {
                        color = preferences.getString("color_NEH", String.valueOf(settings.nextEventHeaderColor));
                        fontSize = preferences.getString("Font_Size_NEH", settings.defaultFontSize);
                        fontStyle = preferences.getString("Font_Style_NEH", settings.getString(R.string.Bold));
                        fontFamily = preferences.getString("Font_Family_NEH", settings.getString(R.string.OpenSans));
                    } else {
                        color = String.valueOf(settings.nextEventHeaderColor);
                        fontSize = settings.nextEventHeaderFontSize;
                        fontStyle = settings.nextEventHeaderFontStyle;
                        fontFamily = settings.nextEventHeaderFontFamily;
                    }

                    ((GradientDrawable) settings.fontColorLabel.getBackground().mutate())
                            .setColor(Integer.valueOf(color).intValue());
                    Spinner sizeSpinner = settings.fontSizeSpinner;
                    sizeSpinner.setSelection(Style_Settings.findSpinnerPosition(sizeSpinner, fontSize));
                    Spinner styleSpinner = settings.fontStyleSpinner;
                    styleSpinner.setSelection(Style_Settings.findSpinnerPosition(styleSpinner, fontStyle));
                    Spinner familySpinner = settings.fontFamilySpinner;
                    familySpinner.setSelection(Style_Settings.findSpinnerPosition(familySpinner, fontFamily));
                    styleEditor.putString("Font_Size_NEH", settings.helpTextUnused);
                    styleEditor.putString("Font_Style_NEH", settings.placeholderText);
                    styleEditor.putString("Font_Family_NEH", settings.unusedTextN);
                    styleEditor.putString("color_NEH", String.valueOf(settings.nextEventHeaderColor));
                    settings.hasUnsavedChanges = false;
                } else if (settings.applyAreaSpinner.getSelectedItem().toString()
                        .equalsIgnoreCase(settings.getString(R.string.NextEventsData))) {
                    // The next-events detail defaults to defaultFontSize and the normal style
                    // under the NED keys.
                    if (!settings.hasUnsavedChanges) {
                        color = preferences.getString("color_NED", String.valueOf(settings.nextEventDetailColor));
                        fontSize = preferences.getString("Font_Size_NED", settings.defaultFontSize);
                        fontStyle = preferences.getString("Font_Style_NED", settings.getString(R.string.normal));
                        fontFamily = preferences.getString("Font_Family_NED", settings.getString(R.string.OpenSans));
                    } else {
                        color = String.valueOf(settings.nextEventDetailColor);
                        fontSize = settings.nextEventDetailFontSize;
                        fontStyle = settings.nextEventDetailFontStyle;
                        fontFamily = settings.nextEventDetailFontFamily;
                    }

                    ((GradientDrawable) settings.fontColorLabel.getBackground().mutate())
                            .setColor(Integer.valueOf(color).intValue());
                    Spinner sizeSpinner = settings.fontSizeSpinner;
                    sizeSpinner.setSelection(Style_Settings.findSpinnerPosition(sizeSpinner, fontSize));
                    Spinner styleSpinner = settings.fontStyleSpinner;
                    styleSpinner.setSelection(Style_Settings.findSpinnerPosition(styleSpinner, fontStyle));
                    Spinner familySpinner = settings.fontFamilySpinner;
                    familySpinner.setSelection(Style_Settings.findSpinnerPosition(familySpinner, fontFamily));
                    styleEditor.putString("Font_Size_NED", settings.helpTextUnused);
                    styleEditor.putString("Font_Style_NED", settings.placeholderText);
                    styleEditor.putString("Font_Family_NED", settings.unusedTextN);
                    styleEditor.putString("color_NED", String.valueOf(settings.nextEventDetailColor));
                    settings.hasUnsavedChanges = false;
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Routes by mode just as onItemSelected does. Each target helper has an empty body, so
        // clearing a selection changes no state in any mode.
        switch (mode) {
            case 0 -> unusedSelectionA(parent);
            case 1 -> unusedSelectionB(parent);
            case 2 -> unusedSelectionC(parent);
            default -> unusedSelectionD(parent);
        }
    }

    private void unusedSelectionA(AdapterView p1) {
    }

    private void unusedSelectionB(AdapterView p1) {
    }

    private void unusedSelectionC(AdapterView p1) {
    }

    private void unusedSelectionD(AdapterView p1) {
    }
}
