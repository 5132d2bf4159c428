/*
 * Rebuilds and reopens a room-booking time dialog when a dialog is cancelled, or passes the cancel
 * on to a fragment. For kinds 0 and 1 it reads a stored year, month, day, hour, minute and
 * duration from the activity's SharedPreferences and turns them into a Calendar. It formats a date
 * string and a time string from the activity's date-order label, 24-hour flag and countryCode. It
 * then passes them, with three stored display settings, to one of two MainActivity dialog methods
 * chosen by calendarProvider. Any other kind casts target to DialogFragment and calls its onCancel
 * with its current dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BookingCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Selects the branch in onCancel: 0 or 1 reopen the time dialog with target as a MainActivity,
     * and any other value treats target as a DialogFragment.
     */
    public final byte kind;
    /**
     * Cast in onCancel to MainActivity or DialogFragment according to kind, so a mismatched pair
     * fails with ClassCastException when the dialog is cancelled.
     */
    public final Object target;

    public BookingCancelListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(MainActivity.PREFS_NAME, 0);
                sharedPreferences.edit();
                // Two date orders and two clock styles are prepared here, and the choice among
                // them is made once the Calendar is built. Month names and AM/PM markers come from
                // a Locale built from countryCode.
                DateFormat simpleDateFormat5 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(mainActivity.countryCode));
                DateFormat simpleDateFormat6 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(mainActivity.countryCode));
                DateFormat simpleDateFormat7 = new SimpleDateFormat("h:mm a", new Locale(mainActivity.countryCode));
                DateFormat simpleDateFormat8 = new SimpleDateFormat("HH:mm", new Locale(mainActivity.countryCode));
                // Each part is stored as a string. A missing key falls back to an empty string, on
                // which parseInt throws NumberFormatException, and nothing here catches it.
                int parseInt = Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeYear", ""));
                // The stored month counts from 1 while Calendar months count from 0, so a stored
                // "1" becomes 0, the first month.
                int parseInt2 = Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeMonth", "")) - 1;
                int parseInt3 = Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeDay", ""));
                int parseInt4 = Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeHour", ""));
                int parseInt5 = Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeMinute", ""));
                Calendar instance = Calendar.getInstance();
                // set() replaces year through minute only; seconds and milliseconds keep the
                // values from getInstance(), and neither format shows them.
                instance.set(parseInt, parseInt2, parseInt3, parseInt4, parseInt5);
                Log.d("timetodisplay back:", "year: " + parseInt + " month: " + parseInt2 + " day: " + parseInt3 + " hour: " + parseInt4 + " minute: " + parseInt5);
                // A monthDayLabel of "Month day", in any case, puts the month first (MMM-dd-yyyy);
                // any other label gives dd-MMM-yyyy.
                String format = mainActivity.monthDayLabel.equalsIgnoreCase("Month day") ? simpleDateFormat5.format(instance.getTime()) : simpleDateFormat6.format(instance.getTime());
                // When use24HourFormat is set, HH:mm is used, so hour 14 minute 5 reads "14:05";
                // otherwise h:mm a gives "2:05" followed by the locale's PM marker.
                String format2 = mainActivity.use24HourFormat ? simpleDateFormat8.format(instance.getTime()) : simpleDateFormat7.format(instance.getTime());
                // The provider match ignores case: "exchange" uses showOtherTimeDialog, "google"
                // uses showOtherTimeDialog2, and any other provider ends the cancel without a
                // follow-up dialog.
                boolean equalsIgnoreCase = mainActivity.calendarProvider.equalsIgnoreCase("exchange");
                MainActivity mainActivity2 = (MainActivity) this.target;
                if (equalsIgnoreCase) {
                    // Duration defaults to 30 when unset, and the date and time are joined by a
                    // single space. The slot-highlight, minutes-or-blocks and daily-block settings
                    // default to today, mins and morning.
                    mainActivity2.showOtherTimeDialog(Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeDuration", "30")), StringConcat.concat(format, " ", format2), sharedPreferences.getString("highlightTodayOrMoreSlots", "today"), sharedPreferences.getString("minsOrBlocksStr", "mins"), sharedPreferences.getString("selectedDailyBlockStr", "morning"));
                    return;
                } else if (mainActivity2.calendarProvider.equalsIgnoreCase("google")) {
                    ((MainActivity) this.target).showOtherTimeDialog2(Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeDuration", "30")), StringConcat.concat(format, " ", format2), sharedPreferences.getString("highlightTodayOrMoreSlots", "today"), sharedPreferences.getString("minsOrBlocksStr", "mins"), sharedPreferences.getString("selectedDailyBlockStr", "morning"));
                    return;
                } else {
                    return;
                }
            // Same steps as kind 0: read the stored booking time, format it and reopen the
            // provider's dialog.
            case 1:
                MainActivity mainActivity3 = (MainActivity) this.target;
                DateFormat simpleDateFormat9 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(mainActivity3.countryCode));
                DateFormat simpleDateFormat10 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(mainActivity3.countryCode));
                DateFormat simpleDateFormat11 = new SimpleDateFormat("h:mm a", new Locale(mainActivity3.countryCode));
                DateFormat simpleDateFormat12 = new SimpleDateFormat("HH:mm", new Locale(mainActivity3.countryCode));
                SharedPreferences sharedPreferences2 = mainActivity3.getSharedPreferences(MainActivity.PREFS_NAME, 0);
                int parseInt6 = Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeYear", ""));
                int parseInt7 = Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeMonth", "")) - 1;
                int parseInt8 = Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeDay", ""));
                int parseInt9 = Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeHour", ""));
                int parseInt10 = Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeMinute", ""));
                Calendar instance2 = Calendar.getInstance();
                instance2.set(parseInt6, parseInt7, parseInt8, parseInt9, parseInt10);
                Log.d("timetodisplay back:", "year: " + parseInt6 + " month: " + parseInt7 + " day: " + parseInt8 + " hour: " + parseInt9 + " minute: " + parseInt10);
                String format3 = mainActivity3.monthDayLabel.equalsIgnoreCase("Month day") ? simpleDateFormat9.format(instance2.getTime()) : simpleDateFormat10.format(instance2.getTime());
                String format4 = mainActivity3.use24HourFormat ? simpleDateFormat12.format(instance2.getTime()) : simpleDateFormat11.format(instance2.getTime());
                boolean equalsIgnoreCase2 = mainActivity3.calendarProvider.equalsIgnoreCase("exchange");
                MainActivity mainActivity4 = (MainActivity) this.target;
                if (equalsIgnoreCase2) {
                    mainActivity4.showOtherTimeDialog(Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeDuration", "30")), StringConcat.concat(format3, " ", format4), sharedPreferences2.getString("highlightTodayOrMoreSlots", "today"), sharedPreferences2.getString("minsOrBlocksStr", "mins"), sharedPreferences2.getString("selectedDailyBlockStr", "morning"));
                    return;
                } else if (mainActivity4.calendarProvider.equalsIgnoreCase("google")) {
                    ((MainActivity) this.target).showOtherTimeDialog2(Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeDuration", "30")), StringConcat.concat(format3, " ", format4), sharedPreferences2.getString("highlightTodayOrMoreSlots", "today"), sharedPreferences2.getString("minsOrBlocksStr", "mins"), sharedPreferences2.getString("selectedDailyBlockStr", "morning"));
                    return;
                } else {
                    return;
                }
            default:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // getDialog() is checked first so the fragment's onCancel is never handed null
                // when the fragment has no dialog.
                if (dialogFragment.getDialog() != null) {
                    dialogFragment.onCancel(dialogFragment.getDialog());
                    return;
                }
                return;
        }
    }
}
