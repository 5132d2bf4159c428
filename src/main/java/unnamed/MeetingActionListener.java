/*
 * Turns string commands from a listener into actions on the host MainActivity, and handles results
 * of remote calls. handleSelection tests the command name in a fixed order, exact names by
 * equalsIgnoreCase and tagged commands by contains, and the first match handles it and returns.
 * Several branches hand work to the activity's executor as ButtonAction jobs with a kind byte.
 * Others write preferences, or start reporting-sync, search or refresh work. onResult and
 * onJsonResponse store error text under preference keys and post UI-thread runnables that reach
 * the activity back through this listener.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.services.calendar.Calendar;
import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The kind byte is read only in onResult, where 0 reports a meeting-release error and any other
 * value an add-invitees error.
 */
public final class MeetingActionListener implements ResultCallback3, LogSink {
    public final byte kind;
    public final MainActivity activity;
    /**
     * Editor supplied by the creator; each write here ends with apply, so it is committed
     * asynchronously.
     */
    public final SharedPreferences.Editor editor;

    public MeetingActionListener(MainActivity activity, SharedPreferences.Editor editor, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.editor = editor;
    }

    /**
     * selectedListener must be non-null because it is concatenated and compared before any check.
     * selectedListenerState is read only by the autoResetCalendarConnection branch.
     */
    public void handleSelection(String selectedListener, String selectedListenerState) {
        Log.d("listenerForGroup", "selectedListener: ".concat(selectedListener));
        Log.d("listenerForGroup", "selectedListenerState: " + selectedListenerState);

        // Help.sendDumpFile is called statically with the activity as its context.
        if (selectedListener.equalsIgnoreCase("sendDumpFile")) {
            Help help = new Help();
            Help.sendDumpFile(this.activity);
            return;
        }

        if (selectedListener.equalsIgnoreCase("resetCalendarConnection")) {
            String[] strArray = MainActivity.CALENDAR_SCOPES;

            MainActivity hostActivity = this.activity;
            hostActivity.setConnection();
            return;
        }

        // Any state other than "true", ignoring case, stores "false", including misspelled values.
        if (selectedListener.equalsIgnoreCase("autoResetCalendarConnection")) {
            if (selectedListenerState.equalsIgnoreCase("true")) {
                this.editor.putString("autoResetCalendarConnection", "true").apply();
                return;
            } else {
                this.editor.putString("autoResetCalendarConnection", "false").apply();
                return;
            }
        }

        // Matched by contains, so the full command string, including any data appended to the
        // name, is passed to ButtonAction kind 4 on the executor. An exception raised while
        // creating or submitting the job is only printed.
        if (selectedListener.contains("bookOtherRoom")) {
            String[] strArray = MainActivity.CALENDAR_SCOPES;

            try {
                MainActivity hostActivity = this.activity;
                hostActivity.executor.submit(new ButtonAction(this.activity, selectedListener, (byte) 4));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }

        // Same hand-off with ButtonAction kind 5, except that a failure to submit is not caught
        // and reaches the caller.
        if (selectedListener.contains("removeOtherRoomBookingFromWeb")) {
            String[] strArray = MainActivity.CALENDAR_SCOPES;

            MainActivity hostActivity = this.activity;
            hostActivity.executor.submit(new ButtonAction(this.activity, selectedListener, (byte) 5));
            return;
        }

        // Does nothing unless the activity's reportingEnabled is "true". Every exception inside is
        // logged through the reporting helpers and swallowed.
        if (selectedListener.equalsIgnoreCase("pushReportingData")) {
            MainActivity hostActivity = this.activity;
            if (hostActivity.reportingEnabled.equalsIgnoreCase("true")) {
                try {
                    SharedPreferences sharedPreferences = hostActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    String preference = sharedPreferences.getString("Save&Exit", "");
                    String preference2 = sharedPreferences.getString("aap_email", "");

                    // Without a stored aap_email nothing is pushed, and the daily date is not
                    // recorded either.
                    if (preference2.equalsIgnoreCase("")) {
                        return;
                    }

                    // The date is formatted as dd-MMM-yyyy with Locale.US, so the month
                    // abbreviation in the stored value does not depend on the device language and
                    // same-day values compare equal.
                    Locale locale = Locale.US;
                    String preference3 = sharedPreferences.getString("StoredReportingBackendDate", "");
                    String format = new SimpleDateFormat("dd-MMM-yyyy", locale).format(new Date());

                    // reporting data is pushed at most once per day
                    if (preference3.equalsIgnoreCase(format)) {
                        Log.d("reporting ", " not begins");
                        return;
                    }

                    // The date is saved before the sync starts, so a sync that fails still blocks
                    // any further push until the formatted date changes.
                    editor.putString("StoredReportingBackendDate", new SimpleDateFormat("dd-MMM-yyyy", locale).format(new Date())).apply();
                    Log.d("reporting ", " begins");
                    Log.d("reporting ", " StoredReportingBackendDate: " + new SimpleDateFormat("dd-MMM-yyyy", locale).format(new Date()));

                    // CalendarReportingSync is configured only through its fields. Each backend
                    // branch then assigns a fresh editor and an empty record list just before
                    // calling syncToFirebase.
                    CalendarReportingSync reportingSync = new CalendarReportingSync();
                    reportingSync.preferences = sharedPreferences;
                    reportingSync.activity = hostActivity;
                    reportingSync.context = hostActivity.hostActivity;
                    reportingSync.departmentsByOrganizer = MainActivity.roomsByName;
                    String preference4 = sharedPreferences.getString("aap_email", "");

                    Log.d("emailCheck", "12137 email : " + preference4);

                    if (preference4.equalsIgnoreCase("")) {
                        preference4 = sharedPreferences.getString("aap_email_adminSetting", "");
                    }

                    String email = preference4;
                    reportingSync.userEmail = email;
                    Log.d("emailCheck", "12142 email : " + email);

                    // Save&Exit selects the backend. "google" passes the Calendar client and the
                    // stored selectedCalendarID, with a null exchange service.
                    if (preference.equalsIgnoreCase("google")) {
                        Calendar calendar = hostActivity.calendarService;
                        String calendarId = sharedPreferences.getString("selectedCalendarID", "");
                        reportingSync.preferencesEditor = reportingSync.preferences.edit();
                        reportingSync.reportingRecords = new ArrayList<>();
                        reportingSync.syncToFirebase(null, calendar, calendarId);
                        return;
                    }

                    // The exchange path passes only the static exchange service. For any other
                    // Save&Exit value the date is already stored and nothing is sent that day.
                    if (preference.equalsIgnoreCase("exchange")) {
                        Service service = MainActivity.exchangeService;
                        reportingSync.preferencesEditor = reportingSync.preferences.edit();
                        reportingSync.reportingRecords = new ArrayList<>();
                        reportingSync.syncToFirebase(service, null, null);
                        return;
                    }

                } catch (Exception e) {
                    RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e, " exp: "), "reporting ");
                    return;
                }
            }

            return;
        }

