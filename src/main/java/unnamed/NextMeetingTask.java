/*
 * Runs on a Timer thread and dispatches on taskType. Types 0, 2 and any value other than 1 only
 * post a TimerUiRunnable to the UI thread, while type 1 refreshes the activity's next-meetings
 * list from an Exchange calendar. Type 1 shares state with MainActivity through its fields.
 * uiNeedsRefresh picks between a full fetch of the date range and a light probe for recently
 * modified items, and nextRefreshTime switches the full fetch back on a day later. Preference
 * strings choose the range length, own or delegate calendar, and debug records; any exception is
 * caught and shown as a disconnected status.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.syterel.exchange.And;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.CalendarView;
import com.syterel.exchange.FindItemResponse;
import com.syterel.exchange.IsGreaterThanOrEqualTo;
import com.syterel.exchange.IsLessThanOrEqualTo;
import com.syterel.exchange.ItemPropertyPath;
import com.syterel.exchange.ItemShape;
import com.syterel.exchange.Mailbox;
import com.syterel.exchange.ShapeType;
import com.syterel.exchange.StandardFolder;
import com.syterel.exchange.StandardFolderId;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

public final class NextMeetingTask extends TimerTask {
    /**
     * Selects the branch in run: 0, 2 and other values post TimerUiRunnable codes 9, 11 and 12,
     * while 1 performs the Exchange refresh.
     */
    public final byte taskType;
    public final MainActivity activity;
    public final SharedPreferences preferences;
    /**
     * Used for this task's own preference writes with apply(); debug records go through a separate
     * editor obtained from the appPrefsName preferences.
     */
    public final SharedPreferences.Editor editor;

    public NextMeetingTask(byte type, SharedPreferences.Editor editor, SharedPreferences preferences, MainActivity activity) {
        this.taskType = type;
        this.activity = activity;
        this.preferences = preferences;
        this.editor = editor;
    }

    @Override
    public final void run() {
        // UI work is posted with runOnUiThread because TimerTask.run executes on the Timer's
        // background thread, not the main thread.
        switch (this.taskType) {
            case 0:
                this.activity.runOnUiThread(new TimerUiRunnable(this, (byte) 9));
                return;
            case 1:
                MainActivity activity = this.activity;
                SharedPreferences preferences = this.preferences;
                String lostMessage = AppConstants.connectionLostMessage;
                // When debugExpLog is "true", this run's start time is logged and stored under
                // createApiTimerNextMeetTask, replacing the previous run's value.
                if (preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                    String timestamp = Calendar.getInstance().getTime().toString();
                    DebugLog.log(" createApiTimerNextMeetTask: ", timestamp, "oijoij");
                    activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("createApiTimerNextMeetTask", timestamp).apply();
                }
                try {
                    String[] permissions = MainActivity.CALENDAR_SCOPES;
                    // The Exchange refresh runs only when isSignedIn returns false; otherwise
                    // control skips to the status post and debug steps after this block.
                    if (!activity.isSignedIn(preferences)) {
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(activity.countryCode));
                        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(activity.countryCode));
                        // current time
                        Calendar calendar = Calendar.getInstance();
                        Date now = calendar.getTime();
                        // Minus 5 minutes for last modified time
                        calendar.add(Calendar.MINUTE, (-5));
                        // Seconds are cleared but milliseconds are not; the format-and-parse round
                        // trip below drops those. For example, now 10:07:42 gives a modified-since
                        // bound of 10:02:00.
                        calendar.set(Calendar.SECOND, 0);
                        Date lastModifiedFrom = calendar.getTime();
                        // if the calendar was demo, look one day ahead
                        Calendar rangeCalendar;
                        if ("true".equalsIgnoreCase(preferences.getString("demoSelected", ""))) {
                            // The day (or week) is added to the already shifted calendar, so the
                            // range end is measured from the five-minute bound, not from now. For
                            // example, 10:07:42 gives 10:02:00 on the next day.
                            calendar.add(Calendar.DATE, 1);
                            rangeCalendar = calendar;
                        } else
                            // if it was not demo then look one week ahead
                        {
                            calendar.add(Calendar.WEEK_OF_MONTH, 1);
                            rangeCalendar = calendar;
                        }
                        Date rangeEnd = rangeCalendar.getTime();
                        String requiredDate2 = dateFormat1.format(now);
                        String requiredDate = dateFormat1.format(rangeEnd);
                        String changedDate = dateFormat1.format(lastModifiedFrom);
                        // Formatting and parsing with the same pattern, locale and default time
                        // zone truncates each instant to whole seconds, so startTime, endTime and
                        // the modified bound carry no milliseconds.
                        Date startTime = dateFormat.parse(requiredDate2);
                        Date endTime = dateFormat.parse(requiredDate);
                        Date startTimeLastModified_NextMeet = dateFormat.parse(changedDate);
                        Log.d("AppointmentsNext: ", "startTime : " + startTime);
                        Log.d("AppointmentsNext: ", "endTime : " + endTime);
                        Log.d("AppointmentsNext: ", "startTimeLastModified_NextMeet : " + startTimeLastModified_NextMeet);
                        Log.d("AppointmentsNext: ", "endTimeLastModified_NextMeet : " + endTime);
                        System.out.println("Iam inside Exchange for Next Meetings before normal service");
                        // wait until the Exchange service has been created
                        while (MainActivity.exchangeService == null) {
                        }
                        Log.d("subsExpiryTol", "fecthNextMeetExcFlag : " + activity.uiNeedsRefresh);

                        FindItemResponse response = null;
                        // True runs a full fetch of all appointment properties in the range; false
                        // first probes for recent changes and refetches only when the probe asks
                        // for it.
                        if (activity.uiNeedsRefresh) {

                            // The three counts are strings parsed here, and a non-numeric value
                            // throws NumberFormatException, which the catch below handles. For
                            // example, "3", "1" and "2" give 6, passed as the third CalendarView
                            // argument.
                            int days1 = Integer.parseInt(activity.noOfRegularEvents) + Integer.parseInt(activity.noOfAllDayEvents);
                            int totalMeetings= days1 + Integer.parseInt(activity.noOfNextEventsDisplay);


                            CalendarView calendarView1;
                            if ("true".equalsIgnoreCase(preferences.getString("demoSelected", ""))) {
                                calendarView1 = new CalendarView(startTime, endTime, totalMeetings);
                            } else {
                                calendarView1 = new CalendarView(startTime, endTime, totalMeetings);
                            }
                            Calendar expiryCalendar = Calendar.getInstance();
                            // Schedules the next full fetch one day from now. The check after both
                            // paths sets uiNeedsRefresh again once a run's startTime reaches this
                            // time.
                            expiryCalendar.add(Calendar.DATE, 1);
                            Date expiry = expiryCalendar.getTime();
                            activity.nextRefreshTime = expiry;
                            System.out.println("time after adding one day into the calendar : " + activity.nextRefreshTime);

                            Log.d("subsExpiryTol", "fecthNextMeetExcFlag : " + activity.uiNeedsRefresh);
                            // Uses the service's default CALENDAR folder in two cases: when
                            // delegate access is not purchased, delegate mode is "true" and
                            // isOneWeekToleranceTime is not set, or when delegate mode is "false".
                            // Otherwise, with delegate mode "true", it uses the CALENDAR folder of
                            // activity.mailboxAddress. Every comparison ignores case.
                            if ("false".equalsIgnoreCase(preferences.getString("delegateAccessPurchased", "false")) && activity.delegateMode.equalsIgnoreCase("true") &&
                                     "false".equalsIgnoreCase(preferences.getString("isOneWeekToleranceTime", "false")))
                            {
                                response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), calendarView1);
                            } else {
                                if (activity.delegateMode.equalsIgnoreCase("false")) {
                                    response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), calendarView1);
                                } else {
                                    if (activity.delegateMode.equalsIgnoreCase("true") ) {

                                        Mailbox mailbox1 = new Mailbox(activity.mailboxAddress);
                                        StandardFolderId delegateFolder = new StandardFolderId(StandardFolder.CALENDAR, mailbox1);
                                        response = MainActivity.exchangeService.findItem(delegateFolder, AppointmentPropertyPath.getAllPropertyPaths(), calendarView1);
                                    }
                                }
                            }



                            boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                            Log.d("Freeze testing : ","Iam inside Exchange for Next Meetings after normal service");
                            Log.d("subsExpiryTol: ","Normaly fetched meeting size : "+ response.getItems().size());
                            Log.d("AppointmentsNext: ","Normaly fetched meeting size : "+ response.getItems().size());
                            // Records the fetched item count through the task's editor; apply()
                            // updates memory at once and writes to disk asynchronously.
                            editor.putString("dumpFileNormalyFetchedNextMeetingSize", String.valueOf(response.getItems().size()));
                            editor.apply();

                            // Replaces the list built from this response and clears the flag, so
                            // later runs take the probe path until nextRefreshTime passes.
                            activity.nextMeetings = activity.buildEventList(response);
                            activity.uiNeedsRefresh = false;
                        } else {
                            int days1 = Integer.parseInt(activity.noOfRegularEvents) + Integer.parseInt(activity.noOfAllDayEvents);
                            int totalMeetings= days1 + Integer.parseInt(activity.noOfNextEventsDisplay);
                            CalendarView calendarView;
                            System.out.println("Iam inside Exchange for Next Meetings before last modified");
                            if ("true".equalsIgnoreCase(preferences.getString("demoSelected", ""))) {
                                calendarView = new CalendarView(startTime, endTime, totalMeetings);
                            } else {
                                calendarView = new CalendarView(startTime, endTime, totalMeetings);
                            }
                            // only look for items modified in the last minutes that end inside the range
                            IsGreaterThanOrEqualTo greaterThanCondition = new IsGreaterThanOrEqualTo(ItemPropertyPath.LAST_MODIFIED_TIME, startTimeLastModified_NextMeet);
                            IsLessThanOrEqualTo lessThanCondition2 = new IsLessThanOrEqualTo(AppointmentPropertyPath.END_TIME, endTime);

                            And searchCondition = new And(greaterThanCondition, lessThanCondition2);
                            // The probe asks only for the ID shape, and its result is used only
                            // for its item count, keeping it lighter than the full-property fetch.
                            ItemShape itemShape = new ItemShape(ShapeType.ID);
                            FindItemResponse response1 = null;
                            // Same folder rules as the full fetch: the default calendar, or the
                            // delegate mailbox's calendar when delegate mode is "true" and the
                            // first condition fails.
                            if("false".equalsIgnoreCase(preferences.getString("delegateAccessPurchased", "false")) && activity.delegateMode.equalsIgnoreCase("true") &&
                                     "false".equalsIgnoreCase(preferences.getString("isOneWeekToleranceTime", "false")))
                            {
                                response1 = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, itemShape, searchCondition);
                            }
                           else {
                            if (activity.delegateMode.equalsIgnoreCase("false")) {
                                response1 = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, itemShape, searchCondition);
                            } else if (activity.delegateMode.equalsIgnoreCase("true")) {
                                Mailbox mailbox1 = new Mailbox(activity.mailboxAddress);
                                StandardFolderId delegateFolder = new StandardFolderId(StandardFolder.CALENDAR, mailbox1);
                                response1 = MainActivity.exchangeService.findItem(delegateFolder, itemShape, searchCondition);
                            }
                            }
                            boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                            // Refetches when the probe found any item modified since the
                            // five-minute bound that ends by endTime, or when
                            // exchangeModifiedNextMeet is "true". Otherwise nextMeetings keeps its
                            // previous contents.
                            if (response1.getItems().size() > 0 || activity.exchangeModifiedNextMeet.equalsIgnoreCase("true")) {
                                if (activity.exchangeModifiedNextMeet.equalsIgnoreCase("true"))
                                {
                                    Log.d("subsExpiryTol: ","NExt meeting was true before now it is false :");
                                    Log.d("IsExchangeResource: ","NExt meeting was true before now it is false : ");
                                    // Clears the stored IsExchangeResourceModifiedNextMeet
                                    // preference; the activity's exchangeModifiedNextMeet field
                                    // itself is not changed here.
                                    editor.putString("IsExchangeResourceModifiedNextMeet", "false");
                                    editor.apply();
                                }


                                if ("false".equalsIgnoreCase(preferences.getString("delegateAccessPurchased", "false")) && activity.delegateMode.equalsIgnoreCase("true") &&
                                         "false".equalsIgnoreCase(preferences.getString("isOneWeekToleranceTime", "false")))
                                {
                                    response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), calendarView);
                                }
                                else
                                {
                                if (activity.delegateMode.equalsIgnoreCase("false"))
                                {
                                    response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), calendarView);
                                }
                                else if(activity.delegateMode.equalsIgnoreCase("true"))
                                {
                                    Mailbox mailbox1 = new Mailbox(activity.mailboxAddress);
                                    StandardFolderId delegateFolder = new StandardFolderId(StandardFolder.CALENDAR, mailbox1);
                                    response = MainActivity.exchangeService.findItem(delegateFolder, AppointmentPropertyPath.getAllPropertyPaths(), calendarView);
                                }
                                }
                                Log.d("Freeze testing : ","Iam inside Exchange for Next Meetings after normal service");

                                Log.d("AppointmentsNext: ", "Last modified fetched meetings again ");
                                Log.d("subsExpiryTol: ", "Last modified fetched meetings again ");

                                // Unlike the full path, this refetch leaves uiNeedsRefresh and
                                // nextRefreshTime unchanged, so the daily full-fetch schedule is
                                // not pushed back.
                                activity.nextMeetings = activity.buildEventList(response);
                            }
                        }
                        // Once startTime is at or past nextRefreshTime, the next run does a full
                        // fetch. For example, a full fetch at 09:00 Monday sets Tuesday 09:00, and
                        // a run starting Tuesday 09:00:05 sees it is not after startTime and sets
                        // the flag. A null nextRefreshTime leaves the flag unchanged.
                        if (activity.nextRefreshTime == null || activity.nextRefreshTime.after(startTime)) {
                            // do nothing
                        } else {
                            activity.uiNeedsRefresh = true;
                        }
                        // Set on every Exchange run that completes, whether or not a fetch took
                        // place.
                        activity.isLoading = true;
                        if (Toggle.testBuild) {
                            // ConnectionStatusTask receives code 1 on this path and code 0 on the
                            // signed-in path below.
                            activity.runOnUiThread(new ConnectionStatusTask(this, (byte) 1));
                        }
                        String str2 = AppConstants.connectionLostMessage;
                        if (preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                            SharedPreferences.Editor debugEditor = activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                            ArrayList nextMeetings = activity.nextMeetings;
                            if (nextMeetings != null) {
                                // Debug record of the current list size, or a fixed text when
                                // nextMeetings is null.
                                debugEditor.putString("excNextEvents", String.valueOf(nextMeetings.size())).apply();
                            } else {
                                debugEditor.putString("excNextEvents", "no next event").apply();
                            }
                        }

                        if (preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                            // Resets expAt12578, the key the catch block fills with exception
                            // details, so a completed run clears the last recorded error.
                            activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("expAt12578","").apply();
                        }
                        return;
                    }
                    // Reached only when isSignedIn is true: no Exchange query runs, and only the
                    // status post and debug records are updated.
                    if (Toggle.testBuild) {
                        activity.runOnUiThread(new ConnectionStatusTask(this, (byte) 0));
                    }
                    if (preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        SharedPreferences.Editor debugEditor = activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                        ArrayList nextMeetings = activity.nextMeetings;
                        if (nextMeetings != null) {
                            debugEditor.putString("excNextEvents", String.valueOf(nextMeetings.size())).apply();
                        } else {
                            debugEditor.putString("excNextEvents", "no next event").apply();
                        }
                    }
                    if (preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("expAt12578","").apply();
                    }
                    return;
                } catch (Exception e) {
                    // Catching every exception keeps it from leaving run, which would end the
                    // Timer's thread and cancel its scheduled tasks; the failure appears in the
                    // calendar status text instead.
                    activity.updateCalendarStatus(MainActivity.getCalendarType(preferences) + " " + activity.getString(R.string.disconnected) + " Error: " + e.toString());
                    Log.d("Executor : ", "exception next events : " + e);
                    e.printStackTrace();
                    if (Toggle.testBuild) {
                        activity.runOnUiThread(new ExceptionUiRunnable(this, e, (byte) 27, false));
                    }
                    String errorMessage = AppConstants.connectionLostMessage;
                    if (preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        // The exception is recorded under expAt12578, the same key that completed
                        // runs reset.
                        ErrorLogger2.logExceptionToPrefs(e, activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit(), "expAt12578");
                    }
                    return;
                }
            case 2:
                // Like types 0 and default, this does no work on the Timer thread and only hands a
                // code to the UI thread.
                this.activity.runOnUiThread(new TimerUiRunnable(this, (byte) 11));
                return;
            default:
                this.activity.runOnUiThread(new TimerUiRunnable(this, (byte) 12));
                return;
        }
    }
}
