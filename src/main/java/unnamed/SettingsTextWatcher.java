/*
 * Saves a text field to SharedPreferences after every edit. afterTextChanged looks up the key for
 * kind in KEYS and commits the whole current text. Unlike the spinner listener, it does not set
 * any Admin_Settings field.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import mibeto.MeetingRoomSchedule.Admin_Settings;

/**
 * Stores an admin settings text field as it is edited, under the key of its kind: 0 room
 * location, 1 seat capacity, 2 subject of bookings made on the tablet, 3 default subject,
 * 4 reporting person e-mail, 5 flight board password, 6 "checked in by" text, 7 "currently
 * available" text, 8 "current event" text, 9 "next events" text, 10 contact info.
 */
public class SettingsTextWatcher implements TextWatcher {
    /**
     * Indexed by kind, so the order must match the kinds listed in the class comment; for example
     * kind 2 maps to MeetBookFromTabSub.
     */
    private static final String[] KEYS = {"location", "seatCapacity", "MeetBookFromTabSub", "DisplayDefaultSub",
            "reportingPersonEmail", "flightBoardGroupPwd", "CheckedinBy", "CurrentlyAvailable", "CurrentEvent",
            "NextEvents", "ContactInfo"};

    public final Admin_Settings settings;
    public final SharedPreferences.Editor editor;
    public final byte kind;

    public SettingsTextWatcher(Admin_Settings settings, SharedPreferences.Editor editor, byte kind) {
        this.settings = settings;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A kind outside 0 to 10 throws ArrayIndexOutOfBoundsException here.
        editor.putString(KEYS[kind], s.toString());
        // Commits on every keystroke, and each commit writes synchronously.
        editor.commit();
    }
}
