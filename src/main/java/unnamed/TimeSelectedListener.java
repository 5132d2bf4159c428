/*
 * Adds a two-argument onTimeSet, taking hour and minute, next to the picker library's own
 * callback.
 */
package unnamed;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

/** Told the hour (0-23) and minute set in a time picker (the picker's own listener type). */
public interface TimeSelectedListener extends TimePickerDialog.OnTimeSetListener {
    void onTimeSet(int hourOfDay, int minute);
}