        // The tag text comes from string resources, so which commands match depends on those
        // values. Search-data commands run as ButtonAction kind 7.
        if (selectedListener.contains(this.activity.getString(R.string.FBSearchDataTag))) {
            String[] strArray = MainActivity.CALENDAR_SCOPES;

            MainActivity hostActivity = this.activity;
            hostActivity.executor.submit(new ButtonAction(this.activity, selectedListener, (byte) 7));
            return;
        }

        // Attendance-status commands run as ButtonAction kind 6.
        if (selectedListener.contains(this.activity.getString(R.string.attendanceStatusFromWebTag))) {
            String[] strArray = MainActivity.CALENDAR_SCOPES;

            MainActivity hostActivity = this.activity;
            hostActivity.executor.submit(new ButtonAction(this.activity, selectedListener, (byte) 6));
            return;
        }

        // The VerificationResultHandler only carries the search inputs. firstName holds the whole
        // command, email the selected calendar id, and lastName the backend name from Save&Exit.
        // accountKey and settingsScreen hold the exchange service and the Calendar client.
        if (selectedListener.contains(this.activity.getString(R.string.searchAllEventsFromWebTag))) {
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);

            VerificationResultHandler handler = new VerificationResultHandler();
            handler.lastName = "";
            handler.email = "";
            handler.firstName = selectedListener;
            handler.accountKey = MainActivity.exchangeService;
            handler.settingsScreen = this.activity.calendarService;
            handler.email = sharedPreferences.getString("selectedCalendarID", "");
            handler.hostContext = this.activity;
            handler.uid = this.activity;
            handler.lastName = sharedPreferences.getString("Save&Exit", "");
            // These preferences come from MyPreferenceFile, not from the settings file read above.
            handler.preferences = ((MainActivity) handler.hostContext).getSharedPreferences("MyPreferenceFile", 0);

            String eventsDayInMillisString = "";
            String searchFromDateInDaysString = "";

