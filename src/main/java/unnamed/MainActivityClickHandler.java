/*
 * Handles clicks on the meeting room screen: one listener class serves many buttons, and the kind
 * byte chosen at construction decides which action onClick runs. Kinds 2, 3 and 4 share a stop
 * sequence: refresh the UI, re-enable the book icon, clear timerActive, and interrupt the
 * background task and close its dialogs if it is still running. Kind 5 works out a default start
 * time, stores it in shared preferences and opens the other-time booking dialog. Every action
 * reads or writes fields of the owning activity, so the listener only works once that activity has
 * set them up.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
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

public final class MainActivityClickHandler implements View.OnClickListener {
    /**
     * Selects the action in onClick; values 0 to 10 each have their own case, while 11 and any
     * other value open the access help dialog.
     */
    public final byte kind;
    public final MainActivity activity;

    public MainActivityClickHandler(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                activity.dismissAndStartCountDown();
                return;

            // Asks for the draw-over-other-apps permission when it is missing, and keeps a flag in
            // preferences that a request has been made.
            case 1: {
                activity.dismissAndStartCountDown();

                SharedPreferences sharedpreferences = activity.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                String acc2Permission = sharedpreferences.getString("aap_tmpAcc2", "");

                if (!Settings.canDrawOverlays(activity)) {
                    // Opens the system overlay settings page for this package; 20 is the request
                    // code the activity gets back in onActivityResult.
                    activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getApplicationContext().getPackageName())), 20);
                    editor.putString("aap_tmpAcc2", "true");
                    // commit writes synchronously, so the flag is on disk before the settings
                    // screen takes over.
                    editor.commit();
                } else {
                    // Passing null to putString removes the key, so the flag is left unset once
                    // overlays are allowed.
                    editor.putString("aap_tmpAcc2", null);
                    editor.commit();
                }
                return;
            }

            case 2:
                try {
					activity.postUiUpdate();
                    activity.bookIcon.setEnabled(true);

                    activity.timerActive = false;
                    // The interrupt and dismissals run only while the task is alive; a finished or
                    // never-started task leaves the dialogs alone.
                    if (activity.backgroundTask != null && activity.backgroundTask.isAlive()) {
                        activity.backgroundTask.interrupt();
                        activity.activeDialog.dismiss();
                        // The booking callback dialog is closed only when invitesAdded is set.
                        if (activity.invitesAdded) {
                            activity.exchangeBookingCallback.dismiss();
                        }
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }

                    // The worker starts after the timer state has been reset; any exception in
                    // this case is printed and the click ends quietly.
                    new ClickWorkerThread(this, (byte) 0).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 3: {
                activity.postUiUpdate();
                activity.bookIcon.setEnabled(true);
                // Differs from kind 2 by marking a booking in progress and by not starting a
                // worker thread.
                activity.bookingInProgress = true;
                activity.timerActive = false;
                if (activity.backgroundTask != null && activity.backgroundTask.isAlive()) {
                    activity.backgroundTask.interrupt();
                    activity.activeDialog.dismiss();
                    if (activity.invitesAdded) {
                        activity.exchangeBookingCallback.dismiss();
                    }
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }

                return;
            }

            case 4:
                // bookingInProgress is set before the check, so it stays true even when the toast
                // path is taken.
                activity.bookingInProgress = true;
                // Room view opens when flightBoardEnabled is "true" in any letter case or
                // attendeeFetchFlag is set; otherwise a short toast is shown unless the activity
                // is finishing.
                if (activity.flightBoardEnabled.equalsIgnoreCase("true") || activity.attendeeFetchFlag) {
                    activity.postUiUpdate();
                    activity.bookIcon.setEnabled(true);
                    activity.timerActive = false;
                    if (activity.backgroundTask != null && activity.backgroundTask.isAlive()) {
                        activity.backgroundTask.interrupt();
                        activity.activeDialog.dismiss();
                        if (activity.invitesAdded) {
                            activity.exchangeBookingCallback.dismiss();
                        }
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                    }
                    activity.startActivity(new Intent(activity, RoomView.class));
                } else {
                    if (activity.isNotFinishing())
                        Toast.makeText(activity, activity.addRoomsMessage, Toast.LENGTH_SHORT).show();
                }
                return;

            case 5: {
                activity.appStartFlag = true;
                activity.bookIcon.setEnabled(true);
                Calendar c = Calendar.getInstance();
                // All four formatters use the activity's country code as the locale.
                DateFormat formatter = new SimpleDateFormat("MMM-dd-yyyy", new Locale(activity.countryCode));
                DateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode));
                DateFormat formatter3 = new SimpleDateFormat("h:mm a", new Locale(activity.countryCode));
                DateFormat formatter4 = new SimpleDateFormat("HH:mm", new Locale(activity.countryCode));

                String defaultDurationInterval;
                // Without blocks the start time moves forward to the next quarter hour.
                if (!activity.useBlocks) {
                    Date date = new Date();
                    // Example: at 10:07 mins is 7, 8 minutes are added, giving 10:15; at exactly
                    // 10:15 mins is 0, so 15 are added and the result is 10:30.
                    int mins = date.getMinutes() % 15;
                    c.setTime(date);
                    c.add(Calendar.MINUTE, 15 - mins);
                    c.set(Calendar.SECOND, 0);
                    defaultDurationInterval = "mins";

                } else {
                    // With blocks the time comes from morningStart, read as hours at characters
                    // 0-1 and minutes at 3-4; "08:30" gives 8 and 30, on today's date.
                    int hoursTemp = Integer.parseInt(activity.morningStart.substring(0, 2));
                    int minutesTemp = Integer.parseInt(activity.morningStart.substring(3, 5));
                    c.set(Calendar.HOUR_OF_DAY, hoursTemp);
                    c.set(Calendar.MINUTE, minutesTemp);
                    c.set(Calendar.SECOND, 0);
                    defaultDurationInterval = "blocks";
                }
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int myhour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                int second = c.get(Calendar.SECOND);

                Log.d("timetodisplay", "year: " + year + " month: " + month + " day: " + day + " hour: " + myhour + " minute: " + minute + " second: " + second);


                SharedPreferences sharedPreferences = activity.getSharedPreferences(MainActivity.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("bookRoomOtherTimeYear", String.valueOf(year));
                // Calendar.MONTH counts from 0, so 1 is added before storing.
                editor.putString("bookRoomOtherTimeMonth", String.valueOf(month + 1));
                editor.putString("bookRoomOtherTimeDay", String.valueOf(day));
                editor.putString("bookRoomOtherTimeHour", String.valueOf(myhour));
                editor.putString("bookRoomOtherTimeMinute", String.valueOf(minute));
                // Seconds are stored as the literal "00" rather than from the calendar.
                editor.putString("bookRoomOtherTimeSecond", "00");

                editor.putString("highlightTodayOrMoreSlots", "today");
                // apply writes in the background, unlike the commit calls in kind 1.
                editor.apply();
                activity.invitesAdded = true;
                // The active dialog is dismissed here whether or not the background task is alive.
                activity.activeDialog.dismiss();
                if (activity.backgroundTask != null && activity.backgroundTask.isAlive()) {
                    activity.backgroundTask.interrupt();
                }
                String formatteddate;
                // The label "Month day" in any case puts the month first (MMM-dd-yyyy); anything
                // else puts the day first. The time part is h:mm a, such as 2:15 PM, or HH:mm,
                // such as 14:15, when use24HourFormat is set.
                if (activity.monthDayLabel.equalsIgnoreCase("Month day")) {
                    formatteddate = formatter.format(c.getTime()) + " " + (!activity.use24HourFormat ? formatter3.format(c.getTime()) : formatter4.format(c.getTime()));
                } else {
                    formatteddate = formatter2.format(c.getTime()) + " " + (!activity.use24HourFormat ? formatter3.format(c.getTime()) : formatter4.format(c.getTime()));
                }
                // Opens the booking dialog with 30 as its first argument and the computed time as
                // its start.
                activity.showOtherTimeDialog(30, formatteddate, "today", defaultDurationInterval, "morning");
                return;
            }

            case 6:
                // Kinds 6 to 8 forward the click to another view, which runs that view's own
                // listener.
                activity.iconOne.performClick();
                return;

            case 7:
                activity.checkInFab.performClick();
                return;

            case 8:
                activity.bookIcon.performClick();
                return;

	        case 9:               
                // Kinds 9 and 10 pass a different pair of buttons to the same method.
                activity.showInteractiveButtons(activity.secondSlotButton, activity.bookButton);
				return;
	
	        case 10: 
                activity.showInteractiveButtons(activity.fourthSlotButton, activity.fifthSlotButton);
	            return;

            case 11:
            	activity.showAccessHelpDialog();
            	return;

            // Any kind not matched above, including 11, ends in the access help dialog.
            default:
            	activity.showAccessHelpDialog();
        }
    }
}
