/*
 * Runs one calendar refresh pass for a meeting-room display, choosing its source from accountType:
 * Google Calendar, Exchange (read from a database when signed in, otherwise queried through
 * MainActivity.exchangeService), or, for any other value, an ICS file downloaded from icsUrl. Each
 * path writes its results into shared fields of the MainActivity (googleEvents, currentMeetings,
 * calendarListener, eventsLoaded, dataNeedsRefresh), updates the status line and records flags
 * through the SharedPreferences editor. Any exception that escapes a path ends in the outer catch.
 * That catch reports the error and may reset the connection once, guarded by
 * resetAutoCalendarConnectionFlag. The Google and Exchange paths set that flag back to "true" when
 * they succeed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;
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

import mibeto.MeetingRoomSchedule.FirebaseInstanceIdService;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimerTask;

import net.openid.appauth.AuthState;

import org.json.JSONException;

public final class ExchangeSyncTimerTask extends TimerTask {
    /**
     * Shared state for the pass: run reads and writes many of this activity's fields and uses its
     * hostActivity as the Context for files, connectivity and Wi-Fi.
     */
    public final MainActivity activity;
    /**
     * Source of every flag read in run. The one-day push check reads back through this object a
     * value that editor has just written, so both are used as views of the same store.
     */
    public final SharedPreferences preferences;
    /**
     * Only element 0 is read, and only to detect that no account is configured. An empty array
     * makes that read throw, which lands in the outer catch.
     */
    public final String[] accountNames;
    public final String email;
    /**
     * Download address for the ICS path. Its host also scopes the credentials handed to
     * CredentialAuthenticator.
     */
    public final String icsUrl;
    /**
     * All preference writes in run go through this editor, mostly applied right away.
     */
    public final SharedPreferences.Editor editor;
    /**
     * Compared case-insensitively with "google" and "exchange". Any other value, including an
     * empty one, takes the ICS path.
     */
    public final String accountType;
    /**
     * Used only on the ICS path, together with password, as credentials for the icsUrl host.
     */
    public final String username;
    public final String password;


    /**
     * Only assigns fields. All network and file work happens later in run.
     */
    public ExchangeSyncTimerTask(MainActivity activity, SharedPreferences preferences, String[] accountNames, String email, String icsUrl, SharedPreferences.Editor editor, String accountType, String username, String password) {
        this.activity =  activity;
        this.preferences =  preferences;
        this.accountNames =  accountNames;
        this.email = email;
        this.icsUrl =  icsUrl;
        this.editor =  editor;
        this.accountType =  accountType;
        this.username = username;
        this.password = password;
    }

    /**
     * Every UI change is posted with runOnUiThread, so run can execute off the main thread.
     * Failures of all three paths meet in one catch at the end.
     */
    @Override
    public final void run() {
        // Copied into a local so that the outer catch can choose the status text for the same
        // account type.
        String accountType = this.accountType;
        // hostActivity serves as the Context for storage paths, the connectivity check and
        // WifiManager.
        Context context = this.activity.hostActivity;

        String message = AppConstants.connectionLostMessage;
        // When debugExpLog is "true" (any case), the start time of this pass is logged and saved
        // under createApiTimerTask in the app preferences.
        if (this.preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
            String new_line = Calendar.getInstance().getTime().toString();
            ErrorLogger.logConcatenated(" createApiTimerTask: ", new_line, "oijoij");
            this.activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("createApiTimerTask", new_line).apply();
        }


        try {
            // With no account name, no email and no ICS URL there is nothing to fetch. The pass
            // only marks events as loaded and clears the disconnection notice. A null email or
            // icsUrl throws here and goes to the outer catch.
            if (this.accountNames[0].equalsIgnoreCase("") && this.email.equalsIgnoreCase("") && this.icsUrl.equalsIgnoreCase("")) {
                this.activity.eventsLoaded = true;
                this.activity.resetCalendarDisconnectionNotification();
            } else {
                // On a free subscription, each pass adds one to intensiveFreeUser. A stored 864
                // becomes 865, which is kept. A stored 865 becomes 866, which is over the limit,
                // so the counter is written back as 0 and intensiveUsageLimitReached is set to the
                // string "true".
                int freeUsageCount = this.preferences.getInt("intensiveFreeUser", 0);
                if (this.activity.subscriptionType.equalsIgnoreCase("free")) {
                    int newFreeUsageCount = freeUsageCount + 1;
                    this.editor.putInt("intensiveFreeUser", newFreeUsageCount);
                    this.editor.apply();
                    // the counter starts over once the free usage limit is passed
                    if (newFreeUsageCount > 865) {
                        this.editor.putInt("intensiveFreeUser", 0);
                        this.editor.apply();
                        this.activity.intensiveUsageLimitReached = "true";
                    }
                }
                // Admin settings are fetched, applied and refreshed, in that order. This happens
                // only when Toggle.adminSettingsDisabled is false and a stored admin email exists
                // that is neither empty nor the literal text "null".
                if (!Toggle.adminSettingsDisabled) {
                    String adminEmail = this.preferences.getString("aap_email_adminSetting", "");
                    Log.d("permanent", "email : " + adminEmail);
                    if (!adminEmail.equalsIgnoreCase("") && !adminEmail.equalsIgnoreCase("null")) {
                        this.activity.fetchAdminSettings();
                        this.activity.applyAdminSettings();
                        this.activity.refreshAdminSettings();
                    }
                }

                // Google path. It cancels the next-meeting timers first, then restores
                // authorization, fetches events and rebuilds googleEvents.
                if (accountType.equalsIgnoreCase("google")) {
                    // Both next-meeting timers are cancelled and cleared to null, and each sets
                    // needsRefresh, so later code sees that they must be set up again.
                    if (this.activity.apiNextMeetTimer != null) {
                        Log.d("Executor : ", "REFRESH_RATE ApiTimerNextMeet 22792: 2nd ");
                        this.activity.apiNextMeetTimer.cancel();
                        this.activity.apiNextMeetTimer = null;
                        this.activity.needsRefresh = true;
                    }
                    if (this.activity.autoUpdateNextMeetTimer != null) {
                        Log.d("Executor : ", "REFRESH_RATE autoUpdate_For_NextM 22792: 2nd ");
                        this.activity.autoUpdateNextMeetTimer.cancel();
                        this.activity.autoUpdateNextMeetTimer = null;
                        this.activity.needsRefresh = true;
                    }
                    AndroidHttp.newCompatibleTransport();
                    JacksonFactory.getDefaultInstance();
                    // The saved AppAuth state is JSON in the settings preferences. A missing or
                    // empty value leaves authState null.
                    String savedAuthState = this.activity.getSharedPreferences(MainActivity.settingsPrefsName, 0).getString("googleCalendarRESTApiAuthState", null);
                    AuthState authState = null;
                    if (!TextUtils.isEmpty(savedAuthState)) {
                        try {
                            authState = AuthState.jsonDeserialize(savedAuthState);
                        } catch (JSONException ignored) {
                            // an unreadable saved state is treated as no state
                        }
                    }
                    // Overwritten on every pass, with null when nothing could be restored.
                    this.activity.authState = authState;
                    // Only a restored state that reports isAuthorized triggers
                    // refreshGoogleAccessToken. A null or unauthorized state skips the refresh.
                    if (authState != null) {
                        Log.d("authtoken", " mAuthState is null line 9021: ");
                        AuthState currentAuthState = this.activity.authState;
                        if (currentAuthState != null && currentAuthState.isAuthorized()) {
                            Log.d("authtoken", " mAuthState is not null line 9025: ");
                            this.activity.refreshGoogleAccessToken();
                        }
                    }
                    Log.d("authtoken", " createApiTimerTask Google: ");
                    // An empty default means no calendar ID is stored. That empty value is still
                    // passed to the list call and to channel renewal.
                    String calendarId = this.preferences.getString("selectedCalendarID", "");
                    ArrayList events = new ArrayList<>();
                    // The request starts at the current instant and returns at most 40 events in
                    // device time zone. setSingleEvents(true) expands recurring series into
                    // separate instances, which the Calendar API requires for ordering by
                    // startTime.
                    DateTime now = new DateTime(System.currentTimeMillis());
                    // If the service is not ready, nothing is fetched and the loop below walks the
                    // eventsItemsGoogle list left by an earlier pass. If no earlier list exists,
                    // the loop throws into the outer catch.
                    if (this.activity.isGoogleCalendarServiceReady()) {
                        Log.d("GBRN: ", "line 11276: ");
                        Events fetchedEvents = this.activity.googleCalendarService.events().list(calendarId).setMaxResults(40).setTimeMin(now).setOrderBy("startTime").setTimeZone(Calendar.getInstance().getTimeZone().getID()).setSingleEvents(Boolean.TRUE).execute();
                        // Both static flags on FirebaseInstanceIdService are cleared only after a
                        // fetch has succeeded.
                        FirebaseInstanceIdService.payloadReceived = false;
                        FirebaseInstanceIdService.tokenRefreshed = false;
                        this.activity.eventsItemsGoogle = fetchedEvents.getItems();
                        // Stores the time of this successful fetch, which is the value the one-day
                        // check below measures against.
                        this.editor.putLong("pushNotificationReceivedDate", new Date().getTime());
                        this.editor.apply();
                        Log.d("qrcodeToEvents", "13438 :  " + this.preferences.getString("resourceBookingEnabled", "false"));
                        // The resource booking thread starts only when resourceBookingEnabled is
                        // "true" and only after a fetch.
                        if (this.preferences.getString("resourceBookingEnabled", "false").equalsIgnoreCase("true")) {
                            new ResourceBookingThread(this, (byte) 0).start();
                            Log.d("qrcodeToEvents", "13549 ");
                        }
                    }
                    long nowMillis = new Date().getTime();
                    // If no timestamp is stored, the default is now, so the difference is 0.
                    // Because a successful fetch has just written the current time, the difference
                    // exceeds one day (86,400,000 ms) only after a day without successful fetches.
                    // For example, 25 h gives 90,000,000 ms, which sets tokenRefreshed and
                    // restarts the clock.
                    long sinceLastPush = nowMillis - this.preferences.getLong("pushNotificationReceivedDate", nowMillis);
                    long oneDayMillis = Long.parseLong("86400000");
                    if (sinceLastPush > oneDayMillis) {
                        FirebaseInstanceIdService.tokenRefreshed = true;
                        this.editor.putLong("pushNotificationReceivedDate", nowMillis);
                        this.editor.apply();
                    }
                    // With no stored expiry the default is now, so the difference is 0 and the
                    // channel is renewed. An expiry 15 s ahead gives 15,000 < 20,000 and also
                    // renews, and so does an expiry already in the past (a negative difference).
                    // An expiry 60 s ahead does not.
                    long channelTokenExpiry = this.preferences.getLong("channelTokenExpiry", nowMillis);
                    long timeDifference = channelTokenExpiry - nowMillis;
                    Log.d("channel ", "pushNotificationChannelTokenExpiry : " + channelTokenExpiry);
                    Log.d("channel ", "now  : " + nowMillis);
                    Log.d("channel ", "timeDifference : " + timeDifference);
                    if (timeDifference < 20000L) {
                        this.activity.renewPushNotificationChannel(this.preferences, calendarId);
                    }
                    // Set even when the service was not ready and no new events were fetched.
                    this.activity.eventsLoaded = true;
                    // Re-arms the outer catch's one-time connection reset after this successful
                    // Google pass.
                    this.editor.putString("resetAutoCalendarConnectionFlag", "true").apply();
                    Log.d("GBRN: ", "line 11286: " + String.valueOf(this.activity.eventsItemsGoogle.size()));
                    Log.d("Executor : ", "eventsItemsGoogle.size : " + String.valueOf(this.activity.eventsItemsGoogle.size()));
                    // Every event is converted with toMeetingEvent. Timed events whose start and
                    // end fall on different days also get separator entries.
                    Iterator iterator = this.activity.eventsItemsGoogle.iterator();
                    while (iterator.hasNext()) {
                        Event event = (Event) iterator.next();
                        // All-day events carry a date instead of a dateTime. They fail this test
                        // and are added once without any day handling.
                        if (event.getStart().getDateTime() != null && event.getEnd().getDateTime() != null) {
                            // SimpleDateFormat.parse reads only the leading part of the text that
                            // the pattern matches. startDay and endDay therefore become midnight
                            // of the named days in the default time zone. startTime keeps hours,
                            // minutes and seconds but drops fractions and the offset.
                            Date startDay = new SimpleDateFormat("yyyy-MM-dd", new Locale(this.activity.countryCode)).parse(event.getStart().getDateTime().toString());
                            Date endDay = new SimpleDateFormat("yyyy-MM-dd", new Locale(this.activity.countryCode)).parse(event.getEnd().getDateTime().toString());
                            Date startTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale(this.activity.countryCode)).parse(event.getStart().getDateTime().toString());
                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale(this.activity.countryCode)).parse(event.getEnd().getDateTime().toString());
                            Calendar dayCal = Calendar.getInstance();
                            dayCal.setTime(startTime);
                            // Worked example: a start on day D at 22:00 and an end on D+2 at
                            // 10:00. D 00:00 is before D+2 00:00, so dayCal moves to D+1 22:00 and
                            // a separator is added. D+1 22:00 is still before D+2 00:00, so a
                            // second separator for D+2 22:00 is added. D+2 22:00 is not before, so
                            // the loop stops. An event that ends exactly at midnight of D+1 still
                            // gets one separator.
                            if (!startDay.equals(endDay)) {
                                events.add(MainActivity.toMeetingEvent(event));
                                // multi-day events get one separator entry per following day
                                if (this.activity.splitMultiDayEvents.equalsIgnoreCase("true")) {
                                    while (startDay.before(endDay)) {
                                        dayCal.add(5, 1);
                                        startDay = dayCal.getTime();
                                        MeetingEvent dayEvent = new MeetingEvent();
                                        dayEvent.startDateTime = event.getStart().getDateTime();
                                        // The start label is formatted from the original start
                                        // time and is the same in every separator. endDateLabel is
                                        // Date.toString of the end day's midnight. Only dayStart
                                        // differs from one separator to the next.
                                        dayEvent.startDateLabel = new SimpleDateFormat("yyyy-MMM-dd", new Locale(this.activity.countryCode)).format(startTime);
                                        dayEvent.endDateLabel = endDay.toString();
                                        dayEvent.dayStart = dayCal.getTime();
                                        dayEvent.endDateTime = event.getEnd().getDateTime();
                                        dayEvent.summary = event.getSummary();
                                        dayEvent.location = event.getLocation();
                                        dayEvent.attendees = event.getAttendees();
                                        event.getColorId();
                                        event.getCreated();
                                        event.getCreator();
                                        event.getICalUID();
                                        dayEvent.eventId = event.getId();
                                        dayEvent.organizer = event.getOrganizer();
                                        dayEvent.status = event.getStatus();
                                        event.getUpdated();
                                        dayEvent.visibility = event.getVisibility();
                                        // This eventType is how separator entries are told apart
                                        // from the real event, which is always added first.
                                        dayEvent.eventType = "duplicateEventDaySeparator";
                                        dayEvent.description = event.getDescription();
                                        events.add(dayEvent);
                                    }
                                }
                                // Skips the single add below, so a multi-day event appears once,
                                // followed by any separators.
                                continue;
                            }
                            events.add(MainActivity.toMeetingEvent(event));
                        } else {
                            events.add(MainActivity.toMeetingEvent(event));
                        }
                    }
                    // The list is replaced as a whole each pass, not merged.
                    this.activity.googleEvents = events;
                    // The UI task runs only in test builds.
                    if (Toggle.testBuild) {
                        this.activity.runOnUiThread(new UiUpdateTask(this, (byte) 0));
                    }
                    // Status reads "Google " followed by the localized connected string.
                    this.activity.updateCalendarStatus(new StringBuilder("Google ").append(this.activity.getString(R.string.connected)).toString());
                    this.activity.resetCalendarDisconnectionNotification();

                } else if (accountType.equalsIgnoreCase("exchange")) {
                    Log.d("firebasevaluesadmin : ", "createApiTimerTask Exchange:  11507");

                    Log.d("authtoken", new StringBuilder(" createApiTimerTask Exchange: ").toString());
                    Log.d("mrsCloudAuth", new StringBuilder(" 14714 shouldUseM365EventsFromDatabase(sharedPreferences): ").append(this.activity.isSignedIn(this.preferences)).toString());
                    Log.d("mrsCloudAuth", new StringBuilder(" 14714 sharedPreferences.getString(READ_EVENTS_FROM_DB_FOR_EXCHANGE,): ").append(this.preferences.getString("readEventsFromDBForExchange", "false")).toString());
                    Log.d("mrsCloudAuth", new StringBuilder(" 14714 sharedPreferences.getString(READ_EVENTS_FROM_DB_FOR_EXCHANGE_DATE,): ").append(this.preferences.getString("readEventsFromDBForExchangeDate", "false")).toString());
                    // When isSignedIn is true, events come from loadEventsFromDatabase and the
                    // Exchange service is not used in this pass.
                    if (this.activity.isSignedIn(this.preferences)) {
                        // The date key uses Locale.US, so the stored text compares equal whatever
                        // the device language. The first pass of a new day sets
                        // readEventsFromDBForExchange to "true". After loading, the flag goes back
                        // to "false" and today is stored, so later passes that day skip the load
                        // unless something else sets the flag again.
                        String todayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                        if (!todayDate.equalsIgnoreCase(this.preferences.getString("readEventsFromDBForExchangeDate", ""))) {
                            this.editor.putString("readEventsFromDBForExchange", "true").apply();
                        }
                        if (this.preferences.getString("readEventsFromDBForExchange", "false").equalsIgnoreCase("true")) {

                            this.activity.loadEventsFromDatabase();

                            this.editor.putString("readEventsFromDBForExchange", "false").apply();
                            this.editor.putString("readEventsFromDBForExchangeDate", todayDate).apply();
                        }
                        // Clears displayParsingMessage and re-arms the outer catch's one-time
                        // connection reset.
                        this.editor.putString("displayParsingMessage", "false").apply();
                        this.editor.putString("resetAutoCalendarConnectionFlag", "true").apply();
                        Log.d("mrsCloudAuth", new StringBuilder(" 14738 sharedPreferences.getString(READ_EVENTS_FROM_DB_FOR_EXCHANGE,): ").append(this.preferences.getString("readEventsFromDBForExchange", "false")).toString());
                        Log.d("mrsCloudAuth", new StringBuilder(" 14738 sharedPreferences.getString(READ_EVENTS_FROM_DB_FOR_EXCHANGE_DATE,): ").append(this.preferences.getString("readEventsFromDBForExchangeDate", "false")).toString());
                        Log.d("AppointmentsCur: ", "apiCallFinish : " + this.activity.eventsLoaded);
                        // Status text is the calendar type from getCalendarType, a space and the
                        // localized connected string.
                        this.activity.updateCalendarStatus(new StringBuilder(String.valueOf(MainActivity.getCalendarType(this.preferences))).append(" ").append(this.activity.getString(R.string.connected)).toString());

                        this.activity.resetCalendarDisconnectionNotification();
                        if (Toggle.testBuild) {
                            this.activity.runOnUiThread(new UiUpdateTask(this, (byte) 1));
                        }
                        // In debug mode the number of current meetings, or the text "no current
                        // event", is saved under excEvents.
                        if (this.preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                            SharedPreferences.Editor me = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                            if (this.activity.currentMeetings != null) {
                                me.putString("excEvents", String.valueOf(this.activity.currentMeetings.size())).apply();
                            } else {
                                me.putString("excEvents", "no current event").apply();
                            }
                        }
                        // Returning here also skips the end-of-pass clearing of the expAt12210
                        // debug entry.
                        return;
                    } else {

                        Log.d("Freeze testing : ", "service current");
                        Log.d("mrsCloudAuth", " 14771 using old call");
                        // Path for Exchange accounts that are not signed in. It queries
                        // MainActivity.exchangeService within a short time window.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(this.activity.countryCode));
                        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale(this.activity.countryCode));
                        // Worked example at 10:07:42. olderTime is 10:04:00 (3 minutes back,
                        // seconds zeroed). endDate is 10:34:00 (30 minutes after olderTime).
                        // twoDaysBeforeStartDate is 10:34:00 on the next day. The Calendar fields
                        // used are 12 = MINUTE, 13 = SECOND and 5 = DATE.
                        Calendar cal = Calendar.getInstance();
                        Date currentTime = cal.getTime();
                        System.out.println("time now from calendar : " + cal.getTime());
                        cal.add(12, -3);
                        cal.set(13, 0);
                        Date olderTime = cal.getTime();
                        System.out.println("time after subtracting into the calendar : " + olderTime);
                        cal.add(12, 30);
                        cal.set(13, 0);
                        Date endDate = cal.getTime();
                        System.out.println("time after adding from calendar : " + endDate);
                        cal.add(5, 1);
                        Date twoDaysBeforeStartDate = cal.getTime();
                        System.out.println("time after adding from calendar : " + twoDaysBeforeStartDate);
                        // Formatting and then parsing with the same second-level pattern drops the
                        // milliseconds that cal.set(SECOND, 0) left in place. currentTime keeps
                        // its seconds.
                        String currentTime3 = dateTimeFormat.format(currentTime);
                        String endDate2 = dateTimeFormat.format(endDate);
                        String olderTimeText = dateTimeFormat.format(olderTime);
                        String dayAheadText = dateTimeFormat.format(twoDaysBeforeStartDate);
                        currentTime = sdf.parse(currentTime3);
                        endDate = sdf.parse(endDate2);
                        olderTime = sdf.parse(olderTimeText);
                        twoDaysBeforeStartDate = sdf.parse(dayAheadText);
                        Log.d("AppointmentsCur: ", "startTime : " + currentTime);
                        Log.d("AppointmentsCur: ", "endTime : " + endDate);
                        Log.d("AppointmentsCur: ", "startTimeLastModified_CurrMeet : " + olderTime);
                        Log.d("AppointmentsCur: ", "endTimeLastModified_CurrMeet : " + twoDaysBeforeStartDate);
                        Log.d("Freeze testing : ", "Iam inside Exchange before service");
                        System.out.println("Iam inside Exchange");


                        Log.d("Executor : ", "ExchangeService: before");
                        // waits until the Exchange service has been created
                        while (MainActivity.exchangeService == null) {
                        }
                        // From here on MainActivity.exchangeService is non-null, since the loop
                        // above only exits once it has been assigned.
                        Log.d("Executor : ", "ExchangeService: after");
                        boolean sideLoad = Toggle.sideLoadEnabled;
                        // Without a pending refresh, the pass first runs a cheap ID-only query for
                        // items modified since olderTime that end by twoDaysBeforeStartDate. The
                        // full appointment query runs only when that query finds something or
                        // exchangeModifiedCurrMeet is "true". Otherwise currentMeetings keeps the
                        // list from an earlier pass.
                        if (!this.activity.dataNeedsRefresh) {
                            CalendarView cv;
                            // The sum of the two count strings is passed as CalendarView's third
                            // argument. A non-numeric value throws NumberFormatException and goes
                            // to the outer catch.
                            int delta = Integer.parseInt(this.activity.noOfRegularEvents) + Integer.parseInt(this.activity.noOfAllDayEvents);
                            // A demo setup limits the view to endDate, about 30 minutes ahead.
                            // Otherwise the view runs to the later bound one day further on.
                            if ("true".equalsIgnoreCase(this.preferences.getString("demoSelected", ""))) {
                                cv = new CalendarView(currentTime, endDate, delta);
                            } else {
                                cv = new CalendarView(currentTime, twoDaysBeforeStartDate, delta);
                            }
                            System.out.println("Iam inside Exchange for Curr Meetings before last modified");
                            FindItemResponse response;
                            And lastModifiedetimeFilter = new And(new IsGreaterThanOrEqualTo(ItemPropertyPath.LAST_MODIFIED_TIME, olderTime), new IsLessThanOrEqualTo(AppointmentPropertyPath.END_TIME, twoDaysBeforeStartDate));
                            ItemShape ishp = new ItemShape(ShapeType.ID);
                            // Mailbox choice. The own calendar is used when delegate access is not
                            // purchased, delegateMode is "true" and isOneWeekToleranceTime is
                            // "false", and also whenever delegateMode is "false". Otherwise, with
                            // delegateMode "true", the calendar of mailboxAddress is used. Any
                            // other delegateMode text yields no response.
                            if ("false".equalsIgnoreCase(this.preferences.getString("delegateAccessPurchased", "false")) && this.activity.delegateMode.equalsIgnoreCase("true") && "false".equalsIgnoreCase(this.preferences.getString("isOneWeekToleranceTime", "false"))) {
                                response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, ishp, lastModifiedetimeFilter);
                            } else if (this.activity.delegateMode.equalsIgnoreCase("false")) {
                                response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, ishp, lastModifiedetimeFilter);
                            } else if (this.activity.delegateMode.equalsIgnoreCase("true")) {
                                response = MainActivity.exchangeService.findItem(new StandardFolderId(StandardFolder.CALENDAR, new Mailbox(this.activity.mailboxAddress)), ishp, lastModifiedetimeFilter);
                            } else {
                                response = null;
                            }
                            Log.d("Freeze testing : ", "Iam inside Exchange for Curr Meetings after last modified");
                            Log.d("firebasevaluesadmin : ", "Last modified fetched meeting size : " + response.getItems().size());
                            Log.d("AppointmentsCur: ", "Last modified fetched meeting size : " + response.getItems().size());
                            // The ID-only result count is kept under
                            // dumpFileLastModifiedFetchedMeetingSize.
                            this.editor.putString("dumpFileLastModifiedFetchedMeetingSize", String.valueOf(response.getItems().size()));
                            this.editor.apply();
                            if (response.getItems().size() > 0 || this.activity.exchangeModifiedCurrMeet.equalsIgnoreCase("true")) {
                                // Only the stored IsExchangeResourceModifiedCurrMeet preference is
                                // reset to "false". The activity's exchangeModifiedCurrMeet field
                                // is not changed here.
                                if (this.activity.exchangeModifiedCurrMeet.equalsIgnoreCase("true")) {
                                    Log.d("IsExchangeResource: ", "was true before now it is false : ");
                                    this.editor.putString("IsExchangeResourceModifiedCurrMeet", "false");
                                    this.editor.apply();
                                }
                                // Same mailbox rules as the ID query. This time all appointment
                                // properties are requested over the calendar view.
                                if ("false".equalsIgnoreCase(this.preferences.getString("delegateAccessPurchased", "false")) && this.activity.delegateMode.equalsIgnoreCase("true") && "false".equalsIgnoreCase(this.preferences.getString("isOneWeekToleranceTime", "false"))) {
                                    response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), cv);
                                } else if (this.activity.delegateMode.equalsIgnoreCase("false")) {
                                    response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), cv);
                                } else if (this.activity.delegateMode.equalsIgnoreCase("true")) {
                                    response = MainActivity.exchangeService.findItem(new StandardFolderId(StandardFolder.CALENDAR, new Mailbox(this.activity.mailboxAddress)), AppointmentPropertyPath.getAllPropertyPaths(), cv);
                                } else {
                                    response = null;
                                }
                                Log.d("Freeze testing : ", "Iam inside Exchange for current Meetings after normal service");
                                Log.d("Freeze testing : ", "current Meetings size : " + response.getItems().size());
                                System.out.println("count=====" + response.getItems().size());
                                Log.d("AppointmentsCur: ", "Last modified fetched meetings again ");
                                // loadAppointments turns the response into the list the display
                                // reads, and it also receives the service.
                                this.activity.currentMeetings = this.activity.loadAppointments(response, MainActivity.exchangeService);
                                Log.d("firebasevaluesadmin : ", "currMeetingList " + this.activity.currentMeetings.size() + " : 11719");
                                Log.d("GBRN: ", "line 11272: second" + String.valueOf(this.activity.currentMeetings.size()));
                            }
                        } else {
                            // Refresh path. It always uses the short currentTime–endDate view,
                            // whether or not demo mode is on, and fetches full appointments
                            // directly.
                            int delta = Integer.parseInt(this.activity.noOfRegularEvents) + Integer.parseInt(this.activity.noOfAllDayEvents);
                            CalendarView cv = new CalendarView(currentTime, endDate, delta);
                            Calendar dayAheadCal = Calendar.getInstance();
                            // oneDayAhead marks when the next full refresh is due: 24 h from now,
                            // at full precision.
                            dayAheadCal.add(5, 1);
                            this.activity.oneDayAhead = dayAheadCal.getTime();
                            System.out.println("time after adding one day into the calendar : " + this.activity.oneDayAhead);
                            FindItemResponse response;
                            if ("false".equalsIgnoreCase(this.preferences.getString("delegateAccessPurchased", "false")) && this.activity.delegateMode.equalsIgnoreCase("true") && "false".equalsIgnoreCase(this.preferences.getString("isOneWeekToleranceTime", "false"))) {
                                response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), cv);
                            } else if (this.activity.delegateMode.equalsIgnoreCase("false")) {
                                response = MainActivity.exchangeService.findItem(StandardFolder.CALENDAR, AppointmentPropertyPath.getAllPropertyPaths(), cv);
                            } else if (this.activity.delegateMode.equalsIgnoreCase("true")) {
                                response = MainActivity.exchangeService.findItem(new StandardFolderId(StandardFolder.CALENDAR, new Mailbox(this.activity.mailboxAddress)), AppointmentPropertyPath.getAllPropertyPaths(), cv);
                            } else {
                                response = null;
                            }
                            Log.d("firebasevaluesadmin : ", "Normaly fetched meeting size : " + response.getItems().size());
                            Log.d("AppointmentsCur: ", "Normaly fetched meeting size : " + response.getItems().size());
                            // The full-fetch count is kept under
                            // dumpFileNormalyFetchedMeetingSize.
                            this.editor.putString("dumpFileNormalyFetchedMeetingSize", String.valueOf(response.getItems().size()));
                            this.editor.apply();
                            this.activity.currentMeetings = this.activity.loadAppointments(response, MainActivity.exchangeService);
                            Log.d("firebasevaluesadmin : ", "currMeetingList " + this.activity.currentMeetings.size() + " : 11632");
                            // Cleared so that the following passes use the incremental check until
                            // oneDayAhead has passed.
                            this.activity.dataNeedsRefresh = false;
                        }
                        // The resource booking thread starts only when resourceBookingEnabled is
                        // "true", and with a different byte argument than the Google path.
                        if (this.preferences.getString("resourceBookingEnabled", "false").equalsIgnoreCase("true")) {
                            new ResourceBookingThread(this, (byte) 1).start();
                            Log.d("qrcodeToEvents", "13549 ");
                        }
                        // Once oneDayAhead is set and no longer after currentTime, the next pass
                        // takes the refresh path. A refresh done in this same pass has just moved
                        // oneDayAhead a day ahead, so it does not trigger again right away.
                        if (!(this.activity.oneDayAhead == null || this.activity.oneDayAhead.after(currentTime))) {
                            this.activity.dataNeedsRefresh = true;
                        }
                        // Same flag writes as the signed-in path. These are reached only when the
                        // queries above did not throw.
                        this.editor.putString("displayParsingMessage", "false").apply();
                        this.editor.putString("resetAutoCalendarConnectionFlag", "true").apply();
                        this.activity.eventsLoaded = true;
                        Log.d("**storagePermission**", " 12559 apiCallFinish : " + this.activity.eventsLoaded);
                        Log.d("firebasevaluesadmin : ", "apiCallFinish : " + this.activity.eventsLoaded);
                        Log.d("AppointmentsCur: ", "apiCallFinish : " + this.activity.eventsLoaded);
                        // Status text is the calendar type from getCalendarType, a space and the
                        // localized connected string.
                        this.activity.updateCalendarStatus(new StringBuilder(String.valueOf(MainActivity.getCalendarType(this.preferences))).append(" ").append(this.activity.getString(R.string.connected)).toString());

                        this.activity.resetCalendarDisconnectionNotification();
                        if (Toggle.testBuild) {
                            this.activity.runOnUiThread(new UiUpdateTask(this, (byte) 2));
                        }
                        String message3 = AppConstants.connectionLostMessage;
                        // In debug mode the number of current meetings, or "no current event", is
                        // saved under excEvents.
                        if (this.preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                            SharedPreferences.Editor me2 = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit();
                            if (this.activity.currentMeetings != null) {
                                me2.putString("excEvents", String.valueOf(this.activity.currentMeetings.size())).apply();
                            } else {
                                me2.putString("excEvents", "no current event").apply();
                            }
                        }
                    }

                } else {


                    // Holds the calendar text. A good download fills it. After a failure it
                    // receives the saved file instead, appended after any lines that were read
                    // before the failure.
                    StringBuilder result = new StringBuilder();
                    try {
                        // Credentials are registered for the host of icsUrl only.
                        CredentialAuthenticator.setCredentials(new URL(this.icsUrl).getHost(), this.username, this.password);
                        // Authenticator.setDefault is process-wide, so these credentials answer
                        // auth challenges from the calendar's host for every URL connection in
                        // the app until another authenticator is set.
                        Authenticator.setDefault(new CredentialAuthenticator());
                        HttpURLConnection connection = (HttpURLConnection) new URL(this.icsUrl).openConnection();
                        connection.setRequestMethod("GET");
                        // A connect timeout of 5 s and a read timeout of 10 s. Exceeding either
                        // throws into the fallback catch below.
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(10000);
                        // A fixed desktop-browser User-Agent header is sent with the request.
                        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36");
                        connection.setInstanceFollowRedirects(true);
                        connection.connect();
                        if (connection.getResponseCode() != 200 && connection.getResponseCode() != 302) {
                            this.editor.apply();
                        }
                        // For error status codes, HttpURLConnection.getInputStream throws an
                        // IOException, which also leads to the fallback catch.
                        BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        // readLine strips line terminators, so every line is written back with
                        // "\n". CRLF input is therefore stored with LF line endings.
                        result = new StringBuilder();
                        while (true) {
                            String line = rd.readLine();
                            if (line == null) {
                                break;
                            }
                            result.append(line);
                            result.append("\n");
                        }
                        rd.close();
                        // Status reads "ICS " followed by the localized connected string.
                        this.activity.updateCalendarStatus(new StringBuilder("ICS ").append(this.activity.getString(R.string.connected)).toString());

                        this.activity.resetCalendarDisconnectionNotification();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // On failure the status shows the exception text and a disconnection
                        // notification is sent. lastRefreshMillis is increased by one. In the
                        // shown code it is reset only when it reaches 15.
                        this.activity.updateCalendarStatus(new StringBuilder("ICS ").append(this.activity.getString(R.string.disconnected)).append(" Error: ").append(ex.toString()).toString());

                        this.activity.notifyCalendarDisconnection(this.activity.getString(R.string.icsCalendarDisconnectionNotifyEmailBody));
                        this.activity.lastRefreshMillis++;
                        // falls back to the previously saved calendar file
                        File savedIcsFile = Build.VERSION.SDK_INT < 29
                                ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule", "main.ics")
                                : new File(new StringBuilder(String.valueOf(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS))).append("/APP_DATA_Meeting_Room_Schedule").toString(), "main.ics");
                        // If no saved file exists, result stays as it was, which is empty when the
                        // failure came before reading.
                        if (savedIcsFile.exists()) {
                            BufferedReader reader = new BufferedReader(new FileReader(savedIcsFile));
                            while (true) {
                                String line2 = reader.readLine();
                                if (line2 == null) {
                                    break;
                                }
                                result.append(line2);
                                result.append("\n");
                            }
                            reader.close();
                        }
                        new ConnectivityChecker();
                        boolean online = ConnectivityChecker.isOnline(context);
                        boolean sideLoad = Toggle.sideLoadEnabled;
                        // When online, the counter reaching 15 is reset to 0. If wifiResetState is
                        // "true" (the default) and Wi-Fi is on, Wi-Fi is switched off and on
                        // again. Offline, a UI task is posted only when modeOfAppFirebase is
                        // "offline".
                        if (online) {
                            if (this.activity.lastRefreshMillis == 15) {
                                this.activity.lastRefreshMillis = 0;
                                if (this.activity.getSharedPreferences(MainActivity.settingsPrefsName, 0).getString("wifiResetState", "true").equalsIgnoreCase("true")) {
                                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                    if (wifiManager.isWifiEnabled()) {
                                        wifiManager.setWifiEnabled(false);
                                        wifiManager.setWifiEnabled(true);
                                    }
                                }
                            }
                            this.activity.runOnUiThread(new UiUpdateTask(this, (byte) 3));
                        } else if (this.preferences.getString("modeOfAppFirebase", "online").equalsIgnoreCase("offline")) {
                            this.activity.runOnUiThread(new UiUpdateTask(this, (byte) 4));
                        }
                    }
                    // Rewrites main.ics with result. After a download this saves the new calendar.
                    // After a failure it writes back the fallback text, and an empty result leaves
                    // an empty file. The file is created explicitly only when its folder was
                    // missing, and FileWriter creates it otherwise.
                    try {
                        System.out.println("Iam inside URL * Path Check");
                        File icsFile = null;
                        // Below API 29 the folder sits under the external storage root and is used
                        // only while storage is "mounted". Otherwise icsFile stays null and
                        // FileWriter throws into the catch. From API 29 on the folder sits in the
                        // app's external Documents directory.
                        if (Build.VERSION.SDK_INT < 29) {
                            if ("mounted".equals(Environment.getExternalStorageState())) {
                                File tmpFolderCustom = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                                if (!tmpFolderCustom.exists()) {
                                    tmpFolderCustom.mkdirs();
                                    icsFile = new File(tmpFolderCustom, "main.ics");
                                    icsFile.createNewFile();
                                } else {
                                    icsFile = new File(tmpFolderCustom, "main.ics");
                                }
                            }
                        } else {
                            File tmpFolderCustom2 = new File(new StringBuilder(String.valueOf(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS))).append("/APP_DATA_Meeting_Room_Schedule").toString());
                            if (!tmpFolderCustom2.exists()) {
                                tmpFolderCustom2.mkdirs();
                                icsFile = new File(tmpFolderCustom2, "main.ics");
                                icsFile.createNewFile();
                            } else {
                                icsFile = new File(tmpFolderCustom2, "main.ics");
                            }
                        }
                        FileWriter fw = new FileWriter(icsFile);
                        fw.write(result.toString());
                        fw.close();
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        this.activity.updateCalendarStatus(new StringBuilder("ICS ").append(this.activity.getString(R.string.disconnected)).append(" Error: ").append(ex2.toString()).toString());
                    }

                    // Reopens the same main.ics for parsing. Any failure to build the path or open
                    // the file leaves fin null.
                    FileInputStream fin;
                    try {
                        File myFilePath = null;
                        if (Build.VERSION.SDK_INT < 29) {
                            if ("mounted".equals(Environment.getExternalStorageState())) {
                                File tmpFolderCustom3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                                if (!tmpFolderCustom3.exists()) {
                                    tmpFolderCustom3.mkdirs();
                                    myFilePath = new File(tmpFolderCustom3, "main.ics");
                                    myFilePath.createNewFile();
                                } else {
                                    myFilePath = new File(tmpFolderCustom3, "main.ics");
                                }
                            }
                        } else {
                            File tmpFolderCustom4 = new File(new StringBuilder(String.valueOf(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS))).append("/APP_DATA_Meeting_Room_Schedule").toString());
                            if (!tmpFolderCustom4.exists()) {
                                tmpFolderCustom4.mkdirs();
                                myFilePath = new File(tmpFolderCustom4, "main.ics");
                                myFilePath.createNewFile();
                            } else {
                                myFilePath = new File(tmpFolderCustom4, "main.ics");
                            }
                        }
                        fin = new FileInputStream(myFilePath);
                    } catch (Exception e7) {
                        e7.printStackTrace();
                        fin = null;
                    }
                    // The four relaxed hints are switched on before build is called, so the parse
                    // below runs with them.
                    IcsCalendarBuilder builder = new IcsCalendarBuilder();
                    IcalHints.setHintEnabled("ical4j.unfolding.relaxed", true);
                    IcalHints.setHintEnabled("ical4j.parsing.relaxed", true);
                    IcalHints.setHintEnabled("ical4j.compatibility.outlook", true);
                    IcalHints.setHintEnabled("ical4j.validation.relaxed", true);
                    try {
                        // Only a successful parse replaces calendarListener and sets eventsLoaded.
                        // A parse error keeps the previous calendar and shows the error in the
                        // status.
                        this.activity.calendarListener = builder.build(fin);
                        this.activity.eventsLoaded = true;
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                        this.activity.updateCalendarStatus(new StringBuilder("ICS ").append(this.activity.getString(R.string.disconnected)).append(" Error: ").append(ex3.toString()).toString());
                    }
                    // Same timer cancellation as on the Google path. Here it happens after the
                    // calendar is loaded, not before the fetch.
                    if (this.activity.apiNextMeetTimer != null) {
                        Log.d("Executor : ", "REFRESH_RATE ApiTimerNextMeet 22792: 2nd ");
                        this.activity.apiNextMeetTimer.cancel();
                        this.activity.apiNextMeetTimer = null;
                        this.activity.needsRefresh = true;
                    }
                    if (this.activity.autoUpdateNextMeetTimer != null) {
                        Log.d("Executor : ", "REFRESH_RATE autoUpdate_For_NextM 22792: 2nd ");
                        this.activity.autoUpdateNextMeetTimer.cancel();
                        this.activity.autoUpdateNextMeetTimer = null;
                        this.activity.needsRefresh = true;
                    }
                }
            }
            String message4 = AppConstants.connectionLostMessage;
            // In debug mode a pass that reaches this point clears the expAt12210 entry that the
            // outer catch fills with exception details.
            if (this.preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                this.activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit().putString("expAt12210", "").apply();
            }
        } catch (Exception ex) {
            // Receives exceptions from every path that were not already caught locally. On the ICS
            // path that is mainly the admin settings and timer steps, since download, write and
            // parse errors are handled inside it.
            Log.d("Executor : ", "exception 10042: " + ex.toString());
            this.activity.runOnUiThread(new ErrorNotifyTask(this, ex, (byte) 1));
            // The connection is reset only when autoResetCalendarConnection is "true" and the flag
            // is still "true". The flag is then set to "false", so further failures skip
            // setConnection until a successful Google or Exchange pass sets it back. The ICS path
            // never sets it back in this code.
            if (this.preferences.getString("autoResetCalendarConnection", "true").equalsIgnoreCase("true") && this.preferences.getString("resetAutoCalendarConnectionFlag", "true").equalsIgnoreCase("true")) {
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                this.activity.setConnection();
                this.editor.putString("resetAutoCalendarConnectionFlag", "false").apply();
            }
            // The status text uses the same account-type test as the main branch. Anything other
            // than "google" or "exchange" is reported as ICS.
            if (accountType.equalsIgnoreCase("google")) {
                this.activity.updateCalendarStatus("Google " + this.activity.getString(R.string.disconnected) + " Error: " + ex.toString());
            } else if (accountType.equalsIgnoreCase("exchange")) {
                this.activity.updateCalendarStatus(MainActivity.getCalendarType(this.preferences) + " " + this.activity.getString(R.string.disconnected) + " Error: " + ex.toString());
            } else {
                this.activity.updateCalendarStatus("ICS " + this.activity.getString(R.string.disconnected) + " Error: " + ex.toString());
            }
            ex.printStackTrace();
            // In test builds a second error task is posted with a different byte argument.
            if (Toggle.testBuild) {
                this.activity.runOnUiThread(new ErrorNotifyTask(this, ex, (byte) 0));
            }
            String str7 = AppConstants.connectionLostMessage;
            // In debug mode the exception is saved under expAt12210, the entry that the next pass
            // reaching the end clears.
            if (this.preferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                ExceptionLogger.logException(ex, this.activity.getSharedPreferences(MainActivity.appPrefsName, 0).edit(), "expAt12210");
            }
        }
    }
}
