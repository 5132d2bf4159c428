/*
 * Runs the room display. onCreate reads the preferences, builds views and listeners, starts the
 * clock and billing, and calls checkLicenseStatus; per its note, LicenseManager then calls
 * setConnection, startBackgroundTasks and setDisplay. setConnection schedules the calendar sync on
 * Timers; results fill currentMeetings, nextMeetings or googleEvents. refreshCurrentMeeting turns
 * those into the current panel, the meeting buttons, the LEDs and the flight-board record.
 * Calendar writes (create, extend, release) run on executor and end in meetingChanged or
 * meetingFailed, which return to the UI thread. Most state is public and shared with package
 * unnamed.
 */
package mibeto.MeetingRoomSchedule;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.CalendarScopes;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventAttendee;
import com.google.api.services.calendar.model.EventDateTime;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.Attendee;
import com.syterel.exchange.FindItemResponse;
import com.syterel.exchange.ItemId;
import com.syterel.exchange.Mailbox;
import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;
import mibeto.roomdisplay.powerbutton.KioskJobService;
import mibeto.roomdisplay.powerbutton.KioskService;

import net.openid.appauth.AuthState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.*;

/**
 * Room display screen. Shows the room status (current meeting, next meetings, clock, logo), keeps
 * it in sync with the connected calendar (Exchange, Google, a local ICS file, an ICS URL or the
 * demo) through timers, and offers booking, extending, check-in, release and attendee info. Most
 * listeners and tasks in package unnamed read and write the public state below.
 */
public class MainActivity extends BaseActivity {
    // Preference files: every screen of the app writes the one file "MyPreferenceFile".
    public static final String appPrefsName = "MyPreferenceFile", PREFS_NAME = appPrefsName, settingsPrefsName = appPrefsName,
            messagesPrefsName = appPrefsName, messagePrefsName = appPrefsName, prefsName = appPrefsName,
            DEBUG_PREFS_NAME = appPrefsName, PREFERENCE_FILE = appPrefsName;
    /** OAuth scope of the Google Calendar connection (read and write). */
    public static final String[] CALENDAR_SCOPES = {CalendarScopes.CALENDAR};
    /** Menu entries of the tool bar and the values they stand for. */
    public static final String[] labels = {"Settings", "Help", "Book other room", "Exit"};
    /**
     * Parallel to labels: onCreateOptionsMenu uses each index as the item id, and
     * onOptionsItemSelected maps the id back through this array. Both arrays must keep the same
     * order and length.
     */
    public static final String[] labelValues = {"settings", "help", "otherRoom", "exit"};
    /** The app user id ("aap_UserID"), read by screens and mail/licence code under several names. */
    public static String appId = "", appUserId = "", uid = "", nodeUrl = "", linkSubscriptionKey = "";
    /** Admin email set by the registration flow. */
    public static String B8 = "", accountEmail = "";
    // Screen size class, from the display diagonal (set in onCreate).
    public static boolean useSmallLayout, isSmallScreen, smallScreen, isMediumScreen, mediumScreen, isLargeScreen, largeScreen,
            extraLargeScreen, fifteenInchScreen;
    /** True once external storage may be written (the self-update waits for it). */
    public static volatile boolean kioskMode;
    // Calendar services: the Exchange client of the room (and of the second room), and people data.
    public static volatile Service exchangeService, primaryExchangeService, secondaryExchangeService;
    /**
     * Keys are compared case-insensitively. buildRoomAdapter reads its RoomEntry values for
     * attendee suggestions.
     */
    public static TreeMap roomsByName = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    public static Map employeeMap = new HashMap();
    /**
     * Null until users are loaded; onBadgeRead then treats every badge as unknown.
     */
    public static List rfidUsers;

    // Views of activity_main (see initViews).
    public Toolbar toolbar;
    /**
     * Several view fields are aliases set in initViews, such as bookIcon and bookRoomFabA: both
     * name the same view.
     */
    public FloatingActionButton iconOne, checkInFab, bookIcon, bookRoomFabA;
    public TextView buttonLabelOne, buttonLabelTwo, checkInFabLabel, bookIconLabel, bookRoomFab, bookRoomFabText, actionButtonLabel;
    public LinearLayout buttonLabelOneContainer, checkInFabContainer, bookIconContainer, releaseButtonRow;
    public View releaseButton;
    public Button firstSlotButton, secondSlotButton, bookButton, fourthSlotButton, fifthSlotButton, actionButton, secondaryButton, eighthSlotButton;
    public TextView messageText, currentLabelText, nextLabelText, nextMeetingText, topHeaderView, clockText, nextEventsTextView, bottomBar;
    public ImageView logoImage;
    public LinearLayout logoArea, currentMeetingLayout, nextMeetingLayout, frame, guidedTourLayout, tableRow;
    public ScrollView scrollView;
    // Views of the dialogs currently shown (booking, feedback, rating); null while none is open.
    public AutoCompleteTextView subjectField, organizerField;
    public MultiAutoCompleteTextView attendeesHalfField, inviteesInput;
    public EditText activeAttendeesField;
    public View contentView;
    public ImageView imageView;
    public TextView premiumExpiryView;
    public RatingBar ratingBar;
    public RadioGroup feedbackRadioGroup;
    public RadioButton radioButton;

    // Dialogs.
    public Dialog demoPopupDialog, activeDialog, demoDisplayDialog, kioskDialog, loadingDialog, mainDialog, feedbackDialog, accessHelpDialog,
            registrationDialog, freeSlotTimer, exchangeBookingCallback, bookRoomFloatingButtonHandler;
    public ProgressDialog progressDialog;
    public LoadingDialog dataHelper, googleSync, activeDialog2;

    // Timers, threads and the executor of the sync tasks.
    public int maxQueueSize = 100;
    /**
     * Idle seconds before a thread above the core count ends.
     */
    public long keepAliveSeconds = 60;
    public LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /**
     * 80 core threads and at most 100. With an unbounded LinkedBlockingQueue the pool does not
     * grow past its core size; further work waits in the queue.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(80, maxQueueSize, keepAliveSeconds, TimeUnit.SECONDS, workQueue);
    public Timer apiTimer, apiNextMeetTimer, autoUpdateNextMeetTimer, autoUpdateTimer, dailyTimer, checkInTimer, odUpdateTimer, screenOffTimer, tokenTimer, registrationTimer,
            decisionPopupTimer;
    public TimerTask checkInTimerTask;
    /** The calendar sync that apiTimer repeats; a push runs it at once. */
    public ExchangeSyncTimerTask syncTask;
    public CountDownTimer currentTimer, checkInCountDownTimer, registrationAskTimer, registrationPopupTimer, demoPopupTimer, kioskTimer;
    public Thread backgroundTask, timerThreadBookRoom, dialogHelper, workerThread1, workerThread2, workerThread3, workerThread4;
    public AlarmManager alarmManager;
    public PremiumCheckTask bookingService;
    public RoomBookingTask roomBookingTask;
    public ExchangeNextMeetingsTask nextMeetingTask;
    public ActivityPresenter readTextFileTask;
    /** Refresh period of the calendar timers, in ms. */
    public long apiPeriod = 60000;
    /**
     * True while the booking-dialog countdown of startBackgroundTask runs; it is cleared when the
     * countdown ends normally.
     */
    public boolean timerActive;

    // Services and helpers.
    public MainActivity hostActivity = this, activityRef = this, mainActivity = this;
    public AnalyticsTracker analyticsTracker;
    public Calendar calendarService, googleCalendarService;
    public AuthState authState;
    public GoogleAccountCredential credential;
    public BillingManager billingHelper;
    public InventoryListener inventoryListener;
    public ReviewInfo billingHelper2;
    public ReviewFlowManager clockTicker;
    public Object calendarListener;
    /** Web admin settings fetched by the sync, applied on the next step. */
    public org.json.JSONObject adminSettings;
    public BroadcastReceiver updateDownloadReceiver, updateReceiver;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Bound to the main looper, so runnables posted from Timer threads still run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Meetings and booking data.
    public ArrayList currentMeetings = new ArrayList(), nextMeetings = new ArrayList(), googleEvents = new ArrayList(), eventCache = new ArrayList(),
            roomList = new ArrayList(), attendeeLists = new ArrayList(), firstBlockSlots = new ArrayList(), idList = new ArrayList();
    public List<Event> eventsItemsGoogle = new ArrayList<>();
    public RoomSelection roomSlots = new RoomSelection();
    /**
     * Two separate objects at first; applyMeetingButtons later makes checkInStatus refer to
     * busyStateTask.
     */
    public CheckInButtonState busyStateTask = new CheckInButtonState(), checkInStatus = new CheckInButtonState();
    public BookingButtonState buttonState = new BookingButtonState();
    public MeetingEvent cachedEvent;
    public ItemId currentItemId, releaseAppointmentId;
    public Date endDate, nextFreeTime, nextRefreshTime, oneDayAhead;
    public String bookingSummary = "", cardTagBuffer = "", cachedEventId = "", clockTimestamp = "", checkedInEmail = "", checkedInUser = "",
            pendingMeetingSubject = "", appStartTimestamp = "", googleTimeZoneOffset = "+00:00", roomName = "", roomCode = "", roomDescription = "",
            amenityVideoConferencing = "", amenityFlipChart = "", dialogPrefix = "", dialogBody = "", inviteesStatus = "", mailboxAddress = "",
            subscriptionName = "", subscriptionSku = "", languageCode = "en", searchFromPrefix = "", otherTimeKey = "", intensiveUsageLimitReached = "false",
            onlineConfig = "", onlineConfigExtra = "";
    // Event counts of the display ("NoOf..." prefs), as text like the prefs hold them.
    public String noOfRegularEvents = "3", noOfAllDayEvents = "1", noOfNextEventsDisplay = "3", extraEventsCount = "0", bufferEventsCount = "0";

    // Settings read from prefs by applyDisplaySettings (text "true"/"false" as stored).
    public String countryCode = "en", morningStart = "08:00", morningEnd = "12:00", afternoonStart = "13:00", afternoonEnd = "17:00", fullDayStart = "08:00",
            fullDayEnd = "17:00", delegateMode = "false", calendarProvider = "", flightBoardEnabled = "false", pinAccessValue = "", isLandscape = "true",
            reportingEnabled = "false", osCodename = "", chargingState = "", dateFormatStyle = "", dateDisplayOrder = "", exchangeModifiedCurrMeet = "false",
            exchangeModifiedNextMeet = "false", hideEmailsInSubject = "false", hidePrivateSubjects = "false", hideSubjects = "false", nextMeetingsEnabled = "true",
            showAttendees = "false", showEventBody = "false", showOrganizer = "true", showTodaysEventsOnly = "false", subscriptionType = "free",
            showOnlyAcceptedEvents = "false", splitMultiDayEvents = "false", multiDayEnabled = "false", dateFormat = "Month day",
            attendeesState = "false", accessToken = "false", defaultSubject = "", displayDefaultSubState = "false", organizerOnlyFlag = "false",
            showDescriptionFromEvents = "false";
    // Offsets ("+HH:MM") of an ICS server calendar: both times, the start only, the end only.
    public String timeZoneOffset = "+00:00", calendarOffset = "+00:00", localOffset = "+00:00";
    // Look of the panels.
    public Float ceHeaderSize = 24f, blinkRate = 20f, marginDp = 16f;
    /**
     * Fields here are filled by applyDisplaySettings from the style settings: retryCount and
     * displayMode end up holding colours, and logoSize and neDetailStyle typeface styles.
     */
    public int ceHeaderStyle = Typeface.BOLD, logoSize = Typeface.NORMAL, neDetailStyle = Typeface.NORMAL, retryCount = Color.WHITE,
            displayMode = Color.WHITE, neDetailColor = Color.LTGRAY, currMeetingBackgroundColor = Color.parseColor("#002E2E2E");
    public Typeface regularTypeface = Typeface.DEFAULT, appFont = Typeface.DEFAULT, typeface = Typeface.DEFAULT;
    // Counters.
    public int pageIndex, quantity = 1, allowedTimeDiff = 15, errorCount, lastRefreshMillis, consecutiveErrorCount, dontShowAgainCounter, dontShowAgainCounter2,
            googleResetIndex = 1, googleResetCount, exchangeResetIndex = 1, exchangeResetCount;
    /**
     * 10 × 1024 × 1024 = 10 485 760 bytes.
     */
    public long MaxLogSizeInBytes = 10L * 1024 * 1024;

    // UI texts.
    public String monthDayLabel = "Day month", tryAgainMessage, cardAuthMessage = "Please authenticate with your card first", freeLabel = "Free",
            closingInLabel = "Closing in", okLabel, addRoomsMessage = "Please add rooms to the flight board first", allDayLabel = "All day",
            creatingMeetingLabel = "Creating meeting...", internetLostMessage = "Internet connection lost ", upgradeLabel = "Please upgrade to use this feature",
            userStatusText = "", adminAttendeesHint = "Attendees (email; email)", backLabel = "Back", demoModeMessage = "Demo mode: invitees are not sent",
            dismissLabel, invalidEmailMessage = "Invalid email address", inviteesAddedMessage = "Invitees added", inviteesLabel2 = "Invitees",
            noSlotLabel = "No free slot", acceptedLabel = "Accepted", afternoonLabel = "Afternoon", airConditioningLabel = "Air conditioning",
            calendarConnectedMessage = "Calendar connected", cancelLabel2, declinedLabel = "Declined", defaultSubjectText, fullDayLabel = "Full day",
            futureTimeMessage = "Please choose a time in the future", meetBookFromTabSubText = "Booked from the room display", moreLabel2 = "More",
            morningLabel = "Morning", nextEventsText = "Next events", noAttendeeInfoMessage = "No attendee information", noLabel, noResponseLabel = "No response",
            organizerLabel = "Organizer", otherRoomLabel = "Other room", pickSlotLabel = "Pick a slot", searchingMessage = "Searching...",
            serverAttendeeInfoMessage = "Attendee information comes from the server", tentativeLabel = "Tentative", yesLabel,
            attendeeInfoNotPurchasedMessage = "Attendee information is a premium feature", authorizedBookMessage = "Only authorised users can book",
            bookLabel = "Book", bookNowQuestion = "Book the room now?", bookRoomLabel = "Book room", checkInHostOrAttendeeMessage = "Only the host or an attendee can check in",
            checkInPrompt = "Check in to this meeting?", connectCalendarMessage = "Please connect a calendar", connectionLostMessage = "Connection lost",
            emailNotFoundMessage = "Email not found", extendQuestion = "Extend the meeting?", hostLabel = "Host", hostReleaseMessage = "Only the host can release",
            inviteeLimitMessage = "Too many invitees", longLabel = "Long", meetingLabel = "meeting", moreLabel = "More", nextEventsLabel = "Next events",
            privateMeetingLabel = "Private meeting", projectorLabel = "Projector", releasePrompt = "End this meeting now?", releasingLabel = "Releasing",
            remainingMinutesLabel = "minutes remaining", screenLockedMessage = "Screen locked", shortLabel = "Short",
            tabletBookingMessage = "Booked from the room display", whiteboardLabel = "Whiteboard", bookingOkMessage = "Booking request sent",
            organizerOnlyMessage = "Only the organizer is known", serverLostMessage = "The server calendar gives no attendees",
            unknownAttendeesMessage = "Attendees unknown";

    // State flags. bookingInProgress: no dialog of the screen is open, so the pop-up choice may show one (the dialogs'
    // listeners clear it while theirs is open). roomBusy: a registration pop-up waits; meetingRunning: a meeting runs.
    public boolean bookingInProgress = true, meetingRunning, hasEmployeeSelected, use24HourFormat = true, is24HourFormat = true, adminUnlocked, rfidAuthEnabled, bookRoomVisible = true, attendeeFetchFlag,
            invitesAdded, demoPopupShown, authenticated, eventsLoaded, useBlocks, appStartFlag, connectedFlag, activeInForeground, cachedEarliestFlag,
            isLoading, bookRoomEnabled, canCheckIn, canRelease, bookRoomPurchased, canBookRoom = true, hideMenuBarState, roomBusy, attendeeInfoClickable,
            autoRenew, bookRoomButtonVisible, countdownActive, uiNeedsRefresh = true, attendeeInfoEnabled, checkInEnabled, dataNeedsRefresh = true,
            inviteFailed, needsRefresh, alternateMode, calendarSyncing, cancelEventUpdateState, frequentFetchFlag, isMeetingOngoing, registrationPopupShown,
            subscriberFound, attendeeInfoDemo, invitesPending, isAutoReleaseEnabled, isBookRoomOptionsClicked, paymentEnabledFlag, paymentStatusFlag,
            qbicRelayCheckIn, qbicRelayRelease, qbicRelayBook, screenLocked, screenUnlocked = true, alternateAttendeeInfoEnabled, alternateMoreInfoEnabled,
            attendeeInfoForced, billingReady, fewerNextEventsThanLimit, forceLargeLogo, isCancelled, isCheckedIn, meetingCheckedIn, licenseCheckRequired,
            manualRegistrationPending, manualRegistrationRequested, moreInfoEnabled, registrationPopupEnabled, releaseEnabled, releaseOn,
            dontShowAgainChecked, dontShowAgainChecked2, inProgressFlagB, attendeeEmailEnabled, attendeeEmailDemo;
    /**
     * Boxed Booleans that start as FALSE rather than null.
     */
    public Boolean bookingFlag = Boolean.FALSE, cancelFlag = Boolean.FALSE, inProgressFlag = Boolean.FALSE, inProgressFlagDefault = Boolean.FALSE;
    // LED hardware of the panel (setting "LedStripsDevice"); ledStripsEnabled switches them on.
    public boolean ledStripsEnabled, ledBoardOffMode, hopestar2Led, hopestarLed, frontSideLedMode, innesLed, blinkReceiverMode, geckland2LedSelected, isDemoMode;

