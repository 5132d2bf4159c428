/*
 * Handles clicks on the booking dialog buttons, acting on the MainActivity held by task.target.
 * Mode 0 works out a suggested start time, stores its parts in the app's shared preferences, stops
 * the background thread and opens the other-time dialog with a formatted label. Mode 1 and the
 * default branch both cancel a running countdown by interrupting backgroundTask and dismissing the
 * open dialogs. The default branch then either launches RoomView or shows a toast. Each branch
 * casts task.target, so it must be a MainActivity or a ClassCastException follows.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Mode 0 opens the other-time booking dialog with a suggested time, mode 1 stops a running booking
 * countdown, and any other mode opens RoomView or shows a toast.
 */
public final class BookingDialogButtonListener implements View.OnClickListener {
    /**
     * Fixed at construction and switched on in onClick; every value other than 0 and 1 takes the
     * default branch.
     */
    public final byte mode;
    public final RoomBookingTask2 task;

    public BookingDialogButtonListener(RoomBookingTask2 task, byte mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        RoomBookingTask2 task = this.task;
        // 0 is the value of Context.MODE_PRIVATE, which keeps the preferences file private to the
        // app.
        int MODE_PRIVATE = 0;

        switch (mode) {
            case 0: {
                MainActivity activity = (MainActivity) task.target;

                activity.appStartFlag = true;
                activity.bookIcon.setEnabled(true);

                // Starts at the current date and time; one of the two branches below then moves it
                // to the suggested start.
                final Calendar cal = Calendar.getInstance();
                // new Locale(String) treats countryCode as a language code, so month names and the
                // AM/PM marker follow that language.
                final DateFormat monthDay = new
                        SimpleDateFormat("MMM-dd-yyyy", new Locale(
                        activity.countryCode));
                final DateFormat dayMonth = new
                        SimpleDateFormat("dd-MMM-yyyy", new Locale(
                        activity.countryCode));
                final DateFormat twelveHour = new
                        SimpleDateFormat("h:mm a", new Locale(
                        activity.countryCode));
                final DateFormat twentyFour = new
                        SimpleDateFormat("HH:mm", new Locale(activity.countryCode));

                // Records how the time was chosen, "mins" or "blocks", and is passed on to
                // showOtherTimeDialog.
                final String timeFormat;
                if (!activity.useBlocks) {
                    // Round up to the next quarter hour.
                    timeFormat = "mins";
                    Date now = new Date();
                    // getMinutes gives the minute of the hour in the default time zone, the same
                    // zone that Calendar.getInstance uses.
                    int minutes = now.getMinutes();
                    int remainder = minutes % 15;
                    cal.setTime(now);
                    // This always moves forward. For example, 10:07 has remainder 7 and becomes
                    // 10:15, and 10:15 becomes 10:30. Calendar rolls over into the next hour or
                    // day. Milliseconds are not cleared.
                    int minutesToAdd = 15 - remainder;
                    cal.add(Calendar.MINUTE, minutesToAdd);
                    cal.set(Calendar.SECOND, 0);

                } else {
                    timeFormat = "blocks";
                    String startTime = activity.morningStart;

                    // morningStart must hold a two-digit hour at 0-1 and minutes at 3-4, as in
                    // "HH:mm". A shorter string throws StringIndexOutOfBoundsException and
                    // non-digits throw NumberFormatException. The date stays today.
                    int hour = Integer.parseInt(startTime.substring(0, 2));
                    int minute = Integer.parseInt(startTime.substring(3, 5));
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    cal.set(Calendar.SECOND, 0);
                }

                // Read after the adjustment, so a rollover shows here: 23:50 has remainder 5,
                // gains 10 minutes and becomes 00:00 of the next day.
                final int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added when storing it. March is stored as
                // "3".
                final int month = cal.get(Calendar.MONTH);
                final int day = cal.get(Calendar.DAY_OF_MONTH);
                final int hour = cal.get(Calendar.HOUR_OF_DAY);
                final int minute = cal.get(Calendar.MINUTE);
                // Always 0 here, since both branches set SECOND to 0.
                final int second = cal.get(Calendar.SECOND);

                Log.d("timetodisplay", "year: " + year
                        + " month: " + month
                        + " day: " + day
                        + " hour: " + hour
                        + " minute: " + minute
                        + " second: " + second);

                SharedPreferences.Editor editor =
                        activity.getSharedPreferences(MainActivity.appPrefsName, MODE_PRIVATE).edit();
                editor.putString("bookRoomOtherTimeYear", String.valueOf(year));
                editor.putString("bookRoomOtherTimeMonth", String.valueOf(month+1));
                editor.putString("bookRoomOtherTimeDay", String.valueOf(day));
                editor.putString("bookRoomOtherTimeHour", String.valueOf(hour));
                editor.putString("bookRoomOtherTimeMinute", String.valueOf(minute));
                // The helper receives the same editor, with the fixed second "00" and the "today"
                // highlight value.
                RoomScheduleHelpers.putTwoStrings(editor, "bookRoomOtherTimeSecond", "00", "highlightTodayOrMoreSlots", "today");

                // Setting this makes a later mode 1 or default click also dismiss
                // exchangeBookingCallback.
                activity.invitesAdded = true;
                // activeDialog must not be null here, or dismiss throws NullPointerException.
                activity.activeDialog.dismiss();

                Thread thread = activity.backgroundTask;
                if (thread != null && thread.isAlive()) {
                    // The background thread is interrupted only while it is alive. A null or
                    // finished thread is left as is.
                    activity.backgroundTask.interrupt();
                }

                // monthDayLabel must not be null, since equalsIgnoreCase is called on it.
                String finalTime;
                // The label is compared case-insensitively. Any value other than "Month day" gives
                // day-month-year order.
                if(activity.monthDayLabel.equalsIgnoreCase("Month day")) {
                    finalTime = monthDay.format(cal.getTime());
                } else {
                    finalTime = dayMonth.format(cal.getTime());
                }

                String finalTimeHour;
                // use24HourFormat picks "HH:mm", for example 14:05, over "h:mm a", for example
                // 2:05 PM in English.
                if(!activity.use24HourFormat) {
                    finalTimeHour = twelveHour.format(cal.getTime());
                } else {
                    finalTimeHour = twentyFour.format(cal.getTime());
                }

                // The result has the form "MMM-dd-yyyy h:mm a" or one of the other pattern pairs,
                // with a single space between date and time.
                finalTime = StringJoiner.join(finalTime, " ", finalTimeHour);

                ((MainActivity)task.target).showOtherTimeDialog(30, finalTime, "today", timeFormat, "morning");

                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) task.target;
                // Dialogs are dismissed only when the background thread was still alive.
                // exchangeBookingCallback is dismissed only when invitesAdded is set.
                activity.postUiUpdate();
                // These flags change before the thread check, so they are set even when no
                // countdown thread is running.
                activity.timerActive = false;
                activity.bookingInProgress = true;
                Thread thread = activity.backgroundTask;
                if (thread != null && thread.isAlive()) {
                    activity.backgroundTask.interrupt();
                    activity.activeDialog.dismiss();
                    if (activity.invitesAdded) {
                        activity.exchangeBookingCallback.dismiss();
                    }
                    // Logged only when a live thread was interrupted.
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");

                }

                break;
            }
            default: {
                // flightBoardEnabled must not be null, since equalsIgnoreCase is called on it.
                MainActivity activity = (MainActivity) task.target;
                // flightBoardEnabled is a string compared to "true" ignoring case. Either it or
                // attendeeFetchFlag allows RoomView to open.
                if(activity.flightBoardEnabled.equalsIgnoreCase("true")
                        || activity.attendeeFetchFlag){
                    // The same stop sequence as mode 1, plus re-enabling the book icon, runs
                    // before RoomView is launched.
                    activity.postUiUpdate();
                    activity.bookIcon.setEnabled(true);
                    activity.bookingInProgress = true;
                    activity.timerActive = false;
                    Thread thread = activity.backgroundTask;
                    if (thread != null && thread.isAlive()) {
                        activity.backgroundTask.interrupt();
                        activity.activeDialog.dismiss();
                        if (activity.invitesAdded) {
                            activity.exchangeBookingCallback.dismiss();
                        }
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    // RoomView is launched whether or not a thread was interrupted; this activity
                    // is not finished, so it stays on the back stack.
                    Intent rvIntent = new Intent(activity, RoomView.class);
                    activity.startActivity(rvIntent);
                }else {
                    // The toast is shown only while the activity is not finishing.
                    if (activity.isNotFinishing()) {
                        Toast.makeText(activity, activity.addRoomsMessage, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }
        }
    }
}
