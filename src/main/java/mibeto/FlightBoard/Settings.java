/*
 * Edits the flight board's group e-mail and password, office hours, font size and colours, holding
 * the choices in fields until they are saved. onCreate fills the views and fields from the shared
 * preferences. It then gives the hour pickers, save and preview to SettingsClickListener by mode,
 * the background colour to ColorPickerClickListener, and the font and line colours to colorButton.
 * The spinner and the colour dialogs only change fontSizeValue, fontColor and tableLinesColor;
 * prefsEditor is kept for the save step.
 */
package mibeto.FlightBoard;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import unnamed.BaseActivity;
import unnamed.ColorPickerClickListener;
import unnamed.SettingsClickListener;

/**
 * Settings of the flight board: the group's e-mail and password (the board shows every room
 * registered with them), office opening and closing hours, font size and the font, background
 * and table line colours. SettingsClickListener opens the hour pickers (0 opening, 1 closing),
 * saves (2) and opens the preview (3); colours and hours are paid flight-board features.
 */
public class Settings extends BaseActivity {
    /**
     * The sizes offered in the spinner, as text. A stored size outside this list selects the first
     * entry.
     */
    private static final String[] FONT_SIZES = {"18", "20", "22", "24", "28", "32", "36"};

    public SharedPreferences prefs;
    /**
     * One editor is kept for the screen; the save step writes through it.
     */
    public SharedPreferences.Editor prefsEditor;
    public EditText emailField, passwordField, rePasswordField;
    /** Opening hour; timeText is the same view, under the name the opening picker uses. */
    public TextView openingTimeView, timeText;
    /** Closing hour; timeField is the same view, under the name the closing picker uses. */
    public TextView closingTimeView, timeField;
    public int fontColor, backgroundColor, tableLinesColor;
    public String fontSizeValue;
    public ColorPickerDialog colorPickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_board_settings);
        prefs = getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        emailField = (EditText) findViewById(R.id.flightBoardEmail);
        passwordField = (EditText) findViewById(R.id.flightBoardPassword);
        rePasswordField = (EditText) findViewById(R.id.flightBoardRePassword);
        // Each view is stored under two names at once, so code using either name reaches the same
        // TextView.
        openingTimeView = timeText = (TextView) findViewById(R.id.flightBoardOpening);
        closingTimeView = timeField = (TextView) findViewById(R.id.flightBoardClosing);
        emailField.setText(prefs.getString("aap_email", ""));
        passwordField.setText(prefs.getString("flightBoardGroupPwd", ""));
        // The re-entered password is restored from its own key, not copied from the password.
        rePasswordField.setText(prefs.getString("FlightBoardRePassword", ""));
        // Defaults used when nothing is stored yet: 07:30 for opening, 18:30 below for closing.
        openingTimeView.setText(prefs.getString("flightBoardOfficeOpenHour", "07:30"));
        closingTimeView.setText(prefs.getString("flightBoardOfficeCloseHour", "18:30"));
        // Colours are stored as the decimal text of an ARGB int; readColor gives the default for a
        // missing or non-numeric value.
        fontColor = readColor("flightBoardFontColor", Color.BLACK);
        backgroundColor = readColor("flightBoardBackgroundColor", Color.parseColor("#FFDFE2DB"));
        tableLinesColor = readColor("flightBoardTableLinesColor", Color.WHITE);
        fontSizeValue = prefs.getString("flightBoardFontSize", "24");

        Spinner fontSize = (Spinner) findViewById(R.id.flightBoardFontSize);
        ArrayAdapter<String> sizes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, FONT_SIZES);
        sizes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSize.setAdapter(sizes);
        // getPosition returns -1 for a value that is not in FONT_SIZES, and Math.max turns that
        // into 0. A stored "26" therefore shows "18".
        fontSize.setSelection(Math.max(0, sizes.getPosition(fontSizeValue)));
        fontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the field changes here; nothing is written to the preferences until the
                // save step.
                fontSizeValue = FONT_SIZES[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The mode byte tells SettingsClickListener which action to run: 0 opening hour, 1 closing
        // hour, 2 save, 3 preview.
        openingTimeView.setOnClickListener(new SettingsClickListener(this, (byte) 0));
        closingTimeView.setOnClickListener(new SettingsClickListener(this, (byte) 1));
        findViewById(R.id.flightBoardSave).setOnClickListener(new SettingsClickListener(this, (byte) 2));
        findViewById(R.id.flightBoardPreview).setOnClickListener(new SettingsClickListener(this, (byte) 3));
        // The background colour has its own listener class, while font and line colours share
        // colorButton.
        findViewById(R.id.flightBoardBackgroundColor).setOnClickListener(new ColorPickerClickListener(this));
        findViewById(R.id.flightBoardFontColor).setOnClickListener(colorButton(true));
        findViewById(R.id.flightBoardLinesColor).setOnClickListener(colorButton(false));
    }

    private int readColor(String key, int fallback) {
        try {
            return Integer.parseInt(prefs.getString(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Font (true) or table line colour button; without the flight-board purchase it opens the price screen. */
    private View.OnClickListener colorButton(final boolean font) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anything other than a stored "false", in any case, counts as purchased; a
                // missing key defaults to "false", so an unpaid board opens the price screen.
                if (prefs.getString("FlightBoardPurchased", "false").equalsIgnoreCase("false")) {
                    // The price screen opens in place of the colour dialog, and the method returns
                    // without changing any colour.
                    startActivity(new android.content.Intent(getApplicationContext(), mibeto.MeetingRoomSchedule.PriceInfo.class));
                    return;
                }
                // The dialog starts from the colour held in the field, which may already differ
                // from the stored one if a colour was picked earlier on this screen.
                colorPickerDialog = new ColorPickerDialog(Settings.this, font ? fontColor : tableLinesColor);
                colorPickerDialog.setAlphaSliderVisible(true);
                // The hex entry lets a colour be typed as well as picked.
                colorPickerDialog.setHexValueEnabled(true);
                colorPickerDialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int color) {
                        // The picked colour only updates the field; nothing is written to the
                        // preferences here.
                        if (font) fontColor = color;
                        else tableLinesColor = color;
                    }
                });
                colorPickerDialog.show();
            }
        };
    }
}
