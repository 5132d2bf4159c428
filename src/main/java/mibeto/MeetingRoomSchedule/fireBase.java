package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import mibeto.roomdisplay.powerbutton.AppContext;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.BackendConfig;
import unnamed.DefaultLogger;
import unnamed.ExchangeCallback;
import unnamed.FirebaseValues;
import unnamed.ListenerHandle;
import unnamed.ResultListener;
import unnamed.RoomScheduleHelpers;
import unnamed.SubscriptionRequest;
import unnamed.SubscriptionResponseListener;
import unnamed.UnnamedHelpers;
import unnamed.Validator;
import unnamed.do2;
import unnamed.tc0;
import unnamed.xo2;

/**
 * Activity subclass that carries settings as public String fields, plus static helpers for the
 * listeners, subscription requests and snapshot parsing.
 */
public class fireBase
        extends Activity {

    /**
     * These are static, so only one account and resources pair is tracked per process across all
     * instances. Start overwrites them and stop clears them.
     */
    public static DefaultLogger accountListener;
    public static DefaultLogger resourcesListener;
    public static DatabaseReference accountReference;
    public static DatabaseReference resourcesReference;
    public String serverUser;
    public String serverUrl;
    public String serverPwd;
    public String localPath;
    public String lastUpdateDate;
    public String initialInstallDate;
    public String buildNumber;
    public String registrationMethod;
    public String userKey;
    public String email;
    public String firstName;
    public String lastName;
    public String userId;
    public String userStatus;
    public String firebaseAccountCreated;
    public String verificationEmailSent;
    public String verificationEmailResent;
    public String googleUser;
    public String subscriptionName;
    public String subscriptionPrice;
    public String subscriptionDuration;
    public String freeTrialStartDate;
    public String freeTrialEndDate;
    public String reportingEnabled;
    public String resourceBookingEnabled;
    public String flightBoardEnabled;
    public String intensiveFreeUser;
    public String licenseActivated;
    public String activationCodeSent;
    public String licenseStartDate;
    public String acousticSignalState;
    public String checkInState;
    public String checkInReminderState;
    public String checkInVisibleTimeMinutes;
    public String checkInReminderEmailToOrganizerState;
    public String recheckInNotificationEmailToOrganizerState;
    public String checkInReminderEmailSubject;
    public String checkInReminderEmailBody;
    public String location;
    public String companyLogo;
    public String companyName;
    public String enlargeLogoState;
    public String rearrangeCompanyLogoState;
    public String hideEmailsFromSummaryState;
    public String hideLocationFromEventsState;
    public String showPrivateSubjectState;
    public String showDescriptionFromEventsState;
    public String showOnlyAcceptedEventsState;
    public String displayDefaultSubject;
    public String displayDefaultSubjectState;
    public String defaultColor;
    public String bookOtherRoomSubject;
    public String meetBookFromTabSubject;
    public String bookOtherRoomStartTime;
    public String bookOtherRoomEndTime;
    public String bookOtherRoomOrganizer;
    public String reportingPersonEmail;
    public String autoReleaseTime;
    public String pinAccessRights;
    public String releaseState;
    public String eventsUpdatedStatus;
    public String recaptPkey;
    public String companyNameSize;
    public String companyNameFont;
    public String hideLogoArea;
    public String checkInNotificationEmailToOrganizerState;
    public String interactiveButtonsColor;
    public String logoTitleBackgroundColor;
    public String logoTitleFontColor;
    public String screenOrientation;
    public String screenOnOffTimerState;
    public String screenOnTimerState;
    public String screenOffTimerState;
    public String interactiveButtonsTextState;
    public String updateAttendeeState;
    public String updateOrganizerState;
    public String dailyBlocksState;
    public String medicalAffiliationSearchState;
    public String openDailyBlockAutoState;
    public String fullDayBlockStartTime;
    public String fullDayBlockEndTime;
    public String morningBlockStartTime;
    public String morningBlockEndTime;
    public String afternoonBlockStartTime;
    public String afternoonBlockEndTime;
    public String eventsLog;
    public String debugExpLog;
    public String debugTestMessages;
    public String lastError;
    public String deviceValue;
    public String manuallyRegisterUser;
    public String deviceTime;
    public String showSpecialFeaturesOnAdminWebState;
    public String showDoorLockFeaturesOnAdminWebState;
    public boolean imagesReady;
    public String errorText;
    public String hideTopHeader;
    public String topHeaderInfoState;
    public String topHeaderInfoText;
    public String topHeaderInfoPicture;
    public String checkInForLongerEventsState;
    public String checkInForLongerEventsDuration;
    public String backgroundPicture;
    public String dayPicture;
    public String nightPicture;
    public String attendeeInfoOnScreenState;
    public String dateAlignment;
    public String topHeaderAlignment;
    public String statusBarBusyColor;
    public String statusBarFreeColor;
    public String adminEmail;
    public String mainScreenBackgroundColorStatus;
    public String mainScreenBackgroundColor;
    public String nextEventBackgroundColor;
    public String currentEventBackgroundColor;
    public String topEventBackgroundColor;
    public String hidePinCounter;
    public String askEmployeesPinState;
    public String rabbitText;
    public String deviceModel;
    public String hopestarLedBrightness;
    public String noOfAllDayEvents;
    public String noOfRegularEvents;
    public String noOfNextEventsDisplay;
    public String tapBubblesState;
    public String fontSizeFlightBoard;
    public String connectedCalendar;
    public String deviceName;
    public String device;
    public String deviceManufacturer;
    public String deviceBrand;
    public String deviceDisplay;
    public String deviceHardware;
    public String deviceHost;
    public String deviceBoard;
    public FirebaseAuth auth;
    public String deviceBootLoader;
    public String devicePartitionNameSystem;
    public String deviceVersionRelease;
    public String deviceProduct;
    public String deviceVersionSdkNumber;
    public FirebaseDatabase database;
    public String deviceVersionReleaseOrCode;
    public String deviceInfoUpdateTime;
    public String eventsLogMaxSizeMB;
    public String eventsLogDurationInMillis;
    public String debugExpLogMaxSizeMB;
    public DatabaseReference rootReference;
    public String debugExpLogDurationInMillis;
    public String flightBoardPassword;
    public String meetingOrganizer;
    public String emailAndFlightBoardPassword;
    public String emailAndBackendAdminPassword;
    public String accessGrantTimeout;
    public String showTodaysNextEventsState;
    public String attendeesState;
    public String checkedinBy;
    public String dateFormat;
    public String timeZoneRegularValueServer;
    public String timeZoneValueServer;
    public String timeZoneValueGoogle;
    public String reservedText;
    public String connectedCalendarType;
    public String timeZoneStartValueServer;
    public String timeZoneEndValueServer;
    public String updateInfoChangedToAdminWebsite;
    public String manualScreenSizeSelected;
    public String manualScreenSize;
    public String deviceInfoChanged;
    public String calendarId;
    public String showStatusOnFlightBoard;
    public String arrowDirection;
    public String selectedListenerChildren;
    public String meetingSubject;
    public String excCustomClientIdState;
    public String exchangeCustomClientId;
    public String excResourceState;
    public String exchangeResource;
    public String selectedListener;
    public String selectedListenerState;
    public String deviceBatteryCharging;
    public String deviceBatteryInfo;
    public String closeTime;
    public String openTime;
    public String bookRoomState;
    public String currentlyAvailable;
    public String exchangeUrl;
    public String exchangePwd;
    public String exchangeDomain;
    public String lastEventTime;
    public String availabilityStatus;
    public String nextFreeSlotStartTime;
    public String allowedFastRefreshRateState;
    public String suspendNetworkCheckingState;
    public String refreshRateCopy;
    public String refreshRate;
    public String hopestarLightState;
    public String selectedCalendarGoogle;
    public String googleAppPassword;
    public String calendarIdsArrayGoogle;
    public String calendarArrayGoogle;
    public String calendarIdsArrayExchange;
    public String calendarArrayExchange;
    public String selectedCalendarExchange;
    public String calendarArrayAddressExchange;
    public String selectedCalendarAddressExchange;
    public String roomName;
    public String verticalPos;
    public String horizontalPos;
    public String fontSizeTopHeader;
    public String fontSizeCurrentEventHeader;
    public String fontSizeNextEventHeader;
    public String fontSizeCurrentEventData;
    public String fontSizeNextEventData;
    public String fontStyleTopHeader;
    public String fontStyleCurrentEventHeader;
    public String fontStyleNextEventHeader;
    public String fontStyleCurrentEventData;
    public String fontStyleNextEventData;
    public String fontFamilyTopHeader;
    public String fontFamilyCurrentEventHeader;
    public String fontFamilyNextEventHeader;
    public String fontFamilyCurrentEventData;
    public String fontFamilyNextEventData;
    public String colorTopHeader;
    public String colorCurrentEventHeader;
    public String colorNextEventHeader;
    public String colorCurrentEventData;
    public String colorNextEventData;
    public String contactInformation;
    public String statusMessage;
    public String selectedCalendarID;
    public String updateInfo;
    public String freeTrialActivated;
    public String fontSizeTopHeaderOriginalValue;
    public String fontSizeCurrentEventHeaderOriginalValue;
    public String selectedCalendarAddressGoogleOrig;
    public String calendarArrayAddressGoogle;
    public String selectedCalendarAddressGoogle;
    public String eventsArrayGoogle;
    public String currentTimeHours;
    public String cancelEventUpdateState;
    public String lastUpdatedBy;
    public String lastUpdatedByUserType;
    public String connectedCalendarsArray;
    public String companyLogoNew;
    public String imageNameByFrontEnd;
    public String defaultSetting;
    public String hideMenuBarState;
    public String deviceEmail;
    public String firstNextFreeSlot;
    public String firstFreeSlotAfterOnGoingMeeting;
    public String connSetMainActCheck;
    public String connSettDefaultColor;
    public String eventsArrayExchange;
    public String onGoingMeetingStartTime;
    public String onGoingMeetingEndTime;
    public String onGoingMeetingOrganizer;
    public String onGoingMeetingSubject;
    public String nextMeetingStartTime;
    public String nextMeetingEndTime;
    public String nextMeetOrganizer;
    public String nextMeetSubject;
    public String bookOtherRoomStartTimeMins;
    public String bookOtherRoomEndTimeMins;
    public String bookOtherRoomStatus;
    public String minutesToDisplayEvent;
    public String bookOtherRoomFreeFromTime;
    public String labelsArray;
    public String imgSelectedState;
    public String nextEvents;
    public String currentEvent;
    public String freeSlotAfterOnGoingMeeting;
    /**
     * Timer values are milliseconds held as strings, so users must parse them. Several exceed
     * their name by 1000 ms: TwentySecs is 21000, ThirtySecs 31000, TenSecs 11000 and SixtySecs
     * 61000. FifteenSecs, FourSecs and OneSec match their names.
     */
    public String countDownTimerTwentySecs = "21000";
    public String countDownTimerFifteenSecs = "15000";
    public String countDownTimerThirtySecs = "31000";
    public String countDownTimerFourSecs = "4000";
    public String countDownTimerTenSecs = "11000";
    public String countDownTimerOneSec = "1000";
    public String countDownTimerSixtySecs = "61000";
    public String countDownTimerInterval = "1000";
    /**
     * A count held as text, not milliseconds.
     */
    public String exchangeTokenRefreshMaxTries = "5";

    // Attaches value listeners to the account and the available resources calendar connection nodes
    // and returns a handle that can later be passed to stopMrsCloudAuthListener.
    public static ListenerHandle startMrsCloudAuthListener(String account, String resourceName, String accountType,
            String connectionName, ExchangeCallback callback) {
        DatabaseReference root = AppContext.getInstance().databaseReference;
        // Returns null without attaching anything, and leaves the static fields unchanged, when
        // the root reference is not yet set or account is empty. account must be non-null. Callers
        // must accept a null handle, which stopMrsCloudAuthListener takes.
        if (root != null && !account.isEmpty()) {
            // Firebase keys cannot contain . # $ [ ] or /, so the raw account, for example an
            // email address with a dot, is not used as a path segment directly.
            String accountKey = Validator.encodeKey(account);
            // The "Common" node is used unless the normalized account type equals "Resource/User",
            // ignoring case, and a non-empty resourceName is given. For any other type, a supplied
            // resourceName is replaced.
            if (!"Resource/User".equalsIgnoreCase(normalizeAccountType(accountType)) || resourceName == null
                    || resourceName.isEmpty()) {
                String backendBaseUrl = BackendConfig.baseUrl;
                resourceName = "Common";
            }
            String backendBaseUrl = BackendConfig.baseUrl;
            DatabaseReference accountManagement = root.child("Web_OAuth").child("Account_Management");
            // Path: Web_OAuth/Account_Management/<account id>/<encoded
            // account>/Calendar_Connection/<connectionName>/<resourceName>. connectionName and
            // resourceName go in unencoded, so they must already be valid key text.
            accountReference = accountManagement.child(AppContext.getAccountId()).child(accountKey)
                    .child("Calendar_Connection").child(connectionName).child(resourceName);
            DatabaseReference availableResources = root.child("Web_OAuth").child("Available_Resources");
            // Same path as above, except the second segment is Available_Resources, so both
            // listeners watch the same connection and resource.
            DatabaseReference resources = resourcesReference = availableResources.child(AppContext.getAccountId())
                    .child(accountKey).child("Calendar_Connection").child(connectionName).child(resourceName);
            // The pair is recorded both in the handle and in the static fields. A second start
            // call overwrites the statics, so an earlier pair can then only be detached through
            // its own handle.
            ListenerHandle handle = new ListenerHandle();
            // Both listeners share one callback; the trailing byte (0 for the account node, 1 for
            // the resources node) is the only argument that differs.
            DefaultLogger listener = new DefaultLogger(callback, (byte) 0);
            accountListener = listener;
            DefaultLogger resourceListener = resourcesListener = new DefaultLogger(callback, (byte) 1);
            Query query = accountReference;
            handle.accountQuery = query;
            handle.accountListener = listener;
            handle.resourcesQuery = resources;
            handle.resourcesListener = resourceListener;
            query.addValueEventListener(listener);
            resourcesReference.addValueEventListener(resourcesListener);
            return handle;
        }
        return null;
    }

    public static void stopMrsCloudAuthListener(ListenerHandle handle) {
        if (handle != null) {
            try {
                // If a value here is not a DatabaseReference, the cast throws. The catch below
                // only logs it, so the static cleanup that follows still runs.
                Query handleAccountQuery = (DatabaseReference) handle.accountQuery;
                if (handleAccountQuery != null) {
                    DefaultLogger handleAccountListener = (DefaultLogger) handle.accountListener;
                    if (handleAccountListener != null) {
                        handleAccountQuery.removeEventListener(handleAccountListener);
                    }
                }
                Query handleResourcesQuery = (DatabaseReference) handle.resourcesQuery;
                if (handleResourcesQuery != null) {
                    DefaultLogger handleResourcesListener = (DefaultLogger) handle.resourcesListener;
                    if (handleResourcesListener != null) {
                        handleResourcesQuery.removeEventListener(handleResourcesListener);
                    }
                }
            } catch (Exception e) {
                Log.w("mrsCloudAuth", "stopMrsCloudAuthListener(handle) exception: " + e.getMessage());
            }
        }
        // The static fields always point at the pair from the most recent start call. Passing an
        // older handle therefore still detaches and clears the newest pair as well.
        Query accountQuery = accountReference;
        if (accountQuery != null) {
            DefaultLogger listener = accountListener;
            if (listener != null) {
                try {
                    // The handle and the static fields often hold the same pair, so this can
                    // repeat a removal done above. Any exception is swallowed, and the fields are
                    // still cleared so a later call does nothing.
                    accountQuery.removeEventListener(listener);
                } catch (Exception ignored) {
                }
                accountReference = null;
                accountListener = null;
            }
        }
        Query resourcesQuery = resourcesReference;
        if (resourcesQuery != null) {
            DefaultLogger listener = resourcesListener;
            if (listener != null) {
                try {
                    resourcesQuery.removeEventListener(listener);
                } catch (Exception ignored) {
                }
                resourcesReference = null;
                resourcesListener = null;
            }
        }
    }

    /**
     * Editor writes take effect only after the caller calls apply() or commit() on this editor.
     * Key names are case-sensitive, so "selectedCalendarID" must stay spelled exactly as here.
     */
    public static void clearSettings(SharedPreferences.Editor preferences) {
        // Persist cleared values
        preferences.putString("ServerUser", "");
        preferences.putString("ServerUrl", "");
        preferences.putString("ServerPwd", "");
        preferences.putString("LocalPath", "");
        preferences.putString("GoogleUser", "");
        preferences.putString("GooglePwd", "");
        preferences.putString("SelectedCalendar", "");
        preferences.putString("selectedCalendarID", "");
        RoomScheduleHelpers.putStrings(preferences, "calendarArray", "", "calendarIdsArray", "");
    }

    /**
     * The same FirebaseValues instance goes to both listeners and to the failure path. The two
     * listeners are built from swapped argument order, (result, callback) versus (callback,
     * result), which selects different constructors.
     */
    public static void createSubsInBackend(String userId2, String priceEntered, String durationEntered, String amountActuallyPaid, String firstNameEntered, String lastNameEntered, String emailEntered, long currentMillis, JSONObject createSubscriptionJson, String orderId, ResultListener callback) {
        FirebaseValues result = new FirebaseValues();
        try {
            String _firebaseBackendUrl = BackendConfig.baseUrl;
            do2 requestQueue = AppContext.getInstance().getRequestQueue();
            xo2 forSubCreationError = new SubscriptionRequest(
                    new SubscriptionResponseListener(result, callback),
                    new SubscriptionResponseListener(callback, result),
                    userId2,
                    priceEntered,
                    durationEntered,
                    amountActuallyPaid,
                    firstNameEntered,
                    lastNameEntered,
                    emailEntered,
                    currentMillis,
                    createSubscriptionJson,
                    orderId
            );
            forSubCreationError.t = new tc0(7000, 1f, 0);
            requestQueue.a(forSubCreationError);
        } catch (Exception e) {
            // When building or queueing the request fails, the callback runs synchronously on the
            // calling thread. It receives the FirebaseValues created above, which nothing in this
            // method has filled.
            Log.d("createSubsInBackend", "request exception: " + e.toString());
            callback.onResult(result);
        }
    }

    /**
     * Never returns null. The result is empty for a null or empty calId, a response without
     * All_Events, no matching key, or a null resp, which throws inside the try.
     */
    public static ArrayList<JSONObject> extractDemoEventsForCalendar(JSONObject resp, String calId) {
        ArrayList<JSONObject> demoEvents = new ArrayList<>();
        try {
            if (calId == null || calId.isEmpty()) {
                Log.w("mrsCloudAuth", "extractDemoEventsForCalendar: null response or key");
                return demoEvents;
            }

            JSONObject allEvents = resp.optJSONObject("All_Events");
            if (allEvents == null) {
                Log.w("mrsCloudAuth", "extractDemoEventsForCalendar: No All_Events in response");
                return demoEvents;
            }

            // Try to find matching key: exact match or containing the calId
            Iterator<String> keys = allEvents.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The first key in keys() order that equals calId ignoring case, or contains it
                // case-sensitively, wins. For example, calId "room1" matches both "Room1" and
                // "room10", so whichever key comes first is used. "ROOM1x" does not match, because
                // contains() is case-sensitive.
                if (key.equalsIgnoreCase(calId) || key.contains(calId)) {
                    JSONObject calEvents = allEvents.optJSONObject(key);
                    // A matching key whose value has no All_Events array does not end the search;
                    // later keys are still tried.
                    if (calEvents != null) {
                        JSONArray entries = calEvents.optJSONArray("All_Events");
                        if (entries != null) {
                            for (int i = 0; i < entries.length(); i++) {
                                // A non-object entry throws here, and the catch then returns the
                                // events already added, so the caller can get a partial list.
                                JSONObject event = entries.getJSONObject(i);
                                demoEvents.add(event);
                                Log.d("mrsCloudAuth", "extractDemoEventsForCalendar: Added event subject=" + event.optString("Subject", ""));
                            }
                            // Total_Events only feeds the log line and falls back to the array
                            // length when absent.
                            int totalEvents = calEvents.optInt("Total_Events", entries.length());
                            Log.d("mrsCloudAuth", "extractDemoEventsForCalendar: Extracted " + demoEvents.size() + " events for " + key + " (total=" + totalEvents + ")");
                            return demoEvents;
                        }
                    }
                }
            }

            Log.w("mrsCloudAuth", "extractDemoEventsForCalendar: Calendar not found in response: " + calId);
            return demoEvents;
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "extractDemoEventsForCalendar: Exception - " + e.getMessage(), e);
            return demoEvents;
        }
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" when there is none.
     * Whitespace counts as non-empty. For example, (null, "", " ", "a") gives " ".
     */
    public static String firstNonEmpty(String... vals) {
        for (String v : vals) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /**
     * Values land in result fields whose names do not follow the keys. Email goes to accountName,
     * Show_Status_On_Flight_Board to openDoorUrl, Arrow_Direction to openDoorMethod, and the
     * opening and closing hours to currentEventTitleSize and currentEventDataSize. The font size
     * goes to rabbitTextFontSize, the vertical and horizontal alignment to rabbitTextGravity and
     * currentMeetingTitleSize, and the font, background and line colors to currentMeetingDataSize,
     * defaultMeetingMinutes and daySeparator.
     */
    public static void loadFlightBoardSettings(DataSnapshot ds, FirebaseValues result) {
        if (ds.child("Flight_Board").hasChild("Email")) {
            result.accountName = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Email");
        }
        if (ds.child("Flight_Board").hasChild("Room_Name")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Room_Name");
        }
        if (ds.child("Flight_Board").hasChild("Availability_Status")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Availability_Status");
        }
        if (ds.child("Flight_Board").hasChild("Next_Free_Slot_Start_Time")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Next_Free_Slot_Start_Time");
        }
        if (ds.child("Flight_Board").hasChild("On_Going_Meeting_Start_Time")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "On_Going_Meeting_Start_Time");
        }
        if (ds.child("Flight_Board").hasChild("On_Going_Meeting_End_Time")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "On_Going_Meeting_End_Time");
        }
        if (ds.child("Flight_Board").hasChild("Next_Meeting_Start_Time")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Next_Meeting_Start_Time");
        }
        if (ds.child("Flight_Board").hasChild("Next_Meeting_End_Time")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Next_Meeting_End_Time");
        }
        if (ds.child("Flight_Board").hasChild("Show_Status_On_Flight_Board")) {
            result.openDoorUrl = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Show_Status_On_Flight_Board");
        }
        if (ds.child("Flight_Board").hasChild("Arrow_Direction")) {
            result.openDoorMethod = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Arrow_Direction");
        }
        if (ds.child("Flight_Board").hasChild("Free_Slot_After_On_Going_Meeting")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Free_Slot_After_On_Going_Meeting");
        }
        // Missing or empty values fall back to the defaults below
        if (ds.child("Flight_Board").hasChild("Office_Opening_Hours") && !ds.child("Flight_Board")
                .child("Office_Opening_Hours").getValue().toString().equalsIgnoreCase("")) {
            result.currentEventTitleSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Office_Opening_Hours");
        } else {
            // The default office hours span 07:30 to 18:30, written as 24-hour HH:mm text.
            result.currentEventTitleSize = "07:30";
        }
        if (ds.child("Flight_Board").hasChild("Office_Closing_Hours") && !ds.child("Flight_Board")
                .child("Office_Closing_Hours").getValue().toString().equalsIgnoreCase("")) {
            result.currentEventDataSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Office_Closing_Hours");
        } else {
            result.currentEventDataSize = "18:30";
        }
        if (ds.child("Flight_Board").hasChild("Font_Size_Flight_Board") && !ds.child("Flight_Board")
                .child("Font_Size_Flight_Board").getValue().toString().equalsIgnoreCase("")) {
            result.rabbitTextFontSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Font_Size_Flight_Board");
        } else {
            result.rabbitTextFontSize = "24";
        }
        if (ds.child("Flight_Board").hasChild("Flight_Board_Table_Vertical_Alignment") && !ds.child("Flight_Board")
                .child("Flight_Board_Table_Vertical_Alignment").getValue().toString().equalsIgnoreCase("")) {
            result.rabbitTextGravity = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Table_Vertical_Alignment");
        } else {
            result.rabbitTextGravity = "Center";
        }
        if (ds.child("Flight_Board").hasChild("Flight_Board_Table_Horizontal_Alignment") && !ds.child("Flight_Board")
                .child("Flight_Board_Table_Horizontal_Alignment").getValue().toString().equalsIgnoreCase("")) {
            result.currentMeetingTitleSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Table_Horizontal_Alignment");
        } else {
            result.currentMeetingTitleSize = "Center";
        }
        if (ds.child("Flight_Board").hasChild("Flight_Board_Font_Color") && !ds.child("Flight_Board")
                .child("Flight_Board_Font_Color").getValue().toString().equalsIgnoreCase("")) {
            result.currentMeetingDataSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Font_Color");
        } else {
            // Colors are Android #AARRGGBB strings. The leading FF is full alpha, so "#FF000000"
            // is opaque black and "#FFFFFFFF" below is opaque white.
            result.currentMeetingDataSize = "#FF000000";
        }
        if (ds.child("Flight_Board").hasChild("Flight_Board_Background_Color") && !ds.child("Flight_Board")
                .child("Flight_Board_Background_Color").getValue().toString().equalsIgnoreCase("")) {
            result.defaultMeetingMinutes = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Background_Color");
        } else {
            result.defaultMeetingMinutes = "#FFDFE2DB";
        }
        if (ds.child("Flight_Board").hasChild("Flight_Board_Table_Lines_Color") && !ds.child("Flight_Board")
                .child("Flight_Board_Table_Lines_Color").getValue().toString().equalsIgnoreCase("")) {
            result.daySeparator = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Table_Lines_Color");
        } else {
            result.daySeparator = "#FFFFFFFF";
        }
        if (ds.child("Flight_Board").hasChild("Flight_Board_Password")) {
            result.spareText1 = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Password");
        }
        // This key is read from the top of the snapshot, not from under Flight_Board like the
        // password just above.
        if (ds.hasChild("Email_And_Flight_Board_Password")) {
            result.spareText2 =
                    UnnamedHelpers.getChildValue(ds, "Email_And_Flight_Board_Password");
        }
        if (ds.hasChild("Email_And_Backend_Admin_Password")) {
            ds.child("Email_And_Backend_Admin_Password").getValue().toString();
        }
        if (ds.child("Flight_Board").hasChild("On_Going_Meeting_Organizer")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "On_Going_Meeting_Organizer");
        }
        if (ds.child("Flight_Board").hasChild("On_Going_Meeting_Subject")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "On_Going_Meeting_Subject");
        }
        if (ds.child("Flight_Board").hasChild("Next_Meet_Organizer")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Next_Meet_Organizer");
        }
        if (ds.child("Flight_Board").hasChild("Next_Meet_Subject")) {
            UnnamedHelpers.readNestedValue(ds, "Flight_Board", "Next_Meet_Subject");
        }

    }
}
