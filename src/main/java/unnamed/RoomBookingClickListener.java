/*
 * Handles a click on a MainActivity booking or search button. The click disables the button,
 * enables bookIcon and cancels the countdown timer, then builds the requested time from stored
 * preferences, with each field defaulting to now. If that time is now or later, or roomType is
 * "blocks", the activity's exchangeBookingCallback is cancelled and a background task runs.
 * Otherwise the button and timer are restored and a toast is shown. Both modes follow the same
 * steps and differ only in which task starts.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RoomBookingClickListener implements View.OnClickListener {
    /**
     * Picks the task started when the time is accepted: 0 runs SlotSearchTask, and any other value
     * runs RoomBookingTask2.
     */
    public final byte mode;
    public final MainActivity activity;
    public final Button button;
    /**
     * Cancelled on every click and restarted only when the requested time is rejected.
     */
    public final CountDownTimer timer;
    /**
     * Compared case-insensitively with "blocks", which skips the past-time check.
     */
    public final String roomType;
    public final SharedPreferences preferences;

    public RoomBookingClickListener(MainActivity activity, Button button, CountDownTimer timer, String str, SharedPreferences sharedPreferences, byte b) {
        this.mode = b;
        this.activity = activity;
        this.button = button;
        this.timer = timer;
        this.roomType = str;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.button.setEnabled(false);
                MainActivity mainActivity = this.activity;
                mainActivity.bookIcon.setEnabled(true);
                this.timer.cancel();
                Calendar instance = Calendar.getInstance();
                // Now is formatted as yyyy-MM-dd HH:mm:ss, with the activity's countryCode used as
                // the Locale's language. The fixed slices below take year 0-4, month 5-7, day
                // 8-10, hour 11-13 and minute 14-16.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity.countryCode));
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity.countryCode));
                String format = simpleDateFormat.format(new Date());
                // Reads from the activity's appPrefsName file opened in mode 0 (MODE_PRIVATE).
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
                sharedPreferences.edit();
                // Each stored string overrides one Calendar field, and a missing key falls back to
                // the matching slice of now. The fields are 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11
                // HOUR_OF_DAY, 12 MINUTE and 13 SECOND.
                instance.set(1, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeYear", format.substring(0, 4))));
                // Calendar months are zero-based, so a stored "03" becomes 2.
                instance.set(2, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeMonth", format.substring(5, 7))) - 1);
                instance.set(5, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeDay", format.substring(8, 10))));
                instance.set(11, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeHour", format.substring(11, 13))));
                instance.set(12, Integer.parseInt(sharedPreferences.getString("bookRoomOtherTimeMinute", format.substring(14, 16))));
                // Seconds are zeroed but milliseconds keep their current value, so choosing the
                // current minute usually lands before now and is rejected.
                instance.set(13, 0);
                Date time = instance.getTime();
                // Accepts times at or after now; roomType "blocks" skips the comparison entirely.
                if (time.equals(new Date()) || time.after(new Date()) || this.roomType.equalsIgnoreCase("blocks")) {
                    mainActivity.exchangeBookingCallback.cancel();
                    new SlotSearchTask(this).execute(new Void[0]);
                    return;
                } else if (mainActivity.isNotFinishing()) {
                    this.button.setEnabled(true);
                    this.timer.start();
                    Toast.makeText(mainActivity, mainActivity.futureTimeMessage, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            // Repeats mode 0 step for step and differs only in launching RoomBookingTask2 with the
            // activity.
            default:
                Log.d("ANRbug 8", "Search button ");
                this.button.setEnabled(false);
                MainActivity mainActivity2 = this.activity;
                mainActivity2.bookIcon.setEnabled(true);
                this.timer.cancel();
                Calendar instance2 = Calendar.getInstance();
                DateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity2.countryCode));
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(mainActivity2.countryCode));
                String format2 = simpleDateFormat2.format(new Date());
                SharedPreferences sharedPreferences2 = mainActivity2.getSharedPreferences(MainActivity.appPrefsName, 0);
                sharedPreferences2.edit();
                instance2.set(1, Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeYear", format2.substring(0, 4))));
                instance2.set(2, Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeMonth", format2.substring(5, 7))) - 1);
                instance2.set(5, Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeDay", format2.substring(8, 10))));
                instance2.set(11, Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeHour", format2.substring(11, 13))));
                instance2.set(12, Integer.parseInt(sharedPreferences2.getString("bookRoomOtherTimeMinute", format2.substring(14, 16))));
                instance2.set(13, 0);
                Date time2 = instance2.getTime();
                if (time2.equals(new Date()) || time2.after(new Date()) || this.roomType.equalsIgnoreCase("blocks")) {
                    mainActivity2.exchangeBookingCallback.cancel();
                    new RoomBookingTask2(this, mainActivity2).execute(new Void[0]);
                    return;
                } else if (mainActivity2.isNotFinishing()) {
                    this.button.setEnabled(true);
                    this.timer.start();
                    Toast.makeText(mainActivity2, mainActivity2.futureTimeMessage, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
        }
    }
}
