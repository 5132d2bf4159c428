/*
 * Handles a click on one of the room booking buttons, in one of two modes fixed by which
 * constructor built it. Both modes first cancel the countdown held in slot 0 of the shared timer
 * array, re-enable the host activity's bookRoomFabA and dismiss its freeSlotTimer. Mode 0 then
 * resets the activity's booking flags, shows the button unless the payment flags forbid it, and
 * starts a background task. Mode 1 checks the same payment flags, works out a default start time,
 * saves it to shared preferences and opens the time dialog for the activity's calendar provider.
 * All state read and written lives on the MainActivity reached through host.activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class BookRoomClickListener implements View.OnClickListener {
    /**
     * 0 or 1, set only by the constructors, and it picks the branch taken in onClick.
     */
    public final byte mode;
    public final RoomActionListener host;

    /**
     * Only slot 0 is read, and only at click time, so whichever timer sits there at that moment is
     * the one cancelled; an empty slot is skipped.
     */
    public final CountDownTimer[] timers;

    public final Button button;

    /**
     * The argument order (host, timers, button) selects mode 0; the overload below, with button
     * before timers, selects mode 1.
     */
    public BookRoomClickListener(RoomActionListener host, CountDownTimer[] timers, Button button) {
        mode = 0;
        this.host = host;
        this.timers = timers;
        this.button = button;
    }

    public BookRoomClickListener(RoomActionListener host, Button button, CountDownTimer[] timers) {
        mode = 1;
        this.host = host;
        this.button = button;
        this.timers = timers;
    }

    @Override
    public final void onClick(View v) {
        // Unit label handed to the time dialog: it stays "blocks" when the activity books in
        // blocks and becomes "mins" otherwise.
        String useBlocks6 = "blocks";
        switch (mode) {
            case 0 -> {
                MainActivity mainActivity = this.host.activity;
                CountDownTimer countDownTimer = this.timers[0];
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mainActivity.bookRoomFabA.setEnabled(true);
                mainActivity.freeSlotTimer.dismiss();
                mainActivity.inProgressFlag = mainActivity.inProgressFlagDefault;
                mainActivity.inProgressFlagB = true;
                mainActivity.cancelFlag = Boolean.FALSE;
                mainActivity.updateButtonVisibility(mainActivity.bookRoomFabA, 8, "4007", mainActivity.bookRoomFab);
                // The button is shown unless the payment flags rule it out; the task starts either way
                showButton: {
                    // The button is hidden only when paymentEnabledFlag is false and either
                    // paymentStatusFlag is true or frequentFetchFlag is false; for example, status
                    // false with frequent fetch true skips the inner test and shows it.
                    if (mainActivity.paymentStatusFlag || !mainActivity.frequentFetchFlag) {
                        if (!mainActivity.paymentEnabledFlag) {
                            break showButton;
                        }
                        boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                    }
                    this.button.setVisibility(View.VISIBLE);
                    mainActivity.bookRoomVisible = Boolean.FALSE;
                    Log.d("BookRoomVisible : ", "line 3787 bookRoomVisible: " + mainActivity.bookRoomVisible);
                }
                // A failure to start the task is logged, not rethrown, so the click still
                // completes with the activity state already reset above.
                try {
                    new BackgroundTask3(this, (byte) 1).start();
                } catch (Exception e2) {
                    StringBuilder defaultContext2 = AppHelpers.printAndWrap(e2, "exp 26819: ");
                    RoomScheduleHelpers.logExceptionBuilder(e2, defaultContext2, "defaultAtten: ");
                }
            }
            case 1 -> {
                MainActivity mainActivity2 = this.host.activity;
                // Disabled for the rest of the handler; only the exchange and google branches turn
                // it back on, so on the early returns below and for any other provider it stays
                // disabled.
                this.button.setEnabled(false);
                CountDownTimer countDownTimer2 = this.timers[0];
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                mainActivity2.bookRoomFabA.setEnabled(true);
                mainActivity2.isCancelled = false;
                mainActivity2.freeSlotTimer.dismiss();
                // Same payment condition as in mode 0; when it holds, booking is refused, a toast
                // is shown if the activity is not finishing, and nothing further happens.
                if (mainActivity2.paymentStatusFlag || !mainActivity2.frequentFetchFlag) {
                    if (!mainActivity2.paymentEnabledFlag) {
                        if (!mainActivity2.isNotFinishing()) {
                            return;
                        }
                        Toast toast = Toast.makeText(mainActivity2, mainActivity2.getString(R.string.MainActivityToast16), Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                }
                // Provider names are compared ignoring case, so "Exchange" or "EXCHANGE" also take
                // this branch.
                if (mainActivity2.calendarProvider.equalsIgnoreCase("exchange")) {
                    mainActivity2.bookingFlag = Boolean.TRUE;
                    // The booking task runs only when frequent fetching is on; the dialog below is
                    // shown either way.
                    if (mainActivity2.frequentFetchFlag) {
                        new RoomBookingTask(mainActivity2, (byte) 0).execute(new Void[0]);
                    }
                    Calendar cal1 = Calendar.getInstance();
                    // Each formatter builds its Locale from countryCode, which the single-argument
                    // Locale constructor treats as a language code.
                    SimpleDateFormat dateFormatA = new SimpleDateFormat("MMM-dd-yyyy", new Locale(mainActivity2.countryCode));
                    SimpleDateFormat dateFormatB = new SimpleDateFormat("dd-MMM-yyyy", new Locale(mainActivity2.countryCode));
                    SimpleDateFormat format12h = new SimpleDateFormat("h:mm a", new Locale(mainActivity2.countryCode));
                    SimpleDateFormat format24h = new SimpleDateFormat("HH:mm", new Locale(mainActivity2.countryCode));
                    // Without blocks the start time is the next quarter hour from now; with blocks
                    // it is today at morningStart.
                    if (!mainActivity2.useBlocks) {
                        useBlocks6 = "mins";
                        Date now2 = new Date();
                        int minutesA = now2.getMinutes();
                        // Always moves forward 1 to 15 minutes: at 10:37, 37 % 15 = 7, so 8
                        // minutes are added, giving 10:45; at 10:45 a full 15 is added, giving
                        // 11:00.
                        int minutesB = 15 - (minutesA % 15);
                        cal1.setTime(now2);
                        // Fields 12 and 13 are Calendar.MINUTE and Calendar.SECOND; adding minutes
                        // rolls the hour and day over when needed.
                        cal1.add(12, minutesB);
                        cal1.set(13, 0);
                    } else {
                        // morningStart needs a two-digit hour at positions 0-1 and two-digit
                        // minutes at 3-4, for example "08:30" gives hour 8 and minute 30; a
                        // shorter or non-numeric value throws out of this handler.
                        int useBlocks2 = Integer.parseInt(mainActivity2.morningStart.substring(0, 2));
                        int countryCode = Integer.parseInt(mainActivity2.morningStart.substring(3, 5));
                        // Field 11 is Calendar.HOUR_OF_DAY, so the hour is set on a 24-hour clock
                        // and the date stays today.
                        cal1.set(11, useBlocks2);
                        cal1.set(12, countryCode);
                        cal1.set(13, 0);
                    }
                    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so
                    // January reads as 0.
                    int year = cal1.get(1);
                    int month = cal1.get(2);
                    int day = cal1.get(5);
                    int hour = cal1.get(11);
                    int minute = cal1.get(12);
                    String useBlocks = "year: ";
                    StringBuilder timeA = ErrorLogger2.buildDateText(useBlocks, year, month, " month: ", "1 day: ");
                    String timeB2 = " hour: ";
                    String appendDateD3 = " minute: ";
                    String seconds2 = " second: 0";
                    ErrorLogger2.appendDateText(timeA, day, timeB2, hour, appendDateD3);
                    timeA.append(minute);
                    timeA.append(seconds2);
                    Log.d("timetodisplay", timeA.toString());
                    SharedPreferences.Editor editor = mainActivity2.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                    editor.putString("bookRoomOtherTimeYear", String.valueOf(year));
                    // The stored month is shifted to one-based, so March, read as 2, is saved as
                    // "3".
                    editor.putString("bookRoomOtherTimeMonth", String.valueOf(month + 1));
                    editor.putString("bookRoomOtherTimeDay", String.valueOf(day));
                    editor.putString("bookRoomOtherTimeHour", String.valueOf(hour));
                    editor.putString("bookRoomOtherTimeMinute", String.valueOf(minute));
                    // Seconds are saved as "00" because the calendar's seconds were set to 0 above
                    // on both paths.
                    editor.putString("bookRoomOtherTimeSecond", "00");
                    editor.apply();
                    mainActivity2.isBookRoomOptionsClicked = true;
                    // A monthDayLabel of "Month day", in any case, gives the month-first
                    // MMM-dd-yyyy text; any other label gives the day-first dd-MMM-yyyy text.
                    String dateFormatA2 = mainActivity2.monthDayLabel.equalsIgnoreCase("Month day") ?
                            dateFormatA.format(cal1.getTime()) : dateFormatB.format(cal1.getTime());
                    // use24HourFormat picks HH:mm, otherwise h:mm a; the dialog text is the date
                    // and the time joined by one space.
                    String format12h2 = !mainActivity2.use24HourFormat ?
                            format12h.format(cal1.getTime()) : format24h.format(cal1.getTime());
                    this.button.setEnabled(true);
                    String time = dateFormatA2 + " " + format12h2;
                    // The exchange branch calls showOtherTimeDialog while the google branch calls
                    // showOtherTimeDialog2, each with the same kind of arguments.
                    mainActivity2.showOtherTimeDialog(30, time, "today", useBlocks6, "morning");
                } else if (mainActivity2.calendarProvider.equalsIgnoreCase("google")) {
                    mainActivity2.bookingFlag = Boolean.TRUE;
                    Calendar cal12 = Calendar.getInstance();
                    SimpleDateFormat dateFormatA3 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(mainActivity2.countryCode));
                    SimpleDateFormat dateFormatB3 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(mainActivity2.countryCode));
                    SimpleDateFormat format12h3 = new SimpleDateFormat("h:mm a", new Locale(mainActivity2.countryCode));
                    SimpleDateFormat format24h3 = new SimpleDateFormat("HH:mm", new Locale(mainActivity2.countryCode));
                    // Same time rule as the exchange branch: next quarter hour without blocks,
                    // morningStart with blocks.
                    if (!mainActivity2.useBlocks) {
                        useBlocks6 = "mins";
                        Date now = new Date();
                        int minutesA = now.getMinutes();
                        int minutesB = 15 - (minutesA % 15);
                        cal12.setTime(now);
                        cal12.add(12, minutesB);
                        cal12.set(13, 0);
                    } else {
                        int useBlocks2 = Integer.parseInt(mainActivity2.morningStart.substring(0, 2));
                        int isCancelled = Integer.parseInt(mainActivity2.morningStart.substring(3, 5));
                        cal12.set(11, useBlocks2);
                        cal12.set(12, isCancelled);
                        cal12.set(13, 0);
                    }
                    int year2 = cal12.get(1);
                    int month2 = cal12.get(2);
                    int day2 = cal12.get(5);
                    int hour2 = cal12.get(11);
                    int minute2 = cal12.get(12);
                    String string4 = "year: ";
                    StringBuilder string5 = ErrorLogger2.buildDateText(string4, year2, month2, " month: ", "1 day: ");
                    ErrorLogger2.appendDateText(string5, day2, " hour: ", hour2, " minute: ");
                    string5.append(minute2);
                    string5.append(" second: 0");
                    Log.d("timetodisplay", string5.toString());
                    SharedPreferences.Editor editor2 = mainActivity2.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                    editor2.putString("bookRoomOtherTimeYear", String.valueOf(year2));
                    editor2.putString("bookRoomOtherTimeMonth", String.valueOf(month2 + 1));
                    editor2.putString("bookRoomOtherTimeDay", String.valueOf(day2));
                    editor2.putString("bookRoomOtherTimeHour", String.valueOf(hour2));
                    editor2.putString("bookRoomOtherTimeMinute", String.valueOf(minute2));
                    editor2.putString("bookRoomOtherTimeSecond", "00");
                    editor2.apply();
                    mainActivity2.isBookRoomOptionsClicked = true;
                    String dateFormatA4 = mainActivity2.monthDayLabel.equalsIgnoreCase("Month day") ?
                            dateFormatA3.format(cal12.getTime()) : dateFormatB3.format(cal12.getTime());
                    String format12h4 = !mainActivity2.use24HourFormat ?
                            format12h3.format(cal12.getTime()) : format24h3.format(cal12.getTime());
                    StringBuilder builder2 = new StringBuilder();
                    String str33 = "ANRbug 1";
                    String str34 = "bookRoomVisible";
                    Log.d(str33, str34 + mainActivity2.bookRoomVisible);
                    this.button.setEnabled(true);
                    String str3 = " ";
                    String str4 = AppHelpers.appendThreeToString(builder2, dateFormatA4, str3, format12h4);
                    String str5 = "today";
                    String str6 = "morning";
                    mainActivity2.showOtherTimeDialog2(30, str4, str5, useBlocks6, str6);
                }
            }
        }
    }
}
