// Stand-in for com.wdullaer.materialdatetimepicker.time.e (a second, obfuscated copy of the time
// picker library's TimePickerDialog), served only as an Android archive that needs AndroidX (not served here).
package com.wdullaer.materialdatetimepicker.time;

import android.app.Dialog;
import android.os.Bundle;

/** TimePickerDialog under its obfuscated names: n = newInstance, E = initial time, p = its check, o = value selected. */
public class e extends TimePickerDialog implements unnamed.DialValueListener {
    /** The time the picker starts at, when set. */
    public g E;
    /** The library's obfuscated flag; only recorded. */
    public boolean b0;

    public static e n(Object listener, int hourOfDay, int minute, boolean is24HourMode) {
        return init(new e(), listener, hourOfDay, minute, is24HourMode);
    }

    /** The time the picker can show for the given one: this picker has whole minutes (the second argument is unused). */
    public g p(g time, Object type) { return new g(time.hour, time.minute, 0); }

    /** A value chosen on the dial: moves the picker to it. */
    public void o(g time) {
        hour = time.hour;
        minute = time.minute;
        if (picker != null) {
            picker.setHour(hour);
            picker.setMinute(minute);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (E != null) {
            hour = E.hour;
            minute = E.minute;
        }
        return super.onCreateDialog(savedInstanceState);
    }
}
