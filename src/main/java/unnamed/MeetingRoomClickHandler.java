/*
 * Routes clicks on the booking screen's controls to one of five actions on the MainActivity owned
 * by the BookRoomDialogTask, chosen by the mode byte fixed at construction. Modes 0 and 2, and
 * mode 3 when the flight board is enabled, first run the same stop sequence: post a UI update,
 * re-enable the book icon, clear timerActive, and interrupt the background task and dismiss its
 * dialogs if it is alive. Mode 0 then starts a BookingRunnable, mode 1 launches speech
 * recognition, mode 2 marks a booking in progress, mode 3 opens RoomView, and any other mode
 * prepares a start time and opens the other-time booking dialog.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MeetingRoomClickHandler implements View.OnClickListener {
    /**
     * The dialog task whose activity every mode acts on.
     */
    public final BookRoomDialogTask host;
    /**
     * The values 0 to 3 select their own case; any other value opens the other-time dialog.
     */
    public final byte mode;

    public MeetingRoomClickHandler(BookRoomDialogTask owner, byte mode) {
        this.mode = mode;
        this.host = owner;
    }

    @Override
    public final void onClick(View clickedView) {
        byte mode = this.mode;
        BookRoomDialogTask owner = this.host;
        switch (mode) {
            case 0:
                MainActivity activity;
                activity = owner.activity;
                // Any exception in the stop sequence or while starting the runnable is printed and
                // swallowed, so the click then has no further effect.
                try {
                    activity.postUiUpdate();
                    activity.bookIcon.setEnabled(true);
                    activity.timerActive = false;

                    // The dialog is dismissed only while the task is alive, and
                    // exchangeBookingCallback only when invites were added.
                    if (activity.backgroundTask != null && activity.backgroundTask.isAlive()) {
                        activity.backgroundTask.interrupt();
                        activity.activeDialog.dismiss();
                        if (activity.invitesAdded) {
                            activity.exchangeBookingCallback.dismiss();
                        }
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");

                    }
                    // Started only after the old task has been interrupted; the runnable receives
                    // this handler and mode 1.
                    new BookingRunnable(this, (byte) 1).start();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                break;

            case 1:
                MainActivity activity1 = owner.activity;
                activity1.bookIcon.setEnabled(true);
                SharedPreferences prefs = activity1.getSharedPreferences(MainActivity.appPrefsName, 0);
                SharedPreferences.Editor editor = prefs.edit();
                // A counter stored as a string, stepped forward once per click up to 4.
                String speechCount = prefs.getString("speechNotificationToastCount", "0");

                // All four tests compare the value read before any put, so exactly one step
                // happens: "2" becomes "3", while "4" or any other value is left as it is.
                if (speechCount.equalsIgnoreCase("0")) {
                    editor.putString("speechNotificationToastCount", "1");
                }
                if (speechCount.equalsIgnoreCase("1")) {
                    editor.putString("speechNotificationToastCount", "2");
                }
                if (speechCount.equalsIgnoreCase("2")) {
                    editor.putString("speechNotificationToastCount", "3");
                }
                if (speechCount.equalsIgnoreCase("3")) {
                    editor.putString("speechNotificationToastCount", "4");
                }
                editor.apply();
                activity1.timerActive = true;
                owner.enabledFlags[0] = false;
                activity1.imageView.setBackgroundResource(R.drawable.ic_mic_red_24dp);
                activity1.subjectField.setText("");
                activity1.invitesPending = true;

                Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                speechIntent.putExtra("android.speech.extra.PROMPT", "Say something");

                // If no activity handles the speech intent, the exception is ignored, but the
                // state set above (timerActive, red icon, cleared subject) stays in place.
                try {
                    // The recognised speech comes back to the activity's onActivityResult with
                    // request code 10.
                    activity1.startActivityForResult(speechIntent, 10);
                } catch (Exception exception) {
                }

                break;

            case 2:
                MainActivity activity2 = owner.activity;
                activity2.postUiUpdate();
                activity2.bookIcon.setEnabled(true);

                // Modes 2 and 3 set bookingInProgress; mode 0 does not.
                activity2.bookingInProgress = true;
                activity2.timerActive = false;
                if (activity2.backgroundTask != null && activity2.backgroundTask.isAlive()) {
                    activity2.backgroundTask.interrupt();
                    activity2.activeDialog.dismiss();
                    if (activity2.invitesAdded) {
                        activity2.exchangeBookingCallback.dismiss();
                    }
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");

                }

                // adminUnlocked is reset only when an employee has been selected; otherwise it
                // keeps its value.
                if (activity2.hasEmployeeSelected) {
                    activity2.adminUnlocked = false;
                }
                break;

            case 3:
                MainActivity activity3 = owner.activity;
                activity3.bookingInProgress = true;
                // The flag is a string compared without regard to case, so "TRUE" also opens the
                // board; any other value only shows addRoomsMessage.
                if (activity3.flightBoardEnabled.equalsIgnoreCase("true")) {
                    activity3.postUiUpdate();
                    activity3.bookIcon.setEnabled(true);
                    activity3.timerActive = false;
                    if (activity3.backgroundTask != null && activity3.backgroundTask.isAlive()) {
                        activity3.backgroundTask.interrupt();
                        activity3.activeDialog.dismiss();
                        if (activity3.invitesAdded) {
                            activity3.exchangeBookingCallback.dismiss();
                        }
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    Intent intent = new Intent(activity3, RoomView.class);
                    activity3.startActivity(intent);
                } else if (activity3.isNotFinishing()) {
                    Toast.makeText(activity3, activity3.addRoomsMessage, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                MainActivity activity4 = owner.activity;
                activity4.appStartFlag = true;
                activity4.bookIcon.setEnabled(true);

                // The calendar starts at the current moment, so the block branch keeps today's
                // date and replaces only the time.
                Calendar calendar = Calendar.getInstance();
                // All four formats use a Locale built from countryCode, which this Locale
                // constructor treats as a language code.
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity4.countryCode));
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity4.countryCode));
                SimpleDateFormat amPmFormat = new SimpleDateFormat("h:mm a", new Locale(activity4.countryCode));
                SimpleDateFormat hour24Format = new SimpleDateFormat("HH:mm", new Locale(activity4.countryCode));

                // Start at the next quarter hour, or at the configured block start
                String meetingType;
                if (!activity4.useBlocks) {
                    Date now = new Date();
                    // For example, at 10:07 the remainder is 7 and 8 minutes are added, giving
                    // 10:15; at exactly 10:00 a full 15 minutes are added, so the start is never
                    // the current minute.
                    int minuteRemainder = now.getMinutes() % 15;
                    calendar.setTime(now);
                    calendar.add(Calendar.MINUTE, 15 - minuteRemainder);
                    calendar.set(Calendar.SECOND, 0);
                    meetingType = "mins";
                } else {
                    // morningStart must be HH:mm with two-digit fields; "09:30" gives hour 9 and
                    // minute 30, and a shorter string throws here.
                    int blockHour = Integer.parseInt(activity4.morningStart.substring(0, 2));
                    int blockMinute = Integer.parseInt(activity4.morningStart.substring(3, 5));
                    calendar.set(Calendar.HOUR_OF_DAY, blockHour);
                    calendar.set(Calendar.MINUTE, blockMinute);
                    calendar.set(Calendar.SECOND, 0);
                    meetingType = "blocks";
                }

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                int second1 = calendar.get(Calendar.SECOND);

                String timeDebug = "year: " + year + " month: " + month + " day: " + day
                        + " hour: " + hour
                        + " minute: " + minute + " second: " + second1;
                Log.d("timetodisplay", timeDebug);

                SharedPreferences.Editor timeEditor = activity4.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                timeEditor.putString("bookRoomOtherTimeYear", String.valueOf(year));
                // Calendar months are zero-based, so one is added before storing; March is stored
                // as 3.
                timeEditor.putString("bookRoomOtherTimeMonth", String.valueOf(month + 1));
                timeEditor.putString("bookRoomOtherTimeDay", String.valueOf(day));
                timeEditor.putString("bookRoomOtherTimeHour", String.valueOf(hour));
                timeEditor.putString("bookRoomOtherTimeMinute", String.valueOf(minute));
                // The second is stored as "00" whatever the calendar holds, which is already 0 in
                // both branches.
                EditorHelper.putStrings(timeEditor, "bookRoomOtherTimeSecond", "00", "highlightTodayOrMoreSlots", "today");

                // Unlike the other modes, this one dismisses the dialog without checking whether
                // the background task is alive.
                activity4.invitesAdded = true;
                activity4.activeDialog.dismiss();


                if (activity4.backgroundTask != null && activity4.backgroundTask.isAlive()) {
                    activity4.backgroundTask.interrupt();
                }

                String label;
                // Only the text "Month day", in any case, puts the month first; any other value
                // gives day-month-year.
                if (activity4.dateDisplayOrder.equalsIgnoreCase("Month day")) {
                    label = dateFormat1.format(calendar.getTime());
                } else {
                    label = dateFormat2.format(calendar.getTime());
                }

                // use24HourFormat picks HH:mm, otherwise h:mm a; 14:15 becomes "14:15" or, in an
                // English locale, "2:15 PM".
                String timeString = activity4.use24HourFormat
                        ? hour24Format.format(calendar.getTime())
                        : amPmFormat.format(calendar.getTime());

                // The dialog of the connected calendar, as BookingRunnable chooses it.
                if (activity4.calendarProvider.equalsIgnoreCase("exchange"))
                    activity4.showOtherTimeDialog(30, PrefKeyJoiner.join(label, " ", timeString), "today", meetingType, "morning");
                else activity4.showOtherTimeDialog2(30,
                        PrefKeyJoiner.join(label, " ", timeString),
                        "today",
                        meetingType,
                        "morning");
                break;
        }
    }
}