            // Takes the text between the first start-date begin tag and the first finish tag. If
            // the tags are "<s>" and "</s>", the command "find<s>1700</s>" yields "1700". A finish
            // tag that comes before the begin tag makes substring throw.
            if (handler.firstName.contains(((MainActivity) handler.hostContext).getString(R.string.eventStartDateBeginTag))) {
                if (handler.firstName.contains(((MainActivity) handler.hostContext).getString(R.string.eventStartDateFinishTag))) {
                    String value = handler.firstName;
                    eventsDayInMillisString = value.substring(value.indexOf(((MainActivity) handler.hostContext).getString(R.string.eventStartDateBeginTag))
                            + ((MainActivity) handler.hostContext).getString(R.string.eventStartDateBeginTag).length(), handler.firstName.indexOf(((MainActivity) handler.hostContext).getString(R.string.eventStartDateFinishTag)));
                }
            }

            // The same extraction with the organizer tags fills searchFromDateInDaysString, which
            // is handed to DeferredCallback. It stays empty when either tag is missing.
            if (handler.firstName.contains(((MainActivity) handler.hostContext).getString(R.string.eventOrganizerBeginTag))) {
                if (handler.firstName.contains(((MainActivity) handler.hostContext).getString(R.string.eventOrganizerFinishTag))) {
                    String value = handler.firstName;
                    searchFromDateInDaysString = value.substring(value.indexOf(((MainActivity) handler.hostContext).getString(R.string.eventOrganizerBeginTag))
                            + ((MainActivity) handler.hostContext).getString(R.string.eventOrganizerBeginTag).length(), handler.firstName.indexOf(((MainActivity) handler.hostContext).getString(R.string.eventOrganizerFinishTag)));
                }
            }

            Log.d("forFlightBoard", "eventsDayInMillisString : " + eventsDayInMillisString);

            // A search starts only when a start-date value was found. Its inputs are passed
            // through static CalendarHelper fields, which every search started here shares and
            // overwrites.
            if (!eventsDayInMillisString.equalsIgnoreCase("")) {
                CalendarHelper.activity = (MainActivity) handler.hostContext;
                CalendarHelper.appContext = (MainActivity) handler.uid;
                CalendarHelper.accountName = eventsDayInMillisString;
                String aapOs = handler.lastName;
                String str = AuthErrorMessages.connectionLostMessage;

                // Backend names compare ignoring case. The Exchange path clears googleCalendar,
                // leaves accountEmail as it was, and uses DeferredCallback kind 0.
                if (aapOs.equalsIgnoreCase("Exchange")) {
                    CalendarHelper.exchangeService = (Service) handler.accountKey;
                    CalendarHelper.preferences = handler.preferences;
                    CalendarHelper.googleCalendar = null;

                    DeferredCallback callback = new DeferredCallback(handler, searchFromDateInDaysString, (byte) 0);

                    // The task holds the context only through a WeakReference, so a pending search
                    // does not keep the activity reachable.
                    SlotSearchTask task = new SlotSearchTask();
                    task.payload = new WeakReference<>(CalendarHelper.appContext);
                    task.argument = callback;

                    task.execute();
                    return;
                }

                // The Google path uses kind 1 and sets accountEmail. A backend name that matches
                // neither branch starts no search.
                if (handler.lastName.equalsIgnoreCase("Google")) {
                    CalendarHelper.exchangeService = null;
                    CalendarHelper.googleCalendar = (Calendar) handler.settingsScreen;
                    CalendarHelper.preferences = handler.preferences;
                    CalendarHelper.accountEmail = handler.email;

                    DeferredCallback callback = new DeferredCallback(handler, searchFromDateInDaysString, (byte) 1);

                    SlotSearchTask task = new SlotSearchTask();
                    task.payload = new WeakReference<>(CalendarHelper.appContext);
                    task.argument = callback;

                    task.execute();
                }
            }

