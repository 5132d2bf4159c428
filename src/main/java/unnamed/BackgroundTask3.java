/*
 * Runs one blocking job on its own thread, chosen by the flag byte given at construction, and
 * reads all of its inputs from the payload, whose type must match that flag. Cases 0, 1 and 4 push
 * a change to the current meeting through either the Exchange path or the Google path, depending
 * on the activity's calendar provider. Case 2 adds typed addresses as attendees of a Google event,
 * or passes them on for Exchange, and case 5 runs a reporting collection. Cases 3, 7 and the
 * default poll a condition every 500 ms before posting UI work, counting down a latch or calling a
 * callback, and case 6 posts UI work only when the start screen reports ready.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventAttendee;
import com.syterel.exchange.CancelItem;
import com.syterel.exchange.ItemId;
import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.FirebaseInstanceIdService;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.StartScreen;
import mibeto.MeetingRoomSchedule.Toggle;

import android.content.Context;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class BackgroundTask3 extends Thread
{
    /**
     * Selects the branch in run. Any value outside 0 to 7, including a negative byte, goes to the
     * default branch.
     */
    public final byte flag;
    /**
     * Cast in run to the type that the flag's branch expects, so a mismatched pair fails with a
     * ClassCastException when the thread runs, not at construction.
     */
    public final Object payload;

    public BackgroundTask3(final Object payload, final byte flag)
    {
        super();
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final byte flag = this.flag;
        final Object payload = this.payload;
        switch (flag) {

        case 0: {
            // The listener's target must be a RoomActionListener, which supplies both the activity
            // and the preferences editor used below.
            final RoomActionListener handler = (RoomActionListener)((ActionClickListener)payload).target;
            // Provider names are compared ignoring case. Any provider other than exchange or
            // google makes this case do nothing.
            if (handler.activity.calendarProvider.equalsIgnoreCase("exchange")) {
                final MainActivity activity = handler.activity;
                final ItemId itemId = activity.currentItemId;
                // Without a current Exchange item nothing changes here, not even the cleared
                // timestamp.
                if (itemId != null) {
                    activity.clockTimestamp = "";
                    try {
                        if (activity.cancelEventUpdateState) {
                            activity.sendMeetingEmail(MainActivity.exchangeService, itemId, null, null, "manual");
                        }
                        final ItemId currentItemId = handler.activity.currentItemId;
                        new CancelItem(currentItemId);
                        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        simpleDateFormat.parse(simpleDateFormat.format(Long.valueOf(new Date().getTime() - 10000L)));
                        // Updates the current item with no end date and only the third boolean
                        // set. Case 1 calls the same method with only the second boolean set, and
                        // case 4 passes an end date with all three false.
                        handler.activity.updateMeeting(currentItemId, null, MainActivity.exchangeService, false, false, true, "");
                        // apply writes asynchronously, so the cleared value may not be on disk yet
                        // when the buttons change below.
                        handler.prefsEditor.putString("storedCurrMeetingForAcoustic", "").apply();
                        // When both strings are non-empty, the method returns after this block, so
                        // the final hide of iconOne runs only when either string is empty. When
                        // the two are equal ignoring case, check-in is also disabled and both
                        // buttons get visibility 8 (View.GONE).
                        if (!"".equalsIgnoreCase(handler.activity.osCodename) && !"".equalsIgnoreCase(handler.activity.chargingState)) {
                            final MainActivity activity2 = handler.activity;
                            if (activity2.osCodename.equalsIgnoreCase(activity2.chargingState)) {
                                final MainActivity activity5 = handler.activity;
                                activity5.cachedEarliestFlag = Boolean.FALSE;
                                activity5.checkInEnabled = false;
                                activity5.updateButtonVisibility(activity5.checkInFab, 8, "3565", activity5.buttonLabelTwo);
                                final MainActivity activity6 = handler.activity;
                                activity6.updateButtonVisibility(activity6.iconOne, 8, "3565", activity6.buttonLabelOne);
                            }
                            return;
                        }
                        final MainActivity activity4 = handler.activity;
                        activity4.updateButtonVisibility(activity4.iconOne, 8, "3711", activity4.buttonLabelOne);
                    }
                    catch (Exception ex) {
                        // A failure in the email, the update or the button changes is only logged,
                        // and every step after the failing one is skipped.
                        ErrorLogger2.logWithPrefix(ex, new StringBuilder("line 3576 exp: "), "ReleaseVisible : ");
                    }
                }
            }
            else if (handler.activity.calendarProvider.equalsIgnoreCase("google")) {
                try {
                    final Context context = handler.activity;
                    final String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
                    context.getSharedPreferences("MyPreferenceFile", 0);
                    final MainActivity activity2 = handler.activity;
                    if (activity2.cancelEventUpdateState) {
                        activity2.sendMeetingEmail(null, null, activity2.calendarService, activity2.cachedEvent, "manual");
                    }
                    final MainActivity activity3 = handler.activity;
                    // Google counterpart of the Exchange update, with 0 as the end time and the
                    // same third-boolean setting. Unlike the Exchange branch, check-in is disabled
                    // and both buttons are hidden every time. A null cachedEvent throws here and
                    // lands in the catch, so nothing after this line runs.
                    activity3.updateCalendarEvent(activity3.cachedEvent.eventId, 0L, false, false, true, "");
                    handler.prefsEditor.putString("storedCurrMeetingForAcoustic", "").apply();
                    final MainActivity activity4 = handler.activity;
                    activity4.cachedEarliestFlag = Boolean.FALSE;
                    activity4.checkInEnabled = false;
                    activity4.updateButtonVisibility(activity4.checkInFab, 8, "3736", activity4.buttonLabelTwo);
                    final MainActivity activity5 = handler.activity;
                    activity5.updateButtonVisibility(activity5.iconOne, 8, "3736", activity5.buttonLabelOne);
                }
                catch (Exception ex2) {
                    ErrorLogger2.logWithPrefix(ex2, new StringBuilder("exception : "), "Appointmentsresu");
                }
            }
            return;
        }
        case 1: {
            final BookRoomClickListener bookRoomClickListener = (BookRoomClickListener) payload;
            final RoomActionListener host = bookRoomClickListener.host;
            // The booking listener's host supplies the activity, and only the second boolean is
            // set in either provider's update.
            if (host.activity.calendarProvider.equalsIgnoreCase("exchange")) {
                final MainActivity activity7 = host.activity;
                activity7.updateMeeting(activity7.currentItemId, null, MainActivity.exchangeService, false, true, false, "");
            }
            else if (host.activity.calendarProvider.equalsIgnoreCase("google")) {
                final MainActivity activity8 = host.activity;
                activity8.updateCalendarEvent(activity8.cachedEvent.eventId, 0L, false, true, false, "");
            }
            return;
        }
        case 2: {
            final PopupClickListener popupClickListener = (PopupClickListener) payload;
            // The target is cast to MultiAutoCompleteTextView, so a target of any other type
            // throws at this line.
            final EditText multiAutoCompleteTextView = (MultiAutoCompleteTextView) popupClickListener.target;
            final String tag = popupClickListener.tag;
            final MainActivity activity9 = popupClickListener.activity;
            final String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            // Unlike the other cases, the choice here uses getConnectedCalendarType, compared with
            // Google and Exchange ignoring case.
            if (activity9.getConnectedCalendarType().equalsIgnoreCase("Google")) {
                final String string = multiAutoCompleteTextView.getText().toString();
                final String preferenceFile = MainActivity.PREFERENCE_FILE;
                final SharedPreferences sharedPreferences = activity9.getSharedPreferences(preferenceFile, 0);
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    // A null or empty tag skips the fetch and the update, yet the success path
                    // below still runs and posts task 9.
                    if (tag != null && !tag.equals("")) {
                        final String string2 = sharedPreferences.getString("selectedCalendarID", "");
                        // The tag serves as the event id within the calendar id saved under
                        // selectedCalendarID, which defaults to an empty string.
                        final Event event = activity9.calendarService.events().get(string2, tag).execute();
                        // attendee problems are only logged; the event is still updated
                        try {
                            // Addresses come from splitting the typed text. Each one is appended
                            // after any existing attendees without being compared with them: for
                            // example, two typed addresses on an event with three attendees give
                            // five.
                            final ArrayList list2 = MainActivity.splitEmailList(string);
                            Log.d("defaultAtten: ", "defaultAttendeesEmails: " + list2);
                            if (list2.size() > 0) {
                                List list = new ArrayList<>();
                                if (event.getAttendees() != null) {
                                    list = event.getAttendees();
                                }
                                Log.d("defaultAtten: ", "defaultAttendees: " + list);
                                for (int i = 0; i < list2.size(); i++) {
                                    list.add(new EventAttendee().setEmail((String) list2.get(i)));
                                }
                                event.setAttendees(list);
                                Log.d("defaultAtten: ", "defaultAttendees: " + list);
                            }
                        }
                        catch (Exception ex3) {
                            ex3.printStackTrace();
                            Log.d("defaultAtten: ", "defaultAttendees exp 44726: " + ex3.toString());
                        }
                        // Runs even when no addresses were typed or splitting failed, so the event
                        // is written back with whatever attendees were added before any failure.
                        activity9.calendarService.events().update(string2, tag, event).execute();
                        FirebaseInstanceIdService.tokenRefreshed = true;
                        activity9.stopAllTimers(true);
                    }
                    // Reached only when no exception occurred. It clears the debug exception
                    // entry, whereas the catch below stores one under the same key.
                    if (sharedPreferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        activity9.getSharedPreferences(preferenceFile, 0);
                        edit.putString("expAt32069", "").apply();
                    }
                    // Results reach the UI thread as task 9 on success and task 10 from the catch.
                    activity9.runOnUiThread(new MainActivityTask(activity9, (byte)9));
                    return;
                }
                catch (Exception ex2) {
                    Log.d("defaultAtten: ", ExceptionText.prefixed(ex2, "defaultAttendees exp: ").append(ex2.toString()).toString());
                    activity9.runOnUiThread(new MainActivityTask(activity9, (byte)10));
                    // The error dialog appears only in test builds.
                    if (Toggle.testBuild) {
                        activity9.runOnUiThread(new ErrorDialogTask(activity9, ex2, (byte)8));
                    }
                    if (sharedPreferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        ErrorLogger2.saveToPrefs(ex2, edit, "expAt32069");
                    }
                }
            }
            else if (activity9.getConnectedCalendarType().equalsIgnoreCase("Exchange")) {
                // The raw text and the tag are passed unsplit.
                activity9.updateMeetingAttendees(tag, multiAutoCompleteTextView.getText().toString());
            }
            return;
        }
        case 3: {
            MainActivity target2;
            // Polls every 500 ms until the activity's billing helper is absent or reports setUp,
            // reading the target again on each pass. An interrupt is only printed and the loop
            // keeps waiting, so interrupting this thread does not stop it.
            while (true) {
                target2 = (MainActivity)((SettingsHelper)payload).target;
                final BillingManager billingHelper = target2.billingHelper;
                if (billingHelper == null || billingHelper.setUp) {
                    break;
                }
                try {
                    Thread.sleep(500L);
                }
                catch (InterruptedException ex4) {
                    ex4.printStackTrace();
                }
            }
            // The follow-up runs on the UI thread and receives this thread object along with flag
            // 5.
            target2.runOnUiThread(new BackgroundTask5(this, (byte)5));
            return;
        }
        case 4: {
            final RoomBookingTask2 roomBookingTask2 = (RoomBookingTask2)((MultiClickListener)payload).target;
            // Exchange receives the end Date itself and Google receives its millisecond value,
            // with all three booleans false. A null endDate throws on the Google path through
            // getTime, and nothing here catches it.
            if (((MainActivity)roomBookingTask2.target).calendarProvider.equalsIgnoreCase("exchange")) {
                final MainActivity target3 = (MainActivity)roomBookingTask2.target;
                target3.updateMeeting(target3.currentItemId, target3.endDate, MainActivity.exchangeService, false, false, false, "");
            }
            else if (((MainActivity)roomBookingTask2.target).calendarProvider.equalsIgnoreCase("google")) {
                final MainActivity target4 = (MainActivity)roomBookingTask2.target;
                target4.updateCalendarEvent(target4.cachedEvent.eventId, target4.endDate.getTime(), false, false, false, "");
            }
            return;
        }
        case 5: {
            try {
                Log.d("reporting", " running thread : ");
                // The listener carries an Exchange Service, a Google Calendar client and a user
                // id, which are cast and passed to collectEvents on the listener's owner. Any
                // failure, including a wrong cast, is only printed.
                final ReportingEventListener reportingEventListener = (ReportingEventListener)payload;
                ((CalendarReportingSync)reportingEventListener.owner).collectEvents((Service)reportingEventListener.target, (Calendar)reportingEventListener.listeners, reportingEventListener.userId);
            }
            catch (Exception ex6) {
                ex6.printStackTrace();
            }
            return;
        }
        case 6: {
            final StartScreen target5 = (StartScreen)((MultiClickListener)payload).target;
            final int none = StartScreen.NONE;
            // If the start screen is not ready, nothing is retried and the thread simply ends.
            if (target5.isAppReady()) {
                target5.runOnUiThread(new BackgroundTask5(this, (byte)25));
            }
            return;
        }
        case 7: {
            final DeviceEventsListener deviceEventsListener = (DeviceEventsListener)payload;
            // The latch is counted down on both the normal path and the interrupted path, so a
            // thread waiting on it is released either way and cannot tell the two outcomes apart.
            final CountDownLatch latch = deviceEventsListener.latch;
            try {
                // Waits with no timeout until the activity's checkInEnabled becomes true, checking
                // every 500 ms.
                while (!deviceEventsListener.activity.checkInEnabled) {
                    Thread.sleep(500L);
                }
                Log.d("mrsCloudAuth", "Firebase listener DONE, counting down latch");
                latch.countDown();
                return;
            }
            catch (InterruptedException ex7) {
                ex7.printStackTrace();
                latch.countDown();
            }
            return;
        }
        default: {
            // Handles every flag outside 0 to 7 and expects a GroupListener whose callback is an
            // ExchangeCallback2.
            final GroupListener groupListener = (GroupListener)payload;
            final ExchangeCallback2 callback = (ExchangeCallback2) groupListener.callback;
            try {
                // Waits in 500 ms steps until the pictures of the changed settings are downloaded.
                // The callback gets true then, and false if interrupted.
                while (!groupListener.firebase.imagesReady) {
                    Thread.sleep(500L);
                }
                Log.d("deviceInfo", "picsDownloadedForDeviceInfoChanged: true");
                callback.onComplete(true);
                return;
            }
            catch (InterruptedException ex8) {
                ex8.printStackTrace();
                callback.onComplete(false);
            }
            return;
        }
        }
    }
}