    // ------------------------------------------------------------------ lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else, since every later step reads prefs or editor.
        prefs = getSharedPreferences(appPrefsName, MODE_PRIVATE);
        editor = prefs.edit();
        // Size classes are needed before setDisplay, whose default font sizes depend on them
        // through defaultFontSize.
        measureScreen();
        // Keeps the display awake while this activity shows; the screen-off task of
        // scheduleScreenOnOff clears the flag at the set time.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        // Views come first: setDisplay, clearMeetingInfo and startClock all touch them.
        initViews();
        // Chained assignment gives all five statics the same user id.
        appId = appUserId = uid = nodeUrl = linkSubscriptionKey = prefs.getString("aap_UserID", "");
        accountEmail = prefs.getString("aap_email_adminSetting", "");
        analyticsTracker = new AnalyticsTracker(getApplicationContext());
        analyticsTracker.logEvent("Accessed_Screen", "Main activity");
        // Time of this start as HH:mm, in the US locale; applyMeetingButtons later reuses the
        // field for the meeting's start text.
        appStartTimestamp = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        // 0 is PackageManager.PERMISSION_GRANTED. If the permission is missing it is requested,
        // and onRequestPermissionsResult with request 30 sets the flag.
        kioskMode = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
        if (!kioskMode) requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 30);
        // Called from the UI thread, runOnUiThread inside setDisplay runs at once, so
        // applyDisplaySettings has filled the settings fields when this line returns.
        setDisplay();
        // The screen starts as a free room, with release and check-in hidden until a sync finds a
        // meeting.
        clearMeetingInfo();
        // The clock ticks on handler from here on, once a second.
        startClock();
        setupInAppBilling();
        scheduleScreenOnOff();
        // With the admin's debug log on, the state of the timers is appended to the log file (BackgroundTask mode 0).
        if ("true".equalsIgnoreCase(prefs.getString("debugExpLog", "false"))) new BackgroundTask(this, editor, prefs, (byte) 0).start();
        // A Qbic panel: look for its GPIO board (qbicGpioFound), with the door lock closed.
        if ("qbic".equalsIgnoreCase(prefs.getString("LedStripsDevice", ""))) sendRelayCommand(getString(R.string.qbicGpioRelayClose));
        // Licence first: LicenseManager then calls setConnection, startBackgroundTasks and setDisplay.
        checkLicenseStatus(false, false);
        // The device id keys every database listener set up below.
        String deviceId = AppContext.getInstance().getDeviceIdentifier();
        fireBase fb = new fireBase();
        fb.attachGroupListener(deviceId, this, new MeetingActionListener(this, editor, (byte) 0));
        // Settings the web admin changed (Device_Info_Changed): applied and shown (GroupListener kind 0).
        fb.listenDeviceInfo(deviceId, this, new ExchangeCallback2(this, (byte) 0));
        // rfidAuthEnabled was already read from the preferences by the setDisplay call above,
        // which ran inline on this thread.
        if (rfidAuthEnabled) fb.attachRfidUsersListener(deviceId);
        // The employees whose PIN the screen asks for, read as SettingsListener reads them after a web-admin change.
        String admin = prefs.getString("aap_email", "").isEmpty() ? prefs.getString("aap_email_adminSetting", "") : prefs.getString("aap_email", "");
        // Like rfidAuthEnabled, hasEmployeeSelected is already set. The key is the account e-mail
        // (the admin e-mail when that is empty) with dots turned into underscores, read once.
        if (hasEmployeeSelected) com.google.firebase.database.FirebaseDatabase.getInstance().getReference("Non_Google_Play_Customer_Employees_Details")
                .child(admin.replace(".", "_")).addListenerForSingleValueEvent(new UserListListener());
        // The demo pop-ups only come for a demo device whose user has not ticked "don't show
        // again".
        if ("true".equalsIgnoreCase(prefs.getString("demoSelected", "")) && !prefs.getBoolean("dontShowAgainChecked", false)) {
            // Demo mode: the demo pop-up, built at once (MultiCaseCountDownTimer 1) and shown by the pop-up choice.
            demoPopupTimer = new MultiCaseCountDownTimer(new ActionClickListener(editor, prefs, this), 0, 1000, (byte) 1).start();
            // Starts the second-by-second pop-up choice and, on a demo device, the delayed
            // registration question.
            scheduleDecisionPopup();
        }
        // The in-app review that the rating dialog starts (MainDialogClickListener).
        billingHelper2 = (clockTicker = new ReviewFlowManager()).requestReviewInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeInForeground = true;
        // Kiosk mode follows the app password (set or removed in the admin settings, kept in the prefs): the kiosk
        // job and the screen-off receiver act on these.
        boolean kiosk = !prefs.getString("aap_password", "").isEmpty();
        // Kiosk mode is on exactly when an app password is stored. Both services' static flags and
        // the default preferences are set again on every resume.
        KioskJobService.isEnabled = KioskService.isEnabled = kiosk;
        android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_kiosk_mode", kiosk).apply();
        // The kiosk question, two minutes on, is for a display not in kiosk mode.
        if (kiosk && kioskTimer != null) {
            // Kiosk mode is on, so a pending kiosk question is cancelled and forgotten.
            kioskTimer.cancel();
            kioskTimer = null;
        } else if (!kiosk && kioskTimer == null && !prefs.getBoolean("dontShowAgainCheckedKiosk", false)) {
            // A single two-minute (120 000 ms) timer, started only when none runs and the user has
            // not opted out.
            kioskTimer = new MainActivityTimer(this, 120000, 1000, prefs, (byte) 1).start();
        }
    }

    /**
     * Brought back to the front: the settings screens start the display with FLAG_ACTIVITY_REORDER_TO_FRONT. The
     * settings saved meanwhile are shown, the meetings read again (the counts shown may have changed), and a changed
     * calendar connection is connected anew, its timers in place of the old ones.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Settings saved on another screen are applied on return.
        setDisplay();
        // Both flags make the next NextMeetingTask pass redraw the screen.
        dataNeedsRefresh = uiNeedsRefresh = true;
        // The saved connection settings are compared as text with the ones last connected. On a
        // change, setConnection and the redraw run on the executor, off the UI thread.
        if (connectedWith != null && !connectedWith.equals(connectionSettings())) {
            executor.execute(() -> {
                setConnection();
                postUiUpdate();
            });
            // Returns early: the new connection's own sync brings its meetings, so the old list is
            // not redrawn.
            return;
        }
        // A Google room builds its next-events list from googleEvents in refreshCurrentMeeting, so
        // only other calendars redraw it here.
        if (nextMeetings != null && !"google".equalsIgnoreCase(calendarProvider)) listNextEvents(nextMeetings);
        // The panel and buttons are redrawn on the executor.
        postUiUpdate();
        // The sync waits for the Exchange service: an Exchange room that cannot connect has none.
        if (syncTask != null && (exchangeService != null || !"exchange".equalsIgnoreCase(calendarProvider))) executor.execute(syncTask);
    }

    @Override
    protected void onPause() {
        // isActivityActive reads this, so dialogs that need the screen in front are not shown
        // while paused.
        activeInForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        activeInForeground = false;
        // false: nothing restarts. Handler callbacks (clock, tool bar and bubble hiders, relay
        // close) are removed next.
        stopAllTimers(false);
        handler.removeCallbacksAndMessages(null);
        // The billing connection is released. With billingHelper null, onActivityResult sends
        // every result to super.
        if (billingHelper != null) billingHelper.disposeQuietly();
        billingHelper = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing gets the first chance at every activity result; only results it does not handle
        // reach super.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 30 is the storage permission asked in onCreate. The first result decides
        // kioskMode, so a denial leaves it false.
        if (requestCode == 30 && grantResults.length > 0) kioskMode = grantResults[0] == 0;
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; leave asks for the app password and starts the
        // rating and shutdown steps.
        leave("BACK");
    }

    /** The menu of the tool bar: settings, help, other rooms and exit (labels). */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The item id and the order are both the index into labels, which onOptionsItemSelected
        // uses with labelValues.
        for (int i = 0; i < labels.length; i++) menu.add(0, i, i, labels[i]);
        return true;
    }

    /** The menu opens only while the menu bar shows (a tap reveals it past the card or PIN guard). */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        // Returning false keeps the menu closed while the tool bar is hidden.
        return toolbar.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The item id is the array index given in onCreateOptionsMenu.
        String value = labelValues[item.getItemId()];
        // Settings and exit both go behind the app password; help and another room go through
        // MainActivityClickHandler modes 11 and 4, with the tool bar as the clicked view.
        if ("settings".equals(value)) openSettings();
        else if ("exit".equals(value)) leave("EXIT");
        else new MainActivityClickHandler(this, "help".equals(value) ? (byte) 11 : (byte) 4).onClick(toolbar);
        // Always handled here, whichever entry was chosen.
        return true;
    }

    /**
     * Leaving the display (back key, or exit in the menu), behind the app password: the rating dialog asks how the app
     * did ("BACK" or "EXIT" for its listeners) while the shutdown countdown (MainActivityTimer 0) runs to the end.
     */
    public void leave(String how) {
        // Without an app password, or with the admin unlocked, the rating dialog and the countdown
        // start at once; otherwise only after the right password.
        withAppPassword(() -> {
            showRatingDialog(how);
            // A 30 000 ms countdown in one-second ticks; it starts whether or not the rating is
            // answered.
            new MainActivityTimer(this, 30000, 1000, prefs, (byte) 0).start();
        });
    }

    /** The badge reader types the tag then Enter (keyboard wedge): with card authentication on, it is a badge read. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back always takes the normal path, so a reader never blocks leaving. Without card
        // authentication no key is intercepted.
        if (!rfidAuthEnabled || event.getKeyCode() == KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        // Keys are taken on release only, so each press adds one character.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Enter ends a tag: the buffer is trimmed, handed over and cleared. Keys '0', '4',
                // 'A', Enter give the tag "04A".
                onBadgeRead(cardTagBuffer.trim());
                cardTagBuffer = "";
            } else if (event.getUnicodeChar() > ' ') {
                // Only characters above space are collected; other keys are consumed but ignored.
                cardTagBuffer += (char) event.getUnicodeChar();
            }
        }
        // With card authentication on, every key other than Back is consumed here and never
        // reaches a view.
        return true;
    }

    /**
     * A badge of the room's RFID users grants its holder's rights for "accessGrantTimeout" seconds
     * (admin: every action; else booking, check-in, release as set), then the action that asked
     * for the badge ("rfidPerformedOperation") runs again. An unknown badge is refused.
     */
    public void onBadgeRead(String tag) {
        RfidUser user = null;
        // Matched case-insensitively. With duplicate tags, the last user in the list wins.
        if (rfidUsers != null) for (Object o : rfidUsers) if (tag.equalsIgnoreCase(((RfidUser) o).rfidTag)) user = (RfidUser) o;
        // An empty tag is refused even if some user has an empty tag, and authentication is
        // cleared.
        if (user == null || tag.isEmpty()) {
            authenticated = false;
            showToast(cardAuthMessage);
            return;
        }
        boolean admin = "true".equalsIgnoreCase(user.admin);
        authenticated = true;
        // The user's name and e-mail stay here for meeting notes, such as the check-in tag that
        // meetingNote writes.
        checkedInUser = user.name;
        checkedInEmail = user.mail;
        // The card rights the release, check-in and booking gates read (RoomActionListener).
        calendarSyncing = isCheckedIn = admin;
        // Each right is on only for the exact text "true", in any case.
        canRelease = "true".equalsIgnoreCase(user.release);
        canCheckIn = "true".equalsIgnoreCase(user.checkIn);
        // Admins may always book; other users only with their bookRoom right.
        billingReady = admin || "true".equalsIgnoreCase(user.bookRoom);
        // A new badge replaces the running grant timer, so access counts from the latest read.
        if (checkInCountDownTimer != null) checkInCountDownTimer.cancel();
        // Seconds from the setting times 1000: "10" gives a grant of 10 000 ms, ticking every
        // second.
        checkInCountDownTimer = new AccessGrantTimer(this, Long.parseLong(prefs.getString("accessGrantTimeout", "10")) * 1000,
                1000, editor, (byte) 1).start();
        String operation = prefs.getString("rfidPerformedOperation", "");
        // The pending operation is used once: it is cleared before being replayed, so the replayed
        // click does not find it again.
        editor.putString("rfidPerformedOperation", "").apply();
        View target = "bookRoom".equals(operation) ? bookIcon : "checkIn".equals(operation) ? checkInFab : "release".equals(operation) ? iconOne : null;
        // performClick replays the tap on release, check-in or book through their normal
        // listeners, now with the granted rights. No stored operation means no replay.
        if (target != null) target.performClick();
    }

    /** Screen size classes from the diagonal in inches: small below 7.5, medium to 9.5, large to 13.5, then extra large. */
    public void measureScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Diagonal in inches from pixels over dots per inch on each axis. 1280 × 800 px at 160 dpi
        // gives hypot(8, 5) ≈ 9.43 in, a medium screen.
        double inches = Math.hypot(dm.widthPixels / (double) dm.xdpi, dm.heightPixels / (double) dm.ydpi);
        // The ranges do not overlap, so exactly one class is true for any diagonal.
        isSmallScreen = smallScreen = useSmallLayout = inches < 7.5;
        isMediumScreen = mediumScreen = inches >= 7.5 && inches < 9.5;
        isLargeScreen = largeScreen = inches >= 9.5 && inches < 13.5;
        extraLargeScreen = fifteenInchScreen = inches >= 13.5;
        // Stored as "true"/"false" text like the other settings fields; a square screen counts as
        // landscape.
        isLandscape = String.valueOf(dm.widthPixels >= dm.heightPixels);
    }

    /** Finds the views of activity_main and sets their listeners. Label and alias fields share a view. */
    public void initViews() {
        toolbar = findViewById(R.id.toolbar);
        logoArea = findViewById(R.id.logoArea);
        logoImage = findViewById(R.id.logoImage);
        messageText = findViewById(R.id.messageText);
        topHeaderView = findViewById(R.id.topHeaderView);
        clockText = findViewById(R.id.clockText);
        currentLabelText = findViewById(R.id.currentLabelText);
        currentMeetingLayout = findViewById(R.id.currentMeetingLayout);
        nextLabelText = findViewById(R.id.nextLabelText);
        nextMeetingText = findViewById(R.id.nextMeetingText);
        nextMeetingLayout = findViewById(R.id.nextMeetingLayout);
        scrollView = findViewById(R.id.scrollView);
        frame = findViewById(R.id.frame);
        nextEventsTextView = findViewById(R.id.nextEventsTextView);
        bottomBar = findViewById(R.id.bottomBar);
        tableRow = findViewById(R.id.tableRow);
        guidedTourLayout = findViewById(R.id.guidedTourLayout);
        // Alias chains: releaseButtonRow, releaseButton, buttonLabelTwo, bookRoomFabA, bookRoomFab
        // and bookRoomFabText name the same views as the field beside them.
        buttonLabelOneContainer = releaseButtonRow = findViewById(R.id.buttonLabelOneContainer);
        checkInFabContainer = findViewById(R.id.checkInFabContainer);
        bookIconContainer = findViewById(R.id.bookIconContainer);
        iconOne = findViewById(R.id.iconOne);
        releaseButton = iconOne;
        buttonLabelOne = findViewById(R.id.buttonLabelOne);
        checkInFab = findViewById(R.id.checkInFab);
        buttonLabelTwo = checkInFabLabel = findViewById(R.id.checkInFabLabel);
        bookIcon = bookRoomFabA = findViewById(R.id.bookIcon);
        bookIconLabel = bookRoomFab = bookRoomFabText = findViewById(R.id.bookIconLabel);
        firstSlotButton = findViewById(R.id.firstSlotButton);
        secondSlotButton = findViewById(R.id.secondSlotButton);
        bookButton = findViewById(R.id.bookButton);
        fourthSlotButton = findViewById(R.id.fourthSlotButton);
        fifthSlotButton = findViewById(R.id.fifthSlotButton);
        actionButton = findViewById(R.id.actionButton);
        actionButtonLabel = findViewById(R.id.actionButtonLabel);
        secondaryButton = findViewById(R.id.secondaryButton);
        eighthSlotButton = findViewById(R.id.eighthSlotButton);

        // The same preferences file as prefs, since settingsPrefsName equals appPrefsName.
        SharedPreferences settings = getSharedPreferences(settingsPrefsName, MODE_PRIVATE);
        // RoomActionListener modes: 0 release (iconOne), 1 check-in, 2 book, 3 the top header.
        // onBadgeRead replays on these same three views, and actionButton and secondSlotButton
        // reuse modes 0 and 2.
        iconOne.setOnClickListener(new RoomActionListener(this, prefs, settings, editor, (byte) 0));
        checkInFab.setOnClickListener(new RoomActionListener(this, prefs, settings, editor, (byte) 1));
        bookIcon.setOnClickListener(new RoomActionListener(this, prefs, settings, editor, (byte) 2));
        topHeaderView.setOnClickListener(new RoomActionListener(this, prefs, settings, editor, (byte) 3));
        buttonLabelOne.setOnClickListener(new MainActivityClickHandler(this, (byte) 6));
        checkInFabLabel.setOnClickListener(new MainActivityClickHandler(this, (byte) 7));
        bookIconLabel.setOnClickListener(new MainActivityClickHandler(this, (byte) 8));
        // The first bubble and the tool bar both open the settings behind the app password.
        firstSlotButton.setOnClickListener(v -> openSettings());
        secondSlotButton.setOnClickListener(new RoomActionListener(this, prefs, settings, editor, (byte) 2));
        bookButton.setOnClickListener(new MainActivityClickHandler(this, (byte) 4));
        fourthSlotButton.setOnClickListener(new MainActivityClickHandler(this, (byte) 10));
        fifthSlotButton.setOnClickListener(new MainActivityClickHandler(this, (byte) 4));
        actionButton.setOnClickListener(new RoomActionListener(this, prefs, settings, editor, (byte) 0));
        secondaryButton.setOnClickListener(new MainActivityClickHandler(this, (byte) 1));
        eighthSlotButton.setOnClickListener(new MainActivityClickHandler(this, (byte) 11));
        View root = findViewById(R.id.mainRoot);
        // A tap on the screen: its tap handler (card or PIN guard, menu bar or bubbles, registration offer), then, once
        // nothing guards the screen, HelpHolder 10 (a double tap shows a hidden menu bar; the touch time is uploaded).
        View.OnClickListener screenTap = new MenuActionListener(this, prefs, (byte) 0), touchTap = new HelpHolder(this, new long[]{0}, (byte) 10);
        // Both tap handlers are made once and reused for every tap. The one-element long array is
        // the state HelpHolder keeps between taps.
        root.setOnClickListener(v -> {
            screenTap.onClick(v);
            // The second handler runs only when neither guard holds: card authentication with
            // nobody authenticated, or a whole-screen PIN lock not yet unlocked.
            if (!(rfidAuthEnabled && !authenticated) && !(hasEmployeeSelected && !adminUnlocked
                    && pinAccessValue.equalsIgnoreCase(getString(R.string.wholeScreen)))) touchTap.onClick(v);
        });
        // A long press goes to MenuLongClickListener, which the access help dialog points users
        // to.
        root.setOnLongClickListener(new MenuLongClickListener(this));
        logoArea.setOnClickListener(new MenuActionListener(this, prefs, (byte) 2));
        toolbar.setOnClickListener(v -> openSettings());
    }

    /** Reads the display, booking, security and text settings from the prefs into the fields. */
    public void applyDisplaySettings() {
        SharedPreferences p = prefs;
        // The language setting holds a language name. countryCode becomes the Locale of the clock,
        // dates and time ranges.
        countryCode = languageCode = languageCodeOf(p.getString("language", "English"));
        // 12- or 24-hour time follows the system setting, not a preference.
        use24HourFormat = is24HourFormat = android.text.format.DateFormat.is24HourFormat(this);
        // The same date-order text goes to four fields; startClock compares monthDayLabel with
        // "Month day".
        monthDayLabel = dateFormatStyle = dateDisplayOrder = dateFormat = p.getString("dateFormat", "Month day");
        // Any value other than "blocks", in any case, means durations in minutes.
        useBlocks = "blocks".equalsIgnoreCase(p.getString("minsOrBlocksStr", "mins"));
        morningStart = p.getString("morningBlockStartTime", "08:00");
        morningEnd = p.getString("morningBlockEndTime", "12:00");
        afternoonStart = p.getString("afternoonBlockStartTime", "13:00");
        afternoonEnd = p.getString("afternoonBlockEndTime", "17:00");
        fullDayStart = p.getString("fullDayBlockStartTime", "08:00");
        fullDayEnd = p.getString("fullDayBlockEndTime", "17:00");
        // IsExchangeResource turns on delegate mode, which loadCalendarAppointments and
        // createMeeting read together with a non-empty mailboxAddress.
        delegateMode = p.getString("IsExchangeResource", "false");
        mailboxAddress = p.getString("ExchangeResource", "");
        calendarProvider = p.getString("Save&Exit", "");
        flightBoardEnabled = p.getString("flightBoardEnabled", "false");
        reportingEnabled = p.getString("reportingEnabled", "false");
        pinAccessValue = p.getString("pinAccessOnTouch", "Interactive buttons");
        exchangeModifiedCurrMeet = p.getString("IsExchangeResourceModifiedCurrMeet", "true");
        exchangeModifiedNextMeet = p.getString("IsExchangeResourceModifiedNextMeet", "true");
        hideEmailsInSubject = p.getString("HideEmailsFromSummaryState", "false");
        // Inverted: hiding is "true" unless ShowPrivateSubjectState is "true". A missing key reads
        // as "true", so hiding is "false".
        hidePrivateSubjects = String.valueOf(!"true".equalsIgnoreCase(p.getString("ShowPrivateSubjectState", "true")));
        hideSubjects = displayDefaultSubState = p.getString("DisplayDefaultSubState", "false");
        defaultSubject = p.getString("DisplayDefaultSub", getString(R.string.BookRoomSubject));
        meetBookFromTabSubText = p.getString("MeetBookFromTabSub", getString(R.string.BookRoomSubject));
        // accessToken holds the same text as hideEmailsInSubject, not a token.
        accessToken = hideEmailsInSubject;
        timeZoneOffset = p.getString("timeZoneValue", "+00:00");
        calendarOffset = p.getString("timeZoneStartValue", "+00:00");
        localOffset = p.getString("timeZoneEndValue", "+00:00");
        nextMeetingsEnabled = p.getString("displayNextEvents", "true");
        showAttendees = attendeesState = p.getString("attendeesState", "false");
        showEventBody = showDescriptionFromEvents = p.getString("ShowDescriptionFromEventsState", "false");
        showOrganizer = organizerOnlyFlag = p.getString("organizerState", "false");
        showTodaysEventsOnly = p.getString("ShowTodaysNextEventsState", "false");
        showOnlyAcceptedEvents = p.getString("ShowOnlyAcceptedEventsState", "false");
        splitMultiDayEvents = multiDayEnabled = p.getString("daySeparatorState", "false");
        googleTimeZoneOffset = p.getString("timeZoneValueGoogle", "+00:00");
        // The counts stay text; showCurrentMeeting parses them when it draws and uses 1 each if
        // they do not parse.
        noOfRegularEvents = p.getString("NoOfRegularEvents", "1");
        noOfAllDayEvents = p.getString("NoOfAllDayEvents", "1");
        noOfNextEventsDisplay = p.getString("noOfNextEventsDisplay", "3");
        // Copied to "roomName" on the next line, but only when the location key exists, so a
        // missing location never blanks a stored room name.
        roomName = p.getString("location", "");
        // The room's name as the mails, the licence record and the flight board read it ("roomName").
        if (p.contains("location")) editor.putString("roomName", roomName).apply();
        nextEventsText = p.getString("NextEvents", "");
        // The header info text defaults to the room name.
        roomDescription = p.getString("topHeaderInfoText", roomName);
        checkInEnabled = "true".equalsIgnoreCase(p.getString("checkInState", "false"));
        isAutoReleaseEnabled = "true".equalsIgnoreCase(p.getString("autoReleaseState", "false"));
        // Release defaults to on, unlike check-in and auto-release.
        releaseEnabled = releaseOn = "true".equalsIgnoreCase(p.getString("releaseState", "true"));
        bookRoomPurchased = "true".equalsIgnoreCase(p.getString("BookRoomPurchased", "false"));
        // Booking needs the purchase and the switch together; the switch defaults to on and the
        // purchase to off.
        bookRoomEnabled = bookRoomPurchased && "true".equalsIgnoreCase(p.getString("bookroomState", "true"));
        // The attendee features likewise need both their purchase and their switch.
        attendeeInfoEnabled = "true".equalsIgnoreCase(p.getString("attendeeInfoPurchased", "false")) && "true".equalsIgnoreCase(p.getString("attendeeInfoState", "true"));
        moreInfoEnabled = "true".equalsIgnoreCase(p.getString("attendeeInfoOnScreenState", "true"));
        attendeeEmailEnabled = "true".equalsIgnoreCase(p.getString("attendeeInfoEmailPurchased", "false")) && "true".equalsIgnoreCase(p.getString("attendeeInfoEmailState", "true"));
        attendeeEmailDemo = "true".equalsIgnoreCase(p.getString("attendeeInfoEmailStateDemo", "true"));
        // Two flags share one value: the demo setting.
        attendeeFetchFlag = attendeeInfoDemo = "true".equalsIgnoreCase(p.getString("demoSelected", ""));
        rfidAuthEnabled = "true".equalsIgnoreCase(p.getString("rfidAuthState", "false"));
        hasEmployeeSelected = "true".equalsIgnoreCase(p.getString("pinAuthState", "false"));
        hideMenuBarState = "true".equalsIgnoreCase(p.getString("hideMenuBarState", "false")) && "true".equalsIgnoreCase(p.getString("hideMenuBarPurchased", "false"));
        cancelEventUpdateState = "true".equalsIgnoreCase(p.getString("cancelEventUpdateState", "false"));
        // The pop-up stays enabled until registration is marked complete; completeRegistration
        // writes "true".
        registrationPopupEnabled = "false".equalsIgnoreCase(p.getString("CompleteRegisterButtonPressed", "false"));
        subscriptionName = p.getString("subscriptionName", "");
        // "premium" here follows package1Purchased alone.
        subscriptionType = "true".equalsIgnoreCase(p.getString("package1Purchased", "false")) ? "premium" : "free";
        String led = p.getString("LedStripsDevice", "");
        ledStripsEnabled = "true".equalsIgnoreCase(p.getString("LedStripsState", "false"));
        // Each LED flag compares the device text with a different value, so at most one is true.
        // showLedColor checks them in a fixed order.
        ledBoardOffMode = "philips".equalsIgnoreCase(led);
        hopestar2Led = "hopestar2".equalsIgnoreCase(led);
        hopestarLed = "hopestar".equalsIgnoreCase(led);
        frontSideLedMode = "geekland".equalsIgnoreCase(led);
        innesLed = "innes".equalsIgnoreCase(led);
        blinkReceiverMode = "qbic".equalsIgnoreCase(led);
        geckland2LedSelected = "geekland2".equalsIgnoreCase(led);
        isDemoMode = "rockchip_ys".equalsIgnoreCase(led);
        // The relay rights are read again, so each refresh also picks up a board found since the
        // last one.
        resetRelayRights();
        // All seven values share one try: the first one that does not parse stops the rest, and
        // those keep their earlier values.
        try {
            // Unsaved, each area has the look that the style settings show (and save) for this screen size.
            currMeetingBackgroundColor = Integer.parseInt(p.getString("CurrMeetBackgrndcolor", String.valueOf(currMeetingBackgroundColor)));
            retryCount = Integer.parseInt(p.getString("color_CEH", String.valueOf(Color.WHITE)));
            displayMode = Integer.parseInt(p.getString("color_NEH", String.valueOf(Color.WHITE)));
            neDetailColor = Integer.parseInt(p.getString("color_NED", String.valueOf(Color.WHITE)));
            // Stored sizes are text; missing ones default by screen class through defaultFontSize
            // area 0.
            ceHeaderSize = Float.valueOf(p.getString("Font_Size_CEH", defaultFontSize(0)));
            blinkRate = Float.valueOf(p.getString("Font_Size_NEH", defaultFontSize(0)));
            marginDp = Float.valueOf(p.getString("Font_Size_NED", defaultFontSize(0)));
        } catch (NumberFormatException e) {
            Log.d("MainActivity", "display setting: " + e);
        }
        // Font family and style of each area as the style settings store them (ceHeader, next events
        // header, next events data).
        regularTypeface = fontOf(p.getString("Font_Family_CEH", "OpenSans"));
        ceHeaderStyle = styleOf(p.getString("Font_Style_CEH", "Bold"));
        appFont = fontOf(p.getString("Font_Family_NEH", "OpenSans"));
        logoSize = styleOf(p.getString("Font_Style_NEH", "Bold"));
        typeface = fontOf(p.getString("Font_Family_NED", "OpenSans"));
        neDetailStyle = styleOf(p.getString("Font_Style_NED", "normal"));
        // Localized button texts come from the resources on every call, so a new language shows
        // after the next setDisplay.
        okLabel = getString(R.string.OK);
        cancelLabel2 = getString(R.string.Cancel);
        dismissLabel = getString(R.string.Dismiss);
        yesLabel = getString(R.string.YES);
        noLabel = getString(R.string.NO);
        defaultSubjectText = getString(R.string.BookRoomSubject);
        tryAgainMessage = "Please try again";
        otherTimeKey = "Other time";
        searchFromPrefix = getString(R.string.searchRoomBeginTag);
        // The dialog prefix is the room's name, and the body below the admin e-mail.
        dialogPrefix = roomName;
        dialogBody = p.getString("aap_email_adminSetting", "");
    }

    /**
     * The font size that the style settings give an area of this screen size until one is saved (Style_Settings):
     * 0 the current event header and the next events, 1 the top header, 2 the current event data.
     */
    public static String defaultFontSize(int area) {
        // Checked from the largest class down. A large screen gives area 1 "48", a small one "24".
        // area must be 0, 1 or 2.
        String[] sizes = fifteenInchScreen ? new String[]{"28", "36", "36"} : isLargeScreen ? new String[]{"28", "48", "48"}
                : isMediumScreen ? new String[]{"20", "36", "36"} : new String[]{"16", "24", "24"};
        return sizes[area];
    }

    /** Typeface of a font family of the style settings (assets/fonts/NAME.TTF); the default one when there is none. */
    public Typeface fontOf(String family) {
        try {
            // The asset path comes from the family name: "OpenSans" loads fonts/OpenSans.TTF. A
            // missing asset throws a RuntimeException, and the default typeface is used.
            return Typeface.createFromAsset(getAssets(), "fonts/" + family + ".TTF");
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    /** Typeface style of a style name of the style settings: "Bold", "Italic", "Bold Italic", else normal. */
    public static int styleOf(String style) {
        String s = style.toLowerCase(Locale.US);
        // The flags combine: "Bold Italic" gives BOLD | ITALIC, which equals BOLD_ITALIC. Any
        // other text gives NORMAL (0).
        return (s.contains("bold") ? Typeface.BOLD : 0) | (s.contains("italic") ? Typeface.ITALIC : 0);
    }

    /**
     * The flags the action gates read beside an employee's admin right (RoomActionListener): on a Qbic
     * panel with a door relay every action may run and opens the door; else an identified employee's
     * booking, check-in and release rights set them (PinResultRunnable) until the access ends.
     */
    public void resetRelayRights() {
        // All three rights follow one stored flag. Without it ("false" by default) they are all
        // off.
        qbicRelayBook = qbicRelayCheckIn = qbicRelayRelease = "true".equalsIgnoreCase(prefs.getString("qbicGpioFound", "false"));
    }

    /** ISO code of a language name of the language setting ("English" gives "en"). */
    public static String languageCodeOf(String language) {
        // The setting holds each language under its own name ("Deutsch"), as the language spinner lists it.
        return LocaleHelper.codeOf(language);
    }

    // ------------------------------------------------------------------ calendar connection, timers

    /** The connected calendar: "Google", "Exchange" (also the demo), "Local" (ICS file), "Server" (ICS URL) or "None". */
    public String getConnectedCalendarType() {
        String type = prefs.getString("Save&Exit", "");
        // Capitalises the stored type: "exchange" gives "Exchange" and "LOCAL" gives "Local"; an
        // empty one gives "None".
        return type.isEmpty() ? "None" : Character.toUpperCase(type.charAt(0)) + type.substring(1).toLowerCase(Locale.US);
    }

    /** Label of the calendar account type for status texts, such as "Microsoft 365" or "Demo". */
    public static String getCalendarType(SharedPreferences preferences) {
        // A missing value reads as "Demo".
        return preferences.getString("connectedCalendarType", "Demo");
    }

    /**
     * True when the room's events come from the web admin's database (Microsoft 365 / B2C cloud
     * sign-in) instead of EWS; an on-premise Exchange or the demo account reads EWS.
     */
    public boolean isSignedIn(SharedPreferences preferences) {
        // Both conditions are needed: a signed-in web user and a calendar type that begins with
        // "Microsoft_".
        return "true".equalsIgnoreCase(preferences.getString("webOAuthSignedInUserStateKey", "false"))
                && getCalendarType(preferences).startsWith("Microsoft_");
    }

    /** True when no calendar account is connected and the display runs from local data only. */
    public boolean isLocalMode(SharedPreferences preferences) {
        String type = preferences.getString("Save&Exit", "");
        // True for nothing stored or "local" in any case.
        return type.isEmpty() || "local".equalsIgnoreCase(type);
    }

    /**
     * Reads the connection settings and (re)starts the sync of the connected calendar: one
     * ExchangeSyncTimerTask every apiPeriod, plus for Exchange the connection, the token refresh and
     * the next-meeting timers. Safe to call from any thread.
     */
    public synchronized void setConnection() {
        // The old sync timers stop first, so they schedule no more passes next to the new ones.
        cancelSyncTimers();
        String settings = connectionSettings();
        // A changed connection clears the meeting lists; the very first connect, with
        // connectedWith still null, clears nothing.
        if (connectedWith != null && !connectedWith.equals(settings)) {
            // Another room (or calendar): the old room's meetings are dropped; the new room's come with its own sync.
            currentMeetings = new ArrayList();
            nextMeetings = new ArrayList();
            isLoading = false;
            // listNextEvents touches views, so it is posted to the UI thread; the lists were
            // already replaced on this thread.
            runOnUiThread(() -> listNextEvents(nextMeetings));
            editor.putString("readEventsFromDBForExchange", "true").apply(); // a Microsoft 365 room is read at once
        }
        // Recorded before connecting, so onRestart compares later settings with these.
        connectedWith = settings;
        calendarProvider = prefs.getString("Save&Exit", "");
        String type = calendarProvider.toLowerCase(Locale.US);
        String user = "", url = "", pwd = "", email = "", icsUrl = "";
        // Only the Google branch fills the account name; the array is given to the sync task as it
        // is.
        String[] accountNames = {""};
        if (type.equals("exchange")) {
            user = prefs.getString("ExchangeUser", "");
            url = prefs.getString("ExchangeUrl", "");
            pwd = prefs.getString("ExchangePwd", "");
            // An unpaid demo device uses the demo account from string resources in place of the
            // stored credentials.
            if ("true".equalsIgnoreCase(prefs.getString("demoSelected", "")) && "false".equals(prefs.getString("package1Purchased", "false"))) {
                user = getString(R.string.ConnExchangeUserDemo);
                url = getString(R.string.ConnExchangeUrlDemo);
                pwd = getString(R.string.ConnExchangePsswdDemo);
            }
            // For Exchange the user name doubles as the e-mail given to the sync task.
            email = user;
            // Both user and URL are needed to connect; an empty password is passed on as it is.
            if (!user.isEmpty() && !url.isEmpty()) connectExchange(url, user, pwd, prefs.getString("ExchangeTenant", ""));
        } else if (type.equals("google")) {
            accountNames[0] = prefs.getString("accountName", prefs.getString("GoogleUser", ""));
            connectGoogle(accountNames[0]);
        } else if (type.equals("server")) {
            icsUrl = prefs.getString("ServerUrl", "");
            user = prefs.getString("ServerUser", "");
            pwd = prefs.getString("ServerPwd", "");
        }
        // A local file has no URL: the sync only marks the events loaded, the next-meeting timer reads the file (ActivityPresenter).
        if (accountNames[0].isEmpty() && email.isEmpty() && icsUrl.isEmpty() && (!type.equals("local") || prefs.getString("LocalPath", "").isEmpty())) {
            // No usable source: no Google account, no Exchange user, no ICS URL, and no local file
            // with a path. The message is shown, yet the sync below is still scheduled.
            runOnUiThread(() -> showPanelMessage(connectCalendarMessage));
        }
        apiTimer = new Timer();
        // First pass at once (delay 0), then every apiPeriod. syncTask keeps the task so a push or
        // onRestart can run it early.
        apiTimer.schedule(syncTask = new ExchangeSyncTimerTask(this, prefs, accountNames, email, icsUrl, editor, type, user, pwd), 0, apiPeriod);
        // The extra Exchange timers need a user. The next-meeting task runs from 5 s on; the token
        // refresh first after one minute, then every minute.
        if (type.equals("exchange") && !user.isEmpty()) {
            new NextMeetingUpdaterThread(this, user, url, pwd).start();
            apiNextMeetTimer = new Timer();
            apiNextMeetTimer.schedule(new NextMeetingTask((byte) 1, editor, prefs, this), 5000, apiPeriod);
            tokenTimer = new Timer();
            tokenTimer.schedule(new ExchangeTokenRefreshTask(this, prefs, "exchange", new String[]{url}, new String[]{user}, new String[]{pwd},
                    new String[]{prefs.getString("ExchangeTenant", "")}), 60000, 60000);
        }
    }

    /** The saved calendar connection that setConnection last connected; null while the licence has not let it connect. */
    private volatile String connectedWith;

    /** The saved calendar connection: the settings of the connection screens that setConnection and the sync read. */
    private String connectionSettings() {
        // One line per key in a fixed order, so any changed key gives a different text: a new
        // ExchangeUrl alone counts as a new connection. Missing keys add empty lines.
        StringBuilder saved = new StringBuilder();
        for (String key : new String[]{"Save&Exit", "connectedCalendarType", "demoSelected", "ExchangeUrl", "ExchangeUser", "ExchangePwd", "ExchangeTenant",
                "ExchangeResource", "IsExchangeResource", "webOAuthSignedInUserEmail", "accountName", "GoogleUser", "selectedCalendarID", "LocalPath",
                "ServerUrl", "ServerUser", "ServerPwd"}) saved.append(prefs.getString(key, "")).append('\n');
        return saved.toString();
    }

    /** Builds the Exchange service and connects it in the background (ExchangeConnectTask publishes exchangeService). */
    public void connectExchange(String url, String user, String pwd, String tenant) {
        // Cleared first, so code waiting for the service sees none until the new connection
        // publishes it.
        exchangeService = null;
        // The hosted service with no refresh token stored (a fresh device): the first token comes from username and password.
        if (url.equalsIgnoreCase(getString(R.string.ConnExchangeUrl)) && prefs.getString("exchangeRefreshToken", "").isEmpty()) executor.execute(() -> authenticateExchange(url, user, pwd, tenant));
        else new ExchangeConnectTask(this, new Service(url, user, pwd), tenant, url, user, pwd).executeOnExecutor(executor);
        // A demo device with the flight board on also fetches two tokens for the hosted service,
        // modes 0 and 1, on the executor.
        if ("true".equalsIgnoreCase(prefs.getString("demoSelected", "")) && "true".equalsIgnoreCase(flightBoardEnabled)) {
            String demoUrl = getString(R.string.ConnExchangeUrl);
            new ExchangeTokenTask(this, new Service(demoUrl, "", ""), getString(R.string.ConnExchangeTenant), (byte) 0).executeOnExecutor(executor);
            new ExchangeTokenTask(this, new Service(demoUrl, "", ""), getString(R.string.ConnExchangeTenant), (byte) 1).executeOnExecutor(executor);
        }
    }

    /** Signs in to Exchange with username and password for a fresh OAuth token (token refresh timer, off the UI thread). */
    public void authenticateExchange(String url, String user, String pwd, String tenant) {
        try {
            // A new service per sign-in, with the tenant set before the token request.
            Service service = new Service(url, user, pwd);
            service.setTenant(tenant);
            // Password grant: user and password are exchanged for access and refresh tokens. The
            // tokens are stored with their expiry, so later connects with a stored refresh token
            // skip this step.
            service.getOAuthTokenWithUsernamePassword(user, pwd);
            editor.putString("exchangeAccessToken", service.getOAuthToken().getAccessToken());
            editor.putString("exchangeRefreshToken", service.getOAuthToken().getRefreshToken());
            editor.putString("exchangeAccessTokenExpireOn", String.valueOf(service.getOAuthToken().getExpiresOn())).apply();
            // The service is published only after its tokens are stored.
            exchangeService = service;
            updateCalendarStatus("Exchange " + getString(R.string.connected));
        } catch (Exception e) {
            // The status carries the disconnected text, so updateCalendarStatus marks the calendar
            // lost.
            updateCalendarStatus("Exchange " + getString(R.string.disconnected) + " Error: " + e);
            // Also called directly. Its stored flag lets the mail go out at most once per
            // disconnection, however many callers report it.
            notifyCalendarDisconnection(e.toString());
        }
    }

    /** Builds the Google Calendar client from the stored AppAuth state or the account chooser credential. */
    public void connectGoogle(String accountName) {
        // Exponential back-off retries failed requests of the account credential.
        credential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), Arrays.asList(CALENDAR_SCOPES)).setBackOff(new ExponentialBackOff());
        if (!accountName.isEmpty()) credential.setSelectedAccountName(accountName);
        String token = prefs.getString("googleCalendarRESTApiAccessToken", "");
        // A stored access token takes precedence over the account credential.
        com.google.api.client.http.HttpRequestInitializer init = token.isEmpty() ? credential : new GoogleCredential().setAccessToken(token);
        // Both fields point to the new client.
        calendarService = googleCalendarService = new Calendar.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), init)
                .setApplicationName(getPackageName()).build();
        // On the UI thread: setConnection may run on a timer thread, and the helper (an Activity) needs a looper. The
        // listener of an earlier connection goes first: one push brings one sync forward.
        runOnUiThread(() -> {
            // Exactly two entries mean a query and its listener from an earlier connect; that
            // listener is removed before the new pair is stored.
            if (googleEventsListener.size() == 2) ((com.google.firebase.database.Query) googleEventsListener.get(0))
                    .removeEventListener((com.google.firebase.database.ValueEventListener) googleEventsListener.get(1));
            googleEventsListener = new fireBase().listenGoogleEvents(AppContext.getInstance().getDeviceIdentifier());
        });
    }

    /** The database reference and listener of the Google room's pushes (fireBase.listenGoogleEvents); empty before one. */
    private ArrayList<Object> googleEventsListener = new ArrayList<>();

    /** True when a Google Calendar client exists (the latest one built with a fresh token is used). */
    public boolean isGoogleCalendarServiceReady() {
        // calendarService is copied over googleCalendarService first, so the newest client is the
        // one reported.
        if (calendarService != null) googleCalendarService = calendarService;
        return googleCalendarService != null;
    }

    /** Refreshes the Google access token of authState off the UI thread; CalendarAuthAction rebuilds the client. */
    public void refreshGoogleAccessToken() {
        // A refresh thread starts only when a token refresh is due.
        if (authState != null && authState.getNeedsTokenRefresh()) new TokenRefreshThread(this, editor).start();
    }

    /** Renews the Google push channel of the calendar once its token has expired. */
    public void renewPushNotificationChannel(SharedPreferences preferences, String calendarId) {
        long expiry = preferences.getLong("channelTokenExpiry", 0);
        // Nothing happens before the stored expiry (epoch ms) or without a calendar id. The
        // default 0 means a renewal is due.
        if (System.currentTimeMillis() < expiry || calendarId.isEmpty()) return;
        new WatchChannelThread(preferences.edit(), preferences, this, preferences.getString("channelTokenForNotification", ""), calendarId).start();
    }

    /**
     * Starts the repeating work of the screen besides the calendar sync: the current-meeting
     * refresh every apiPeriod (refreshPeriod in ms from the licence record; below 15 s keeps the
     * current period), the hourly licence/premium check and the database connection state (RefreshTask2 1).
     */
    public void startBackgroundTasks(int refreshPeriod) {
        // Values under 15 000 ms keep the current period: 0 from stopAllTimers keeps 60 000, and
        // 30 000 sets 30 000.
        if (refreshPeriod >= 15000) apiPeriod = refreshPeriod;
        // Cancelled before rescheduling, so repeated calls do not stack timers.
        cancelTimer(autoUpdateTimer);
        cancelTimer(dailyTimer);
        autoUpdateTimer = new Timer();
        // First redraw after 1 s, then every apiPeriod.
        autoUpdateTimer.schedule(new NextMeetingTask((byte) 2, editor, prefs, this), 1000, apiPeriod);
        dailyTimer = new Timer();
        // 3 600 000 ms: the check first runs an hour after start, then hourly.
        dailyTimer.schedule(new DelayedUiTask(this, prefs, new boolean[]{false}, (byte) 0), 3600000, 3600000);
        // Shares the Timer thread with the hourly task, and a java.util.Timer runs its tasks one
        // at a time, so a slow task delays the other. RefreshTask2 mode 1 starts at once.
        dailyTimer.schedule(new RefreshTask2(this, (byte) 1), 0, apiPeriod);
    }

    /** Re-runs the periodic daily settings check every hour (it loads at most once a day). */
    public void startDailyAutoUpdate() {
        // Only one timer: later calls return while it exists, even if it has been cancelled
        // without being nulled.
        if (odUpdateTimer != null) return;
        odUpdateTimer = new Timer();
        odUpdateTimer.schedule(new NextMeetingTask((byte) 0, editor, prefs, this), 0, 3600000);
    }

    /** Cancels the calendar sync timers. */
    public void cancelSyncTimers() {
        for (Timer t : new Timer[]{apiTimer, apiNextMeetTimer, autoUpdateNextMeetTimer, tokenTimer}) cancelTimer(t);
        // Nulled so that null checks elsewhere see no timer and later calls do not touch cancelled
        // ones.
        apiTimer = apiNextMeetTimer = autoUpdateNextMeetTimer = tokenTimer = null;
    }

    public static void cancelTimer(Timer timer) {
        // Null-safe. A cancelled Timer cannot take new tasks, so callers always make new ones.
        if (timer != null) timer.cancel();
    }

    /** Stops every timer and thread of the screen; with restart the calendar sync is started again at once. */
    public void stopAllTimers(boolean restart) {
        cancelSyncTimers();
        for (Timer t : new Timer[]{autoUpdateTimer, dailyTimer, checkInTimer, odUpdateTimer, screenOffTimer, decisionPopupTimer}) cancelTimer(t);
        // The fields are nulled as well, so startDailyAutoUpdate may create its timer again.
        autoUpdateTimer = dailyTimer = checkInTimer = odUpdateTimer = screenOffTimer = decisionPopupTimer = null;
        for (CountDownTimer t : new CountDownTimer[]{currentTimer, checkInCountDownTimer, registrationAskTimer, registrationPopupTimer, demoPopupTimer,
                kioskTimer}) if (t != null) t.cancel();
        // The registration check timer stops too.
        cancelRegistrationCheck();
        // Interrupting the booking countdown thread ends it without closing the dialog.
        if (backgroundTask != null) backgroundTask.interrupt();
        if (restart) {
            dataNeedsRefresh = uiNeedsRefresh = true;
            // A restart reconnects first, then startBackgroundTasks(0) keeps the current period.
            setConnection();
            startBackgroundTasks(0);
        }
    }

    /**
     * Starts the 20 s countdown of the open booking dialog (shown in premiumExpiryView); when it
     * runs out the dialog closes. Interrupting backgroundTask stops it.
     */
    public void startBackgroundTask() {
        timerActive = true;
        // A plain thread that sleeps between ticks; every UI change is posted to the UI thread.
        backgroundTask = new Thread(() -> {
            try {
                // 21 ticks, from 20 down to 0, one second apart, so the dialog closes about 21 s
                // after the start.
                for (int left = 20; left >= 0; left--) {
                    final int seconds = left;
                    runOnUiThread(() -> {
                        // Two digits: 5 seconds left shows closingInLabel followed by " 00:05".
                        if (premiumExpiryView != null) premiumExpiryView.setText(closingInLabel + " 00:" + String.format(Locale.US, "%02d", seconds));
                    });
                    Thread.sleep(1000);
                }
                runOnUiThread(() -> {
                    timerActive = false;
                    // Book is enabled again when the countdown ends on its own.
                    bookIcon.setEnabled(true);
                    if (activeDialog != null) activeDialog.dismiss();
                });
            } catch (InterruptedException ignored) {
                // the dialog was answered or the countdown restarted
            }
        });
        backgroundTask.start();
    }

    /** Asks for an immediate refresh of the current meeting panel and buttons. */
    public void postUiUpdate() {
        uiNeedsRefresh = true;
        // The redraw runs on the executor; the flag tells the task the screen has to be drawn.
        executor.execute(new NextMeetingTask((byte) 2, editor, prefs, this));
    }

    /** Starts the one-second clock of the header; each second it also looks for a push. */
    public void startClock() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Date now = new Date();
                // The clock's locale follows the language setting, so day and month names follow
                // it too.
                Locale locale = new Locale(countryCode);
                // "Month day" puts the month before the day (weekday, month, day); any other value
                // puts the day first.
                String date = new SimpleDateFormat("Month day".equalsIgnoreCase(monthDayLabel) ? "EEE, MMM d" : "EEE, d MMM", locale).format(now);
                // 24-hour or 12-hour with AM/PM, following the system setting read in
                // applyDisplaySettings.
                String time = new SimpleDateFormat(use24HourFormat ? "HH:mm" : "h:mm a", locale).format(now);
                clockText.setText(date + "  " + time);
                // A push (FirebaseInstanceIdService: the calendar changed) brings the next calendar sync forward.
                if (FirebaseInstanceIdService.payloadReceived && syncTask != null) {
                    // Cleared before running, so one push triggers one sync.
                    FirebaseInstanceIdService.payloadReceived = false;
                    executor.execute(syncTask);
                }
                // The delay lines the next tick up with the next whole second: at 12.300 s past,
                // it waits 700 ms.
                handler.postDelayed(this, 1000 - now.getTime() % 1000);
            }
        });
    }

    /** Today's date as "dd-MMM-yyyy" (US month names), the form the date prefs hold. */
    public static String getTodayDate() {
        // US month names, so stored dates compare equal whatever the display language.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
    }

    /** True when the stored date pref equals today (used to report an analytics event once a day). */
    public boolean matchesCalendarSetting(String key) {
        return getTodayDate().equals(prefs.getString(key, ""));
    }

    /** The calendar's last status was a lost connection: the status line keeps saying so until it answers again. */
    public volatile boolean calendarLost;

    /**
     * Stores a calendar connection status (and uploads it) when it changed or was not stored today; a lost
     * connection goes to the status line, comes as the connection-lost toast and is mailed to the admin.
     */
    public void updateCalendarStatus(String status) {
        // Connected only when the connected text appears and the disconnected text does not. A
        // status that contains both counts as lost.
        boolean connected = status.contains(getString(R.string.connected)) && !status.contains(getString(R.string.disconnected));
        // The previous state is read before it is overwritten, to catch the change from lost back
        // to connected.
        boolean wasLost = calendarLost, lost = status.contains(getString(R.string.disconnected));
        calendarLost = lost;
        // Back again: the line says so at once (a read writes it only when it lists a next meeting).
        if (wasLost && connected) updateConnectionStatus(null, getString(R.string.connected));
        // ICS statuses do not refresh the current meeting here.
        if (connected && !status.startsWith("ICS")) refreshCurrentMeeting();
        // This call's own status: another thread's status may have changed calendarLost meanwhile.
        if (lost) {
            // The status line shows the status from the disconnected text onward, dropping the
            // calendar name before it, with the current time after it.
            updateConnectionStatus(null, status.substring(status.indexOf(getString(R.string.disconnected))));
            // MainActivityTask mode 0 runs on the UI thread for every lost status.
            runOnUiThread(new MainActivityTask(this, (byte) 0));
            // The admin's mail with the reason (an ICS calendar mails its own text).
            if (!status.startsWith("ICS")) notifyCalendarDisconnection(status);
        }
        // Uploaded when the status changed, or once a day for an unchanged one, judged by the
        // stored check date.
        if (!status.equals(prefs.getString("calendarConnectivityStatusStored", "")) || !matchesCalendarSetting("calendarConnectivityStatusCheckDate")) {
            runOnUiThread(new ConnectivityStatusWriter(this, status, prefs, editor, getTodayDate(), (byte) 1));
        }
    }

    /** Same as updateCalendarStatus for the Firebase database connection. */
    public void checkDatabaseConnectivity(String status) {
        if (!status.equals(prefs.getString("databaseConnectivityStatusStored", "")) || !matchesCalendarSetting("databaseConnectivityStatusCheckDate")) {
            // Same rule as for the calendar, with the database keys and writer mode 0.
            runOnUiThread(new ConnectivityStatusWriter(this, status, prefs, editor, getTodayDate(), (byte) 0));
        }
    }

    /** Shows the status line under the next events: the last successful read ("connected 10:42") or a lost connection. */
    public void updateConnectionStatus(Date time, String status) {
        // While the calendar does not answer, the list is the one last read: the line keeps the lost connection.
        if (calendarLost && status.equals(getString(R.string.connected))) return;
        // A read passes the next meeting's day (its midnight), not the time: the line tells when the calendar was read.
        String text = status + " " + new SimpleDateFormat(use24HourFormat ? "HH:mm" : "h:mm a", new Locale(countryCode)).format(new Date());
        runOnUiThread(() -> {
            // The text and the visibility change together on the UI thread.
            bottomBar.setText(text);
            bottomBar.setVisibility(View.VISIBLE);
        });
    }

    /**
     * E-mails the admin once per disconnection that the calendar is disconnected (setting
     * "calendarDisconnectionNotifyState"), with the reason.
     */
    public synchronized void notifyCalendarDisconnection(String reason) {
        // Mails only when notification is switched on and no mail went out yet. The flag stays
        // "true" until resetCalendarDisconnectionNotification; synchronized, so concurrent reports
        // send one mail.
        if (!"true".equalsIgnoreCase(prefs.getString("calendarDisconnectionNotifyState", "false"))
                || "true".equals(prefs.getString("SendCalendarDisconnectionNotifyEmail", "false"))) return;
        // The flag is written before sending, so a second caller sees it even while sending is
        // slow.
        editor.putString("SendCalendarDisconnectionNotifyEmail", "true").apply();
        sendAdminMail(prefs.getString("location", "") + " calendar disconnected", reason);
    }

    /** Allows the next disconnection e-mail once the calendar answers again. */
    public void resetCalendarDisconnectionNotification() {
        editor.putString("SendCalendarDisconnectionNotifyEmail", "false").apply();
    }

    /** Sends an e-mail to the admin address through the app's mail task. */
    public void sendAdminMail(String subject, String body) {
        String admin = prefs.getString("aap_email_adminSetting", "");
        // Without an admin address, no mail.
        if (admin.isEmpty()) return;
        // The subject starts with the app-type text, and the body is wrapped in minimal HTML.
        new MailSendTask((byte) 0).execute(getString(R.string.AdminSettingsMailGunMessage1), prefs.getString("mailGunPassword", ""), admin,
                getString(R.string.appTypeInEmailSub) + " " + subject, "<html><body><p>" + body + "</p></body></html>");
    }

    // ------------------------------------------------------------------ screen on/off

    /** Schedules the daily screen-on alarm and screen-off timer when the screen timer is on. */
    public void scheduleScreenOnOff() {
        // Nothing below happens unless the screen timer is switched on.
        if (!"true".equalsIgnoreCase(prefs.getString("screenOnOffTimerState", "false"))) return;
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Request code 30 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so
        // setRepeating replaces the earlier alarm.
        PendingIntent onIntent = PendingIntent.getBroadcast(this, 30, new Intent(this, ScreenOnOffAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // A daily alarm at the next on-time that wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTimeOfDay(prefs.getString("screenOnTimerState", "07:00")), AlarmManager.INTERVAL_DAY, onIntent);
        // One Timer with two daily fixed-rate tasks. At the off-time the keep-on flag is dropped
        // and the timeout set to 15 s; at the on-time both are restored.
        screenOffTimer = new Timer();
        screenOffTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    setScreenTimeout(15000);
                });
            }
        }, new Date(nextTimeOfDay(prefs.getString("screenOffTimerState", "19:00"))), AlarmManager.INTERVAL_DAY);
        screenOffTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(MainActivity.this::restoreScreenTimeout);
            }
        }, new Date(nextTimeOfDay(prefs.getString("screenOnTimerState", "07:00"))), AlarmManager.INTERVAL_DAY);
    }

    /** Next occurrence of an "HH:mm" time, in epoch ms. */
    public static long nextTimeOfDay(String hhmm) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        try {
            // Characters 0–1 are the hours and 3–4 the minutes: "07:30" gives 7 and 30. A bad text
            // logs and keeps the current hour (and minute), or just the current minute if the
            // hours parsed.
            c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
            c.set(java.util.Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        } catch (RuntimeException e) {
            Log.d("screenOnOffTimer", "bad time " + hhmm);
        }
        // Seconds and milliseconds are zeroed so the result falls on the whole minute.
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        // A time already past today, or exactly now, moves to tomorrow: "07:00" at 09:00 gives
        // 07:00 on the next day.
        if (c.getTimeInMillis() <= System.currentTimeMillis()) c.add(java.util.Calendar.DATE, 1);
        return c.getTimeInMillis();
    }

    public boolean isScreenOn() {
        // True while the screen is on and interactive.
        return ((android.os.PowerManager) getSystemService(POWER_SERVICE)).isInteractive();
    }

    /** Puts back the long screen timeout that the screen timer uses while the screen is on. */
    public void restoreScreenTimeout() {
        // A one-hour timeout plus the keep-on flag, as used while the screen is on.
        setScreenTimeout(3600000);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setScreenTimeout(int millis) {
        try {
            // Needs the write-settings permission; without it nothing changes and nothing is
            // reported.
            if (android.provider.Settings.System.canWrite(this)) {
                android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_OFF_TIMEOUT, millis);
            }
        } catch (Exception e) {
            Log.d("screenOnOffTimer", "timeout: " + e);
        }
    }

    // ------------------------------------------------------------------ meetings

    /** The meetings of an Exchange answer as display entries (sorted by start) for the current-meeting list. */
    public ArrayList loadAppointments(FindItemResponse response, Service service) {
        return buildEventList(response);
    }

    /**
     * Finds the running meeting (in the Google events, else in the current meetings), keeps its
     * ids for release and check-in, and updates the meeting buttons and the LEDs.
     */
    public synchronized void refreshCurrentMeeting() {
        // synchronized: timers, the executor and UI callbacks all run this, and it writes the
        // shared meeting fields.
        Date now = new Date();
        String id = null, subject = null, organizer = null, body = null;
        ItemId itemId = null;
        Date start = null, end = null;
        ArrayList<Object[]> more = new ArrayList<>(); // the other running meetings: subject, organizer, start, end
        // A Google room uses googleEvents; every other calendar uses currentMeetings.
        if ("google".equalsIgnoreCase(calendarProvider)) {
            cachedEvent = null;
            // Iterates a copy, so a sync that replaces entries meanwhile cannot break the loop.
            for (Object o : new ArrayList(googleEvents)) {
                if (!(o instanceof MeetingEvent)) continue;
                MeetingEvent e = (MeetingEvent) o;
                // Running means start ≤ now < end; day-separator duplicates are skipped.
                if (e.startTime != null && e.endTime != null && !e.startTime.after(now) && e.endTime.after(now) && !"duplicateEventDaySeparator".equals(e.eventType)) {
                    // The first running event in list order becomes the current one; later ones go
                    // into more.
                    if (cachedEvent == null) cachedEvent = e;
                    else more.add(new Object[]{e.summary, e.organizer != null && e.organizer.getDisplayName() != null ? e.organizer.getDisplayName() : e.email, e.startTime, e.endTime});
                }
            }
            if (cachedEvent != null) {
                id = cachedEvent.eventId;
                subject = cachedEvent.summary;
                organizer = cachedEvent.organizer != null && cachedEvent.organizer.getDisplayName() != null ? cachedEvent.organizer.getDisplayName() : cachedEvent.email;
                body = cachedEvent.description;
                start = cachedEvent.startTime;
                end = cachedEvent.endTime;
            }
            // A Google room builds its next-events list here from the same events.
            showGoogleNextEvents(now);
        } else {
            // Iterated as a copy; every entry must be an ExchangeAppointment.
            for (Object o : new ArrayList(currentMeetings)) {
                ExchangeAppointment a = (ExchangeAppointment) o;
                if (a.startTime != null && a.endTime != null && !a.startTime.after(now) && a.endTime.after(now)) {
                    // Organizer text: the mailbox name, else its address, or the entry's e-mail
                    // without an organizer.
                    String by = a.organizer == null ? a.email : a.organizer.getName() != null && !a.organizer.getName().isEmpty() ? a.organizer.getName() : a.organizer.getEmailAddress();
                    // A start already set means the current meeting is taken, so later running
                    // meetings go into more; the first in list order stays current.
                    if (start != null) {
                        more.add(new Object[]{a.subject, by, a.startTime, a.endTime});
                        continue;
                    }
                    itemId = a.itemId;
                    // Id from the Exchange item id, else the stored event item id.
                    id = itemId != null ? itemId.getId() : a.eventItemId;
                    subject = a.subject;
                    organizer = by;
                    body = a.body;
                    start = a.startTime;
                    end = a.endTime;
                }
            }
            // Both fields get the same ItemId, null when nothing runs. A Google room leaves them
            // as they were.
            currentItemId = releaseAppointmentId = itemId;
        }
        cachedEventId = subject == null ? "" : subject;
        // Whether a meeting runs is decided by having an id.
        meetingRunning = id != null;
        // A check-in is noted in the meeting text (meetingNote), so it holds for every display and restart.
        String inTag = getString(R.string.checkedInByStartTag), outTag = getString(R.string.checkedInByEndTag);
        // The start tag is searched first and the end tag only after it; the name is the text
        // between them, so a body with "<start>X<end>" gives "X".
        int at = body == null ? -1 : body.indexOf(inTag), to = at < 0 ? -1 : body.indexOf(outTag, at);
        // The start tag alone marks the meeting checked in, even with no end tag; the name is then
        // empty.
        meetingCheckedIn = at >= 0;
        String checkedInBy = to > at ? body.substring(at + inTag.length(), to) : "";
        // The LEDs follow the running state at once, before the buttons and the panel.
        updateLedStatus(meetingRunning);
        applyMeetingButtons(id, itemId, subject, start, end);
        // Final copies for the lambda, since subject and the others are reassigned above.
        String shownSubject = subject, shownOrganizer = organizer;
        Date shownStart = start, shownEnd = end;
        // The panel and the flight board are updated together on the UI thread, with the same
        // values.
        runOnUiThread(() -> {
            showCurrentMeeting(shownSubject, shownOrganizer, checkedInBy, shownStart, shownEnd, more);
            publishFlightBoard(shownSubject, shownOrganizer, shownStart, shownEnd);
        });
    }

    /**
     * Lists the next Google events in the next-events panel as for the other calendars, by the next-events
     * task's own steps (its run on the executor reads an Exchange account, which a Google room has not).
     */
    public void showGoogleNextEvents(Date now) {
        ArrayList next = new ArrayList();
        for (Object o : new ArrayList(googleEvents)) {
            if (!(o instanceof MeetingEvent)) continue;
            MeetingEvent e = (MeetingEvent) o;
            // Only events that start after now, have both times and are not separators.
            if (e.startTime == null || e.endTime == null || !e.startTime.after(now) || "duplicateEventDaySeparator".equals(e.eventType)) continue;
            DisplayAppointment meeting = new DisplayAppointment();
            // Google ids fill the Exchange fields, so the shared next-events code can handle these
            // entries.
            meeting.itemId = new ItemId(e.eventId);
            meeting.eventItemId = e.eventId;
            meeting.subject = meeting.summary = e.summary;
            meeting.location = e.location;
            // A null description becomes an empty body.
            meeting.body = e.description == null ? "" : e.description;
            meeting.startTime = e.startTime;
            meeting.endTime = e.endTime;
            meeting.organizer = new Mailbox(e.organizer == null ? "" : e.organizer.getEmail(), e.organizer == null ? "" : e.organizer.getDisplayName());
            // The attendees with their answers, as an Exchange entry has them ("accepted" is ACCEPT, "needsAction" no answer).
            for (Object a : e.attendees == null ? new ArrayList() : e.attendees) {
                EventAttendee g = a instanceof EventAttendee ? (EventAttendee) a : null;
                // The Google status is upper-cased and matched by prefix against the enum names:
                // "accepted" becomes "ACCEPTED". The first enum name it starts with wins, and no
                // match gives NO_RESPONSE_RECEIVED.
                String answer = g == null ? "" : String.valueOf(g.getResponseStatus()).toUpperCase(Locale.US);
                // Entries that are not EventAttendee are kept as they are.
                meeting.requiredAttendees.add(g == null ? a : new Attendee(new Mailbox(g.getEmail(), g.getDisplayName())) {
                    @Override
                    public com.syterel.exchange.ResponseType getResponseType() {
                        for (com.syterel.exchange.ResponseType t : com.syterel.exchange.ResponseType.values()) if (answer.startsWith(t.name())) return t;
                        return com.syterel.exchange.ResponseType.NO_RESPONSE_RECEIVED;
                    }
                });
            }
            next.add(meeting);
        }
        // Drawn on the UI thread.
        runOnUiThread(() -> listNextEvents(next));
    }

    /**
     * Lists the next meetings in the next-events panel by the next-events task's own steps (its run on
     * the executor reads an Exchange account, which a Google room or an ICS calendar has not).
     */
    public void listNextEvents(ArrayList next) {
        // The task is not executed: its analysis and post steps are called directly, and callers
        // post this method to the UI thread.
        ExchangeNextMeetingsTask list = new ExchangeNextMeetingsTask(this);
        ArrayList days = new ArrayList();
        // The day list is built first: today, plus each later day that has a meeting.
        addDateOptions(days, next);
        list.analyzeNextMeetings(next, days);
        list.onPostExecute("");
    }

    /**
     * While the flight board is on, publishes the room's state for the lobby board under
     * Flight_Board/<account>/<group password>/<device> (times as HH:mm): busy or available, the running
     * and the next meeting, the next free slot and the office hours.
     */
    public void publishFlightBoard(String subject, String organizer, Date start, Date end) {
        String account = prefs.getString("aap_email", "");
        // Nothing is published when the flight board is off or no account e-mail is stored.
        if (!"true".equalsIgnoreCase(flightBoardEnabled) || account.isEmpty()) return;
        fireBase fb = new fireBase();
        fb.email = account;
        fb.flightBoardPassword = prefs.getString("flightBoardGroupPwd", "");
        fb.userKey = AppContext.getInstance().getDeviceIdentifier();
        fb.roomName = roomName;
        // Busy exactly when a running meeting has a start time.
        fb.availabilityStatus = start == null ? "Available" : "Busy";
        // The subject is stored without the created-from-tab tag.
        fb.onGoingMeetingSubject = subject == null ? "" : removeCreatedFromTabTag(subject);
        fb.onGoingMeetingOrganizer = organizer == null ? "" : organizer;
        fb.onGoingMeetingStartTime = hoursMinutes(start);
        // The free slot after the running meeting starts at its end; with none, both are empty.
        fb.onGoingMeetingEndTime = fb.freeSlotAfterOnGoingMeeting = hoursMinutes(end);
        // Next-meeting times are stored as epoch-ms text; hoursMinutes makes them HH:mm, empty for
        // none.
        fb.nextMeetingStartTime = hoursMinutes(prefs.getString("nextMeetStartTime", ""));
        fb.nextMeetingEndTime = hoursMinutes(prefs.getString("nextMeetEndTime", ""));
        fb.nextFreeSlotStartTime = hoursMinutes(prefs.getString("nextFreeSlotStartTime", ""));
        fb.nextMeetSubject = prefs.getString("nextMeetSubject", "");
        fb.nextMeetOrganizer = prefs.getString("nextMeetOrganizer", "");
        // Office hours go as stored, already in HH:mm.
        fb.officeOpeningHours = prefs.getString("flightBoardOfficeOpenHour", "");
        fb.officeClosingHours = prefs.getString("flightBoardOfficeCloseHour", "");
        fb.syncFlightBoard(this);
    }

    /** "HH:mm" of a time (epoch ms as text, or a date); "" for none. */
    public static String hoursMinutes(Object time) {
        try {
            // A Date is used as is, anything else is parsed as epoch-ms text. Empty text, a bad
            // number or null all give "": null reaches Long.parseLong and throws
            // NumberFormatException, which the catch handles.
            Date d = time instanceof Date ? (Date) time : new Date(Long.parseLong((String) time));
            // Always 24-hour in the US locale, whatever the display settings, so the board gets
            // one format.
            return new SimpleDateFormat("HH:mm", Locale.US).format(d);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Shows the running meeting in the current meeting panel (time, subject, organizer and who
     * checked in) under the busy header and status colour, or with none the free header and colour.
     * Headers are the texts set in the admin settings ("CurrentEvent", "CurrentlyAvailable").
     * The other running meetings (subject, organizer, start, end) follow it, up to the admin's counts
     * of regular and all-day events ("NoOfRegularEvents", "NoOfAllDayEvents"; all-day: midnight to midnight).
     */
    public void showCurrentMeeting(String subject, String organizer, String checkedInBy, Date start, Date end, List<Object[]> more) {
        boolean busy = start != null;
        // The booking button reads it: book now while free, book later while busy.
        editor.putString("busyFreeBar", busy ? "busy" : "free").apply();
        // Busy and free each have their own admin header.
        String header = prefs.getString(busy ? "CurrentEvent" : "CurrentlyAvailable", "");
        // An empty admin text falls back to the built-in headers.
        currentLabelText.setText(header.isEmpty() ? busy ? "Current meeting" : "Available" : header);
        // The "current event header" style of the style settings.
        currentLabelText.setTextSize(ceHeaderSize);
        currentLabelText.setTextColor(retryCount);
        currentLabelText.setTypeface(regularTypeface, ceHeaderStyle);
        try {
            // Busy and free each have their own stored colour; a value that is not a number keeps
            // the previous background.
            currentLabelText.setBackgroundColor(Integer.parseInt(busy ? prefs.getString("StatusBarBusycolor", String.valueOf(Color.parseColor("#b73428")))
                    : prefs.getString("StatusBarcolor", String.valueOf(Color.parseColor("#842E3535")))));
        } catch (NumberFormatException e) {
            Log.d("MainActivity", "status colour: " + e);
        }
        // Cleared on every call, so a freed room shows no leftover meeting.
        currentMeetingLayout.removeAllViews();
        currentMeetingLayout.setBackgroundColor(currMeetingBackgroundColor);
        // Free room: the header only, with an empty panel.
        if (!busy) return;
        // The current meeting goes first in more; the caller's list is changed.
        more.add(0, new Object[]{subject, organizer, start, end});
        // Slots left by kind: index 0 regular, index 1 all-day; 1 each when the counts do not
        // parse.
        int[] left = {1, 1};
        try {
            left = new int[]{Integer.parseInt(noOfRegularEvents), Integer.parseInt(noOfAllDayEvents)};
        } catch (NumberFormatException e) {
            Log.d("MainActivity", "meetings at a time: " + e);
        }
        for (Object[] m : more) {
            // All-day when both start and end show 00:00.
            int kind = "00:00".equals(hoursMinutes(m[2])) && "00:00".equals(hoursMinutes(m[3])) ? 1 : 0;
            // Takes one from the count of the meeting's kind; once a kind is used up, more of it
            // are skipped, but the first, current meeting always shows. With counts 1 and 1 and
            // two regular meetings running, only the first shows.
            if (left[kind]-- <= 0 && m != more.get(0)) continue;
            subject = (String) m[0];
            organizer = (String) m[1];
            // A missing subject shows the default subject text; hideSubjects replaces every title
            // with the admin's default subject.
            String title = subject == null ? defaultSubjectText : removeCreatedFromTabTag(subject);
            if ("true".equalsIgnoreCase(hideSubjects)) title = defaultSubject;
            StringBuilder text = new StringBuilder(timeRange((Date) m[2], (Date) m[3])).append("\n").append(title);
            // The organizer line only when the setting is on and there is a name.
            if ("true".equalsIgnoreCase(showOrganizer) && organizer != null && !organizer.isEmpty()) text.append("\n").append(organizer);
            // The check-in line appears only under the current meeting.
            if (meetingCheckedIn && m == more.get(0)) {
                String label = prefs.getString("CheckedinBy", "");
                text.append("\n").append(label.isEmpty() ? "Checked in by" : label).append(" ").append(checkedInBy);
            }
            TextView view = new TextView(this);
            view.setText(text);
            // The "current event data" style of the style settings.
            try {
                // The current-event-data style is read again for each meeting row.
                view.setTextColor(Integer.parseInt(prefs.getString("color_CED", String.valueOf(Color.WHITE))));
                view.setTextSize(Float.parseFloat(prefs.getString("Font_Size_CED", defaultFontSize(2))));
            } catch (NumberFormatException e) {
                Log.d("MainActivity", "current event data style: " + e);
            }
            view.setTypeface(fontOf(prefs.getString("Font_Family_CED", "OpenSans")), styleOf(prefs.getString("Font_Style_CED", "normal")));
            currentMeetingLayout.addView(view);
        }
    }

    /** The meeting last released for a no-show (its id). */
    public String autoReleasedMeetingId;

    /**
     * Shows release, check-in and book for the running meeting as BookingButtonState works them out
     * (check-in window, auto-release when nobody checks in); with no meeting only book is shown.
     */
    public void applyMeetingButtons(String id, ItemId itemId, String subject, Date start, Date end) {
        BookingButtonState s = buttonState;
        CheckInButtonState b = busyStateTask;
        // The check-in state gets the meeting's times and its subject without the tag.
        b.eventStartDate = start;
        b.eventEndDate = end;
        b.meetingSubject = subject == null ? "" : removeCreatedFromTabTag(subject);
        checkInStatus = b;
        // No meeting: release and check-in are hidden, book shows if enabled, and the meeting ids
        // are cleared.
        if (id == null) {
            updateButtonVisibility(iconOne, View.GONE, "free", buttonLabelOne);
            updateButtonVisibility(checkInFab, View.GONE, "free", checkInFabLabel);
            updateButtonVisibility(bookIcon, bookRoomEnabled ? View.VISIBLE : View.GONE, "free", bookIconLabel);
            s.previousMeetingId = s.currentMeetingId = null;
            b.message = "";
            return;
        }
        // The release dialog and its progress text name the meeting by these two.
        appStartTimestamp = new SimpleDateFormat(use24HourFormat ? "HH:mm" : "h:mm a", new Locale(countryCode)).format(start);
        // meetingLabel holds the meeting's subject without the tag.
        meetingLabel = b.meetingSubject;
        s.preferences = prefs;
        // The old current id moves to previous before the new one is set.
        s.previousMeetingId = s.currentMeetingId;
        s.currentMeetingId = id;
        s.releaseItemId = s.currentItemId = itemId;
        s.meetingSubject = subject;
        // Start time, check-in time and reconfirm start all begin at the meeting's start.
        s.eventStartDate = s.checkInTime = s.reConfirmStartDate = start;
        s.eventEndDate = end;
        s.checkInEnabled = checkInEnabled;
        s.autoReleaseEnabled = isAutoReleaseEnabled;
        s.canBookRoom = bookRoomEnabled;
        s.isRoomManaged = true;
        s.autoReleaseMessagePrefix = releasingLabel;
        s.autoReleaseMessageSuffix = "";
        s.checkInWarningPrefix = checkInPrompt;
        s.checkInWarningSuffix = remainingMinutesLabel;
        s.checkInToastSuffix = "seconds remaining";
        // Checked in (noted in the meeting): no check-in button and no auto-release for it.
        s.checkInPressed = meetingCheckedIn;
        s.addedMeetingTexts = meetingCheckedIn ? new SimpleDateFormat(s.isReversed ? "HH:mm" : "h:mm a", Locale.US).format(start) + " " + subject : "";
        s.toastMessage = "";
        // The state works out releaseVisible, checkInVisible, bookRoomVisible, autoReleaseDue and
        // its texts from the fields set above, so all of them must be set first.
        s.updateButtonVisibility();
        // Each button needs both the state's verdict and its own setting; check-in also needs the
        // meeting not checked in yet.
        b.showButtonLabelOne = s.releaseVisible && releaseEnabled;
        b.showCheckIn = s.checkInVisible && !meetingCheckedIn;
        b.showBook = s.bookRoomVisible && bookRoomEnabled;
        // The reminder of the last minutes before a no-show release (CheckInReminder shows it).
        b.message = b.showCheckIn && s.autoReleaseDue && !s.isAutoReleased && s.toastMessage != null ? s.toastMessage : "";
        // 0 means no auto-release is pending.
        b.autoReleaseTimeMillis = s.autoReleaseDue ? s.checkInDeadlineMillis : 0;
        b.checkInNotificationToOrganizer = s.checkInEmailSent;
        updateButtonVisibility(iconOne, b.showButtonLabelOne ? View.VISIBLE : View.GONE, "meeting", buttonLabelOne);
        updateButtonVisibility(checkInFab, b.showCheckIn ? View.VISIBLE : View.GONE, "meeting", checkInFabLabel);
        updateButtonVisibility(bookIcon, b.showBook ? View.VISIBLE : View.GONE, "meeting", bookIconLabel);
        // When there is a reminder text, the reminder runs on the UI thread with the current
        // meeting found by its id.
        if (!b.message.isEmpty()) {
            DisplayAppointment current = findMatchingEvent(id, null, currentMeetings, nextMeetings);
            runOnUiThread(new CheckInReminder(new ActivityPresenter(this, this), prefs, current, new String[]{""}, editor,
                    new String[]{b.meetingSubject}, new String[]{""}, new String[]{""}));
        }
        if (s.isAutoReleased) {
            s.isAutoReleased = false;
            // Once a meeting: the passes until the release has landed still hold it as running.
            if (id.equals(autoReleasedMeetingId)) return;
            // Recorded before the calendar calls, so later passes for this meeting return early.
            autoReleasedMeetingId = id;
            // The state's toast text tells the screen about the release.
            showToast(s.toastMessage);
            if ("google".equalsIgnoreCase(calendarProvider)) {
                sendMeetingEmail(null, null, calendarService, cachedEvent, "auto");
                // 0L means no new end; the true flag marks an auto-release, which ends the event,
                // or deletes it if it has not started.
                executor.execute(() -> updateCalendarEvent(id, 0L, true, false, false, ""));
            } else {
                sendMeetingEmail(exchangeService, itemId, null, null, "auto");
                executor.execute(() -> updateMeeting(itemId, null, exchangeService, true, false, false, ""));
            }
        }
    }

    /** Display entries (DisplayAppointment) of the appointments of an Exchange answer, sorted by start. */
    public ArrayList buildEventList(FindItemResponse response) {
        ArrayList list = new ArrayList();
        // A null answer gives an empty list; items that are not appointments are dropped.
        if (response == null) return list;
        for (Object item : response.getItems()) {
            if (item instanceof Appointment) list.add(new DisplayAppointment((Appointment) item));
        }
        // Sorted by start with comparator mode 16, the same as the next meetings of the database
        // read.
        java.util.Collections.sort(list, new OrderedComparator((byte) 16));
        return list;
    }

    /** Reads the room's events from the web admin database (MRS cloud sign-in) into the current and next meetings. */
    public void loadEventsFromDatabase() {
        CalendarService.preferences = prefs;
        CalendarService.activity = this;
        CalendarService.appContext = getApplicationContext();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        Date start = c.getTime();
        c.add(java.util.Calendar.DATE, 7);
        // Reads a seven-day window from today.
        ArrayList<CalendarEvent> events = CalendarService.fetchEvents(start, c.getTime());
        ArrayList current = new ArrayList(), next = new ArrayList();
        long now = System.currentTimeMillis();
        for (CalendarEvent e : events) {
            // Finished events are skipped. Running ones (start ≤ now) go to current, later ones to
            // next.
            if (e.endDateAndTimeInMillis <= now) continue;
            DisplayAppointment a = new DisplayAppointment();
            a.itemId = new ItemId(e.eventID);
            a.eventItemId = e.eventID;
            a.subject = a.summary = e.subject;
            a.body = e.description;
            a.startTime = new Date(e.startDateAndTimeInMillis);
            a.endTime = new Date(e.endDateAndTimeInMillis);
            a.email = e.organizerEmail;
            if (e.organizerEmail != null) a.organizer = new Mailbox(e.organizerEmail, e.organizerName);
            (e.startDateAndTimeInMillis <= now ? current : next).add(a);
        }
        // Current and next are sorted with different comparator modes, 17 and 16.
        java.util.Collections.sort(current, new OrderedComparator((byte) 17));
        java.util.Collections.sort(next, new OrderedComparator((byte) 16));
        // Whole lists are replaced, not changed in place, so readers that copied the old list are
        // not affected.
        currentMeetings = current;
        nextMeetings = next;
        isLoading = true; // the next meetings are loaded (NextMeetingUpdaterThread waits for it)
        // The panel and buttons follow from the new lists; the next events are drawn on the UI
        // thread.
        refreshCurrentMeeting();
        runOnUiThread(() -> listNextEvents(next));
    }

    /** A Google event as a display entry. */
    public static MeetingEvent toMeetingEvent(Event event) {
        MeetingEvent e = new MeetingEvent();
        e.eventId = e.eventItemId = event.getId();
        e.summary = e.subject = event.getSummary();
        e.description = event.getDescription();
        e.location = event.getLocation();
        e.status = event.getStatus();
        e.visibility = event.getVisibility();
        e.organizer = event.getOrganizer();
        e.email = event.getOrganizer() != null ? event.getOrganizer().getEmail() : null;
        e.attendees = event.getAttendees();
        // Timed events carry a dateTime; all-day events only a date, which is used instead.
        e.startDateTime = event.getStart().getDateTime() != null ? event.getStart().getDateTime() : event.getStart().getDate();
        e.endDateTime = event.getEnd().getDateTime() != null ? event.getEnd().getDateTime() : event.getEnd().getDate();
        // An all-day date is midnight UTC as a value: taken as local midnight, as the room's day runs.
        long start = e.startDateTime.getValue(), end = e.endDateTime.getValue();
        // Date-only values are shifted by the local zone offset: at UTC+2, midnight UTC becomes
        // local midnight, 7 200 000 ms earlier.
        e.startTime = new Date(e.startDateTime.isDateOnly() ? start - TimeZone.getDefault().getOffset(start) : start);
        e.endTime = new Date(e.endDateTime.isDateOnly() ? end - TimeZone.getDefault().getOffset(end) : end);
        return e;
    }

    /** Adds or replaces (same item id) a meeting created on the backend in the Google event list. */
    public synchronized void upsertItem(MeetingEvent event) {
        for (int i = 0; i < googleEvents.size(); i++) {
            Object o = googleEvents.get(i);
            // Replaces the entry with the same eventItemId in place, keeping the order; only
            // CalendarClient entries are matched.
            if (o instanceof CalendarClient && event.eventItemId != null && event.eventItemId.equals(((CalendarClient) o).eventItemId)) {
                googleEvents.set(i, event);
                return;
            }
        }
        // A new event is added at the end, then the list is sorted by start; every element must be
        // a CalendarClient for the sort.
        googleEvents.add(event);
        java.util.Collections.sort(googleEvents, (a, b) -> Long.compare(((CalendarClient) a).startMillis(), ((CalendarClient) b).startMillis()));
    }

    /** Remembers the location of the running meeting of an ICS calendar ("location" is the room's name, set by the admin). */
    public void recordLocation(String location) {
        // Stored for other code that reads "onGoingMeetLocation".
        editor.putString("onGoingMeetLocation", location).apply();
    }

    /** Remembers the id of the meeting just created on this display. */
    public void saveMeetingId(SharedPreferences preferences, String id) {
        preferences.edit().putString("eventItemId", id).apply();
    }

    /** The meeting with the given id (or starting at the given "yyyy-MM-dd HH:mm" time) among the current and next meetings. */
    public static DisplayAppointment findMatchingEvent(String id, String start, ArrayList current, ArrayList next) {
        ArrayList all = new ArrayList(current);
        all.addAll(next);
        for (Object o : all) {
            if (!(o instanceof DisplayAppointment)) continue;
            DisplayAppointment a = (DisplayAppointment) o;
            // id must not be null. Matches either the Exchange id or the stored event item id; the
            // first hit wins.
            if (a.itemId != null && id.equals(a.itemId.getId()) || id.equals(a.eventItemId)) return a;
        }
        // A second pass by start minute, only when no id matched. The start is compared as
        // "yyyy-MM-dd HH:mm" text, so seconds do not count.
        for (Object o : all) {
            DisplayAppointment a = o instanceof DisplayAppointment ? (DisplayAppointment) o : null;
            if (a != null && a.startTime != null && start != null && start.equals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(a.startTime))) return a;
        }
        return null;
    }

    public static String getAppointmentOrganizerEmail(Appointment appointment) {
        Mailbox m = appointment.getOrganizer();
        // Empty text when there is no organizer or no address.
        return m != null && m.getEmailAddress() != null ? m.getEmailAddress() : "";
    }

    public static String getEventOrganizerEmail(Event event) {
        // Organizer first, then creator, else empty text.
        if (event.getOrganizer() != null && event.getOrganizer().getEmail() != null) return event.getOrganizer().getEmail();
        return event.getCreator() != null && event.getCreator().getEmail() != null ? event.getCreator().getEmail() : "";
    }

    /**
     * Adds Exchange attendees to a map keyed by e-mail of {eventAttendeeName, eventAttendeeEmail,
     * eventAttendeeStatus}, leaving out the room itself (user and resource) and the organizer.
     */
    public static void collectExchangeAttendees(TreeMap map, List attendees, String organizerEmail, String organizer, String roomUser, String roomResource, String type) {
        if (attendees == null) return;
        for (Object o : attendees) {
            Mailbox m = ((Attendee) o).getMailbox();
            if (m == null || m.getEmailAddress() == null) continue;
            String email = m.getEmailAddress();
            // Skipped, case-insensitively: the organizer by e-mail or by name text, the room's
            // user and the room's resource mailbox.
            if (email.equalsIgnoreCase(organizerEmail) || email.equalsIgnoreCase(organizer) || email.equalsIgnoreCase(roomUser) || email.equalsIgnoreCase(roomResource)) continue;
            Object status = ((Attendee) o).getResponseType();
            // The name falls back to the e-mail, and the status to the given type, "required" or
            // "optional".
            putAttendee(map, m.getName() != null ? m.getName() : email, email, status != null ? status.toString() : type);
        }
    }

    /** Same as collectExchangeAttendees for the attendees of a Google event (the room calendar is left out). */
    public static void collectGoogleAttendees(TreeMap map, List<EventAttendee> attendees, String organizerEmail, String organizer, String calendarId) {
        if (attendees == null) return;
        for (EventAttendee a : attendees) {
            String email = a.getEmail();
            if (email == null || email.equalsIgnoreCase(organizerEmail) || email.equalsIgnoreCase(organizer) || email.equalsIgnoreCase(calendarId)
                    || Boolean.TRUE.equals(a.getResource())) continue;
            putAttendee(map, a.getDisplayName() != null ? a.getDisplayName() : email, email, a.getResponseStatus());
        }
    }

    public static void putAttendee(TreeMap map, String name, String email, String status) {
        TreeMap entry = new TreeMap();
        entry.put("eventAttendeeName", name);
        entry.put("eventAttendeeEmail", email);
        entry.put("eventAttendeeStatus", status);
        // Keyed by the lower-case e-mail: the same person twice keeps the last entry, and the
        // TreeMap sorts by address.
        map.put(email.toLowerCase(Locale.US), entry);
    }

    /** Attendees of a database (web sign-in) Exchange meeting, taken from the meeting lists of the display. */
    public void fetchExchangeAttendees(TreeMap map, SharedPreferences preferences, String eventId, String organizer) {
        DisplayAppointment a = findMatchingEvent(eventId, null, currentMeetings, nextMeetings);
        // An unknown id adds nothing.
        if (a == null) return;
        String organizerEmail = a.organizer != null ? a.organizer.getEmailAddress() : a.email;
        String user = preferences.getString("ExchangeUser", ""), resource = preferences.getString("ExchangeResource", "");
        // Required and optional attendees go into one map, each marked by its type.
        collectExchangeAttendees(map, a.requiredAttendees, organizerEmail, organizer, user, resource, "required");
        collectExchangeAttendees(map, a.optionalAttendees, organizerEmail, organizer, user, resource, "optional");
    }

    /**
     * Start and end of the Exchange meetings between two times ({@code Pair<Date, Date>}), at most
     * max of them, from the room calendar (or the delegate mailbox).
     */
    public List<Pair<Date, Date>> loadCalendarAppointments(Date start, Date end, SharedPreferences preferences, List properties, int max) throws Exception {
        List<Pair<Date, Date>> times = new ArrayList<>();
        // The CalendarView limits the answer to max items.
        com.syterel.exchange.CalendarView view = new com.syterel.exchange.CalendarView(start, end, max);
        // Delegate mode with a mailbox reads that mailbox's calendar; otherwise the connected
        // account's own calendar.
        FindItemResponse response = "true".equalsIgnoreCase(delegateMode) && !mailboxAddress.isEmpty()
                ? exchangeService.findItem(new com.syterel.exchange.StandardFolderId(com.syterel.exchange.StandardFolder.CALENDAR, new Mailbox(mailboxAddress)), properties, view)
                : exchangeService.findItem(com.syterel.exchange.StandardFolder.CALENDAR, properties, view);
        for (Object item : response.getItems()) {
            // Only appointments are kept, as start and end pairs.
            if (item instanceof Appointment) times.add(new Pair<>(((Appointment) item).getStartTime(), ((Appointment) item).getEndTime()));
        }
        return times;
    }

    /**
     * Day texts ("dd-MMM-yyyy" in the display's language, as the list formats them) that the
     * next-events list walks, one pass a day: today, then each later day of the next meetings, so
     * that each day gets its header under the day separator.
     */
    public void addDateOptions(ArrayList dates) {
        addDateOptions(dates, nextMeetings);
    }

    private void addDateOptions(ArrayList dates, ArrayList meetings) {
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy", new Locale(countryCode));
        // Today always comes first, so today has a day header even with no meetings.
        dates.add(day.format(new Date()));
        for (Object o : new ArrayList(meetings)) {
            // Every item must be an ExchangeAppointment. Days already listed are skipped, so the
            // order of first appearance is kept.
            String d = day.format(((ExchangeAppointment) o).startTime);
            if (!dates.contains(d)) dates.add(d);
        }
    }

    /** The subject without the tags the display adds to bookings it makes; also kept as the pending subject. */
    public String processMeetingSubject(String subject) {
        String s = removeCreatedFromTabTag(subject);
        String begin = getString(R.string.removeOtherRoomBookingOrganizerBeginTag), end = getString(R.string.removeOtherRoomBookingOrganizerFinishTag);
        int a = s.indexOf(begin), b = s.indexOf(end);
        // The part from the begin tag to the end of the end tag is cut out, only when the end tag
        // follows the begin tag.
        if (a >= 0 && b > a) s = (s.substring(0, a) + s.substring(b + end.length())).trim();
        // The cleaned subject is kept as the pending subject as well as returned.
        pendingMeetingSubject = s;
        return s;
    }

    /** Removes the "created from tab" tag (any case) from a subject or body. */
    public String removeCreatedFromTabTag(String text) {
        String tag = getString(R.string.createdFromTab);
        // Finds the first occurrence ignoring case; only that one is removed, then the rest is
        // trimmed.
        int i = text.toLowerCase().indexOf(tag.toLowerCase());
        return i < 0 ? text : (text.substring(0, i) + text.substring(i + tag.length())).trim();
    }

    /** Stores the next meeting (times in epoch ms as text) for the flight board and the busy-state logic. */
    public void saveNextMeetingDetails(String start, String end, String startArg, String endArg, String organizer, String subject) {
        // The next free slot starts at endArg; all values are written in one apply.
        editor.putString("nextMeetStartTime", start).putString("nextMeetEndTime", end).putString("nextFreeSlotStartTime", endArg)
                .putString("nextMeetOrganizer", organizer).putString("nextMeetSubject", subject).apply();
    }

    /** A following meeting that starts when the stored next meeting ends moves the next free slot to its end. */
    public void saveFollowingMeetingDetails(String start, String startArg, String endArg, String organizer, String subject) {
        // Back-to-back meetings: with the next meeting 10:00–11:00 and the free slot stored at
        // 11:00, a following meeting 11:00–12:00 moves the free slot to 12:00.
        if (startArg.equals(prefs.getString("nextFreeSlotStartTime", ""))) editor.putString("nextFreeSlotStartTime", endArg).apply();
    }

    public void clearBusyStatePreferences() {
        // Every next-meeting key is emptied, so publishFlightBoard sends empty times.
        editor.putString("nextMeetStartTime", "").putString("nextMeetEndTime", "").putString("nextFreeSlotStartTime", "")
                .putString("nextMeetOrganizer", "").putString("nextMeetSubject", "").apply();
    }

    /** Forgets the running meeting: state, stored status and the meeting buttons. */
    public void clearMeetingInfo() {
        currentItemId = releaseAppointmentId = null;
        cachedEvent = null;
        meetingRunning = meetingCheckedIn = false;
        // The busy-state task no longer counts as running.
        busyStateTask.running = false;
        editor.putString("onGoingMeetSubjectOnSameDevice", "").putString("onGoingMeetOrganizerOnSameDevice", "")
                .putString("onGoingMeetEndTimeOnSameDevice", "").putString("availabilityStatusOnSameDevice", "true").apply();
        updateButtonVisibility(iconOne, View.GONE, "clear", buttonLabelOne);
        updateButtonVisibility(checkInFab, View.GONE, "clear", checkInFabLabel);
        // The LEDs go back to the free colour.
        updateLedStatus(false);
    }

    /** Clears the stored check-in and meeting status after a release or feedback. */
    public void clearStoredRoomStatus() {
        editor.putString("storedCurrMeetingForAcoustic", "").putString("currentEvent", "").apply();
        checkedInUser = checkedInEmail = "";
    }

    /** Replaces the current meeting panel with one message. */
    public void showPanelMessage(String message) {
        currentMeetingLayout.removeAllViews();
        TextView text = new TextView(this);
        text.setText(message);
        // The style is applied only once the settings have been read.
        if (ceHeaderSize != null) {
            text.setTextSize(ceHeaderSize);
            text.setTextColor(retryCount);
            text.setTypeface(regularTypeface, ceHeaderStyle);
        }
        currentMeetingLayout.addView(text);
        currentMeetingLayout.setBackgroundColor(currMeetingBackgroundColor);
    }

    /** Shows or hides a button and its label (the label only when button texts are on) on the UI thread. */
    public void updateButtonVisibility(View button, int visibility, String line, View label) {
        // Image buttons with text labels go to ButtonVisibilityUpdater; other views are handled
        // below.
        if (button instanceof ImageView && label instanceof TextView) {
            runOnUiThread(new ButtonVisibilityUpdater((ImageView) button, visibility, prefs, (TextView) label));
            return;
        }
        runOnUiThread(() -> {
            button.setVisibility(visibility);
            // The label follows the button only while button texts are on, which is the default.
            label.setVisibility("true".equalsIgnoreCase(prefs.getString("interactiveButtonsTextState", "true")) ? visibility : View.GONE);
        });
    }

    /** Entry with a small coloured count of accepted attendees, for the next events list. */
    public CharSequence buildIconTextSpan(float size, int color, String text, String count) {
        android.text.SpannableString s = new android.text.SpannableString(text + "  \u2714 " + count + " " + acceptedLabel);
        // Colour and 80% size apply from the end of text to the end, covering the tick, the count
        // and the label. The size is in dp (the true flag): 20 gives 16.
        s.setSpan(new android.text.style.ForegroundColorSpan(color), text.length(), s.length(), 0);
        s.setSpan(new android.text.style.AbsoluteSizeSpan((int) (size * 0.8f), true), text.length(), s.length(), 0);
        return s;
    }

    public boolean canShowAttendeeInfo() {
        // && binds tighter than ||: purchased and switched on, or both demo flags.
        return attendeeInfoEnabled || attendeeFetchFlag && attendeeInfoDemo;
    }

    /** The menu may open unless card authentication is on and nobody has authenticated. */
    public boolean canShowMenu() {
        return !rfidAuthEnabled || authenticated;
    }

    /** True for an e-mail of this room (the connected resource, user or selected calendar). */
    public boolean isResourceEmail(String email) {
        if (email == null || email.isEmpty()) return false;
        // Compared case-insensitively to every stored address of the room; null or empty is never
        // the room.
        for (String key : new String[]{"ExchangeResource", "ExchangeUser", "SelectedCalendarAddressExchange", "m365ResourceEmailSelected", "onPremResourceEmailSelected", "selectedCalendarID"}) {
            if (email.equalsIgnoreCase(prefs.getString(key, ""))) return true;
        }
        return false;
    }

    public boolean isNotResourceEmail(String email) {
        return !isResourceEmail(email);
    }

    // ------------------------------------------------------------------ booking

    /** Book-later dialog of an Exchange room: chosen start, duration or day block, change time and search. */
    public void showOtherTimeDialog(int duration, String dateTime, String todayOrMore, String minsOrBlocks, String block) {
        showBookLaterDialog(duration, dateTime, todayOrMore, minsOrBlocks, block, (byte) 0);
    }

    /** Book-later dialog of a Google room. */
    public void showOtherTimeDialog2(int duration, String dateTime, String todayOrMore, String minsOrBlocks, String block) {
        showBookLaterDialog(duration, dateTime, todayOrMore, minsOrBlocks, block, (byte) 1);
    }

    /** Shows the Exchange book-later dialog again after a new time was picked. */
    public void bookRoomOtherTime(int duration, String dateTime, String todayOrMore, String minsOrBlocks, String block) {
        showOtherTimeDialog(duration, dateTime, todayOrMore, minsOrBlocks, block);
    }

    /** Same as bookRoomOtherTime for a Google room. */
    public void bookRoomOtherTimeLocalized(int duration, String dateTime, String todayOrMore, String minsOrBlocks, String block) {
        showOtherTimeDialog2(duration, dateTime, todayOrMore, minsOrBlocks, block);
    }

    /**
     * The dialog of both book-later variants (kind 0 Exchange, 1 Google). The search button starts
     * the free-slot search (RoomBookingClickListener), which reads the stored bookRoomOtherTime* values.
     */
    public void showBookLaterDialog(int duration, String dateTime, String todayOrMore, String minsOrBlocks, String block, byte kind) {
        // Stored first: the slot search reads these keys, not the arguments.
        editor.putString("bookRoomOtherTimeDuration", String.valueOf(duration)).putString("highlightTodayOrMoreSlots", todayOrMore)
                .putString("minsOrBlocksStr", minsOrBlocks).putString("selectedDailyBlockStr", block).apply();
        // One dialog at a time: an open one is closed first.
        if (exchangeBookingCallback != null && exchangeBookingCallback.isShowing()) exchangeBookingCallback.dismiss();
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(32, 24, 32, 8);
        TextView when = new TextView(this);
        when.setText(dateTime);
        when.setTextSize(20);
        box.addView(when);
        LinearLayout choices = new LinearLayout(this);
        box.addView(choices);
        Button change = new Button(this), search = new Button(this), cancel = new Button(this);
        change.setText("Change time");
        search.setText(pickSlotLabel);
        cancel.setText(cancelLabel2);
        // 120 000 ms after opening the dialog closes and Book is enabled again; the buttons'
        // listeners get the timer so they can cancel it.
        currentTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                if (exchangeBookingCallback != null) exchangeBookingCallback.dismiss();
                bookIcon.setEnabled(true);
            }
        }.start();
        // Blocks mode shows the three day blocks; otherwise four fixed durations.
        if ("blocks".equalsIgnoreCase(minsOrBlocks)) {
            Button morning = new Button(this), afternoon = new Button(this), full = new Button(this);
            morning.setText(morningLabel);
            afternoon.setText(afternoonLabel);
            full.setText(fullDayLabel);
            morning.setOnClickListener(new DailyBlockClickListener(this, morning, afternoon, full, when, editor, (byte) 0));
            afternoon.setOnClickListener(new DailyBlockClickListener(this, afternoon, morning, full, when, editor, (byte) 1));
            full.setOnClickListener(new DailyBlockClickListener(this, full, morning, afternoon, when, editor, (byte) 2));
            for (Button b : new Button[]{morning, afternoon, full}) choices.addView(b);
        } else {
            Button[] durations = new Button[4];
            int[] minutes = {15, 30, 45, 60};
            for (int i = 0; i < 4; i++) {
                durations[i] = new Button(this);
                durations[i].setText(minutes[i] + " min");
                choices.addView(durations[i]);
            }
            for (int i = 0; i < 4; i++) {
                final int m = minutes[i], index = i;
                durations[i].setOnClickListener(v -> {
                    editor.putString("bookRoomOtherTimeDuration", String.valueOf(m)).apply();
                    // The other three buttons are taken in rotation, so each gets a distinct set:
                    // index 2 passes 3, 0 and 1.
                    highlightSelectedButton(durations[index], durations[(index + 1) % 4], durations[(index + 2) % 4], durations[(index + 3) % 4]);
                });
                // The duration passed in is preselected; a duration that is not 15, 30, 45 or 60
                // leaves none marked.
                if (m == duration) highlightSelectedButton(durations[i], durations[(i + 1) % 4], durations[(i + 2) % 4], durations[(i + 3) % 4]);
            }
        }
        LinearLayout actions = new LinearLayout(this);
        for (Button b : new Button[]{cancel, change, search}) actions.addView(b);
        box.addView(actions);
        // Extending the running meeting up to the next free slot, and booking another room.
        Button extend = new Button(this), otherRoom = new Button(this);
        extend.setText("Extend");
        otherRoom.setText(otherRoomLabel);
        // Extend is shown only while a meeting runs.
        extend.setVisibility(meetingRunning ? View.VISIBLE : View.GONE);
        // The kind picks the listener mode: 0 and 1 for Exchange, 3 and 4 for Google.
        extend.setOnClickListener(new DialogActionListener(this, currentTimer, kind == 0 ? (byte) 0 : (byte) 3));
        otherRoom.setOnClickListener(new DialogActionListener(this, currentTimer, kind == 0 ? (byte) 1 : (byte) 4));
        LinearLayout more = new LinearLayout(this);
        more.addView(extend);
        more.addView(otherRoom);
        box.addView(more);
        change.setOnClickListener(new TimerCancelClickListener(this, currentTimer, prefs, kind));
        search.setOnClickListener(new RoomBookingClickListener(this, search, currentTimer, minsOrBlocks, prefs, kind));
        // Created after the buttons; the cancel listener below reads this field when clicked.
        exchangeBookingCallback = new android.app.AlertDialog.Builder(this).setTitle(bookRoomLabel).setView(box).create();
        cancel.setOnClickListener(v -> {
            currentTimer.cancel();
            exchangeBookingCallback.dismiss();
            bookIcon.setEnabled(true);
        });
        // Not shown while the activity is ending.
        if (isNotFinishing()) exchangeBookingCallback.show();
    }

    /** Time picker for the book-later start; the picked time goes to the dispatcher. */
    public void showTimePicker(Dialog owner, ActionDispatcher listener) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        android.app.TimePickerDialog picker = new android.app.TimePickerDialog(this, (v, hour, minute) -> {
            // The slot search (RoomBookingClickListener, otherTimeStart) reads the picked start from these.
            editor.putString("bookRoomOtherTimeHour", String.valueOf(hour)).putString("bookRoomOtherTimeMinute", String.valueOf(minute))
                    .putString("bookRoomOtherTimeSecond", "00").apply();
            // The preferences are written before the listener is called, so it can read them.
            listener.onTimeChosen(hour, minute);
        },
                c.get(java.util.Calendar.HOUR_OF_DAY), c.get(java.util.Calendar.MINUTE), use24HourFormat);
        picker.setOnCancelListener(d -> {
            // Cancelling the picker shows the dialog that opened it again.
            if (owner != null) owner.show();
        });
        if (isNotFinishing()) picker.show();
    }

    /** Search start of the book-later dialog from the stored bookRoomOtherTime* values. */
    public Date otherTimeStart() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        try {
            // The month is stored from 1 and Calendar counts from 0. If any value is missing or
            // bad, nothing is set, because all arguments are parsed before the call, and the start
            // is now.
            c.set(Integer.parseInt(prefs.getString("bookRoomOtherTimeYear", "")), Integer.parseInt(prefs.getString("bookRoomOtherTimeMonth", "")) - 1,
                    Integer.parseInt(prefs.getString("bookRoomOtherTimeDay", "")), Integer.parseInt(prefs.getString("bookRoomOtherTimeHour", "")),
                    Integer.parseInt(prefs.getString("bookRoomOtherTimeMinute", "")), 0);
        } catch (NumberFormatException e) {
            Log.d("bookRoomOtherTime", "no stored start: " + e);
        }
        return c.getTime();
    }

    /**
     * Free slots of the book-later search for this room: reads the room's meetings from the
     * chosen start to the end of the day (or of the chosen day block) and stores the free slots.
     */
    public void saveOtherTimeSlots(String room, String dailyBlock) {
        Date start = otherTimeStart();
        // The window ends at the next midnight unless a block narrows it.
        Date end = endOfDay(start);
        // The room argument carries the minutes-or-blocks choice; "blocks" narrows the window to
        // the chosen block on the start's day.
        if ("blocks".equalsIgnoreCase(room)) {
            // An unknown block name falls back to the morning block.
            String[] block = "afternoon".equalsIgnoreCase(dailyBlock) ? new String[]{afternoonStart, afternoonEnd}
                    : "fullDay".equalsIgnoreCase(dailyBlock) ? new String[]{fullDayStart, fullDayEnd} : new String[]{morningStart, morningEnd};
            start = atTime(start, block[0]);
            // The block's end is set on the block start's day.
            end = atTime(start, block[1]);
        }
        String duration = prefs.getString("bookRoomOtherTimeDuration", "30");
        try {
            List<Pair<Date, Date>> busy = busyTimes(start, end);
            for (int i = 0; i < busy.size(); i++) {
                // Busy times are stored 1-based as Date.toString texts, which saveFreeSlots parses
                // back.
                editor.putString("bookRoomOtherTimeExchangeMeetStart" + (i + 1), String.valueOf(busy.get(i).first))
                        .putString("bookRoomOtherTimeExchangeMeetEnd" + (i + 1), String.valueOf(busy.get(i).second));
            }
            editor.apply();
            saveFreeSlots("bookRoomOtherTimeExchangeMeet", start, end, duration, busy.size());
        } catch (Exception e) {
            Log.d("bookRoomOtherTime", "slot search: " + e);
            // On failure the slot count is 0, so the list shows nothing.
            editor.putString("bookRoomOtherTimeMeetSize", "0").apply();
        }
    }

    /** Meetings (start, end) of the connected calendar between two times. */
    public List<Pair<Date, Date>> busyTimes(Date start, Date end) throws Exception {
        if ("google".equalsIgnoreCase(calendarProvider) && calendarService != null) {
            List<Pair<Date, Date>> times = new ArrayList<>();
            // singleEvents turns recurring events into single instances, ordered by start.
            List<Event> items = calendarService.events().list(prefs.getString("selectedCalendarID", "primary")).setTimeMin(new DateTime(start))
                    .setTimeMax(new DateTime(end)).setSingleEvents(true).setOrderBy("startTime").execute().getItems();
            for (Event e : items) {
                MeetingEvent m = toMeetingEvent(e);
                times.add(new Pair<>(m.startTime, m.endTime));
            }
            return times;
        }
        List properties = new ArrayList();
        properties.add(com.syterel.exchange.AppointmentPropertyPath.START_TIME);
        properties.add(com.syterel.exchange.AppointmentPropertyPath.END_TIME);
        // Exchange: start and end only, at most 250 items.
        return loadCalendarAppointments(start, end, prefs, properties, 250);
    }

    public void saveExchangeSlots(Date start, Date end, String duration, int count) {
        saveFreeSlots("bookRoomOtherTimeExchangeMeet", start, end, duration, count);
    }

    public void saveGoogleMeetSlots(Date start, Date end, String duration, int count) {
        saveFreeSlots("bookRoomOtherTimeGoogleMeet", start, end, duration, count);
    }

    public void saveGoogleMeetSlotsAlt(Date start, Date end, String duration, int count) {
        saveFreeSlots("bookRoomOtherTimeGoogleMeet", start, end, duration, count);
    }

    /**
     * Stores up to nine free slots of the given length (minutes) between start and end as
     * bookRoomOtherTimeMeetStart/End1..n and their count as bookRoomOtherTimeMeetSize. Busy times
     * are read from the prefs prefix+"Start"/"End"+1..count (Date.toString texts).
     */
    public void saveFreeSlots(String busyPrefix, Date start, Date end, String duration, int count) {
        // An empty sample picks the Date.toString pattern, which matches how busy times are
        // stored.
        SimpleDateFormat f = dateFormatFor("", Locale.US);
        List<Date[]> busy = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            try {
                // A pair that does not parse is skipped; the rest still count.
                busy.add(new Date[]{f.parse(prefs.getString(busyPrefix + "Start" + i, "")), f.parse(prefs.getString(busyPrefix + "End" + i, ""))});
            } catch (Exception ignored) {
                // a gap in the stored list
            }
        }
        // The duration is in minutes: "30" gives 1 800 000 ms.
        long length = Long.parseLong(duration) * 60000L;
        long t = start.getTime();
        int n = 0;
        // Walks forward from start: a clash jumps to the end of the clashing meeting; a free span
        // is stored and the next slot starts at its end. At most nine slots, each ending by end.
        // 09:00–12:00, 30 min, busy 09:15–10:00 gives 10:00, 10:30, 11:00 and 11:30.
        while (n < 9 && t + length <= end.getTime()) {
            long slotEnd = t + length;
            Date[] clash = null;
            // Every clash ends after t, so each jump moves forward and the loop ends; with several
            // clashes the last in the list decides.
            for (Date[] b : busy) if (b[0].getTime() < slotEnd && b[1].getTime() > t) clash = b;
            if (clash != null) {
                t = clash[1].getTime();
                continue;
            }
            n++;
            editor.putString("bookRoomOtherTimeMeetStart" + n, String.valueOf(new Date(t))).putString("bookRoomOtherTimeMeetEnd" + n, String.valueOf(new Date(slotEnd)));
            t = slotEnd;
        }
        // The count is written last, with all slots in one apply.
        editor.putString("bookRoomOtherTimeMeetSize", String.valueOf(n)).apply();
    }

    /** Parser of stored slot texts: Date.toString form, or "yyyy-MM-dd HH:mm:ss" when the text starts with a digit. */
    public static SimpleDateFormat dateFormatFor(String sample, Locale locale) {
        // Text that starts with a digit uses the numeric pattern; anything else uses the
        // Date.toString pattern, weekday first.
        return new SimpleDateFormat(!sample.isEmpty() && Character.isDigit(sample.charAt(0)) ? "yyyy-MM-dd HH:mm:ss" : "EEE MMM dd HH:mm:ss zzz yyyy", locale);
    }

    public static Date endOfDay(Date day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(day);
        // One day on, then the time of day zeroed: the next midnight.
        c.add(java.util.Calendar.DATE, 1);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        return c.getTime();
    }

    /** The day of a date at an "HH:mm" time. */
    public static Date atTime(Date day, String hhmm) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(day);
        // Hours at characters 0–1 and minutes at 3–4, as in nextTimeOfDay.
        c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(java.util.Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        c.set(java.util.Calendar.SECOND, 0);
        return c.getTime();
    }

    /** Slot chosen in the Exchange slot list: kept as booking summary and times, then the booking dialog opens. */
    public void updateBookingSummary(String start, String end) {
        takeChosenSlot(start, end);
    }

    /** Same as updateBookingSummary for the Google slot list. */
    public void formatTimeRange(String start, String end) {
        takeChosenSlot(start, end);
    }

    public void takeChosenSlot(String start, String end) {
        // The pattern follows the start text, in the display's language.
        SimpleDateFormat f = dateFormatFor(start, new Locale(countryCode));
        try {
            nextFreeTime = f.parse(start);
            endDate = f.parse(end);
            String pattern = use24HourFormat ? "HH:mm" : "h:mm a";
            bookingSummary = new SimpleDateFormat(pattern, new Locale(countryCode)).format(nextFreeTime) + " - "
                    + new SimpleDateFormat(pattern, new Locale(countryCode)).format(endDate);
        } catch (Exception e) {
            // Texts that do not parse are shown as given, and the slot times keep their earlier
            // values.
            bookingSummary = start + " - " + end;
        }
        // The booking dialog follows, with the stored minutes-or-blocks choice.
        new BookRoomDialogTask(this, false, prefs.getString("minsOrBlocksStr", "mins")).execute();
    }

    /** Book-now choices of a Google room (see findRoomSlots); the book-now dialog uses it for every room. */
    public void findNextFreeSlot(Date meetingStart, Date meetingEnd, String minsOrBlocks) {
        // Every calendar other than Google uses the meeting lists instead.
        if (!"google".equalsIgnoreCase(calendarProvider)) {
            findNextMeetingSlot(meetingStart, meetingEnd, minsOrBlocks);
            return;
        }
        ArrayList<Date[]> busy = new ArrayList<>();
        for (Object o : new ArrayList(googleEvents)) {
            CalendarClient e = (CalendarClient) o;
            if (e.startTime != null && e.endTime != null) busy.add(new Date[]{e.startTime, e.endTime});
        }
        findRoomSlots(meetingEnd, busy);
    }

    /** Book-now choices of an Exchange room (see findRoomSlots). */
    public void findNextMeetingSlot(Date meetingStart, Date meetingEnd, String minsOrBlocks) {
        ArrayList<Date[]> busy = new ArrayList<>();
        ArrayList all = new ArrayList(currentMeetings);
        all.addAll(nextMeetings);
        for (Object o : all) {
            ExchangeAppointment a = (ExchangeAppointment) o;
            if (a.startTime != null && a.endTime != null) busy.add(new Date[]{a.startTime, a.endTime});
        }
        findRoomSlots(meetingEnd, busy);
    }

    /**
     * Fills roomSlots from the first free moment (now, or the end of the running meeting): the 15,
     * 30 and 45 minute choices and the longest one that end before the next meeting (the longest
     * at most until the end of the day), and the day blocks that are free from the given start.
     */
    public void findRoomSlots(Date busyUntil, List<Date[]> busy) {
        RoomSelection s = new RoomSelection();
        long now = System.currentTimeMillis();
        // The start is the running meeting's end when that is later than now, otherwise now
        // rounded down to the minute.
        long start = busyUntil != null && busyUntil.getTime() > now ? busyUntil.getTime() : now - now % 60000;
        // A start inside a meeting moves to that meeting's end.
        for (Date[] b : busy) if (b[0].getTime() <= start && b[1].getTime() > start) start = b[1].getTime();
        long limit = endOfDay(new Date(start)).getTime();
        // The limit is the earliest meeting that starts after start on the same day, else
        // midnight.
        for (Date[] b : busy) if (b[0].getTime() > start && b[0].getTime() < limit) limit = b[0].getTime();
        s.setStart(new Date(start));
        int[] minutes = {15, 30, 45};
        for (int i = 0; i < 3; i++) {
            long end = start + minutes[i] * 60000L;
            // A fixed choice is offered only when it fits before the limit. Start 10:00 with a
            // meeting at 10:40: 15 and 30 fit, 45 does not, and the fourth choice runs
            // 10:00–10:40.
            if (end <= limit) s.setDuration(i, new Date(end), timeRange(new Date(start), new Date(end)));
        }
        // The fourth, longest choice needs at least 15 minutes up to the limit.
        if (limit - start >= 15 * 60000L) s.setDuration(3, new Date(limit), timeRange(new Date(start), new Date(limit)));
        String[][] blocks = {{morningStart, morningEnd}, {afternoonStart, afternoonEnd}, {fullDayStart, fullDayEnd}};
        for (int i = 0; i < 3; i++) {
            try {
                Date bs = atTime(new Date(start), blocks[i][0]), be = atTime(new Date(start), blocks[i][1]);
                // A block counts when it ends after now and no meeting overlaps it.
                boolean free = be.getTime() > now;
                for (Date[] b : busy) if (b[0].before(be) && b[1].after(bs)) free = false;
                if (free) s.setBlock(i, bs, be, timeRange(bs, be));
            } catch (RuntimeException e) {
                Log.d("dailyBlocks", "bad block time: " + e);
            }
        }
        // Published in one assignment once it is complete.
        roomSlots = s;
    }

    public String timeRange(Date start, Date end) {
        SimpleDateFormat f = new SimpleDateFormat(use24HourFormat ? "HH:mm" : "h:mm a", new Locale(countryCode));
        return f.format(start) + " - " + f.format(end);
    }

    /**
     * Creates a meeting in the room's Google calendar (subject, organizer and attendee e-mails, times).
     * Runs off the UI thread.
     */
    public void createMeeting(String subject, String organizer, ArrayList attendees, Date start, Date end) {
        try {
            // The subject gets the created-from-tab tag, which removeCreatedFromTabTag strips for
            // display.
            Event event = new Event().setSummary(subject + " " + getString(R.string.createdFromTab))
                    .setDescription(organizer.isEmpty() ? "" : getString(R.string.createdByStartTag) + organizer + getString(R.string.createdByEndTag))
                    .setStart(new EventDateTime().setDateTime(new DateTime(start))).setEnd(new EventDateTime().setDateTime(new DateTime(end)));
            List<EventAttendee> list = new ArrayList<>();
            // Each attendee's text becomes an EventAttendee e-mail.
            for (Object a : attendees) list.add(new EventAttendee().setEmail(String.valueOf(a)));
            event.setAttendees(list);
            // sendUpdates "all" sends the invitations to every attendee.
            calendarService.events().insert(prefs.getString("selectedCalendarID", "primary"), event).setSendUpdates("all").execute();
            meetingChanged(bookingOkMessage);
        } catch (Exception e) {
            meetingFailed("createMeetingExchange", e);
        }
    }

    /** Creates a meeting in the room's Exchange calendar (or the delegate mailbox); runs off the UI thread. */
    public void createMeeting(String subject, String organizer, ArrayList attendees, Date start, Date end, Service service) {
        try {
            Appointment a = new Appointment();
            a.setSubject(subject + " " + getString(R.string.createdFromTab));
            a.setBody(new com.syterel.exchange.Body(organizer.isEmpty() ? "" : getString(R.string.createdByStartTag) + organizer + getString(R.string.createdByEndTag)));
            a.setStartTime(start);
            a.setEndTime(end);
            a.setLocation(roomName);
            for (Object o : attendees) a.getRequiredAttendees().add(new Attendee(String.valueOf(o)));
            // In delegate mode the meeting is created in the delegate mailbox's calendar.
            if ("true".equalsIgnoreCase(delegateMode) && !mailboxAddress.isEmpty()) {
                service.createItem(a, new com.syterel.exchange.StandardFolderId(com.syterel.exchange.StandardFolder.CALENDAR, new Mailbox(mailboxAddress)));
            } else {
                service.createItem(a);
            }
            // The stored error of this operation is cleared on success.
            editor.putString("createMeetingExchange", "").apply();
            meetingChanged(bookingOkMessage);
        } catch (Exception e) {
            meetingFailed("createMeetingExchange", e);
        }
    }

    /**
     * Changes the running Exchange meeting: a new end (extend), or ends it now on release or
     * auto-release (a meeting that has not started yet is cancelled), and notes check-in,
     * release or auto-release in its body. note names who released it. Runs off the UI thread.
     */
    public void updateMeeting(ItemId id, Date newEnd, Service service, boolean autoReleased, boolean checkIn, boolean release, String note) {
        // Nothing happens without an id or a service.
        if (id == null || service == null) return;
        try {
            Appointment current = service.getAppointment(id);
            // The existing text body is kept and the note appended to it.
            String body = current.getTextBody() != null ? current.getTextBody().getText() : "";
            // Only the changed fields go in a fresh Appointment that is given to updateItem.
            Appointment changes = new Appointment();
            if (newEnd != null) changes.setEndTime(newEnd);
            if (release || autoReleased) {
                // A meeting that has not started yet is cancelled (deleted) rather than shortened.
                if (current.getStartTime() != null && current.getStartTime().after(new Date())) {
                    cancelMeeting(id);
                    return;
                }
                // The end is set 10 s in the past, so the meeting is over at once: released at
                // 10:20:00, it ends at 10:19:50.
                changes.setEndTime(new Date(System.currentTimeMillis() - 10000L));
            }
            // Appended on every call; an empty note adds nothing.
            changes.setBody(new com.syterel.exchange.Body(body + meetingNote(autoReleased, checkIn, release, note)));
            service.updateItem(id, changes);
            editor.putString("updateMeetingExchange", "").apply();
            // The stored room status is cleared only for a release or an auto-release.
            if (release || autoReleased) clearStoredRoomStatus();
            meetingChanged(null);
        } catch (Exception e) {
            meetingFailed("updateMeetingExchange", e);
        }
    }

    /** Same as updateMeeting for the running Google event (new end in epoch ms, 0 for none). */
    public void updateCalendarEvent(String eventId, long newEnd, boolean autoReleased, boolean checkIn, boolean release, String note) {
        if (eventId == null || calendarService == null) return;
        String calendarId = prefs.getString("selectedCalendarID", "primary");
        try {
            Event event = calendarService.events().get(calendarId, eventId).execute();
            // newEnd of 0 or less keeps the end.
            if (newEnd > 0) event.setEnd(new EventDateTime().setDateTime(new DateTime(newEnd)));
            if (release || autoReleased) {
                // As for Exchange: an event that has not started is deleted instead.
                if (event.getStart().getDateTime() != null && event.getStart().getDateTime().getValue() > System.currentTimeMillis()) {
                    calendarService.events().delete(calendarId, eventId).execute();
                    meetingChanged(null);
                    return;
                }
                // Ends 10 s in the past, as in updateMeeting.
                event.setEnd(new EventDateTime().setDateTime(new DateTime(System.currentTimeMillis() - 10000L)));
            }
            event.setDescription((event.getDescription() == null ? "" : event.getDescription()) + meetingNote(autoReleased, checkIn, release, note));
            calendarService.events().update(calendarId, eventId, event).execute();
            if (release || autoReleased) clearStoredRoomStatus();
            meetingChanged(null);
        } catch (Exception e) {
            meetingFailed("updateMeetingGoogle", e);
        }
    }

    /** Tagged note of a check-in, release or auto-release, added to the meeting text. */
    public String meetingNote(boolean autoReleased, boolean checkIn, boolean release, String note) {
        // Order decides: check-in first, then auto-release, then release; only one note is added.
        if (checkIn) return "\n" + getString(R.string.checkedInByStartTag) + (checkedInUser.isEmpty() ? roomName : checkedInUser) + getString(R.string.checkedInByEndTag);
        // The auto-release note carries the minutes setting, "15" by default.
        if (autoReleased) return "\n" + getString(R.string.autoReleasedDurationStartTag) + prefs.getString("autoReleaseTime", "15") + getString(R.string.autoReleasedDurationEndTag);
        // Released by: the given note, else the badge user, else the room's name.
        if (release) return "\n" + getString(R.string.releasedByStartTag) + (note != null && !note.isEmpty() ? note : checkedInUser.isEmpty() ? roomName : checkedInUser);
        return "";
    }

    /** Cancels (deletes, sending cancellations) an Exchange meeting. */
    public void cancelMeeting(ItemId id) {
        try {
            // Uses the shared exchangeService, not a service passed in.
            exchangeService.deleteItem(id);
            clearStoredRoomStatus();
            meetingChanged(null);
        } catch (Exception e) {
            meetingFailed("releaseMeetingExchange", e);
        }
    }

    /** Adds invitees (e-mails separated by , or ;) to the Exchange meeting with the given id. */
    public void updateMeetingAttendees(String id, String attendeesText) {
        try {
            ItemId itemId = new ItemId(id);
            Appointment current = exchangeService.getAppointment(itemId);
            Appointment changes = new Appointment();
            changes.getRequiredAttendees().addAll(current.getRequiredAttendees());
            // The dialog lists the meeting's attendees too: only addresses not invited yet are added.
            ArrayList<String> invited = new ArrayList<>();
            // The current attendees stay; new addresses are compared in lower case.
            for (Attendee a : current.getRequiredAttendees()) invited.add(a.getMailbox().getEmailAddress().toLowerCase(Locale.US));
            for (Object email : splitEmailList(attendeesText)) {
                if (!invited.contains(String.valueOf(email).toLowerCase(Locale.US))) changes.getRequiredAttendees().add(new Attendee(String.valueOf(email)));
            }
            exchangeService.updateItem(itemId, changes);
            editor.putString("addInviteesToExchangeEventGraph", "").apply();
            meetingChanged(inviteesAddedMessage);
        } catch (Exception e) {
            meetingFailed("addInviteesToExchangeEventGraph", e);
        }
    }

    /** After a calendar change: refresh the screen, optionally with a toast. */
    public void meetingChanged(String message) {
        // The booking (or change) has landed: Book on the free room books now again, as after a failed one.
        dataNeedsRefresh = uiNeedsRefresh = bookRoomVisible = true;
        // A Google room reads its events again at once (one pass of its sync), not at the sync timer's next turn.
        if ("google".equalsIgnoreCase(calendarProvider)) executor.execute(new ExchangeSyncTimerTask(this, prefs,
                new String[]{prefs.getString("accountName", prefs.getString("GoogleUser", ""))}, "", "", editor, "google", "", ""));
        // The UI work is posted; this method may run on a worker thread.
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            if (message != null) showToast(message);
            // Book is enabled again on the UI thread.
            bookIcon.setEnabled(true);
            // Reads the room's meetings of today again; then the panel and buttons are redrawn.
            new RoomBookingTask(this, (byte) 1).executeOnExecutor(executor);
        });
    }

    public void meetingFailed(String key, Exception e) {
        Log.d("MainActivity", key + ": " + e);
        // The error text is stored under the operation's key, for other code that reads it.
        editor.putString(key, e.toString()).apply();
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            showToast(tryAgainMessage);
            bookIcon.setEnabled(true);
        });
    }

    /**
     * E-mails the organizer that the meeting was released from the display ("manual") or
     * released for no check-in ("auto"). Exchange passes service and id, Google the client and event.
     */
    public void sendMeetingEmail(Service service, ItemId id, Calendar google, MeetingEvent event, String how) {
        // Reading the meeting and mailing run on the executor.
        executor.execute(() -> {
            try {
                String organizer = "", subject = "";
                if (service != null && id != null) {
                    Appointment a = service.getAppointment(id);
                    organizer = getAppointmentOrganizerEmail(a);
                    subject = a.getSubject();
                } else if (event != null) {
                    organizer = event.organizer != null ? event.organizer.getEmail() : event.email;
                    subject = event.summary;
                }
                // No mail to a missing organizer or to the room's own address.
                if (organizer == null || organizer.isEmpty() || isResourceEmail(organizer)) return;
                String reason = "auto".equals(how) ? "was released because nobody checked in" : "was released on the room display";
                sendMail(organizer, roomName + ": " + subject, "Your meeting \"" + subject + "\" in " + roomName + " " + reason + ".");
            } catch (Exception e) {
                Log.d("MainActivity", "meeting mail: " + e);
            }
        });
    }

    public void sendMail(String to, String subject, String body) {
        new MailSendTask((byte) 0).execute(getString(R.string.AdminSettingsMailGunMessage1), prefs.getString("mailGunPassword", ""), to,
                getString(R.string.appTypeInEmailSub) + " " + subject, "<html><body><p>" + body + "</p></body></html>");
    }

    /** E-mail addresses of a text (separated by , ; or spaces); invalid parts are dropped. */
    public static ArrayList splitEmailList(String text) {
        ArrayList list = new ArrayList();
        // Splits on commas, semicolons and whitespace, keeps only valid addresses and drops exact
        // duplicates.
        for (String part : text.split("[,;\\s]+")) {
            String email = part.trim();
            if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() && !list.contains(email)) list.add(email);
        }
        return list;
    }

    /** The attendee groups of the attendee info dialog joined as one "a; b; c" list. */
    public static String buildAttendeeList(String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{a, b, c, d}) {
            if (s == null || s.trim().isEmpty()) continue;
            // The separator only goes between non-empty parts: ("x", "", " y", null) gives "x; y".
            if (sb.length() > 0) sb.append("; ");
            sb.append(s.trim());
        }
        return sb.toString();
    }

    /** Marks the chosen button green and the others grey. */
    public static void highlightSelectedButton(Button selected, Button a, Button b, Button c) {
        selected.setBackgroundResource(R.drawable.rounded_corner_green_backgrnd);
        selected.setTextColor(Color.WHITE);
        for (Button other : new Button[]{a, b, c}) {
            other.setBackgroundResource(R.drawable.rounded_corner_gray_backgrnd);
            other.setTextColor(Color.BLACK);
        }
    }

    public static void disableButton(Button button) {
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.rounded_corner_default_disabled);
    }

    /** Adds "key: value" of a pref to a log text. */
    public static void appendPreference(StringBuilder log, String key, SharedPreferences preferences) {
        log.append("\n").append(key).append(": ").append(preferences.getString(key, ""));
    }

    // ------------------------------------------------------------------ access, menu and dialogs

    public boolean isNotFinishing() {
        // Either check blocks dialogs: a finishing or a destroyed activity.
        return !isFinishing() && !isDestroyed();
    }

    public boolean isActivityActive() {
        return activeInForeground && isNotFinishing();
    }

    public void showToast(String message) {
        runOnUiThread(() -> {
            // Posted to the UI thread; a null or empty message shows nothing.
            if (isNotFinishing() && message != null && !message.isEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        });
    }

    /** A progress dialog with a message; cancelable decides whether a tap outside closes it. */
    public void showProgressDialog(String message, boolean cancelable) {
        runOnUiThread(() -> {
            // One ProgressDialog is reused; it is shown only when not already showing.
            if (progressDialog == null) progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(cancelable);
            if (isNotFinishing() && !progressDialog.isShowing()) progressDialog.show();
        });
    }

    /**
     * PIN dialog of the access protection (activeDialog2). The entered PIN is checked by
     * ActionClickListener2, which repeats the click on the protected view when access is granted.
     */
    public void showPinDialog(View protectedView, String access) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView title = new TextView(this);
        title.setText("PIN");
        title.setTextSize(22);
        EditText pin = new EditText(this);
        pin.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button ok = new Button(this), cancel = new Button(this), forgot = new Button(this);
        ok.setText(okLabel);
        cancel.setText(cancelLabel2);
        forgot.setText("Forgot password");
        LinearLayout row = new LinearLayout(this);
        for (Button b : new Button[]{cancel, forgot, ok}) row.addView(b);
        box.addView(title);
        box.addView(pin);
        box.addView(row);
        // A right PIN closes it as the dialog that asked (dataHelper, ActionClickListener2); the countdown closes it as activeDialog2.
        dataHelper = activeDialog2 = new LoadingDialog(this) {
        };
        activeDialog2.setView(box);
        // A 30 s countdown, kept in an array so the listeners can cancel it.
        CountDownTimer[] timers = {new CountdownDialogTimer(this, 30000, 1000, title, pin, (byte) 1).start()};
        activeDialog2.setOnDismissListener(d -> timers[0].cancel()); // else it would close a PIN dialog asked later
        pin.setOnClickListener(new KioskFocusListener(this, pin, (byte) 2));
        // A right PIN is checked by ActionClickListener2, which repeats the click on the protected
        // view.
        ok.setOnClickListener(new ActionClickListener2(this, pin, access, protectedView));
        cancel.setOnClickListener(new TimerDialogClickListener(this, pin, timers, (byte) 0));
        forgot.setOnClickListener(new TimerDialogClickListener(this, pin, timers, (byte) 1));
        if (isNotFinishing()) activeDialog2.show();
    }

    /** Asks for the admin e-mail and resets the app password when it matches (googleSync dialog). */
    public void showPasswordResetDialog() {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView title = new TextView(this);
        title.setText("Admin e-mail");
        EditText email = new EditText(this);
        email.setInputType(android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | android.text.InputType.TYPE_CLASS_TEXT);
        Button send = new Button(this), cancel = new Button(this);
        send.setText(okLabel);
        cancel.setText(cancelLabel2);
        box.addView(title);
        box.addView(email);
        box.addView(cancel);
        box.addView(send);
        googleSync = new LoadingDialog(this) {
        };
        googleSync.setView(box);
        // A 60 s countdown, in an array for the listeners.
        CountDownTimer[] timers = {new CountdownDialogTimer(this, 60000, 1000, title, email, (byte) 2).start()};
        email.setOnClickListener(new KioskFocusListener(this, email, (byte) 3));
        cancel.setOnClickListener(new TimerDialogClickListener(this, email, timers, (byte) 2));
        // A new app password, mailed to the admin e-mail entered when it is the registered one (ActionClickListener2 4).
        send.setOnClickListener(new ActionClickListener2(this, email, timers, prefs, (byte) 4));
        if (isNotFinishing()) googleSync.show();
    }

    /** Opens the settings; with an app password set, the password dialog (dataHelper) comes first. */
    public void openSettings() {
        withAppPassword(() -> startActivity(new Intent(this, Main_Settings.class)));
    }

    /** Runs the action; with an app password set, once the password dialog (dataHelper) got it. */
    public void withAppPassword(Runnable action) {
        String password = prefs.getString("aap_password", "");
        // No password, or the admin already unlocked: the action runs at once.
        if (password.isEmpty() || adminUnlocked) {
            action.run();
            return;
        }
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView title = new TextView(this);
        title.setText("Password");
        EditText input = new EditText(this);
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button ok = new Button(this), cancel = new Button(this), forgot = new Button(this);
        ok.setText(okLabel);
        cancel.setText(cancelLabel2);
        forgot.setText("Forgot password");
        box.addView(title);
        box.addView(input);
        for (Button b : new Button[]{cancel, forgot, ok}) box.addView(b);
        dataHelper = new LoadingDialog(this) {
        };
        dataHelper.setView(box);
        input.setOnClickListener(new KioskFocusListener(this, input, (byte) 0));
        // Typing in the field is watched as well, with the title passed in.
        input.addTextChangedListener(new CountdownTextWatcher(this, prefs, title, input));
        cancel.setOnClickListener(new KioskFocusListener(this, input, (byte) 1));
        forgot.setOnClickListener(v -> {
            dataHelper.dismiss();
            showPasswordResetDialog();
        });
        ok.setOnClickListener(v -> {
            // A plain text compare with the stored password.
            if (password.equals(input.getText().toString())) {
                dataHelper.dismiss();
                // A running book-later timer is cancelled before the action runs.
                if (currentTimer != null) currentTimer.cancel();
                action.run();
            } else {
                // Wrong password: a toast, and the dialog stays open.
                showToast(screenLockedMessage);
            }
        });
        if (isNotFinishing()) dataHelper.show();
    }

    /** After the access check of a booking: opens the book-now dialog (online only). */
    public void handleAccessResult(String minsOrBlocks, boolean bookNow) {
        // Offline: a toast and Book enabled again, with no dialog.
        if (!LicenseChecker.isOnline(this)) {
            showToast(internetLostMessage);
            bookIcon.setEnabled(true);
            return;
        }
        new BookRoomDialogTask(this, bookNow, minsOrBlocks).execute();
    }

    /** Re-opens the booking dialog after switching between minutes and day blocks. */
    public void runConnectionCheck(String minsOrBlocks, boolean bookNow) {
        // The minutes-or-blocks choice is kept before the dialog opens again.
        useBlocks = "blocks".equalsIgnoreCase(minsOrBlocks);
        handleAccessResult(minsOrBlocks, bookNow);
    }

    /** Applies calendar account settings changed on the web admin (flag "exchangeSettingsUpdated"). */
    public void accountSettingsEnabledFromWebAdmin() {
        if (!"true".equalsIgnoreCase(prefs.getString("exchangeSettingsUpdated", "false"))) return;
        // The flag is reset first, so each change is applied once.
        editor.putString("exchangeSettingsUpdated", "false").apply();
        applyDisplaySettings();
        // The connection runs on a new thread; setConnection is synchronized.
        new Thread(this::setConnection).start();
    }

    /**
     * Opens or closes the Qbic door-lock relay through the panel's GPIO service on port 8080 of
     * "qbicGpioHost" (the panel itself by default): LightController reads the GPIO board id (the
     * board is then marked found), then sets both relays; a failed request marks it not found
     * (ActionDispatcher). An opened lock closes again after ten seconds.
     */
    public void sendRelayCommand(String command) {
        LightController relay = new LightController();
        relay.target = editor;
        relay.host = prefs.getString("qbicGpioHost", "127.0.0.1");
        // Mode 1 opens and 0 closes; any command other than the open text closes.
        relay.mode = command.equalsIgnoreCase(getString(R.string.qbicGpioRelayOpen)) ? 1 : 0;
        relay.relayStatus = command;
        // Once the board answered (LightController marks it found), the meeting actions may open the lock.
        LogSink found = new LogSink() {
            @Override
            public void onResponse(Object response) {
                relay.onGpioResponse(response);
                // After the board answers, the rights are read again from the stored found flag.
                resetRelayRights();
            }
        };
        // Errors go to ActionDispatcher mode 0.
        AppContext.getInstance().getRequestQueue().add(new JsonBodyRequest(0, "http://" + relay.host + ":8080/v1/hidgpio", null, found,
                new ActionDispatcher(editor, (byte) 0), (byte) 0));
        // An open schedules a close 10 000 ms later on the main handler; onDestroy removes it.
        if (relay.mode == 1) handler.postDelayed(() -> sendRelayCommand(getString(R.string.qbicGpioRelayClose)), 10000);
    }

    /** Bubble menu (instead of the tool bar) when the menu bar is hidden and bubbles are on. */
    public boolean isBubbleMenuMode() {
        // Bubbles default to on when the setting is missing.
        return hideMenuBarState && "true".equalsIgnoreCase(prefs.getString("Tap_Bubbles_State", "true"));
    }

    public boolean shouldHideMenuBar() {
        return hideMenuBarState;
    }

    /** Hides the tool bar again ten seconds after it was shown. */
    public void startMenuDisappearingThread() {
        // Removed first, so repeated taps move the hiding to ten seconds after the last one.
        handler.removeCallbacks(hideToolbar);
        handler.postDelayed(hideToolbar, 10000);
    }

    public final Runnable hideToolbar = () -> {
        // Hides only while b_firstTap is "false" and the bar is showing.
        if ("false".equalsIgnoreCase(prefs.getString("b_firstTap", "false")) && toolbar.getVisibility() == View.VISIBLE) toolbar.setVisibility(View.GONE);
    };

    /**
     * With the bubbles a tap showed come settings and help, release while the meeting may be released and kiosk mode
     * until its permission is given; all of them and the tour hint hide again ten seconds later.
     */
    public void startBubblesDisappearing(BookingButtonState state) {
        firstSlotButton.setVisibility(View.VISIBLE);
        eighthSlotButton.setVisibility(View.VISIBLE);
        // The release bubble copies iconOne's visibility.
        actionButton.setVisibility(iconOne.getVisibility());
        // The kiosk bubble shows only until the overlay permission is granted.
        secondaryButton.setVisibility(android.provider.Settings.canDrawOverlays(this) ? View.GONE : View.VISIBLE);
        handler.removeCallbacks(hideBubbles);
        // One hiding runnable, reset on every call.
        handler.postDelayed(hideBubbles, 10000);
    }

    public final Runnable hideBubbles = () -> {
        // All eight bubbles, including the ones showInteractiveButtons showed.
        for (View b : new View[]{firstSlotButton, secondSlotButton, bookButton, fourthSlotButton, fifthSlotButton, actionButton, secondaryButton, eighthSlotButton}) {
            b.setVisibility(View.GONE);
        }
        guidedTourLayout.setVisibility(View.GONE);
    };

    /** Shows a pair of bubble buttons for a while. */
    public void showInteractiveButtons(Button first, Button second) {
        first.setVisibility(View.VISIBLE);
        second.setVisibility(View.VISIBLE);
        startBubblesDisappearing(buttonState);
    }

    /** Records a touch of the screen (uploaded as the last touch time) and drops a partial card read. */
    public void onScreenTapped() {
        // A tap between a reader's keys throws away the partial tag.
        cardTagBuffer = "";
        // On this (UI) thread: the upload helper (fireBase) is an Activity, which needs a looper.
        new UiResetRunnable(this, prefs).run();
    }

    /** After a tap: an unregistered display (no admin e-mail) offers the registration. */
    public void checkAdminEmailSetting() {
        // Only for an unregistered device with the pop-up enabled, not already shown, and not
        // opted out.
        if (prefs.getString("aap_email_adminSetting", "").isEmpty() && registrationPopupEnabled && !registrationPopupShown
                && !prefs.getBoolean("dontShowAgainCheckedReg", false)) {
            registrationDialog = createRegistrationDialog(prefs.getString("aap_email", ""), "");
            showRegistrationPopup();
        }
    }

    /** Explains how to reach the settings; closes itself after 30 s. */
    public void showAccessHelpDialog() {
        accessHelpDialog = new android.app.AlertDialog.Builder(this).setMessage("Long-press the screen to show the menu bar, then tap it to open the settings.")
                .setPositiveButton(okLabel, null).create();
        // The interval equals the duration, so only onFinish does anything.
        CountDownTimer t = new CountDownTimer(30000, 30000) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                dismissDialogAndTimer(accessHelpDialog, null);
            }
        };
        // The timer starts only when the dialog is shown.
        if (isNotFinishing()) {
            accessHelpDialog.show();
            t.start();
        }
    }

    public static void dismissDialogAndTimer(Dialog dialog, CountDownTimer timer) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (timer != null) timer.cancel();
    }

    /** Dialog asking to allow kiosk mode (drawing over other apps); "later" asks again in ten minutes. */
    public AppAlertDialog buildKioskDialog() {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView text = new TextView(this);
        text.setText("Allow kiosk mode so that the room display stays in front?");
        Button allow = new Button(this), later = new Button(this);
        allow.setText(okLabel);
        later.setText(dismissLabel);
        android.widget.CheckBox dontShow = new android.widget.CheckBox(this);
        dontShow.setText("Don't show again");
        dontShow.setOnClickListener(new ActionClickListener(this, dontShow, editor, (byte) 8));
        box.addView(text);
        box.addView(dontShow);
        box.addView(later);
        box.addView(allow);
        allow.setOnClickListener(new MainActivityClickHandler(this, (byte) 1));
        later.setOnClickListener(new MainActivityClickHandler(this, (byte) 0));
        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setView(box);
        if (isNotFinishing()) dialog.show();
        return dialog;
    }

    /** Closes the kiosk dialog and asks again later. */
    public void dismissAndStartCountDown() {
        if (kioskDialog != null && kioskDialog.isShowing()) kioskDialog.dismiss();
        countdownActive = false;
        if (kioskTimer != null) kioskTimer.cancel();
        // Asks again after 600 000 ms, ten minutes.
        kioskTimer = new MainActivityTimer(this, 600000, 1000, prefs, (byte) 1).start();
    }

    /** Demo introduction popup ("don't show again" is counted by ActionClickListener). */
    public Dialog getDemoPopup() {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView text = new TextView(this);
        text.setText(demoModeMessage);
        android.widget.CheckBox dontShow = new android.widget.CheckBox(this);
        dontShow.setText("Don't show again");
        dontShow.setOnCheckedChangeListener((b, checked) -> dontShowAgainChecked = checked);
        Button ok = new Button(this);
        ok.setText(okLabel);
        // The OK button's listener also handles the "don't show again" count.
        ok.setOnClickListener(new ActionClickListener(editor, prefs, this));
        box.addView(text);
        box.addView(dontShow);
        box.addView(ok);
        return new android.app.AlertDialog.Builder(this).setView(box).setCancelable(false).create();
    }

    /** Asks a demo user to register or to go on with the demo (PopupClickListener counts the answers). */
    public Dialog showDemoDisplayDialog(String uidText, String email) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView text = new TextView(this);
        text.setText(getString(R.string.appRegTitle));
        android.widget.CheckBox dontShow = new android.widget.CheckBox(this);
        dontShow.setText("Don't show again");
        dontShow.setOnCheckedChangeListener((b, checked) -> dontShowAgainChecked2 = checked);
        Button demo = new Button(this), register = new Button(this);
        demo.setText(dismissLabel);
        register.setText(getString(R.string.Submit));
        demo.setOnClickListener(new PopupClickListener(editor, prefs, this, uidText, email));
        box.addView(text);
        box.addView(dontShow);
        box.addView(demo);
        box.addView(register);
        Dialog dialog = new android.app.AlertDialog.Builder(this).setView(box).setCancelable(false).create();
        register.setOnClickListener(v -> {
            dialog.dismiss();
            startManualRegistration();
        });
        // roomBusy stays true while this pop-up is out; the registration timer checks it before
        // showing another.
        roomBusy = true;
        // Shown only while the screen is in front, though the dialog is returned either way.
        if (isActivityActive()) dialog.show();
        return dialog;
    }

    /**
     * After a pop-up was answered: the pop-up choice (RefreshTask2 25, every second on decisionPopupTimer) shows the
     * next one that is ready while no other dialog is open, and stops once none is left. In demo mode the
     * registration question comes back a while later.
     */
    public void scheduleDecisionPopup() {
        cancelTimer(decisionPopupTimer);
        decisionPopupTimer = new Timer();
        // Every second, starting after one second.
        decisionPopupTimer.schedule(new RefreshTask2(this, (byte) 25), 1000, 1000);
        if (registrationAskTimer != null) registrationAskTimer.cancel();
        // Only demo devices get the later registration question.
        if (!"true".equalsIgnoreCase(prefs.getString("demoSelected", ""))) return;
        // Five times the stored value: "61000" gives 305 000 ms.
        registrationAskTimer = new CountDownTimer(Long.parseLong(prefs.getString("countDownTimerSixtySecs", "61000")) * 5, 1000) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                if (isActivityActive() && !roomBusy && !prefs.getBoolean("dontShowAgainCheckedReg", false)) {
                    demoDisplayDialog = showDemoDisplayDialog(prefs.getString("aap_UserID", ""), prefs.getString("aap_email", ""));
                }
            }
        }.start();
    }

    /** Registration popup of an unregistered display: e-mail and password, checked by the registration timer. */
    public PopupDialog createRegistrationDialog(String email, String password) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView text = new TextView(this);
        text.setText(getString(R.string.appRegTitle));
        Button register = new Button(this), later = new Button(this);
        register.setText(getString(R.string.Submit));
        later.setText(dismissLabel);
        box.addView(text);
        box.addView(later);
        box.addView(register);
        PopupDialog dialog = new PopupDialog(this);
        dialog.setView(box);
        register.setOnClickListener(v -> {
            dialog.dismiss();
            startManualRegistration();
        });
        later.setOnClickListener(v -> {
            dialog.dismiss();
            // Later clears the shown flag, so a later tap may offer it again.
            registrationPopupShown = false;
        });
        return dialog;
    }

    public void showRegistrationPopup() {
        // Needs a dialog, not already showing, and the screen in front.
        if (registrationDialog != null && !registrationDialog.isShowing() && isActivityActive()) {
            registrationDialog.show();
            registrationPopupShown = true;
        }
    }

    /** Opens the registration screen (admin settings). */
    public void startManualRegistration() {
        manualRegistrationPending = true;
        startActivity(new Intent(this, Admin_Settings.class));
    }

    /** The licence record asks for a manual registration: tell the user and open the registration. */
    public void showManualRegistration() {
        runOnUiThread(() -> {
            showToast(getString(R.string.appRegTitle));
            startManualRegistration();
        });
    }

    /** Checks every minute whether the registered e-mail was verified (RegistrationCheckTask). */
    public void checkUserAuthentication() {
        String email = prefs.getString("aap_email_adminSetting", ""), password = prefs.getString("firebaseAuthenticationPassword", "");
        // One timer only, only with an admin e-mail, and not after the e-mail is verified.
        if (registrationTimer != null || email.isEmpty() || "true".equalsIgnoreCase(prefs.getString("firebaseUserEmailVerified", "false"))) return;
        registrationTimer = new Timer();
        registrationTimer.schedule(new RegistrationCheckTask(this, email, password, new fireBase(), editor), 0, 60000);
    }

    public void cancelRegistrationCheck() {
        cancelTimer(registrationTimer);
        registrationTimer = null;
    }

    /** The e-mail was verified: the registration is complete. */
    public void completeRegistration() {
        // The stored "true" also turns the pop-up off in the next applyDisplaySettings.
        editor.putString("CompleteRegisterButtonPressed", "true").apply();
        registrationPopupEnabled = false;
        runOnUiThread(() -> dismissDialogAndTimer(registrationDialog, null));
        reportDeviceInfo("", true);
    }

    /** Rating dialog shown when the app is left; "rate" starts the in-app review, "later" asks for a short feedback. */
    public void showRatingDialog(String details) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        ratingBar = new RatingBar(this);
        ratingBar.setNumStars(5);
        Button rate = new Button(this), later = new Button(this);
        rate.setText(okLabel);
        later.setText(dismissLabel);
        box.addView(ratingBar);
        box.addView(later);
        box.addView(rate);
        feedbackDialog = new android.app.AlertDialog.Builder(this).setView(box).create();
        rate.setOnClickListener(new MainDialogClickListener(this, details, true));
        later.setOnClickListener(new MainDialogClickListener(this, false, details));
        if (isNotFinishing()) feedbackDialog.show();
    }

    /** Asks why the user leaves (EarlyLeaverReasonListener records the answer). */
    public void showShortFeedbackDialog(String details) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        feedbackRadioGroup = new RadioGroup(this);
        RadioButton[] reasons = new RadioButton[4];
        String[] texts = {"I will come back later", "Too complicated", "I don't like it", "Other"};
        for (int i = 0; i < 4; i++) {
            reasons[i] = new RadioButton(this);
            // Generated ids let the radio group tell the buttons apart.
            reasons[i].setId(View.generateViewId());
            reasons[i].setText(texts[i]);
            feedbackRadioGroup.addView(reasons[i]);
        }
        box.addView(feedbackRadioGroup);
        feedbackDialog = new android.app.AlertDialog.Builder(this).setView(box).create();
        feedbackRadioGroup.setOnCheckedChangeListener(new EarlyLeaverReasonListener(this, box, reasons[0], reasons[1], reasons[2], reasons[3], details));
        if (isNotFinishing()) feedbackDialog.show();
    }

    public void saveEarlyFeedback(String value) {
        editor.putString("earlyLeaverFeedbackGiven", value).apply();
    }

    public void saveLateFeedback(String value) {
        editor.putString("lateFeedbackGiven", value).apply();
    }

    public void saveRatingFeedback(String value) {
        editor.putString("ratingFeedbackGiven", value).apply();
    }

    /** Dialog of the add-invitees button: the attendee list to send, with the meeting's id. */
    public void showAddInviteesDialog(String attendees, String extra, String meetingId) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(40, 32, 40, 24);
        TextView title = new TextView(this);
        title.setText(inviteesLabel2 + (extra == null ? "" : " " + extra));
        MultiAutoCompleteTextView field = new MultiAutoCompleteTextView(this);
        field.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        field.setHint(adminAttendeesHint);
        field.setText(attendees);
        field.setAdapter(buildRoomAdapter());
        Button send = new Button(this);
        send.setText(okLabel);
        box.addView(title);
        box.addView(field);
        box.addView(send);
        AppAlertDialog dialog = new AppAlertDialog(this);
        dialog.setView(box);
        // Closes itself after one minute.
        CountDownTimer[] timers = {new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }.start()};
        // The success text is set before sending.
        inviteesStatus = inviteesAddedMessage;
        send.setOnClickListener(new PopupClickListener(this, field, dialog, timers, meetingId));
        if (isNotFinishing()) dialog.show();
    }

    /** Suggestions of people (name and e-mail) for the attendee fields. */
    public ArrayAdapter buildRoomAdapter() {
        ArrayList<String> people = new ArrayList<>();
        for (Object o : roomsByName.values()) {
            // Only RoomEntry values add their e-mail.
            if (o instanceof RoomEntry) people.add(((RoomEntry) o).email);
        }
        return new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, people);
    }

    /** Spreads the slot buttons of the slot dialog evenly (spacer views get a small weight). */
    public void setButtonWeights(View s1, Button b1, View s2, Button b2, View s3, Button b3, View s4, Button b4, View s5, Button b5, View s6) {
        // Buttons get weight 1 and spacers 0.1, so five buttons and six spacers share the width as
        // 5 : 0.6, about 17.9% per button.
        for (View v : new View[]{b1, b2, b3, b4, b5}) v.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        for (View v : new View[]{s1, s2, s3, s4, s5, s6}) v.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
    }

    /** Logo size in px by screen class; "EnlargeLogoState" (with the logo resize purchase) makes it 1.5 times larger. */
    public Pair<Integer, Integer> getLogoSize() {
        float density = getResources().getDisplayMetrics().density;
        // Base width in dp by screen class.
        int w = smallScreen ? 120 : mediumScreen ? 160 : largeScreen ? 200 : 260;
        // && before ||: forceLargeLogo enlarges by itself; otherwise the state and the purchase
        // are both needed.
        boolean enlarge = forceLargeLogo || "true".equalsIgnoreCase(prefs.getString("EnlargeLogoState", "false"))
                && "true".equalsIgnoreCase(prefs.getString("logoResizePurchased", "false"));
        if (enlarge) w = w * 3 / 2;
        // The height is half the width, both in px: medium at density 2 gives 320 × 160, enlarged
        // 480 × 240.
        return new Pair<>((int) (w * density), (int) (w * density / 2));
    }

    public Pair<Integer, Integer> logoSize() {
        return getLogoSize();
    }

    /** Stores a value in the booking prefs. */
    public void saveBookingPref(String key, String value) {
        editor.putString(key, value).apply();
    }

    /** Asks the user to install a downloaded update of the side-loaded edition (package installer session). */
    public void showUpdateInstallDialog(File apk) {
        runOnUiThread(() -> new android.app.AlertDialog.Builder(this).setMessage(getString(R.string.downloadedOdMessage))
                .setPositiveButton(okLabel, (d, w) -> executor.execute(() -> installUpdate(apk))).setNegativeButton(cancelLabel2, null).show());
    }

    public void installUpdate(File apk) {
        try {
            android.content.pm.PackageInstaller installer = getPackageManager().getPackageInstaller();
            // A full-install session.
            int id = installer.createSession(new android.content.pm.PackageInstaller.SessionParams(android.content.pm.PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            android.content.pm.PackageInstaller.Session session = installer.openSession(id);
            try (java.io.InputStream in = new java.io.FileInputStream(apk); java.io.OutputStream out = session.openWrite("update", 0, apk.length())) {
                byte[] buffer = new byte[65536];
                // Copies in 64 KiB chunks until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // fsync before the stream closes, so the written data is kept.
                session.fsync(out);
            }
            // The commit result goes to a broadcast with the package's UPDATE_INSTALLED action.
            session.commit(PendingIntent.getBroadcast(this, 31, new Intent(getPackageName() + ".UPDATE_INSTALLED"), PendingIntent.FLAG_MUTABLE).getIntentSender());
        } catch (Exception e) {
            // Failures are only logged.
            Log.d("odupdate", "install: " + e);
        }
    }

    public boolean shouldShowErrors() {
        return Toggle.testBuild || "true".equalsIgnoreCase(prefs.getString("debugExpLog", "false"));
    }

    // ------------------------------------------------------------------ licence, purchases, settings

    /** Feature prefs that a licence, trial or subscription unlocks. */
    public static final String[] PREMIUM_KEYS = {"package1Purchased", "backgroundPurchased", "logoPurchased", "logoResizePurchased", "daySeparatorPurchased",
            "delegateAccessPurchased", "customClientIdPurchased", "checkInPurchased", "showBusyEarlierPurchased", "BookRoomPurchased", "autoReleasePurchased",
            "releasePurchased", "cancelEventUpdatePurchased", "screenOnOffTimerPurchased", "updateOrganizerPurchased", "updateAttendeePurchased",
            "updateReportingPersonPurchased", "FlightBoardPurchased", "customHeaderPurchased", "MeetBookFromTabSubPurchased", "seatCapacityPurchased",
            "ContactInfoPurchased", "LedStripsPurchased", "rfidAuthPurchased", "MultiLanguagePurchased", "KioskPurchased", "acousticSignalPurchased",
            "ShowDescriptionFromEventsPurchased", "ShowOnlyAcceptedEventsPurchased", "dailyBlocksPurchased", "attendeeInfoPurchased",
            "attendeeInfoEmailPurchased", "attendeesPurchased", "organizerPurchased", "hideMenuBarPurchased", "attendeeInfoOnScreenPurchased",
            "rearrangeCompanyLogoPurchased"};
    /** Premium settings switched back off when the licence ends. */
    public static final String[] PREMIUM_STATES = {"checkInState", "autoReleaseState", "bookroomState", "LedStripsState", "rfidAuthState", "pinAuthState",
            "hideMenuBarState", "screenOnOffTimerState", "attendeeInfoState", "attendeesState", "ShowDescriptionFromEventsState", "ShowOnlyAcceptedEventsState",
            "daySeparatorState", "EnlargeLogoState", "rearrangeCompanyLogoState", "cancelEventUpdateState"};

    /**
     * Checks the licence: online the device's licence record is read (LicenseManager decides), offline
     * the expiry dates stored on the device are checked. Either way LicenseManager then (re)starts the
     * calendar connection, the timers and the display.
     */
    public void checkLicenseStatus(boolean fromTimer, boolean force) {
        LicenseManager manager = new LicenseManager(editor, prefs, this);
        // Online: the licence record is read through the database. Offline: onResult is called at
        // once with a new MeetingRoomConfigActivity.
        if (LicenseChecker.isOnline(this)) {
            new fireBase().loadConnectionData(AppContext.getInstance().getDeviceIdentifier(), true, false, false, false, this, manager);
        } else {
            manager.onResult(new MeetingRoomConfigActivity());
        }
    }

    /** Google Play edition: re-reads the subscriptions (billing inventory) and the licence record. */
    public void refreshAdminValues(boolean fromTimer, boolean force) {
        // With billing set up, the purchases are queried again; otherwise setup is tried again.
        // The licence is checked either way.
        if (billingHelper != null && billingHelper.setUp) {
            billingHelper.queryInventoryAsync(inventoryListener);
        } else {
            setupInAppBilling();
        }
        checkLicenseStatus(fromTimer, force);
    }

    /** Connects Google Play billing (not in the side-loaded edition); the inventory goes to InventoryListener. */
    public void setupInAppBilling() {
        // Skipped entirely when Toggle.filterBypassed is set.
        if (Toggle.filterBypassed) return;
        // The key depends on the build flag and is stored under base64EncodedPublicKey.
        String key = Toggle.debugBuild ? prefs.getString("googlePlayKeyHOS", "") : prefs.getString("googlePlayKeyIAB", "");
        editor.putString("base64EncodedPublicKey", key).apply();
        billingHelper = new BillingManager(this, key);
        inventoryListener = new InventoryListener(this);
        billingHelper.startConnection(inventoryListener);
    }

    /** First subscription product that none of the purchases holds, or "". */
    public String findUnpurchasedSku(List purchases) {
        int[] ids = {R.string.PremiumFeatureMonthly1, R.string.PremiumFeatureMonthly2, R.string.PremiumFeatureMonthly3, R.string.PremiumFeatureMonthly4,
                R.string.PremiumFeatureMonthly5, R.string.PremiumFeatureMonthly6, R.string.PremiumFeatureMonthly7, R.string.PremiumFeatureMonthly8,
                R.string.PremiumFeatureMonthly9, R.string.PremiumFeatureMonthly10, R.string.PremiumFeatureMonthly11, R.string.PremiumFeatureMonthly12,
                R.string.PremiumFeatureMonthly13, R.string.PremiumFeatureMonthly14, R.string.PremiumFeatureMonthly15, R.string.PremiumFeatureMonthly16,
                R.string.PremiumFeatureMonthly17, R.string.PremiumFeatureMonthly18, R.string.PremiumFeatureMonthly19, R.string.PremiumFeatureMonthly20,
                R.string.PremiumFeatureMonthly21, R.string.PremiumFeatureMonthly22, R.string.PremiumFeatureMonthly23, R.string.PremiumFeatureMonthly24,
                R.string.PremiumFeatureMonthly25};
        for (int id : ids) {
            String sku = getString(id);
            boolean owned = false;
            if (purchases != null) {
                for (Object o : purchases) {
                    // Owned when the product list f() of any purchase contains the id.
                    if (o != null && ((com.android.billingclient.api.Purchase) o).f().contains(sku)) owned = true;
                }
            }
            // The first product in list order that is not owned.
            if (!owned) return sku;
        }
        return "";
    }

    /** A subscription counts only when it was bought for this device (its account id is the device id). */
    public static boolean isPremiumPurchase(String accountId) {
        return accountId != null && accountId.equals(AppContext.getInstance().getDeviceIdentifier());
    }

    /** Links an older Play subscription to the licence record once (its order id and time are stored and reported). */
    public void migrateLegacySubscription(com.android.billingclient.api.Purchase purchase) {
        // Runs once; the flag stops repeats.
        if ("true".equalsIgnoreCase(prefs.getString("subscriptionMigration", "false"))) return;
        editor.putString("subscriptionMigration", "true").putString("linkedSubscriptionAssignedOrderId", purchase.c.optString("orderId", ""))
                .putString("subscriptionPurchaseTime", String.valueOf(purchase.c())).apply();
        reportDeviceInfo("true", false);
    }

    /** A valid licence, trial or subscription: every premium feature may be used. */
    public void unlockPremiumFeatures() {
        // Every key set to "true", then applied once.
        for (String key : PREMIUM_KEYS) editor.putString(key, "true");
        editor.apply();
        subscriptionType = "premium";
        licenseCheckRequired = false;
        setDisplay();
    }

    /** No valid licence: premium features are locked and their settings go back to the defaults. */
    public void applyDefaultSettings() {
        for (String key : PREMIUM_KEYS) editor.putString(key, "false");
        // The states are forced off too, so features do not stay switched on after a licence ends.
        for (String key : PREMIUM_STATES) editor.putString(key, "false");
        editor.apply();
        subscriptionType = "free";
        licenseCheckRequired = true;
        setDisplay();
    }

    /** An ended subscription: back to the free version. */
    public void downgradeToFree() {
        applyDefaultSettings();
        freeLabel = "Free";
        editor.putString("premiumStatus", "No").apply();
    }

    /** Uploads the licence state of the device (expired or active, and the status text). */
    public void updateDatabaseLicence(String status, boolean expired) {
        fireBase fb = new fireBase();
        fb.userKey = AppContext.getInstance().getDeviceIdentifier();
        fb.licenseActivated = String.valueOf(!expired);
        // An empty status text gives Free or Premium from the expired flag.
        fb.userStatus = status.isEmpty() ? (expired ? "Free" : "Premium") : status;
        fb.saveUserData(true, false, false);
    }

    /** Uploads the device's premium state ("" keeps it) and, when asked, its build, refresh period and e-mail. */
    public void reportDeviceInfo(String premium, boolean withDetails) {
        fireBase fb = new fireBase();
        fb.userKey = AppContext.getInstance().getDeviceIdentifier();
        // Empty keeps the stored status; "true" gives Premium, anything else Free.
        if (!premium.isEmpty()) fb.userStatus = "true".equalsIgnoreCase(premium) ? "Premium" : "Free";
        if (withDetails) {
            fb.buildNumber = prefs.getString("aap_version", "");
            fb.refreshRateCopy = String.valueOf(apiPeriod);
            fb.deviceEmail = prefs.getString("aap_email", "");
        }
        fb.saveUserData(true, false, false);
    }

    /** Shows the user status text of the licence record. */
    public void refreshUserStatus() {
        if (!userStatusText.isEmpty()) freeLabel = userStatusText;
        runOnUiThread(() -> bottomBar.setText(freeLabel));
    }

    /** Re-reads the settings and applies them to the screen (texts, logo, bars, buttons, LEDs). */
    public void setDisplay() {
        // All of it runs on the UI thread; called from there, it runs at once.
        runOnUiThread(() -> {
            applyDisplaySettings();
            topHeaderView.setText(roomName);
            // Any value other than "Portrait" gives landscape.
            setRequestedOrientation("Portrait".equalsIgnoreCase(prefs.getString("screenOrientation", "Landscape"))
                    ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            topHeaderView.setVisibility("true".equalsIgnoreCase(prefs.getString("hideTopHeader", "false")) ? View.GONE : View.VISIBLE);
            clockText.setVisibility("true".equalsIgnoreCase(prefs.getString("hideDate", "false")) ? View.GONE : View.VISIBLE);
            logoArea.setVisibility("true".equalsIgnoreCase(prefs.getString("hideLogoArea", "false")) ? View.GONE : View.VISIBLE);
            // The logo with the company name under it, the logo area's layout and the name's size; the name in its font
            // (and the top header's style) and colour, as the style settings' preview shows them.
            new TaskRunnable2(editor, prefs, prefs, this).run();
            new MainActivityTask(this, (byte) 8).run();
            messageText.setTypeface(fontOf(prefs.getString("compNameFont", "OpenSans")), styleOf(prefs.getString("Font_Style_Toph", "normal")));
            try {
                messageText.setTextColor(Integer.parseInt(prefs.getString("LogoTitleFontcolor", String.valueOf(0xFF2E2E2E))));
            } catch (NumberFormatException e) {
                Log.d("MainActivity", "company name colour: " + e);
            }
            String background = prefs.getString("filepath", "");
            // Without the logo purchase the launcher icon is shown.
            if (!"true".equalsIgnoreCase(prefs.getString("logoPurchased", "false"))) logoImage.setImageResource(R.mipmap.ic_launcher3_border);
            // The background image needs the purchase and an existing file; otherwise the fixed
            // colour.
            if ("true".equalsIgnoreCase(prefs.getString("backgroundPurchased", "false")) && new File(background).exists()) {
                findViewById(R.id.mainRoot).setBackground(new android.graphics.drawable.BitmapDrawable(getResources(), Style_Settings.decodeScaledBitmap(background)));
            } else {
                findViewById(R.id.mainRoot).setBackgroundColor(0xFF263238); // the layout's own (activity_main)
            }
            // The top header style (size, colour, family, style) applies to the room name and the clock.
            for (TextView header : new TextView[]{topHeaderView, clockText}) {
                try {
                    header.setTextSize(Float.parseFloat(prefs.getString("Font_Size_Toph", defaultFontSize(1))));
                    header.setTextColor(Integer.parseInt(prefs.getString("color_Toph", String.valueOf(Color.WHITE))));
                } catch (NumberFormatException e) {
                    Log.d("MainActivity", "top header style: " + e);
                }
                header.setTypeface(fontOf(prefs.getString("Font_Family_Toph", "OpenSans")), styleOf(prefs.getString("Font_Style_Toph", "normal")));
            }
            toolbar.setVisibility(hideMenuBarState ? View.GONE : View.VISIBLE);
            // Background colours of the style settings (as its preview shows them): top header, next events, logo
            // and company name, and the main screen when its colour was chosen instead of the image.
            View[] areas = {topHeaderView, clockText, scrollView, logoArea,
                    "enable".equalsIgnoreCase(prefs.getString("MainScreenBackgrndColorStatus", "")) ? findViewById(R.id.mainRoot) : null};
            String[] colors = {"TopEvntBakgrndcolor", "TopEvntBakgrndcolor", "NextEvntBakgrndcolor", "LogoTitleBakgrndcolor", "MainScreenBackgrndcolor"};
            for (int i = 0; i < areas.length; i++) {
                // Only saved colours are applied; the logo area always gets one, white by default.
                try {
                    // Unsaved, the logo area is white as in the style settings.
                    if (areas[i] != null && (prefs.contains(colors[i]) || areas[i] == logoArea)) areas[i].setBackgroundColor(Integer.parseInt(prefs.getString(colors[i], String.valueOf(Color.WHITE))));
                } catch (NumberFormatException e) {
                    Log.d("MainActivity", "background colour: " + e);
                }
            }
            // Book is hidden when booking is off; showing it is left to applyMeetingButtons.
            if (!bookRoomEnabled) updateButtonVisibility(bookIcon, View.GONE, "display", bookIconLabel);
            nextLabelText.setVisibility("true".equalsIgnoreCase(nextMeetingsEnabled) ? View.VISIBLE : View.GONE);
            updateLedStatus(meetingRunning);
        });
    }

    /** Reads the web admin's settings for this device (at most every 15 minutes; timer thread). */
    public void fetchAdminSettings() {
        // At most every 900 000 ms (15 minutes); the time is stored only after a successful fetch.
        if (System.currentTimeMillis() - prefs.getLong("adminSettingsFetchTime", 0) < 900000) return;
        try {
            adminSettings = fireBase.postGetSettings(prefs.getString("aap_email_adminSetting", ""), AppContext.getInstance().getDeviceIdentifier(), AppContext.getCustomerType());
            editor.putLong("adminSettingsFetchTime", System.currentTimeMillis()).apply();
        } catch (Exception e) {
            Log.d("adminSettings", "fetch: " + e);
        }
    }

    /** Stores the fetched admin settings in the prefs. */
    public void applyAdminSettings() {
        if (adminSettings == null) return;
        fireBase.saveSettings(adminSettings, editor);
    }

    /** Shows the stored admin settings on the screen once. */
    public void refreshAdminSettings() {
        if (adminSettings == null) return;
        // Used once: cleared before the redraw.
        adminSettings = null;
        setDisplay();
    }

    // ------------------------------------------------------------------ LEDs

    /** Shows the room status on the LED hardware chosen in the settings: red while busy, green while free. */
    public void updateLedStatus(boolean busy) {
        // The LEDs change only when they are switched on.
        if (ledStripsEnabled) showLedColor(busy ? "Red" : "Green");
    }

    /** Switches the LEDs off (blink pause). */
    public void resetLedState() {
        if (ledStripsEnabled) showLedColor("Off");
    }

    /** Sends "Red", "Green" or "Off" to the selected LED device. */
    public void showLedColor(String color) {
        boolean red = "Red".equals(color), off = "Off".equals(color);
        // Device commands run on the executor. The flags are checked in a fixed order and only the
        // first match acts; with no LED flag set nothing is sent.
        executor.execute(() -> {
            if (isDemoMode) dumpLedLights(prefs, color);
            else if (ledBoardOffMode) {
                // Philips display: the colour goes over SICP to the display's local port.
                LedController philips = new LedController((byte) 2);
                philips.colorName = color;
                philips.activity = this;
                philips.preferences = prefs;
                philips.resetDumpFile();
            } else if (hopestarLed) setLedState(red ? 1 : 2, !off);
            else if (hopestar2Led) runSuCommand("echo w 0x0" + (off ? 2 : red ? 3 : 4) + " > ./sys/devices/platform/led_con_h/zigbee_reset");
            else if (frontSideLedMode) {
                // Front and side LEDs get the same colour, in lower case.
                setLedColor(color.toLowerCase(Locale.US), "front_led");
                setLedColor(color.toLowerCase(Locale.US), "side_led");
            } else if (innesLed) refreshScreen(off ? 0 : red ? 1 : 2);
            else if (blinkReceiverMode) sendLedColorBroadcast("com.example.myled.LedBlinkReceiver.LED_" + color.toUpperCase(Locale.US));
            else if (geckland2LedSelected) setHopestarLed(red ? 0xA1 : 0xA2, red ? 0xA2 : 0xA1, !off);
        });
    }

    /** Runs a shell command as root (LED device nodes). */
    public void runSuCommand(String command) {
        try {
            // Waits for the command to end; errors are only logged.
            Runtime.getRuntime().exec(new String[]{"su", "-c", command}).waitFor();
        } catch (Exception e) {
            Log.d("ledLights", "su: " + e);
        }
    }

    /** Hopestar side LEDs: 1 red, 2 green; off writes 0. */
    public void setLedState(int color, boolean on) {
        // With on false, 0 is written.
        runSuCommand("echo " + (on ? color : 0) + " > ./sys/devices/platform/led_con_h/led_state");
    }

    /** Geekland front or side LED colour ("red", "green" or "off"). */
    public void setLedColor(String color, String led) {
        runSuCommand("echo " + color + " > /sys/class/leds/" + led + "/color");
    }

    /** Geekland (new OS) LEDs: switches register first on and second off, or both off. */
    public void setHopestarLed(int first, int second, boolean on) {
        // Registers are written in hex without padding; the second is always set to 0.
        runSuCommand("echo w 0x" + Integer.toHexString(first) + " " + (on ? 1 : 0) + " > ./sys/devices/platform/led_con_h/zigbee_reset");
        runSuCommand("echo w 0x" + Integer.toHexString(second) + " 0 > ./sys/devices/platform/led_con_h/zigbee_reset");
    }

    /** Innes panels: LED colour through the panel's service (0 off, 1 red, 2 green). */
    public void refreshScreen(int color) {
        sendBroadcast(new Intent("com.innes.led.SET_COLOR").putExtra("color", color));
    }

    public void sendLedColorBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    /** Rockchip YS LED bar on the serial port, with its colour logged to the dump pref. */
    public void dumpLedLights(SharedPreferences preferences, String color) {
        FlightBoardUpdater led = new FlightBoardUpdater((byte) 3);
        led.activity = this;
        led.preferences = preferences;
        led.colorName = color;
        // The colour goes to the updater, which applies it.
        led.applyLedColor();
    }
}
