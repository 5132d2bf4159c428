// Stand-in for com.wdullaer.materialdatetimepicker.time.TimePickerDialog (the Material time picker
// library), served only as an Android archive that needs AndroidX (not served here): a small working replacement
// built on Android's own
// TimePicker. The app's members use the library's obfuscated names (q = accent colour, b = cancel
// listener, v = an option set before showing).
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment to pick a time. OK reports the time to the listener given to newInstance when
 * it is an OnTimeSetListener (the project's own listener types can extend that interface).
 */
public class TimePickerDialog extends DialogFragment {
    /** Told the picked time. */
    public interface OnTimeSetListener {
        /**
         * Only the hour and minute are passed here, while the library's listener also gets the
         * dialog and the second.
         */
        void onTimeSet(int hourOfDay, int minute);
    }

    protected Object listener;
    protected int hour, minute;
    protected boolean is24Hour;
    /** The accent colour (q). */
    public int accentColor = 0xFF009688;
    /** Called when the dialog is cancelled. */
    public DialogInterface.OnCancelListener b;
    /** Whether v() was called (the library's no-argument option). */
    public boolean optionSet;
    TimePicker picker;

    public static TimePickerDialog newInstance(Object listener, int hourOfDay, int minute, boolean is24HourMode) {
        return init(new TimePickerDialog(), listener, hourOfDay, minute, is24HourMode);
    }

    static <T extends TimePickerDialog> T init(T d, Object listener, int hourOfDay, int minute, boolean is24HourMode) {
        d.listener = listener;
        d.hour = hourOfDay;
        d.minute = minute;
        d.is24Hour = is24HourMode;
        return d;
    }

    /** Sets the accent colour of the buttons. */
    public void q(int color) { accentColor = color | 0xFF000000; }

    /** The library's obfuscated no-argument option; only recorded. */
    public void v() { optionSet = true; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        picker = new TimePicker(getActivity());
        picker.setIs24HourView(is24Hour);
        picker.setHour(hour);
        picker.setMinute(minute);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, w) -> notifyTimeSet(picker.getHour(), picker.getMinute()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.cancel())
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
        });
        return dialog;
    }

    /** Hands the time to the listener. */
    protected void notifyTimeSet(int h, int m) {
        hour = h;
        minute = m;
        if (listener instanceof OnTimeSetListener) ((OnTimeSetListener) listener).onTimeSet(h, m);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (b != null) b.onCancel(dialog);
    }
}