            return;
        }

        // Runs only when activity.isSignedIn is true for the settings preferences. Refreshes are
        // rate-limited by a timestamp kept in the app preferences.
        if (selectedListener.contains(this.activity.getString(R.string.getAllEventsFromTheDatabaseTag))) {
            String[] strArray = MainActivity.CALENDAR_SCOPES;
            Log.d("m365Database", "getAllEventsFromTheDatabase selectedListener: ".concat(selectedListener));

            SharedPreferences sharedPreferences = this.activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            boolean shouldUseDatabase = !this.activity.isSignedIn(sharedPreferences);
            Log.d("mrsCloudAuth", " 41535 !shouldUseM365EventsFromDatabase(sharedPreferences): " + shouldUseDatabase);

            if (this.activity.isSignedIn(sharedPreferences)) {
                SharedPreferences sharedPreferences2 = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();

                int allowedTimeDiff = this.activity.allowedTimeDiff;

                // When Toggle.filterBypassed is set, the activity's pageIndex replaces the allowed
                // interval, which is compared with elapsed milliseconds.
                if (Toggle.filterBypassed) {
                    allowedTimeDiff = this.activity.pageIndex;
                }

                Log.d("mrsCloudAuth", "isM365GraphRefreshAllowed: allowedTimeDiff(overridden)=" + allowedTimeDiff);

                boolean isRefreshAllowed = false;
                boolean package1Purchased = false;

                // A missing timestamp reads as 0, so the first check sees a very large timeDiff
                // and passes the time test.
                long lastRefreshTime = sharedPreferences2.getLong("m365GraphEventRefreshTimeMillis", 0);
                long timeDiff = System.currentTimeMillis() - lastRefreshTime;
                Log.d("mrsCloudAuth", "m365GraphEventRefreshTimeMillis=" + lastRefreshTime + ", timeDiff=" + timeDiff);

                String purchaseStatus = sharedPreferences2.getString("package1Purchased", "false");
                Log.d("mrsCloudAuth", "package1Purchased=" + purchaseStatus);

                String demoMode = sharedPreferences2.getString("demoSelected", "");

                // A purchase or demo mode always allows the refresh and leaves the timestamp
                // unchanged. Otherwise only the exact value "false" plus enough elapsed time
                // allows it and records the current time. With allowedTimeDiff 60000, a refresh
                // 45000 ms ago blocks it and one 60000 ms ago allows it. Any other purchase value
                // blocks it.
                if (purchaseStatus.equalsIgnoreCase("true") || "true".equalsIgnoreCase(demoMode)) {
                    package1Purchased = true;
                    Log.d("mrsCloudAuth", "package1Purchased is true -> isRefreshAllowed=true");
                } else if (purchaseStatus.equalsIgnoreCase("false") && timeDiff >= allowedTimeDiff) {
                    isRefreshAllowed = true;
                    editor2.putLong("m365GraphEventRefreshTimeMillis", System.currentTimeMillis()).apply();
                    Log.d("mrsCloudAuth", "package1Purchased is false and timeDiff >= allowedTimeDiff -> updated m365GraphEventRefreshTimeMillis and setting isRefreshAllowed=true. timeDiff=" + timeDiff + ", allowedTimeDiff=" + allowedTimeDiff);
                } else {
                    Log.d("mrsCloudAuth", "package1Purchased is false and timeDiff < allowedTimeDiff -> isRefreshAllowed=false. timeDiff=" + timeDiff + ", allowedTimeDiff=" + allowedTimeDiff);
                }

                isRefreshAllowed = package1Purchased || isRefreshAllowed;

                Log.d("mrsCloudAuth", "isM365GraphRefreshAllowed: exit -> isRefreshAllowed=" + isRefreshAllowed);

                if (isRefreshAllowed) {
                    // The refresh runs on a new thread as MainActivityUpdater kind 0, with the
                    // settings editor created in this branch.
                    new Thread(new MainActivityUpdater(this.activity, editor, (byte) 0)).start();
                    return;
                }

                return;
            }

            return;
        }
    }

    /**
     * rs must be non-null because toString is called on it. Kind 0 stores the text under
     * releaseMeetingExchange and posts ActionRunnable2 kind 28. Any other kind stores it under
     * addInviteesToExchangeEventGraph and posts BackgroundTask5 kind 3.
     */
    @Override
    public void onResult(ThrowableError rs) {
        byte b = this.kind;
        Activity activity = this.activity;
        SharedPreferences.Editor editor = this.editor;

        if (b == 0) {
            editor.putString("releaseMeetingExchange", rs.toString()).apply();
            Log.d("releaseMeetingExchange", " Error: " + rs.toString());

            activity.runOnUiThread(new ActionRunnable2(this, (byte) 28));
        } else {
            editor.putString("addInviteesToExchangeEventGraph", rs.toString()).apply();
            Log.d("addInviteesGraph", " Error: " + rs.toString());

            activity.runOnUiThread(new BackgroundTask5(this, (byte) 3));
        }
    }

    /**
     * A non-JSONObject argument fails the cast, and a null one is ignored.
     */
    @Override
    public void onJsonResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        if (jsonObject != null) {
            String message = jsonObject.optString("message", "");

            // An empty message, or one without "error" in any letter case, counts as success.
            // Success stops all timers and posts ToastRunnable kind 1. A failure stores the
            // message and posts kind 0.
            if (TextUtils.isEmpty(message) || !message.toLowerCase(Locale.US).contains("error")) {
                MainActivity activity = this.activity;
                String[] strArray = MainActivity.CALENDAR_SCOPES;
                activity.stopAllTimers(true);
                activity.runOnUiThread(new ToastRunnable(this, (byte) 1));
            } else {
                Log.d("addInviteesGraph", "API Error: " + message);
                this.editor.putString("addInviteesToExchangeEventGraph", message).apply();
                this.activity.runOnUiThread(new ToastRunnable(this, (byte) 0));
            }
        }
    }
}
