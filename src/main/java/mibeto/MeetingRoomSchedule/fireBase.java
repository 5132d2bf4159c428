/*
 * Holds a room display's settings as public string fields and moves them between the Firebase
 * Realtime Database, SharedPreferences, Firebase Storage and JSON cloud endpoints. Readers such as
 * getSettings, loadLicenseAndSettings and loadFlightBoardSettings copy the children present in a
 * snapshot or REST answer into a configuration object. Writers such as saveSettings, saveUserData
 * and syncFlightBoard push every non-null field back under per-device paths. The postGet* helpers
 * block the calling thread, and saveSettings(JSONObject) and saveAccountDetails stage such replies
 * in preferences. Listener methods return what they attached, and static fields keep the latest
 * auth listeners, so callers can detach them later.
 */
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
import unnamed.RecordNode;
import unnamed.ResultListener;
import unnamed.RoomScheduleHelpers;
import unnamed.SubscriptionRequest;
import unnamed.SubscriptionResponseListener;
import unnamed.UnnamedHelpers;
import unnamed.Validator;
import unnamed.AbstractRequestQueue;
import unnamed.DefaultRetryPolicy;
import unnamed.StringRequest;
import unnamed.AppHelpers;
import unnamed.AuthErrorMessages;
import unnamed.MeetingRoomConfigActivity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import android.os.CountDownTimer;
import unnamed.KeyFetchTimer;
import unnamed.MultiCaseValueListener;
import unnamed.ViewHelper;
import com.google.firebase.database.ValueEventListener;
import unnamed.BaseActivity;
import unnamed.ErrorLogger2;
import unnamed.ExchangeCallback2;
import unnamed.GroupListener;
import unnamed.LocaleHelper;
import unnamed.OnSignInListener;
import unnamed.ReportingEventListener;
import unnamed.SignInCallback;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import unnamed.ActionDispatcher;
import unnamed.BackgroundSuccessListener;
import unnamed.CalendarListener;
import unnamed.CompletionTarget;
import unnamed.ConnectedCalendarListener;
import unnamed.DatabasePathHelper;
import unnamed.DeviceEventsListener;
import unnamed.EventsResultRunnable;
import unnamed.FirebaseDataListener;
import unnamed.HeaderSuccessListener;
import unnamed.LogoSuccessListener;
import unnamed.MeetingActionListener;
import unnamed.MrsSettingsTask;
import unnamed.PrefsListener;
import unnamed.BackgroundTextTask;
import unnamed.StorageFailureListener;
import unnamed.SyncTask;
import unnamed.TaskRunner;


/**
 * Almost every field is a String, and flags are kept as text such as "true" or "false". The upload
 * methods treat null as "not set" and skip the write, so a field left null never changes or
 * removes the remote child. A non-null value, even an empty string, is written as it is;
 * Allowed_Fast_Refresh_Rate_State is the one exception. Because the class is an Activity,
 * onCreate, attachBaseContext and runOnUiThread come from the platform.
 */
public class fireBase
        extends Activity {

    /**
     * Shared by all instances. startMrsCloudAuthListener replaces both listeners on each call
     * without detaching the earlier ones, so only the latest pair can be reached here. Earlier
     * pairs stay attached unless their ListenerHandle is passed to stopMrsCloudAuthListener.
     */
    public static DefaultLogger accountListener;
    public static DefaultLogger resourcesListener;
    /**
     * The database locations watched by the two listeners above. Each stays non-null until
     * stopMrsCloudAuthListener finds its matching listener and clears both together.
     */
    public static DatabaseReference accountReference;
    public static DatabaseReference resourcesReference;

    //region Server settings
    public String serverUser;
    public String serverUrl;
    public String serverPwd;
    //endregion

    public String localPath;
    public String lastUpdateDate;
    public String initialInstallDate;
    public String buildNumber;
    public String registrationMethod;
    /**
     * The device key below the customer-type node. saveSettings, saveUserData and syncFlightBoard
     * build every path segment for the device from it, so it must be set before any upload.
     */
    public String userKey;
    /**
     * Turned into a path key in two different ways: by uploadAdminStatus, which spells out the
     * special characters, and by syncFlightBoard, which replaces or drops them. Both methods call
     * replaceAll on it first, so it must be non-null there.
     */
    public String email;
    public String firstName;
    public String lastName;

    //region Connection settings
    public String userId;
    public String userStatus;
    public String firebaseAccountCreated;
    public String verificationEmailSent;
    public String verificationEmailResent;
    //endregion

    //region Google calendar settings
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
    //endregion

    //region Client custom settings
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

    //region Test log settings
    public String debugTestMessages;
    public String lastError;
    /**
     * saveUserData uploads this field as License/License_End_Date. loadLicenseAndSettings then
     * reads that key back into the activity's displayName.
     */
    public String deviceValue;
    public String manuallyRegisterUser;
    public String deviceTime;
    public String showSpecialFeaturesOnAdminWebState;
    public String showDoorLockFeaturesOnAdminWebState;

    /**
     * Set to true in downloadImages when one image's step throws after the other two have already
     * been marked done. The same three flag arrays are handed to the storage listeners, which also
     * receive this instance.
     */
    public boolean imagesReady = false;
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
    //endregion

    public String connectedCalendar;
    public String deviceName;
    public String device;
    public String deviceManufacturer;
    public String deviceBrand;
    public String deviceDisplay;
    public String deviceHardware;
    public String deviceHost;

    //region Device info
    public String deviceBoard;
    /**
     * Assigned by signIn on every call, even when the email or password is rejected and no sign-in
     * starts.
     */
    public FirebaseAuth auth;
    public String deviceBootLoader;
    public String devicePartitionNameSystem;
    public String deviceVersionRelease;
    public String deviceProduct;
    public String deviceVersionSdkNumber;
    /**
     * Reassigned to the default FirebaseDatabase instance by saveUserData, the listener methods
     * and loadConnectionData before they build any references.
     */
    public FirebaseDatabase database;
    public String deviceVersionReleaseOrCode;
    public String deviceInfoUpdateTime;
    public String eventsLogMaxSizeMB;
    public String eventsLogDurationInMillis;
    public String debugExpLogMaxSizeMB;
    /**
     * Points at the Passwords_And_Keys node once fetchPasswordsAndKeys has run, and is null before
     * that.
     */
    public DatabaseReference rootReference;
    public String debugExpLogDurationInMillis;
    /**
     * syncFlightBoard strips dots and the characters # $ [ ] from this value and uses the result
     * as a path segment. It also writes the unchanged value under Flight_Board_Password, so it
     * must be non-null there.
     */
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
    /**
     * saveUserData uploads this to <customer type>/<user
     * key>/Listener_For_Group/Selected_Listener, the child attachGroupListener watches for a
     * device.
     */
    public String selectedListener;
    public String selectedListenerState;
    public String deviceBatteryCharging;
    public String deviceBatteryInfo;
    public String closeTime;
    public String openTime;
    public String bookRoomState;
    /**
     * saveSettings does not upload this field: its Currently_Available write declares a local of
     * the same name, filled from deviceCurrentlyAvailable.
     */
    public String currentlyAvailable;
    public String exchangeUrl;
    public String exchangePwd;
    public String exchangeDomain;
    public String lastEventTime;
    public String availabilityStatus;
    public String nextFreeSlotStartTime;
    /**
     * Unlike every other setting, saveSettings skips this one when it is an empty string as well
     * as when it is null.
     */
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
    /**
     * In syncFlightBoard this field only decides whether Room_Name is written; the value written
     * there comes from preferences.
     */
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
     * Timer defaults stored as text. They start non-null, so saveSettings writes all eight
     * Count_Down_Timer_* children on every call unless a caller sets one to null. getSettings
     * reads the same keys back into configuration fields with unrelated names.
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
     * saveSettings writes this as Exchange_Token_Refresh_Max_Tries. Like the timer values it is
     * non-null from construction, so the default "5" is uploaded whenever no other value is
     * assigned.
     */
    public String exchangeTokenRefreshMaxTries = "5";

    // Attaches value listeners to the account and the available resources calendar connection nodes
    // and returns a handle that can later be passed to stopMrsCloudAuthListener.
    public static ListenerHandle startMrsCloudAuthListener(String account, String resourceName, String accountType,
            String connectionName, ExchangeCallback callback) {
        // The root comes from the app context. With no root or an empty account nothing is
        // attached and null is returned, which stopMrsCloudAuthListener accepts. account itself
        // must not be null, because isEmpty is called on it.
        DatabaseReference root = AppContext.getInstance().mrsCloudAuthReference;
        if (root != null && !account.isEmpty()) {
            // The same encoded account key names the account in both the Account_Management and
            // the Available_Resources paths, so the two listeners watch matching subtrees.
            String accountKey = Validator.encodeKey(account);
            // The resource segment is kept only for a Resource/User account with a non-empty name;
            // anything else becomes "Common". For example, type "resource/user" with "Room1" keeps
            // "Room1", because normalizeAccountType ignores case. Type "Admin" with "Room1", or
            // "Resource/User" with "", both watch "Common".
            if (!"Resource/User".equalsIgnoreCase(normalizeAccountType(accountType)) || resourceName == null
                    || resourceName.isEmpty()) {
                String backendBaseUrl = BackendConfig.baseUrl;
                resourceName = "Common";
            }
            String backendBaseUrl = BackendConfig.baseUrl;
            DatabaseReference accountManagement = root.child("Web_OAuth").child("Account_Management");
            // Builds Web_OAuth/Account_Management/<customer type>/<account
            // key>/Calendar_Connection/<connection>/<resource>. It is stored in the static field,
            // replacing any reference from an earlier call.
            accountReference = accountManagement.child(AppContext.getCustomerType()).child(accountKey)
                    .child("Calendar_Connection").child(connectionName).child(resourceName);
            DatabaseReference availableResources = root.child("Web_OAuth").child("Available_Resources");
            // The chained assignment fills both the static resourcesReference and the local used
            // for the handle in one step. The path mirrors the account path, but under
            // Available_Resources.
            DatabaseReference resources = resourcesReference = availableResources.child(AppContext.getCustomerType())
                    .child(accountKey).child("Calendar_Connection").child(connectionName).child(resourceName);
            ListenerHandle handle = new ListenerHandle();
            // Both listeners report to the same callback and differ only in the byte passed to
            // DefaultLogger, one value for each watched node.
            DefaultLogger listener = new DefaultLogger(callback, (byte) 0);
            accountListener = listener;
            DefaultLogger resourceListener = resourcesListener = new DefaultLogger(callback, (byte) 1);
            Query query = accountReference;
            // The handle records the same query and listener pairs that the statics hold, so the
            // listeners can be detached through either the handle or the statics.
            handle.accountQuery = query;
            handle.accountListener = listener;
            handle.resourcesQuery = resources;
            handle.resourcesListener = resourceListener;
            // A value listener delivers the current data once and then again on every change until
            // it is removed, so the callback can be invoked many times and must tolerate repeats.
            query.addValueEventListener(listener);
            resourcesReference.addValueEventListener(resourcesListener);
            return handle;
        }
        return null;
    }

    /**
     * Detaches in two passes: first the pair recorded in the handle, then the pair in the static
     * fields. Passing null skips only the first pass, so the latest static pair is still removed.
     */
    public static void stopMrsCloudAuthListener(ListenerHandle handle) {
        if (handle != null) {
            try {
                // The casts to DatabaseReference throw when the handle holds another kind of
                // object. That exception, like any other in this pass, is logged, and the static
                // pass still runs.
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
        // The static pass covers the listeners started by the most recent
        // startMrsCloudAuthListener call, whether or not they match the handle given.
        Query accountQuery = accountReference;
        if (accountQuery != null) {
            DefaultLogger listener = accountListener;
            if (listener != null) {
                try {
                    accountQuery.removeEventListener(listener);
                } catch (Exception ignored) {
                }
                // The reference and the listener are cleared together, and only when both were
                // set, so a reference without a listener stays in place.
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
     * Only stages empty values. The caller owns the editor and must apply or commit it for the
     * change to reach storage.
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
        // The helper takes alternating key and value arguments, clearing the two calendar list
        // keys in one call.
        RoomScheduleHelpers.putStrings(preferences, "calendarArray", "", "calendarIdsArray", "");
    }

    /**
     * Builds one subscription request carrying the buyer's entered details, amounts, timestamp,
     * JSON payload and order id, and hands it to the app's shared request queue. Both response
     * listeners receive the callback and the same FirebaseValues result object.
     */
    public static void createSubsInBackend(String userId2, String priceEntered, String durationEntered, String amountActuallyPaid, String firstNameEntered, String lastNameEntered, String emailEntered, long currentMillis, JSONObject createSubscriptionJson, String orderId, ResultListener callback) {
        FirebaseValues result = new FirebaseValues();
        try {
            String _firebaseBackendUrl = BackendConfig.baseUrl;
            AbstractRequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
            StringRequest forSubCreationError = new SubscriptionRequest(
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
            forSubCreationError.t = new DefaultRetryPolicy(7000, 1f, 0);
            requestQueue.a(forSubCreationError);
        } catch (Exception e) {
            // A failure while building or queuing the request reaches the callback at once, with
            // the FirebaseValues as created above. Callers therefore still get an answer when no
            // request was sent.
            Log.d("createSubsInBackend", "request exception: " + e.toString());
            callback.onResult(result);
        }
    }

    /**
     * Returns a new list that is never null. It is empty when the calendar id is missing, when
     * there is no All_Events object or when no key matches. When an exception occurs, such as a
     * null resp, the catch returns whatever events were gathered so far.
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
            // The first key that either equals calId ignoring case or contains it exactly
            // (case-sensitive) wins. With calId "room1", the keys "ROOM1" and "demo-room1-a"
            // match, but "Demo-Room1-a" does not.
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equalsIgnoreCase(calId) || key.contains(calId)) {
                    JSONObject calEvents = allEvents.optJSONObject(key);
                    // A matching key whose value has no All_Events array does not end the search;
                    // the loop moves on to later keys.
                    if (calEvents != null) {
                        JSONArray entries = calEvents.optJSONArray("All_Events");
                        if (entries != null) {
                            for (int i = 0; i < entries.length(); i++) {
                                // getJSONObject throws for a non-object entry. The catch then
                                // returns the events added before that entry, not an empty list.
                                JSONObject event = entries.getJSONObject(i);
                                demoEvents.add(event);
                                Log.d("mrsCloudAuth", "extractDemoEventsForCalendar: Added event subject=" + event.optString("Subject", ""));
                            }
                            // Total_Events is only logged. When it is absent it defaults to the
                            // array length, so three entries log "Extracted 3 events ...
                            // (total=3)".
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
     * Returns the first argument that is neither null nor empty, else "". For example, ("", null,
     * "a", "b") gives "a" and (null, "") gives "". Passing a null array instead of values throws.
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
     * Copies Flight_Board children of the snapshot into FirebaseValues fields whose names do not
     * follow the keys. The display-style children always end with a value: the stored one when
     * present and non-empty, otherwise a fixed default. Repeated calls therefore reset those
     * fields.
     */
    public static void loadFlightBoardSettings(DataSnapshot ds, FirebaseValues result) {
        if (ds.child("Flight_Board").hasChild("Email")) {
            // The Flight_Board Email goes to accountName, the same field getSettings fills from
            // Settings/Email. When both run on one object, whichever runs later decides the value.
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
            // Show_Status_On_Flight_Board and Arrow_Direction get no default here: an absent child
            // leaves the field unchanged, whereas getSettings falls back to "True" and "Left".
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
            // Reached only when the child exists and its value does not print as an empty string.
            // For example, "08:00" is kept, while "" or an absent child both give "07:30" in the
            // else branch.
            result.currentEventTitleSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Office_Opening_Hours");
        } else {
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
            // The colour defaults are #AARRGGBB strings that parseColorToString can turn into
            // integers; "#FF000000" becomes -16777216.
            result.currentMeetingDataSize = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Font_Color");
        } else {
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
        // No default here: when the child is absent, the result keeps the value it already held.
        if (ds.child("Flight_Board").hasChild("Flight_Board_Password")) {
            result.spareText1 = UnnamedHelpers.getNestedChildValue(ds, "Flight_Board", "Flight_Board_Password");
        }
        // Read from the snapshot root, not from Flight_Board. saveUserData writes it at the same
        // root level in its flight board section.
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

    public String s1;

    /**
     * Lets callers holding a live DataSnapshot use the RecordNode reader below, so snapshots and
     * REST answers share one copy of the mapping.
     */
    public static void loadLicenseAndSettings(DataSnapshot dataSnapshot, MeetingRoomConfigActivity addRoomActivity) {
        loadLicenseAndSettings(new RecordNode(dataSnapshot), addRoomActivity);
    }

    // Copies the license and settings values found in the snapshot (or REST answer) into the activity's fields.
    public static void loadLicenseAndSettings(RecordNode dataSnapshot, MeetingRoomConfigActivity addRoomActivity) {

        // Every block checks presence before reading, so a missing License child leaves the
        // matching activity field as it was; this method never clears fields. The keys follow
        // those saveUserData writes under <customer type>/<user key>/License.
        if (dataSnapshot.child("License").hasChild("User_ID")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "User_ID");
        }

        if (dataSnapshot.child("License").hasChild("Email")) {
            addRoomActivity.accountName = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Email");
        }

        if (dataSnapshot.child("License").hasChild("First_name")) {
            addRoomActivity.accountEmail = AppHelpers.getNestedChildValue(dataSnapshot, "License", "First_name");
        }

        if (dataSnapshot.child("License").hasChild("Last_Name")) {
            addRoomActivity.roomName = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Last_Name");
        }

        if (dataSnapshot.child("License").hasChild("Free_Trial_Activated")) {
            addRoomActivity.roomEmail = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Free_Trial_Activated");
        }

        if (dataSnapshot.child("License").hasChild("Free_Trial_End_Date")) {
            addRoomActivity.openHour = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Free_Trial_End_Date");
        }

        if (dataSnapshot.child("License").hasChild("Free_Trial_Start_Date")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Free_Trial_Start_Date");
        }

        if (dataSnapshot.child("License").hasChild("License_Activated")) {
            addRoomActivity.closeHour = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_Activated");
        }

        if (dataSnapshot.child("License").hasChild("License_End_Date")) {
            addRoomActivity.displayName = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_End_Date");
        }

        if (dataSnapshot.child("License").hasChild("License_Start_Date")) {
            addRoomActivity.roomCapacity = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_Start_Date");
        }

        if (dataSnapshot.child("License").hasChild("License_Key")) {
            addRoomActivity.displayTitle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_Key");
        }

        if (dataSnapshot.child("License").hasChild("Premium_Payment")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Premium_Payment");
        }

        if (dataSnapshot.child("License").hasChild("Build_No")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Build_No");
        }

        if (dataSnapshot.child("License").hasChild("Initial_Install_Date")) {
            addRoomActivity.headerText = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Initial_Install_Date");
        }

        if (dataSnapshot.child("License").hasChild("Mode_Of_App")) {
            addRoomActivity.headerFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Mode_Of_App");
        }

        if (dataSnapshot.child("License").hasChild("Last_Update_Date")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Last_Update_Date");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Name")) {
            addRoomActivity.headerFontStyle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Subscription_Name");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Duration")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Duration");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Price")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Price");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Order_ID")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Order_ID");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerColor = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("IAB_Helper_Status")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "IAB_Helper_Status");
        }

        if (dataSnapshot.child("License").hasChild("Search_And_Install_Update")) {
            addRoomActivity.bookingFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Search_And_Install_Update");
        }

        if (dataSnapshot.child("License").hasChild("Expiry_Of_Install_Update_OD")) {
            addRoomActivity.bookingSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Expiry_Of_Install_Update_OD");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("User_Status") && dataSnapshot.child("License").hasChild("Last_Update_Date")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Last_Update_Date");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Name")) {
            addRoomActivity.headerFontStyle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Subscription_Name");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Duration")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Duration");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Price")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Price");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerColor = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("IAB_Helper_Status")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "IAB_Helper_Status");
        }

        if (dataSnapshot.child("License").hasChild("Search_And_Install_Update")) {
            addRoomActivity.bookingFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Search_And_Install_Update");
        }

        if (dataSnapshot.child("License").hasChild("Expiry_Of_Install_Update_OD")) {
            addRoomActivity.bookingSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Expiry_Of_Install_Update_OD");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("User_Status")) {
            addRoomActivity.footerText = AppHelpers.getNestedChildValue(dataSnapshot, "License", "User_Status");
        }

        if (dataSnapshot.child("License").hasChild("User_Successfully_Registered")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "User_Successfully_Registered");
        }

        if (dataSnapshot.child("License").hasChild("Intensive_Free_User")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Intensive_Free_User");
        }

        if (dataSnapshot.child("License").hasChild("Firebase_Account_Created")) {
            addRoomActivity.footerFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Firebase_Account_Created");
        }

        if (dataSnapshot.child("License").hasChild("Manually_Register_User")) {
            addRoomActivity.footerColor = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Manually_Register_User");
        }

        if (dataSnapshot.child("License").hasChild("Complete_Registration_Pressed")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Complete_Registration_Pressed");
        }

        if (dataSnapshot.child("License").hasChild("Entered_Activation_Code")) {
            addRoomActivity.footerStyle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Entered_Activation_Code");
        }

        if (dataSnapshot.child("License").hasChild("Verification_Email_Send")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Verification_Email_Send");
        }

        if (dataSnapshot.child("License").hasChild("Verification_Email_Resend")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Verification_Email_Resend");
        }

        if (dataSnapshot.child("License").hasChild("Activation_Code_Send")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Activation_Code_Send");
        }

        if (dataSnapshot.child("License").hasChild("Activation_Code_Resend")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Activation_Code_Resend");
        }

        if (dataSnapshot.child("License").hasChild("Google_Api_Activation")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Google_Api_Activation");
        }

        if (dataSnapshot.child("License").hasChild("Registration_Method")) {
            addRoomActivity.footerSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Registration_Method");
        }

        // The Settings flags are read only when a Settings node exists. getSettings copies the
        // same five keys into the same five fields, so when both run on one object the later call
        // decides.
        if (dataSnapshot.hasChild("Settings")) {
            if (dataSnapshot.child("Settings").hasChild("Flight_Board_Enabled")) {
                addRoomActivity.showTentative = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Flight_Board_Enabled");
            }

            if (dataSnapshot.child("Settings").hasChild("Reporting_Enabled")) {
                addRoomActivity.showPrivate = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Reporting_Enabled");
            }

            if (dataSnapshot.child("Settings").hasChild("Resource_Booking_Enabled")) {
                addRoomActivity.showOrganizerInitials = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Resource_Booking_Enabled");
            }

            if (dataSnapshot.child("Settings").hasChild("List_Of_Resources_For_Hot_Desks")) {
                addRoomActivity.customHeader = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "List_Of_Resources_For_Hot_Desks");
            }

            if (dataSnapshot.child("Settings").hasChild("Floor_Layout")) {
                addRoomActivity.welcomeText = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Floor_Layout");
            }
        }

        if (dataSnapshot.hasChild("Email_And_Backend_Admin_Password")) {
            dataSnapshot.child("Email_And_Backend_Admin_Password").getValue().toString();
        }
    }

    /**
     * Builds Web_OAuth/Settings/<customer type>/<normalized room email>/Calendar_Connection
     * without any network access. It returns null when the email is empty or normalizes to empty.
     * A null email throws on isEmpty.
     */
    public static DatabaseReference getCalendarConnectionReference(DatabaseReference root, String accountEmail) {

        String connectionLostMessage;
        DatabaseReference calendarConnection = null;
        String roomEmailUpdated;
        // check for empty room email
        if (accountEmail.isEmpty())
            return null;

        // Validator.normalizeRoomEmail supplies the key form of the email; an empty result means
        // there is no usable key, handled the same way as an empty input.
        roomEmailUpdated = Validator.normalizeRoomEmail(accountEmail);
        if (roomEmailUpdated.isEmpty())
            return null;

        connectionLostMessage = AuthErrorMessages.connectionLostMessage;

        calendarConnection = root.child("Web_OAuth").child("Settings").child(AppContext.getInstance().getCustomerType()).child(roomEmailUpdated).child("Calendar_Connection");

        return calendarConnection;
    }

    /** Same as getSettings, for the settings listener. */
    public static void loadSettings(DataSnapshot dataSnapshot, FirebaseValues values) {
        // FirebaseValues is a MeetingRoomConfigActivity, so this call resolves to the DataSnapshot
        // overload, which wraps the snapshot in a RecordNode.
        getSettings(dataSnapshot, values);
    }

    /**
     * Wraps the snapshot so that live listeners and REST answers go through the one RecordNode
     * reader.
     */
    public static void getSettings(final DataSnapshot dataSnapshot, MeetingRoomConfigActivity config) {
        getSettings(new RecordNode(dataSnapshot), config);
    }

    // Copies the stored settings and flight board values from the snapshot (or REST answer) into the configuration.
    public static void getSettings(final RecordNode dataSnapshot, MeetingRoomConfigActivity config) {
        // Each block below copies one Settings child only when it is present. A configuration
        // object reused across calls therefore keeps old values for keys removed remotely. The
        // target fields are named for their use in the configuration, not after the keys, so the
        // key-to-field pairs must stay in step with the code that reads those fields.
        Log.d("Freeze testing : ","getSettings");

        //Email/////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Email")) {
            String accountName = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Email");
            config.accountName = accountName;
        }
        //Screen oriantation/////
        if (dataSnapshot.child("Settings").hasChild("Screen_Orientation")) {
            // saveSettings writes Screen_Orientation from screenOrientation; it comes back here as
            // plain text, with no check of its value.
            String screenOrientation = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_Orientation");
            config.orientation = screenOrientation;

        }
        //manually screen size/////
        if (dataSnapshot.child("Settings").hasChild("Manual_Screen_Size")) {
            String key_MANUAL_SCREEN_SIZE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Manual_Screen_Size");
            config.eventNotes = key_MANUAL_SCREEN_SIZE;
        }
        ///manual screen size selected//
        if (dataSnapshot.child("Settings").hasChild("Manual_Screen_Size_Selected")) {
            String key_fontSizetopHeader = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Manual_Screen_Size_Selected");
            config.showFooter = key_fontSizetopHeader;
        }
        ///Font Size top header//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Top_Header")) {
            String key_fontstyletopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Top_Header");
            config.eventTitle = key_fontstyletopheder;
        }
        ///font style top header//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Top_Header")) {
            String key_colortopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Top_Header");
            config.statusStyle = key_colortopheder;
        }
        ///Font Family top header//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Top_header")) {
            // Database keys are case-sensitive. The lowercase "header" in Font_Family_Top_header
            // must match the key saveSettings writes, or the value is never found.
            String key_lBoxtopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Top_header");
            config.statusFontFamily = key_lBoxtopheder;
        }
        ///Color top header//
        if (dataSnapshot.child("Settings").hasChild("Color_Top_Header")) {
            String key_sizeboxtopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Top_Header");
            config.statusColor = key_sizeboxtopheder;
        }
        ///Font size current event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Current_Event_Header")) {
            // The current-event and next-event groups come in fixed sets of size, style, family
            // and colour, in the same order saveSettings writes them. Each value lands in its own
            // config field.
            String key_fontstylecurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Current_Event_Header");
            config.statusText = key_fontstylecurrentheder;
        }
        ///Font style current event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Current_Event_Header")) {
            String key_familycurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Current_Event_Header");
            config.statusWeight = key_familycurrentheder;
        }
        ///Font family current event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Current_Event_Header")) {
            String key_colorcurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Current_Event_Header");
            config.titleFontFamily = key_colorcurrentheder;
        }
        ///Color Current Event current event header//
        if (dataSnapshot.child("Settings").hasChild("Color_Current_Event_Header")) {
            String key_lboxcurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Current_Event_Header");
            config.titleColorHex = key_lboxcurrentheder;
        }
        ///Font Size Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Current_Event_Data")) {
            String key_sizecurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Current_Event_Data");
            config.availableText = key_sizecurrentheder;
        }
        ///Font Style Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Current_Event_Data")) {
            String key_fontstylecurrentforheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Current_Event_Data");
            config.availableStyle = key_fontstylecurrentforheder;
        }
        ///Font Family Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Current_Event_Data")) {
            String key_familycurrentforheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Current_Event_Data");
            config.availableFontFamily = key_familycurrentforheder;
        }
        ///Color Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Color_Current_Event_Data")) {
            String key_colorcurrentforheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Current_Event_Data");
            config.availableColor = key_colorcurrentforheder;
        }
        ///Font Size Next event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Next_Event_Header")) {
            String key_fontSizenextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Next_Event_Header");
            config.busyText = key_fontSizenextevent;
        }
        ///Font Style Next Event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Next_Event_Header")) {
            String key_fontStylenextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Next_Event_Header");
            config.busyWeight = key_fontStylenextevent;
        }
        ///Font Family Next Event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Next_Event_Header")) {
            String key_fontFamilynextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Next_Event_Header");
            config.busyFontFamily = key_fontFamilynextevent;
        }
        ///Color Next Event header//
        if (dataSnapshot.child("Settings").hasChild("Color_Next_Event_Header")) {
            String key_colorcurrentfornextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Next_Event_Header");
            config.busyColor = key_colorcurrentfornextevent;
        }
        ///Font Size Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Next_Event_Data")) {
            String key_fontSizecurrentfornextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Next_Event_Data");
            config.freeText = key_fontSizecurrentfornextevent;
        }
        ///Font Style Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Next_Event_Data")) {
            String key_fontStylenextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Next_Event_Data");
            config.freeStyle = key_fontStylenextevent;
        }
        ///Font Family Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Next_Event_Data")) {
            String key_fontFamilynextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Next_Event_Data");
            config.freeFontFamily = key_fontFamilynextevent;
        }
        ///Color Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Color_Next_Event_Data")) {
            String key_colorcurrentfornextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Next_Event_Data");
            config.freeColor = key_colorcurrentfornextevent;
        }
        ///Date Format//////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Date_Format")) {
            // Date_Format is the text saveSettings writes from dateFormat. The pattern is not
            // checked here.
            String key_dateformat = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Date_Format");
            config.dateLabelFormat = key_dateformat;
        }
        ///Wifi Reset State////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Wifi_Reset_State")) {
            // Wifi_Reset_State is only read: saveSettings never writes it, so its value comes from
            // other writers of this node.
            String key_wifiresetstate = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Wifi_Reset_State");
            config.retryEnabled = key_wifiresetstate;
        }
        /////App Language//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("App_Language")) {
            String app_language = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "App_Language");
            config.languageName = app_language;
        }
        ///// Current event background color //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Current_event_Background_Color")) {
            // Current_event_Background_Color uses a lowercase "event", the same spelling
            // saveSettings writes.
            String current_event_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Current_event_Background_Color");
            config.lightBackgroundColor = current_event_bg_color;
        }
        ///////Main screen background color //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Main_screen_Background_Color")) {
            // The lowercase "screen" in Main_screen_Background_Color matches saveSettings.
            // Main_Screen_Background_Color_Status further down capitalizes it differently, and
            // both spellings must be kept.
            String main_screen_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Main_screen_Background_Color");
            config.cardBackgroundColor = main_screen_bg_color;
        }
        ////////free color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Status_Bar_Free_Color")) {
            String free_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Status_Bar_Free_Color");
            config.shadowColor = free_color;
        }
        ////////Busy color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Status_Bar_Busy_Color")) {
            String busy_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Status_Bar_Busy_Color");
            config.alertColor = busy_color;
        }
        ////////Top event color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Top_Event_Background_Color")) {
            String top_header_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Event_Background_Color");
            config.dimmedColor = top_header_bg_color;
        }
        ////////Next event color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Next_Event_Background_Color")) {
            String next_event_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Next_Event_Background_Color");
            config.dimmedTextColor = next_event_color;
        }
        /////Logo header color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Logo_Title_Bakgrnd_Color")) {
            // Logo_Title_Bakgrnd_Color is spelled the same way in saveSettings, and both sides
            // must keep that spelling for the value to round-trip.
            String logo_header_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Logo_Title_Bakgrnd_Color");
            config.whiteColor = logo_header_bg_color;
        }
        /////Logo title font color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Logo_Title_Font_Color")) {
            String logo_title_font_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Logo_Title_Font_Color");
            config.primaryColor = logo_title_font_color;
        }
        /////INTERACTIVE BUTTONS COLOR //////////////////////////
        String key_interactive_buttons_color = AuthErrorMessages.connectionLostMessage;
        if (dataSnapshot.child("Settings").hasChild("Interactive_Buttons_Color")) {
            String interactive_buttons_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Interactive_Buttons_Color");
            config.defaultFontColor = interactive_buttons_color;
        }
        /////ENLARGE LOGO STATE //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Enlarge_Logo_State")) {
            String enable_logo_status = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Enlarge_Logo_State");
            config.refreshEnabled = enable_logo_status;
        }
        /////MAIN SCREEN BACKGROUND COLOR STATUS //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Main_Screen_Background_Color_Status")) {
            String main_screen_bg_color_status = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Main_Screen_Background_Color_Status");
            config.doorMode = main_screen_bg_color_status;
        }
        ///////Company name//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Name")) {
            String company_name = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Name");
            config.appTitle = company_name;
        }
        ///////////////Background Picture //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Background_Picture")) {
            String background_picture = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Background_Picture");
            config.announcementText = background_picture;
        }
        //////////// Company Lofo Picture//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Logo")) {
            String company_logo = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Logo");
            config.announcementDetail = company_logo;
        }
        //////////////Company Header Size //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Name_Size")) {
            String company_name_size = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Name_Size");
            config.tipText = company_name_size;
        }
        ////////No Of Next event Display /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("No_of_Next_Events_Display")) {
            // No_of_Next_Events_Display uses a lowercase "of", unlike No_Of_Regular_Events and
            // No_Of_All_Day_Events further down. Each matches its writer in saveSettings.
            String key_next_event_disp = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "No_of_Next_Events_Display");
            config.timeoutMinutes = key_next_event_disp;
        }
        //////////// day separator state /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Day_Separator_State")) {
            String day_separator_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Day_Separator_State");
            config.showClock = day_separator_state;
        }
        //////////////Company Name Font //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Name_Font")) {
            String company_name_font = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Name_Font");
            config.clockFormat = company_name_font;
        }
        ////////////// Check In State //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_State")) {
            String check_in_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_State");
            config.clockFont = check_in_state;
        }
        ////////////////checkin reminder//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Reminder_State")) {
            String check_in_reminder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Reminder_State");
            config.clockStyle = check_in_reminder;
        }
        ////////////////checkin for longer events//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_For_longer_Events_State")) {
            // Check_In_For_longer_Events_State has a lowercase "longer", whereas the duration key
            // below uses "Longer". Both spellings match what saveSettings writes.
            String checkin_for_longer_events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_For_longer_Events_State");
            config.sessionTimeout = checkin_for_longer_events;
        }
        ////////////////checkin for longer events duration in mins//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_For_Longer_Events_Duration")) {
            String longer_events_duration = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_For_Longer_Events_Duration");
            config.maxAttendees = longer_events_duration;
        }
        ////////// check in email notification////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Notification_Email_To_Organizer_State")) {
            String checkin_notification_email = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Notification_Email_To_Organizer_State");
            config.allowBooking = checkin_notification_email;
        }
        ////////// Re check in email notification ////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Recheck_In_Notification_Email_To_Organizer_State")) {
            String recheckin_notification_email = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Recheck_In_Notification_Email_To_Organizer_State");
            config.allowCheckin = recheckin_notification_email;
        }
        //////////// check in visible time mins////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Visible_Time_Minutes")) {
            String checkin_visible_time_mins = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Visible_Time_Minutes");
            config.checkinWindow = checkin_visible_time_mins;
        }
        //////////// check in remaining time mins////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Remaining_Minutes_Warning")) {
            String checkin_remaining_time_mins = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Remaining_Minutes_Warning");
            config.autoReleaseMinutes = checkin_remaining_time_mins;
        }
        ////////// checkin reminder email subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Reminder_Email_Subject")) {
            String checkin_reminder_email_sub = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Reminder_Email_Subject");
            config.checkinPrompt = checkin_reminder_email_sub;
        }
        //////////// checkin reminder email body////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Reminder_Email_Body")) {
            String checkin_reminder_email_body = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Reminder_Email_Body");
            config.checkinInstructions = checkin_reminder_email_body;
        }
        //////////// book room state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Book_Room_State")) {
            String book_room_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Book_Room_State");
            config.buttonMode = book_room_state;
        }
        /////////Pin and RFID/NFC Authentication/////////////////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Access_Integrations")) {

            // The PIN and RFID booking flags sit two levels deeper, under Access_Integrations, so
            // they are read with explicit child chains. Each inner level is checked before its
            // value is read.
            if (dataSnapshot.child("Settings").child("Access_Integrations").hasChild("Pin_Authentication")) {

                if (dataSnapshot.child("Settings").child("Access_Integrations").child("Pin_Authentication").hasChild("Pin_Authentication_Booking_Functionality")) {

                    // getValue().toString() would fail on a missing value, which the hasChild
                    // checks above rule out.
                    String pinauthentication = dataSnapshot.child("Settings").child("Access_Integrations").child("Pin_Authentication").child("Pin_Authentication_Booking_Functionality").getValue().toString();
                    config.showStatusBar = pinauthentication;
                }
            }
            if (dataSnapshot.child("Settings").child("Access_Integrations").hasChild("RFID_NFC_Authentication")) {
                if (dataSnapshot.child("Settings").child("Access_Integrations").child("RFID_NFC_Authentication").hasChild("RFID_NFC_Authentication_Booking_Functionality")) {
                    String rfidnfcauthentication = dataSnapshot.child("Settings").child("Access_Integrations").child("RFID_NFC_Authentication").child("RFID_NFC_Authentication_Booking_Functionality").getValue().toString();
                    config.showClockPanel = rfidnfcauthentication;
                }
            }
        }
        //////////// led strips state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("LED_Strips_State")) {
            String led_strips_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "LED_Strips_State");
            config.extendEnabled = led_strips_state;
        }
        //////////// led strips device////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("LED_Strips_Device")) {
            String led_strips_device = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "LED_Strips_Device");
            config.noticeText = led_strips_device;
        }
        //////////// led brightness////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hopestar_Led_Brightness")) {
            String led_status_bar_brightness = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hopestar_Led_Brightness");
            config.noticeDuration = led_status_bar_brightness;
        }
        ///////////// rfid authorization////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("RFID_Authorization_State")) {
            String rfid_authorization_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "RFID_Authorization_State");
            config.notifyEnabled = rfid_authorization_state;
        }
        ////////////////ask employee pin////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Ask_Employees_Pin_State")) {
            String ask_employee_pin_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Ask_Employees_Pin_State");
            config.cancelEnabled = ask_employee_pin_state;
        }
        //////////////pin access on touch////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Pin_Access_On_Touch")) {
            String pin_access_on_touch = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Pin_Access_On_Touch");
            config.pinAccessOnTouch = pin_access_on_touch;
        }
        //////////////pin access rights////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Pin_Access_Rights")) {
            String pin_access_rights = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Pin_Access_Rights");
            config.defaultAudience = pin_access_rights;
        }
        //////////////hide emails from summary state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hide_Emails_From_Summary_State")) {
            String hide_emails_from_summary = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Emails_From_Summary_State");
            config.noticeVisible = hide_emails_from_summary;
        }
        //////////////show todays/next events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Todays_Next_Events_State")) {
            String show_todays_next_events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Todays_Next_Events_State");
            config.soundEnabled = show_todays_next_events;
        }
        //////////////show private subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Private_Subject_State")) {
            String show_private_subject = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Private_Subject_State");
            config.vibrateEnabled = show_private_subject;
        }
        //////////////book room later only for today////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Book_Room_Later_Only_For_Today_State")) {
            String book_room_later_only_for_today = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Book_Room_Later_Only_For_Today_State");
            config.weekendMode = book_room_later_only_for_today;
        }
        //////////////attendees state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendees_State")) {
            String attendees_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendees_State");
            config.darkMode = attendees_state;
        }
        //////////////organizer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Organizer_State")) {
            String organizer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Organizer_State");
            config.nightMode = organizer_state;
        }
        //////////////rearrange company logo state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Rearrange_Company_Logo_State")) {
            String rearrange_company_logo_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Rearrange_Company_Logo_State");
            config.highContrast = rearrange_company_logo_state;
        }
        //////////////release state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Release_State")) {
            String release_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Release_State");
            config.largeText = release_state;
        }
        //////////////calender disconnection notify state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Disconnection_Notify_State")) {
            String calender_disconnection_notify_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Disconnection_Notify_State");
            config.kioskMode = calender_disconnection_notify_state;
        }
        //////////////cancel event update state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Cancel_Event_Update_State")) {
            String cancel_event_update_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Cancel_Event_Update_State");
            config.lockScreen = cancel_event_update_state;
        }
        //////////////update organizer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Update_Organizer_State")) {
            String update_organizer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Update_Organizer_State");
            config.autoStart = update_organizer_state;
        }
        //////////////update attendee state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Update_Attendee_State")) {
            String update_attendee_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Update_Attendee_State");
            config.autoUpdate = update_attendee_state;
        }
        //////////////update reporting person state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Update_Reporting_Person_State")) {
            String update_reporting_person_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Update_Reporting_Person_State");
            config.debugMode = update_reporting_person_state;
        }
        //////////////show special features on Admin web state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Special_Features_On_Admin_Web_State")) {
            String show_special_features_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Special_Features_On_Admin_Web_State");
            config.trialExpired = show_special_features_state;
        }
        //////////////show door lock features on Admin web state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Door_Lock_Features_On_Admin_Web_State")) {
            String show_door_lock_features_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Door_Lock_Features_On_Admin_Web_State");
            config.purchaseEnabled = show_door_lock_features_state;
        }
        //////////////reporting person email////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Reporting_Person_Email")) {
            String reporting_persons_email_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Reporting_Person_Email");
            config.logoUrl = reporting_persons_email_state;
        }
        //////////////attendee info on screen state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_On_Screen_State")) {
            String attendee_info_on_screen_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_On_Screen_State");
            config.showLogo = attendee_info_on_screen_state;
        }
        //////////////attendee info by resource state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_By_Resource_State")) {
            String attendee_info_by_resource_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_By_Resource_State");
            config.showRoomName = attendee_info_by_resource_state;
        }
        //////////////available remaining minutes state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Available_Remaining_Minutes_State")) {
            String available_remaining_minutes_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Available_Remaining_Minutes_State");
            config.showOrganizer = available_remaining_minutes_state;
        }
        //////////////attendee info state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_State")) {
            String attendee_info_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_State");
            config.showDuration = attendee_info_state;
        }
        //////////////attendee info by email state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_Email_State")) {
            String attendee_info_email_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_Email_State");
            config.backgroundImage = attendee_info_email_state;
        }
        //////////////hide menu bar state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hide_Menu_Bar_State")) {
            String hide_menu_bar_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Menu_Bar_State");
            config.showWeather = hide_menu_bar_state;
        }
        //////////////screen on off timer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Screen_On_Off_Timer_State")) {
            String screen_on_off_timer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_On_Off_Timer_State");
            config.showNews = screen_on_off_timer_state;
        }
        //////////////screen on timer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Screen_On_Timer_State")) {
            String screen_on_timer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_On_Timer_State");
            config.workdayStart = screen_on_timer_state;
        }
        //////////////screen off timer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Screen_Off_Timer_State")) {
            String screen_off_timer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_Off_Timer_State");
            config.workdayEnd = screen_off_timer_state;
        }
        //////////////acoustic signal state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Acoustic_Signal_State")) {
            String acoustic_signal_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Acoustic_Signal_State");
            config.holidayMode = acoustic_signal_state;
        }
        //////////////hide location from events state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hide_Location_From_Events_State")) {
            String hide_location_from_events_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Location_From_Events_State");
            config.lunchMode = hide_location_from_events_state;
        }
        //////////////daily blocks state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Daily_Blocks_State")) {
            // The daily block keys come as a state flag plus three start/end pairs (morning,
            // afternoon, full day). saveSettings writes each pair from the matching
            // *BlockStartTime and *BlockEndTime fields.
            String daily_blocks_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Daily_Blocks_State");
            config.wifiOnly = daily_blocks_state;
        }
        //////////////morning block start time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Morning_Block_Start_Time")) {
            String morning_block_start_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Morning_Block_Start_Time");
            config.lunchStart = morning_block_start_time;
        }
        //////////////morning block end time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Morning_Block_End_Time")) {
            String morning_block_end_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Morning_Block_End_Time");
            config.lunchEnd = morning_block_end_time;
        }
        //////////////afternoon block start time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Afternoon_Block_Start_Time")) {
            String afternoon_block_start_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Afternoon_Block_Start_Time");
            config.breakStart = afternoon_block_start_time;
        }
        //////////////afternoon block end time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Afternoon_Block_End_Time")) {
            String afternoon_block_end_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Afternoon_Block_End_Time");
            config.breakEnd = afternoon_block_end_time;
        }
        //////////////fullday block start time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("FullDay_Block_Start_Time")) {
            String fullday_block_start_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "FullDay_Block_Start_Time");
            config.sleepStart = fullday_block_start_time;
        }
        //////////////fullday block end time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("FullDay_Block_End_Time")) {
            String fullday_block_end_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "FullDay_Block_End_Time");
            config.sleepEnd = fullday_block_end_time;
        }
        //////////////auto release time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Auto_Release_Time")) {
            // Auto_Release_Time stays text. Any minute arithmetic happens in the code that reads
            // config.slotMinutes.
            String auto_release_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Auto_Release_Time");
            config.slotMinutes = auto_release_time;
        }
        //////////////show busy earlier state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Busy_Earlier_State")) {
            // Show_Busy_Earlier_State and Show_Busy_Earlier_Time_In_Minute are read here, but
            // saveSettings does not write them.
            String show_busy_earlier_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Busy_Earlier_State");
            config.clockColor = show_busy_earlier_state;
        }
        //////////////show busy earlier time in minutes////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Busy_Earlier_Time_In_Minute")) {
            String show_busy_earlier_time_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Busy_Earlier_Time_In_Minute");
            config.clockSize = show_busy_earlier_time_state;
        }
        ///////////// no of regular events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("No_Of_Regular_Events")) {
            // The two event counts come back as text in columnCount and rowCount. saveSettings
            // writes them from noOfRegularEvents and noOfAllDayEvents.
            String key_No_OF_Regular_events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "No_Of_Regular_Events");
            config.columnCount = key_No_OF_Regular_events;
        }
        ///////////// no of all day events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("No_Of_All_Day_Events")) {
            String key_Total_All_Day_Events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "No_Of_All_Day_Events");
            config.rowCount = key_Total_All_Day_Events;
        }
        ///////////// location////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Location")) {
            String key_Location = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Location");
            config.defaultRoomName = key_Location;
        }
        ///////////// seat capacity////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Seat_Capacity")) {
            String key_Seat_Capacity = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Seat_Capacity");
            config.maxNameLength = key_Seat_Capacity;
        }
        ///////////// Meet/Book from Tab Subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Meet_Book_From_Tab_Subject")) {
            String key_Meet_Book_From_Tab_Subject = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Meet_Book_From_Tab_Subject");
            config.walkInLabel = key_Meet_Book_From_Tab_Subject;
        }
        ///////////// Display Default Subject state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Display_Default_Subject_State")) {
            String key_Display_Default_Subject_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Display_Default_Subject_State");
            config.showWalkIn = key_Display_Default_Subject_State;
        }
        ///////////// web oauth signed in user state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Web_Oauth_Signed_In_User_State")) {
            String key_Web_Oauth_Signed_In_User_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Web_Oauth_Signed_In_User_State");
            config.showPastSlots = key_Web_Oauth_Signed_In_User_State;
        }
        ///////////// Display Default Subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Display_Default_Subject")) {
            String key_Display_Default_Subject = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Display_Default_Subject");
            config.bookedLabel = key_Display_Default_Subject;
        }
        ///////////// Checked in By ////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Checkedin_By")) {
            String key_Checked_in_By = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Checkedin_By");
            config.bookedNote = key_Checked_in_By;
        }
        ///////////// Currently Available////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Currently_Available")) {
            String key_Currently_Available = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Currently_Available");
            config.freeNote = key_Currently_Available;
        }
        ///////////// Current Event////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Current_Event")) {
            String key_Current_Event = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Current_Event");
            config.busyNote = key_Current_Event;
        }
        ///////////// Next Events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Next_Events")) {
            String key_Next_Events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Next_Events");
            config.footerNote = key_Next_Events;
        }
        ///////////// Contact Information////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Contact_Information")) {
            String key_Contact_Information = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Contact_Information");
            config.headerNote = key_Contact_Information;
        }
        ///////////// Tap Bubbles State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Tap_Bubbles_State")) {
            String key_Tap_bubbles_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Tap_Bubbles_State");
            config.showHeader = key_Tap_bubbles_state;
        }
        ///////////// App Password////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("App_Password")) {
            String key_App_Pwd = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "App_Password");
            config.headerImage = key_App_Pwd;
        }
        ///////////// Exchange Settings Updated////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Settings_Updated")) {
            String key_Exchange_Event_Read = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Settings_Updated");
            config.showOrganizerName = key_Exchange_Event_Read;
        }
        ///////////// Exchange Domain////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Domain")) {
            // The connection values in this run, including the password and the calendar arrays,
            // are copied as the plain strings saveSettings stored, with no decoding or JSON
            // parsing.
            String key_Exchange_Domain = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Domain");
            config.logoImage = key_Exchange_Domain;
        }
        ///////////// Exchange User////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_User")) {
            String key_Exchange_User = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_User");
            config.footerImage = key_Exchange_User;
        }
        ///////////// Exchange URL////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Url")) {
            String key_Exchange_Url = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Url");
            config.organizerNote = key_Exchange_Url;
        }
        ///////////// Exchange Password////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Pwd")) {
            String key_Exchange_Pwd = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Pwd");
            config.organizerEmail = key_Exchange_Pwd;
        }
        ///////////// Exchange Resource////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Resource")) {
            String key_Exchange_Resource = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Resource");
            config.contactPhone = key_Exchange_Resource;
        }
        ///////////// Exchange Custom Client ID////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Custom_Client_ID")) {
            String key_Exchange_Custom_Client_Id = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Custom_Client_ID");
            config.contactEmail = key_Exchange_Custom_Client_Id;
        }
        ///////////// Default Settings////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Setting")) {
            String key_Default_Settings = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Setting");
            config.helpText = key_Default_Settings;
        }
        ///////////// Exchange Resource State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exc_Resource_State")) {
            String key_Exch_Resource_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exc_Resource_State");
            config.useSecureMode = key_Exch_Resource_State;
        }
        ///////////// Exchange Custom Client ID State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exc_Custom_Client_ID_State")) {
            String key_Exch_Custom_Client_ID_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exc_Custom_Client_ID_State");
            config.useTls = key_Exch_Custom_Client_ID_State;
        }
        ///////////// Selected Calendar Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Selected_Calendar_Exchange")) {
            String key_Selected_Calendar_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Selected_Calendar_Exchange");
            config.serverUrl = key_Selected_Calendar_Exchange;
        }
        ///////////// Selected Calendar Exchange Address////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Selected_Calendar_Address_Exchange")) {
            String key_Selected_Calendar_Address_Exchanage = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Selected_Calendar_Address_Exchange");
            config.serverUser = key_Selected_Calendar_Address_Exchanage;
        }
        ///////////// Calendar Array Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Array_Exchange")) {
            String key_Calendar_Array_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Array_Exchange");
            config.serverToken = key_Calendar_Array_Exchange;
        }
        ///////////// Calendar Array Address Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Array_Address_Exchange")) {
            String key_Calendar_Array_Address_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Array_Address_Exchange");
            config.apiKey = key_Calendar_Array_Address_Exchange;
        }
        ///////////// Calendar Ids Array Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Ids_Array_Exchange")) {
            String key_Calendar_Ids_Array_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Ids_Array_Exchange");
            config.apiSecret = key_Calendar_Ids_Array_Exchange;
        }
        ///////////// Save And Exit////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Save_And_Exit")) {
            String key_Save_And_Exit = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Save_And_Exit");
            config.tenantId = key_Save_And_Exit;
        }
        ///////////// Default Color////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Color")) {
            String key_Default_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Color");
            config.syncEnabled = key_Default_Color;
        }
        ///////////// Conn Sett Default Color////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Conn_Sett_default_Color")) {
            // Conn_Sett_default_Color keeps the lowercase "default" that saveSettings writes.
            String key_Conn_Sett_Default_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Conn_Sett_default_Color");
            config.pushEnabled = key_Conn_Sett_Default_Color;
        }
        ///////////// Is Exchange Resource Modified Current Meet////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Is_Exchange_Resource_Modified_Curr_Meet")) {
            String key_Is_Exchange_Resource_Modified_Curr_Meet = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Is_Exchange_Resource_Modified_Curr_Meet");
            config.timezoneLabel = key_Is_Exchange_Resource_Modified_Curr_Meet;
        }
        ///////////// Is Exchange Resource Modified Next Meet////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Is_Exchange_Resource_Modified_Next_Meet")) {
            String key_Is_Exchange_Resource_Modified_Next_Meet = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Is_Exchange_Resource_Modified_Next_Meet");
            config.localeCode = key_Is_Exchange_Resource_Modified_Next_Meet;
        }
        ///////////// Google User////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Google_User")) {
            // These values mirror the block saveSettings writes from googleUser and the *Google
            // fields, in the same key spelling.
            String key_Google_User = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Google_User");
            config.gmtOffset = key_Google_User;
        }
        ///////////// Selected Calendar Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Selected_Calendar_Google")) {
            String key_Selected_Calendar_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Selected_Calendar_Google");
            config.utcOffset = key_Selected_Calendar_Google;
        }
        ///////////// Time Zone value Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Value_Google")) {
            String key_Time_Zone_Value_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Value_Google");
            config.exportOffset = key_Time_Zone_Value_Google;
        }
        ///////////// Calendar Array Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Array_Google")) {
            String key_Calendar_Array_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Array_Google");
            config.exportFormat = key_Calendar_Array_Google;
        }
        ///////////// Calendar IDs Array Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Ids_Array_Google")) {
            String key_Calendar_IDS_Array_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Ids_Array_Google");
            config.exportPath = key_Calendar_IDS_Array_Google;
        }
        ///////////// Local Path////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Local_Path")) {
            String key_Local_Path = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Local_Path");
            config.importPath = key_Local_Path;
        }
        ///////////// Connection Setting Main Activity Check////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Conn_Set_Main_Act_Check")) {
            String key_Conn_Sett_Main_Act_Check = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Conn_Set_Main_Act_Check");
            config.importEnabled = key_Conn_Sett_Main_Act_Check;
        }
        ///////////// Server User////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Server_User")) {
            String key_Server_User = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Server_User");
            config.importFormat = key_Server_User;
        }
        ///////////// Server URL////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Server_Url")) {
            String key_Server_URL = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Server_Url");
            config.mapUrl = key_Server_URL;
        }
        ///////////// Server PWD////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Server_Pwd")) {
            String key_Server_PWD = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Server_Pwd");
            config.mapLabel = key_Server_PWD;
        }
        ///////////// Time Zone Regular Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Regular_Value_Server")) {
            // The four time-zone values are copied as text; no offset arithmetic happens here.
            String key_Time_Zone_Regular_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Regular_Value_Server");
            config.startOffsetMillis = key_Time_Zone_Regular_Value_Server;
        }
        ///////////// Time Zone Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Value_Server")) {
            String key_Time_Zone_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Value_Server");
            config.endOffsetMillis = key_Time_Zone_Value_Server;
        }
        ///////////// Time Zone Start Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Start_Value_Server")) {
            String key_Time_Zone_Start_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Start_Value_Server");
            config.rescheduleOffset = key_Time_Zone_Start_Value_Server;
        }
        ///////////// Time Zone End Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_End_Value_Server")) {
            String key_Time_Zone_End_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_End_Value_Server");
            config.cancelOffset = key_Time_Zone_End_Value_Server;
        }
        ///////////// Config Upload Time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Config_Upload_Time")) {
            String key_Config_Upload_Time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Config_Upload_Time");
            config.queueName = key_Config_Upload_Time;
        }
        ///////////// Show Location From Events State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Location_From_Events_State")) {
            String key_SHOW_LOCATION_FROM_EVENTS_STATE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Location_From_Events_State");
            config.hideAfterEnd = key_SHOW_LOCATION_FROM_EVENTS_STATE;
        }
        ///////////// Show Description From Events State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Description_From_Events_State")) {
            String key_SHOW_DESCRIPTION_FROM_EVENTS_STATE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Description_From_Events_State");
            config.hideBeforeStart = key_SHOW_DESCRIPTION_FROM_EVENTS_STATE;
        }
        ///////////// Show Only Accepted Events State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Only_Accepted_Events_State")) {
            String key_SHOW_ONLY_ACCEPTED_EVENTS_STATE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Only_Accepted_Events_State");
            config.showAllDay = key_SHOW_ONLY_ACCEPTED_EVENTS_STATE;
        }
        ///////////// Flight Board Enable////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Flight_Board_Enabled")) {
            // These three flags are also copied by loadLicenseAndSettings into the same fields.
            // They are uploaded both by saveUserData's license section and by saveSettings.
            String key_flight_board_anabled = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Flight_Board_Enabled");
            config.showTentative = key_flight_board_anabled;
        }
        ///////////// Reporting Enable////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Reporting_Enabled")) {
            String key_reporting_anabled = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Reporting_Enabled");
            config.showPrivate = key_reporting_anabled;
        }

        ///////////// Resource Booking Enable////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Resource_Booking_Enabled")) {
            String key_resource_booking_anabled = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Resource_Booking_Enabled");
            config.showOrganizerInitials = key_resource_booking_anabled;
        }
        /////////// Default Subjects////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Subjects")) {
            String key_available_status_label = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Subjects");
            config.customLabel = key_available_status_label;
        }
        /////////// Default Attendees////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Attendees")) {
            String key_available_status_alt_text = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Attendees");
            config.customText = key_available_status_alt_text;
        }
        /////////// config cloning and flight board state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Config_Cloning_And_Flightboard_State")) {
            String key_flight_board_permission = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Config_Cloning_And_Flightboard_State");
            config.customNote = key_flight_board_permission;
        }
        /////////// Override connection details and location state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Override_Connection_Details_And_Location_State")) {
            String key_override_setting_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Override_Connection_Details_And_Location_State");
            config.customFooter = key_override_setting_state;
        }
        ///Total No of Events///////////
        if (dataSnapshot.child("Settings").hasChild("Total_No_Of_Events")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Total_No_Of_Events");
        }
        //Office Start time /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Office_Start_time")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Office_Start_time");

        }
        //Office End Time Time /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Office_End_Time")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Office_End_Time");
        }
        //Usage of Room Time /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Usage_Of_Room")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Usage_Of_Room");
        }
        //Book RoomNow /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Usage_Of_Book_Room_Now")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Usage_Of_Book_Room_Now");
        }
        //Auto Release /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Usage_Of_Auto_Release")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Usage_Of_Auto_Release");
        }
        /////////////List of resources for hot desks/////////////////////////
        if (dataSnapshot.child("Settings").hasChild("List_Of_Resources_For_Hot_Desks")) {
            String key_list_Header = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "List_Of_Resources_For_Hot_Desks");
            config.customHeader = key_list_Header;
        }

        // syncFlightBoard also publishes Top_Header_Info_State and Top_Header_Info_Text, in the
        // flight board tree.
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Info_State")) {
            String key_topHeaderInfoState = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Header_Info_State");
            config.welcomeEnabled = key_topHeaderInfoState;
        }
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Info_Text")) {
            String key_topHeaderInfoText = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Header_Info_Text");
            config.defaultMessage = key_topHeaderInfoText;
        }
        // The timer values land in configuration fields with unrelated names. saveSettings
        // supplies them from the countDownTimer* fields, which hold non-null defaults.
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Twenty_Secs")) {
            String key_timerValue20sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Twenty_Secs");
            config.standardPrice = key_timerValue20sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Fifteen_Secs")) {
            String key_timerValue15sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Fifteen_Secs");
            config.memberPrice = key_timerValue15sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Thirty_Secs")) {
            String key_timerValue30sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Thirty_Secs");
            config.vipPrice = key_timerValue30sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Four_Secs")) {
            String key_timerValue4sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Four_Secs");
            config.discountPrice = key_timerValue4sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Ten_Secs")) {
            String key_timerValue10sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Ten_Secs");
            config.guestPrice = key_timerValue10sec;
        }
        // The key is Count_Down_Timer_One_Secs, plural, matching saveSettings even though the
        // field written there is countDownTimerOneSec.
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_One_Secs")) {
            String key_timerValue1sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_One_Secs");
            config.studentPrice = key_timerValue1sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Sixty_Secs")) {
            String key_timerValue60sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Sixty_Secs");
            config.corporatePrice = key_timerValue60sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Interval")) {
            String key_timerInterval = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Interval");
            config.trialPrice = key_timerInterval;
        }
        if (dataSnapshot.child("Settings").hasChild("Exchange_Token_Refresh_Max_Tries")) {
            String key_maxTokenRefreshtries = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Token_Refresh_Max_Tries");
            config.priceCount = key_maxTokenRefreshtries;
        }
        if (dataSnapshot.child("Settings").hasChild("Hide_Logo_Area")) {
            String key_hideLogo = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Logo_Area");
            config.dismissEnabled = key_hideLogo;
        }
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Alignment")) {
            String key_topHeaderAlignment = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Header_Alignment");
            config.textAlign = key_topHeaderAlignment;
        }
        if (dataSnapshot.child("Settings").hasChild("Date_Alignment")) {
            String key_dateAlign = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Date_Alignment");
            config.textAlignEnd = key_dateAlign;
        }
        if (dataSnapshot.child("Settings").hasChild("Hide_Top_Header")) {
            String key_hide_top_header = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Top_Header");
            config.rtlEnabled = key_hide_top_header;
        }
        if (dataSnapshot.child("Settings").hasChild("Interactive_Buttons_Text_State")) {
            String key_interactive_buttons_text_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Interactive_Buttons_Text_State");
            config.wakeEnabled = key_interactive_buttons_text_State;
        }
        if (dataSnapshot.child("Settings").hasChild("Hide_Date")) {
            String key_hide_Date = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Date");
            config.boldEnabled = key_hide_Date;
        }
        // saveSettings skips this key when its field is empty, so an empty remote value can only
        // come from another writer.
        if (dataSnapshot.child("Settings").hasChild("Allowed_Fast_Refresh_Rate_State")) {
            String key_allowedFastRefreshrateState = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Allowed_Fast_Refresh_Rate_State");
            config.retryUrl = key_allowedFastRefreshrateState;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Test_Messages")) {
            String key_debug_test_messages = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Test_Messages");
            config.italicEnabled = key_debug_test_messages;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Exp_Log")) {
            String key_debug_exp_log = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Exp_Log");
            config.underlineEnabled = key_debug_exp_log;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Exp_Log_Duration_In_Millis")) {
            String key_debug_exp_log_duration_inmil = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Exp_Log_Duration_In_Millis");
            config.idleTimeoutMillis = key_debug_exp_log_duration_inmil;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Exp_Log_Max_Size_MB")) {
            String key_debug_exp_log_maxsize_inmb = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Exp_Log_Max_Size_MB");
            config.idleTimeoutSeconds = key_debug_exp_log_maxsize_inmb;
        }
        if (dataSnapshot.child("Settings").hasChild("Events_Log")) {
            String key_events_log = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Events_Log");
            config.sleepEnabled = key_events_log;
        }
        if (dataSnapshot.child("Settings").hasChild("Events_Log_Duration_In_Millis")) {
            String key_events_log_duration_inmi = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Events_Log_Duration_In_Millis");
            config.pingIntervalMillis = key_events_log_duration_inmi;
        }
        if (dataSnapshot.child("Settings").hasChild("Events_Log_Max_Size_MB")) {
            String key_events_log_maxsize_inmb = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Events_Log_Max_Size_MB");
            config.pingIntervalSeconds = key_events_log_maxsize_inmb;
        }
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Info_Picture")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Top_Header_Info_Picture");
        }
        if (dataSnapshot.child("Settings").hasChild("Connected_Calendar")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Connected_Calendar");
        }
        if (dataSnapshot.child("Settings").hasChild("Connected_Calendar_Type")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Connected_Calendar_Type");
        }
        if (dataSnapshot.child("Settings").hasChild("Floor_Layout")) {
            String key_floor_LayOut = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Floor_Layout");
            config.welcomeText = key_floor_LayOut;
        }
        // This block and the blocks below read the Flight_Board node of the same snapshot, not
        // Settings.
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Password")) {
            String key_Flight_Board_Password = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Password");
            config.spareText1 = key_Flight_Board_Password;
        }
        ////Office_Opening_Hours//////
        if (dataSnapshot.child("Flight_Board").hasChild("Office_Opening_Hours")
                && !dataSnapshot.child("Flight_Board").child("Office_Opening_Hours").
                getValue().toString().equalsIgnoreCase("")) {
            // Unlike the Settings keys, the flight board style values are always assigned: the
            // stored text when present and non-empty, otherwise a default. openTime is "07:30"
            // after a call where the child is missing or "", and "08:00" when it holds "08:00".
            String key_Office_Opening_Hours = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Office_Opening_Hours");
            config.openTime = key_Office_Opening_Hours;
        } else {
            config.openTime = "07:30";
        }
        // if Office_Opening_Hours  value empty then set in default this value!
        ///Office_Closing_Hours//////
        if (dataSnapshot.child("Flight_Board").hasChild("Office_Closing_Hours")
                && !dataSnapshot.child("Flight_Board").child("Office_Closing_Hours").
                getValue().toString().equalsIgnoreCase("")) {
            String key_Office_Closing_Hours = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Office_Closing_Hours");
            config.closeTime = key_Office_Closing_Hours;
        } else {
            config.closeTime = "18:30";
        }
        // if Office_Closing_Hours value empty then set in default this value!
        ///Font_Size_Flight_Board//////
        if (dataSnapshot.child("Flight_Board").hasChild("Font_Size_Flight_Board")
                && !dataSnapshot.child("Flight_Board").child("Font_Size_Flight_Board").
                getValue().toString().equalsIgnoreCase("")) {
            String key_Font_Size_Flight_Board = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Font_Size_Flight_Board");
            config.timeSlotLabel = key_Font_Size_Flight_Board;
        } else {
            config.timeSlotLabel = "24";
        }
        // if Font_Size_Flight_Board value empty then set in default this value!
        ///Flight_Board_Table_Vertical_Alignment//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Table_Vertical_Alignment") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Table_Vertical_Alignment").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Table_Vertical_Alignment = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Table_Vertical_Alignment");
            config.titleAlign = key_Flight_Board_Table_Vertical_Alignment;
        } else {
            config.titleAlign = "Center";
        }
        // if Flight_Board_Table_Vertical_Alignment value empty then set in default this value!
        ///Flight_Board_Table_Horizontal_Alignment//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Table_Horizontal_Alignment") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Table_Horizontal_Alignment").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Table_Horizontal_Alignment = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Table_Horizontal_Alignment");
            config.subtitleAlign = key_Flight_Board_Table_Horizontal_Alignment;
        } else {
            config.subtitleAlign = "Center";
        }
        // if Flight_Board_Table_Horizontal_Alignment value empty then set in default this value!
        ///Flight_Board_Font_Color//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Font_Color") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Font_Color").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Font_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Font_Color");
            config.statusAlignLabel = key_Flight_Board_Font_Color;
        } else {
            config.statusAlignLabel = "#FF000000";
        }
        // if Flight_Board_Font_Color value empty then set in default this value!
        ///Flight_Board_Background_Color//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Background_Color") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Background_Color").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Background_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Background_Color");
            config.infoLabel = key_Flight_Board_Background_Color;
        } else {
            config.infoLabel = "#FFDFE2DB";
        }
        // if Flight_Board_Background_Color value empty then set in default this value!
        ///Flight_Board_Table_Lines_Color//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Table_Lines_Color") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Table_Lines_Color").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Table_Lines_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Table_Lines_Color");
            config.warningLabel = key_Flight_Board_Table_Lines_Color;
        } else {
            config.warningLabel = "#FFFFFFFF";
        }
        // if Flight_Board_Table_Lines_Color value empty then set in default this value!
        ///Arrow_Direction//////
        if (dataSnapshot.child("Flight_Board").hasChild("Arrow_Direction") &&
                !dataSnapshot.child("Flight_Board").child("Arrow_Direction").
                        getValue().toString().equalsIgnoreCase("")) {
            // Arrow_Direction and Show_Status_On_Flight_Board also get defaults here ("Left" and
            // "True"), which loadFlightBoardSettings does not give them.
            String key_Arrow_Direction = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Arrow_Direction");
            config.defaultAlign = key_Arrow_Direction;
        } else {
            config.defaultAlign = "Left";
        }
        // if Arrow_Direction value empty then set in default this value!
        ///Show_Status_On_Flight_Board//////
        if (dataSnapshot.child("Flight_Board").hasChild("Show_Status_On_Flight_Board") &&
                !dataSnapshot.child("Flight_Board").child("Show_Status_On_Flight_Board").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Show_Status_On_Flight_Board = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Show_Status_On_Flight_Board");
            config.defaultOn = key_Show_Status_On_Flight_Board;
        } else {
            config.defaultOn = "True";
        }
    }
    public String label1;
    public String officeClosingHours;
    public String lastResponse;

    /**
     * Converts a colour string to the decimal text of its ARGB integer, or "" for null, empty or
     * unparseable input. For example, "#FF000000" gives "-16777216", "#FFFFFFFF" gives "-1", and a
     * named colour such as "red" gives "-65536".
     */
    public static String parseColorToString(String colorHex) {
        if (colorHex == null || colorHex.equalsIgnoreCase("")) {
            return "";
        }
        try {
            // Convert the hex color string to an integer and then convert it back to a string
            int colorInt = Color.parseColor(colorHex);
            return String.valueOf(colorInt);
        } catch (Exception e) {
            // A bad colour only prints the stack trace. Callers see "" and cannot tell it apart
            // from an empty input.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Checks if Google Play Services is available and not flagged as corrupted
     */
    public static boolean isPlayServicesUsable(Context context) {
        // Mode 0 is MODE_PRIVATE. The corruption flag is text compared ignoring case, so "TRUE" or
        // "true" disables use of Play Services, and a missing key reads as "false".
        SharedPreferences pref = context.getSharedPreferences("MyPreferenceFile", 0);
        String googlePlayServicesCorrupted = pref.getString("googlePlayServicesCorrupted", "false");

        // Both conditions must hold. The availability query runs first, and the stored flag can
        // still veto a SUCCESS result.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                && !pref.getString("googlePlayServicesCorrupted", "false").equalsIgnoreCase("true");
    }

    /**
     * Maps any account type other than "Resource/User" to "Admin".
     */
    public static String normalizeAccountType(String accountType) {
        // A null argument fails this comparison and yields "Admin". Input such as "resource/user"
        // is returned in the canonical capitalization.
        if ("Resource/User".equalsIgnoreCase(accountType)) {
            return "Resource/User";
        }
        return "Admin";
    }


    /**
     * Parses the account details from the response JSON and stores them in SharedPreferences.
     * For each of "Microsoft_365", "Microsoft_B2C" and "Exchange_Onpremise" the "Email" of the
     * "Common" entry and of the entry named by the selected admin type are stored, with its room list
     * ("Available_Resources", for the connection screen).
     *
     * @param accountDetails    The JSON object containing account details
     * @param ed                The editor the values are written to
     * @param selectedAdminType The key of the selected account type
     */
    public static void saveAccountDetails(JSONObject accountDetails,
                                          SharedPreferences.Editor ed, String selectedAdminType){
        try {
            String authMessage = AuthErrorMessages.connectionLostMessage;

            // Parse Microsoft_365 account details
            JSONObject microsoft365 = accountDetails.optJSONObject("Microsoft_365");
            // A provider object absent from the reply writes nothing, so the keys
            // readCalendarConnectionSettings resets to "" before the fetch stay empty.
            if (microsoft365 != null) {
                Log.d("mrsCloudAuth", "parseAccountDetailsResponse: Parsing Microsoft_365 account details");

                // Parse Common
                JSONObject common = microsoft365.optJSONObject("Common");
                // The Common entry and the selected type's entry are stored under separate keys,
                // so both e-mails are available afterwards for each provider.
                if (common != null) {
                    String email = common.optString("Email", "");
                    ed.putString("commonM365SignedInEmail", email);
                    // optString turns an array or object held in Available_Resources into its JSON
                    // text, so the stored value must be parsed again by whoever reads it. A
                    // missing key stores "".
                    ed.putString("commonM365AvailableResourcesJson", common.optString("Available_Resources", ""));
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: COMMON_M365_SIGNED_IN_EMAIL = " + email);
                }

                // Parse selected account type
                JSONObject selectedAccount = microsoft365.optJSONObject(selectedAdminType);
                if (selectedAccount != null) {
                    String email = selectedAccount.optString("Email", "");
                    ed.putString("m365SignedInEmail", email);
                    ed.putString("m365AvailableResourcesJson", selectedAccount.optString("Available_Resources", ""));
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: M365_SIGNED_IN_EMAIL = " + email);
                }
            }

            // Parse Microsoft_B2C account details
            JSONObject microsoftB2C = accountDetails.optJSONObject("Microsoft_B2C");
            if (microsoftB2C != null) {
                Log.d("mrsCloudAuth", "parseAccountDetailsResponse: Parsing Microsoft_B2C account details");

                // Parse Common
                JSONObject common = microsoftB2C.optJSONObject("Common");
                if (common != null) {
                    String email = common.optString("Email", "");
                    ed.putString("commonMb2cSignedInEmail", email);
                    ed.putString("commonMb2cAvailableResourcesJson", common.optString("Available_Resources", ""));
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: COMMON_MB2C_SIGNED_IN_EMAIL = " + email);
                }

                // Parse selected account type
                JSONObject selectedAccount = microsoftB2C.optJSONObject(selectedAdminType);
                if (selectedAccount != null) {
                    String email = selectedAccount.optString("Email", "");
                    ed.putString("mb2cSignedInEmail", email);
                    ed.putString("mb2cAvailableResourcesJson", selectedAccount.optString("Available_Resources", ""));
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: MB2C_SIGNED_IN_EMAIL = " + email);
                }
            }

            // Parse Exchange_OnPremise account details
            JSONObject exchangeOnPremise = accountDetails.optJSONObject("Exchange_Onpremise");
            if (exchangeOnPremise != null) {
                Log.d("mrsCloudAuth", "parseAccountDetailsResponse: Parsing Exchange_OnPremise account details");

                // Parse Common
                JSONObject common = exchangeOnPremise.optJSONObject("Common");
                if (common != null) {
                    String email = common.optString("Email", "");
                    ed.putString("commonOnPremSignedInEmail", email);
                    ed.putString("commonExchangeAvailableResourcesJson", common.optString("Available_Resources", ""));
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: COMMON_ONPREM_SIGNED_IN_EMAIL = " + email);
                }

                // Parse selected account type
                JSONObject selectedAccount = exchangeOnPremise.optJSONObject(selectedAdminType);
                if (selectedAccount != null) {
                    String email = selectedAccount.optString("Email", "");
                    ed.putString("onPremSignedInEmail", email);
                    ed.putString("exchangeAvailableResourcesJson", selectedAccount.optString("Available_Resources", ""));
                    Log.d("mrsCloudAuth", "parseAccountDetailsResponse: ONPREM_SIGNED_IN_EMAIL = " + email);
                }
            }
        } catch (Exception e) {
            // Values put before a failure stay staged in the editor. This method never applies it;
            // that remains the caller's job.
            Log.e("mrsCloudAuth", "parseAccountDetailsResponse: Error parsing account details: " + e.getMessage(), e);
        }
    }

    /**
     * Parses the settings from the response JSON and stores them in SharedPreferences.
     * Reads "Connected_Calendar_Type" and the "Exchange_Onpremise", "Microsoft_365" and
     * "Microsoft_B2C" settings objects.
     *
     * @param settings The JSON object containing settings
     * @param ed       The editor the values are written to
     */
    public static void saveSettings(JSONObject settings, SharedPreferences.Editor ed) {
        try {
            String authMessage = AuthErrorMessages.connectionLostMessage;

            // Parse Connected_Calendar_Type
            String connectedCalendarTypeFromResponse = settings.optString("Connected_Calendar_Type", "Demo");
            // optString returns the stored text even when it is empty, so this check is what maps
            // "" to "Demo". For example, {"Connected_Calendar_Type":""} writes "Demo", while
            // {"Connected_Calendar_Type":"Other"} writes "Other".
            if (connectedCalendarTypeFromResponse == null || connectedCalendarTypeFromResponse.isEmpty()) {
                connectedCalendarTypeFromResponse = "Demo";
            }
            Log.d("mrsCloudAuth", "parseSettingsResponse: connectedCalendarTypeFromResponse = " + connectedCalendarTypeFromResponse);
            // A reply without a type leaves the one saved on the device (none saved reads as "Demo").
            if (settings.has("Connected_Calendar_Type")) ed.putString("connectedCalendarType", connectedCalendarTypeFromResponse);

            // Parse Exchange_OnPremise settings
            JSONObject exchangeOnPremise = settings.optJSONObject("Exchange_Onpremise");
            if (exchangeOnPremise != null) {
                Log.d("mrsCloudAuth", "parseSettingsResponse: Parsing Exchange_OnPremise settings");
                ed.putString("onPremDomain", exchangeOnPremise.optString("Exchange_On_Premise_Domain", ""));
                ed.putString("onPremUser", exchangeOnPremise.optString("Exchange_On_Premise_User", ""));
                ed.putString("onPremPwd", exchangeOnPremise.optString("Exchange_On_Premise_Pwd", ""));
                ed.putString("onPremUrl", exchangeOnPremise.optString("Exchange_On_Premise_Url", ""));
                ed.putString("onPremDistributionGroupEmail", exchangeOnPremise.optString("Exchange_On_Premise_Distribution_Group_Email", ""));
                // The auth account type is normalized before it is stored, so anything but
                // Resource/User, including a missing field, is saved as "Admin".
                // readCalendarConnectionSettings resets the same key to "" beforehand, so ""
                // afterwards means the provider object was absent.
                ed.putString("onPremAccountType", normalizeAccountType(
                        exchangeOnPremise.optString("Exchange_On_Premise_Account_Type_For_Auth", "Admin")));
                ed.putString("onPremResourceFilter", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Filter_Criteria", ""));
                ed.putString("onPremResourceIdSelected", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Id_Selected", ""));
                ed.putString("onPremResourceEmailSelected", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Email_Selected", ""));
                ed.putString("onPremResourceNameSelected", exchangeOnPremise.optString("Exchange_On_Premise_Resource_Name_Selected", ""));
                Log.d("mrsCloudAuth", "parseSettingsResponse: Exchange_OnPremise settings parsed");
            }

            // Parse Microsoft_365 settings
            JSONObject microsoft365 = settings.optJSONObject("Microsoft_365");
            if (microsoft365 != null) {
                Log.d("mrsCloudAuth", "parseSettingsResponse: Parsing Microsoft_365 settings");
                // Fallbacks such as "false", "true" and "internals" equal the values
                // readCalendarConnectionSettings resets these keys to. A missing field and a
                // missing object therefore end in the same stored value.
                ed.putString("m365CustomClientIdState", microsoft365.optString("M365_Custom_Client_Id_State", "false"));
                ed.putString("m365CustomClientId", microsoft365.optString("M365_Custom_Client_Id", ""));
                ed.putString("m365CustomClientSecret", microsoft365.optString("M365_Custom_Client_Secret", ""));
                ed.putString("m365AccountType", normalizeAccountType(
                        microsoft365.optString("M365_Account_Type_For_Auth", "Admin")));
                ed.putString("m365OrgAccountState", microsoft365.optString("M365_Organizational_Account_State", "true"));
                ed.putString("m365ResourceFilter", microsoft365.optString("M365_Resource_Filter_Criteria", "internals"));
                ed.putString("m365ResourceIdSelected", microsoft365.optString("M365_Resource_Id_Selected", ""));
                ed.putString("m365ResourceEmailSelected", microsoft365.optString("M365_Resource_Email_Selected", ""));
                ed.putString("m365ResourceNameSelected", microsoft365.optString("M365_Resource_Name_Selected", ""));
                ed.putString("m365SignedInUserDomain", microsoft365.optString("M365_Signed_In_User_Domain", ""));
                ed.putString("m365SignedInUserPassword", microsoft365.optString("M365_Signed_In_User_Password", ""));
                ed.putString("m365SignedInUserServerUrl", microsoft365.optString("M365_Signed_In_User_Server_URL", ""));
                Log.d("mrsCloudAuth", "parseSettingsResponse: Microsoft_365 settings parsed");
            }

            // Parse Microsoft_B2C settings
            JSONObject microsoftB2C = settings.optJSONObject("Microsoft_B2C");
            if (microsoftB2C != null) {
                Log.d("mrsCloudAuth", "parseSettingsResponse: Parsing Microsoft_B2C settings");
                ed.putString("mb2cResourceIdSelected", microsoftB2C.optString("MB2C_Resource_Id_Selected", ""));
                ed.putString("mb2cResourceEmailSelected", microsoftB2C.optString("MB2C_Resource_Email_Selected", ""));
                ed.putString("mb2cResourceNameSelected", microsoftB2C.optString("MB2C_Resource_Name_Selected", ""));
                ed.putString("mb2cSignedInUserDomain", microsoftB2C.optString("MB2C_Signed_In_User_Domain", ""));
                ed.putString("mb2cSignedInUserPassword", microsoftB2C.optString("MB2C_Signed_In_User_Password", ""));
                ed.putString("mb2cSignedInUserServerUrl", microsoftB2C.optString("MB2C_Signed_In_User_Server_URL", ""));
                Log.d("mrsCloudAuth", "parseSettingsResponse: Microsoft_B2C settings parsed");
            }
        } catch (Exception e) {
            // On an exception, the keys staged so far stay in the editor and the remaining keys
            // keep their previous stored values.
            Log.e("mrsCloudAuth", "parseSettingsResponse: Error parsing settings: " + e.getMessage(), e);
        }
    }

    /**
     * HTTP POST request to the getAccountDetails endpoint.
     * Request body: { "adminEmail": "...", "deviceId": "...", "projectNode": "..." }
     *
     * @param adminEmail  The email of the administrator
     * @param deviceId    The device ID
     * @param projectNode The project node
     * @return The parsed response JSON object
     */
    public static JSONObject postGetAccountDetails(String adminEmail, String deviceId, String projectNode) {
        // The outer try catches every Throwable and rethrows it unchanged through rethrow$, so the
        // IOExceptions below escape even though none is declared. A call site cannot catch
        // IOException alone, because Java rejects a catch for a checked exception the call does
        // not declare. Callers must catch Exception.
        try {
            HttpURLConnection conn = null;
            try {
                String authMessage = AuthErrorMessages.connectionLostMessage;
                String endpoint = "https://functions.example/common/getAccountDetails";
                Log.d("mrsCloudAuth", "postGetAccountDetails: POST to " + endpoint);

                // Build request body
                JSONObject body = new JSONObject();
                // The body is a flat JSON object of three strings, e.g.
                // {"adminEmail":"...","deviceId":"d1","projectNode":"p"}.
                body.put("adminEmail", adminEmail);
                body.put("deviceId", deviceId);
                body.put("projectNode", projectNode);

                Log.d("mrsCloudAuth", "postGetAccountDetails: Request body: " + body.toString());

                URL url = new URL(endpoint);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                // Connect and read timeouts are 60 000 ms each, so a stalled server can block the
                // calling thread for a minute or more. Android rejects network calls on the main
                // thread, so this must run elsewhere.
                conn.setConnectTimeout(60000);
                conn.setReadTimeout(60000);
                conn.setDoOutput(true);

                // Send the request
                try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                    wr.write(body.toString().getBytes("UTF-8"));
                    wr.flush();
                }

                // The try-with-resources above has already closed the request stream, and this
                // call waits for the status. A 2xx status then reads the normal stream and
                // anything else the error stream, which may be null and then leaves the body
                // empty.
                int responseCode = conn.getResponseCode();

                // Read response
                InputStream stream = responseCode >= 200 && responseCode < 300
                        ? conn.getInputStream()
                        : conn.getErrorStream();

                StringBuilder sb = new StringBuilder();
                if (stream != null) {
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(stream))) {
                        String line;
                        // readLine drops line breaks, so a multi-line body is joined into one
                        // line, which does not affect JSON parsing. The reader uses the platform
                        // charset, which is UTF-8 on Android.
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                }

                String response = sb.toString().trim();
                Log.d("mrsCloudAuth", "postGetAccountDetails: HTTP " + responseCode + " Response length: " + response.length());

                // Success needs a 2xx status and a non-empty body that parses as a JSON object. A
                // status field of "error" becomes an IOException carrying its message. Any other
                // value, including a missing one (defaulting to "" here), only logs a warning, and
                // the object is returned.
                if (responseCode >= 200 && responseCode < 300) {
                    if (TextUtils.isEmpty(response)) {
                        throw new IOException("postGetAccountDetails: Empty response");
                    }
                    JSONObject json = new JSONObject(response);

                    // Check status field
                    String status = json.optString("status", "");
                    if ("error".equalsIgnoreCase(status)) {
                        String message = json.optString("message", "Unknown error");
                        throw new IOException("postGetAccountDetails error: " + message);
                    }

                    if (!"success".equalsIgnoreCase(status)) {
                        Log.w("mrsCloudAuth", "postGetAccountDetails: Unexpected status: " + status);
                    }

                    return json;
                } else {
                    throw new IOException("postGetAccountDetails failed: HTTP " + responseCode + " " + response);
                }
            } catch (IOException e) {
                // IOExceptions, including those thrown above for empty bodies, error status or
                // non-2xx codes, are logged and passed on unchanged. Other exceptions, such as a
                // JSONException from a malformed body, are wrapped as a parse failure. The finally
                // block disconnects in every case.
                Log.e("mrsCloudAuth", "postGetAccountDetails: IOException: " + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                Log.e("mrsCloudAuth", "postGetAccountDetails: Exception: " + e.getMessage(), e);
                throw new IOException("postGetAccountDetails parse failure: " + e.toString(), e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * HTTP POST request to the getDemoEvents endpoint.
     * Request body: { "demoCalendarIds": ["...", ...], "projectNode": "..." }
     *
     * @param demoCalendarIds Array of demoCalendarId values to fetch
     * @param projectNode     The project node
     * @return The response JSON object containing demo events
     * @throws IOException if there's an error
     */
    public static JSONObject postGetDemoEvents(String[] demoCalendarIds, String projectNode) throws IOException {
        // Declares IOException and wraps every failure in a new IOException, including the
        // IOExceptions it throws itself. An error status "x" therefore surfaces as
        // "postGetDemoEvents failed: postGetDemoEvents error: x".
        HttpURLConnection conn = null;
        try {
            String authMessage = AuthErrorMessages.connectionLostMessage;
            String endpoint = "https://functions.example/m365/getDemoEvents";
            Log.d("mrsCloudAuth", "postGetDemoEvents: POST to " + endpoint);

            // Build request body
            JSONObject body = new JSONObject();
            JSONArray arr = new JSONArray();
            // Each id becomes one array element, in order; a null array throws here and ends as a
            // wrapped IOException. Example body:
            // {"demoCalendarIds":["c1","c2"],"projectNode":"p"}.
            for (String id : demoCalendarIds) {
                arr.put(id);
            }
            body.put("demoCalendarIds", arr);
            body.put("projectNode", projectNode);

            Log.d("mrsCloudAuth", "postGetDemoEvents: Request body: " + body.toString());

            URL url = new URL(endpoint);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setDoOutput(true);

            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(body.toString().getBytes("UTF-8"));
                wr.flush();
            }

            int responseCode = conn.getResponseCode();

            // Read response
            InputStream stream = responseCode >= 200 && responseCode < 300 ?
                    conn.getInputStream() :
                    conn.getErrorStream();

            StringBuilder sb = new StringBuilder();
            if (stream != null) {
                try (BufferedReader br = new BufferedReader(new InputStreamReader(stream))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                }
            }

            String response = sb.toString().trim();
            // The whole reply is logged here, not just its length as in postGetAccountDetails.
            Log.d("mrsCloudAuth", "postGetDemoEvents: HTTP " + responseCode + " Response: " + response);

            if (responseCode >= 200 && responseCode < 300) {
                if (TextUtils.isEmpty(response)) {
                    throw new IOException("postGetDemoEvents: Empty response");
                }
                JSONObject json = new JSONObject(response);

                // Check status field
                String status = json.optString("status", "success");
                // A missing status defaults to "success" here, so a reply without one passes
                // silently, whereas postGetAccountDetails logs it as unexpected.
                if ("error".equalsIgnoreCase(status)) {
                    String message = json.optString("message", "Unknown error");
                    throw new IOException("postGetDemoEvents error: " + message);
                }

                if (!"success".equalsIgnoreCase(status)) {
                    Log.w("mrsCloudAuth", "postGetDemoEvents: Unexpected status: " + status);
                }

                return json;
            } else {
                throw new IOException("postGetDemoEvents failed: HTTP " + responseCode + " " + response);
            }
        } catch (Exception e) {
            Log.e("mrsCloudAuth", "postGetDemoEvents: Exception: " + e.getMessage(), e);
            throw new IOException("postGetDemoEvents failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
    public String licenseKey;

    /**
     * Follows the same request pattern as postGetDemoEvents, with a body of deviceId and
     * projectNode, e.g. {"deviceId":"d1","projectNode":"p"}. It blocks for up to its 60-second
     * timeouts and returns the parsed object on a 2xx reply with a non-error status.
     */
    public static JSONObject postGetDeviceEvents(
            String deviceId,
            String projectNode)
            throws IOException {
        // Checked exceptions are passed on through rethrow$
        try {
            String endpointUrl = "https://cloud-functions.example/m365/getDeviceEvents";
            HttpURLConnection connection = null;
            URL targetUrl = null;
            int timeoutMs = 60000; // Timeout in milliseconds (60 seconds)
            String connectionLost = AuthErrorMessages.connectionLostMessage;

            Log.d("mrsCloudAuth", "postGetDeviceEvents: POST to " + endpointUrl);

            try{
                
                JSONObject jsonRequestBody = new JSONObject();

                jsonRequestBody.put("deviceId", deviceId);
                jsonRequestBody.put("projectNode", projectNode);

                Log.d("mrsCloudAuth", "postGetDeviceEvents: Request body: " + jsonRequestBody.toString());
                
                targetUrl = new URL(endpointUrl);
                connection = (HttpURLConnection) targetUrl.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setDoOutput(true);
                
                // Write request body
                try (DataOutputStream wr = new DataOutputStream(connection.getOutputStream())) {
                    byte[] bodyBytes = jsonRequestBody.toString().getBytes("UTF-8");
                    wr.write(bodyBytes);
                    wr.flush();
                }

                // Read response
                int responseCode = connection.getResponseCode();
                // Error bodies are read the same way as success bodies, so their text appears in
                // the message of the exception thrown below.
                InputStream inputStream = (responseCode >= 200 && responseCode < 300)
                        ? connection.getInputStream()
                        : connection.getErrorStream();

                StringBuilder responseBuilder = new StringBuilder();
                if (inputStream != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                        String responseLine;
                        while ((responseLine = reader.readLine()) != null) {
                            responseBuilder.append(responseLine);
                        }
                    }
                }

                String responseString = responseBuilder.toString().trim();
                Log.d("mrsCloudAuth", "postGetDeviceEvents: HTTP " + responseCode + " Response: " + responseString);

                // Handle response
                if (responseCode >= 200 && responseCode < 300) {
                    if (TextUtils.isEmpty(responseString)) {
                        throw new IOException("postGetDeviceEvents: Empty response");
                    }

                    // Parse response as JSON
                    JSONObject response = new JSONObject(responseString);

                    // Check for error status
                    String status = response.optString("status", "success");
                    if ("error".equalsIgnoreCase(status)) {
                        String errorMsg = response.optString("message", "Unknown error");
                        throw new IOException("postGetDeviceEvents error: " + errorMsg);
                    }

                    // Validate expected status
                    if (!"success".equalsIgnoreCase(status)) {
                        Log.w("mrsCloudAuth", "postGetDeviceEvents: Unexpected status: " + status);
                    }

                    return response;
                } else {
                    throw new IOException("postGetDeviceEvents failed: HTTP " + responseCode + " " + responseString);
                }
            }
            catch (Exception ex){
                // Every exception, including the IOExceptions thrown just above, is logged and
                // wrapped once more. The outer catch then rethrows that wrapper unchanged.
                Log.e("mrsCloudAuth", "postGetDeviceEvents: Exception: " + ex.getMessage(), ex);
                throw new IOException("postGetDeviceEvents failed: " + ex.getMessage(), ex);
            }
            finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same contract as postGetAccountDetails, with an identical three-field request body. It
     * blocks for up to the 60-second timeouts, returns the parsed reply on a 2xx with a non-error
     * status, and otherwise throws an IOException it does not declare. Callers therefore have to
     * catch Exception.
     */
    public static JSONObject postGetSettings(String adminEmail, String deviceId, String projectNode) {
        // Checked exceptions are passed on through rethrow$ without being declared
        try {
            String endpointUrl = "https://cloud-functions.example/common/getSettings";
            HttpURLConnection connection = null;
            URL targetUrl = null;
            int timeoutMs = 60000; // Timeout in milliseconds (60 seconds)
            String connectionLost = AuthErrorMessages.connectionLostMessage;

            Log.d("mrsCloudAuth", "postGetSettings: POST to " + endpointUrl);

            try{

                JSONObject jsonRequestBody = new JSONObject();

                jsonRequestBody.put("adminEmail", adminEmail);
                jsonRequestBody.put("deviceId", deviceId);
                jsonRequestBody.put("projectNode", projectNode);

                Log.d("mrsCloudAuth", "postGetSettings: Request body: " + jsonRequestBody.toString());

                targetUrl = new URL(endpointUrl);
                connection = (HttpURLConnection) targetUrl.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                connection.setDoOutput(true);

                // Write request body
                try (DataOutputStream wr = new DataOutputStream(connection.getOutputStream())) {
                    byte[] bodyBytes = jsonRequestBody.toString().getBytes("UTF-8");
                    wr.write(bodyBytes);
                    wr.flush();
                }

                // Read response
                int responseCode = connection.getResponseCode();
                InputStream inputStream = (responseCode >= 200 && responseCode < 300)
                        ? connection.getInputStream()
                        : connection.getErrorStream();

                StringBuilder responseBuilder = new StringBuilder();
                if (inputStream != null) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                        String responseLine;
                        while ((responseLine = reader.readLine()) != null) {
                            responseBuilder.append(responseLine);
                        }
                    }
                }

                String responseString = responseBuilder.toString().trim();
                Log.d("mrsCloudAuth", "postGetSettings: HTTP " + responseCode + " Response length: " + responseString.length());

                // Handle response
                if (responseCode >= 200 && responseCode < 300) {
                    if (TextUtils.isEmpty(responseString)) {
                        throw new IOException("postGetSettings: Empty response");
                    }

                    // Parse response as JSON
                    JSONObject response = new JSONObject(responseString);

                    // Check for error status
                    String status = response.optString("status", "");
                    // A missing status defaults to "" and is only logged as unexpected, matching
                    // postGetAccountDetails rather than the two events calls.
                    if ("error".equalsIgnoreCase(status)) {
                        String errorMsg = response.optString("message", "Unknown error");
                        throw new IOException("postGetSettings error: " + errorMsg);
                    }

                    // Validate expected status
                    if (!"success".equalsIgnoreCase(status)) {
                        Log.w("mrsCloudAuth", "postGetSettings: Unexpected status: " + status);
                    }

                    return response;
                } else {
                    throw new IOException("postGetSettings failed: HTTP " + responseCode + " " + responseString);
                }
            }
            catch(IOException ioEx){
                // IOExceptions are logged and rethrown unchanged
                Log.e("mrsCloudAuth", "postGetSettings: IOException: " + ioEx.getMessage(), ioEx);
                throw ioEx;
            }
            catch (Exception ex){
                Log.e("mrsCloudAuth", "postGetSettings: Exception: " + ex.getMessage(), ex);
                throw new IOException("postGetSettings parse failure: " + ex.toString(), ex);
            }
            finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Issues one single-value read of a fixed child below Passwords_And_Keys and starts a
     * KeyFetchTimer just before it. The timer and the listener share a new configuration object
     * and the view helper. A single-value listener fires at most once and then detaches itself.
     */
    public final void fetchPasswordsAndKeys(ViewHelper viewHelper) {
        rootReference = FirebaseDatabase.getInstance().getReference("Passwords_And_Keys");
        MeetingRoomConfigActivity config = new MeetingRoomConfigActivity();
        // start() returns the timer itself, so the listener receives the already running timer.
        CountDownTimer countDownTimer = new KeyFetchTimer(config,viewHelper).start();
        rootReference.child("fb111e5fdc596f3f520310ff46b01455").addListenerForSingleValueEvent(new MultiCaseValueListener(
                        countDownTimer,
                        config,
                        viewHelper
                ));
    }

    public String settingValue;
    public String icsUrl;
    public String appLanguage;
    public String logoTitleBakgrndColor;
    public String daySeparatorState;
    public String checkInRemainingMinutesWarning;
    public String ledStripsState;
    public String ledStripsDevice;
    public String rfidAuthorizationState;
    public String pinAccessOnTouch;
    public String bookRoomLaterOnlyForTodayState;
    public String organizerState;
    public String calendarDisconnectionNotifyState;
    public String updateReportingPersonState;
    public String attendeeInfoByResourceState;
    public String availableRemainingMinutesState;
    public String attendeeInfoState;
    public String attendeeInfoEmailState;
    public String seatCapacity;
    public String webOauthSignedInUserState;
    public String deviceCurrentlyAvailable;
    public String deviceCurrentEvent;
    public String deviceNextEvents;
    public String deviceContactInformation;
    public String deviceTapBubblesState;
    public String deviceAppPassword;
    //endregion

    //region Exchange calendar settings
    public String exchangeSettingsUpdated;
    public String exchangeUser;
    public String saveAndExit;
    public String isExchangeResourceModifiedCurrMeet;
    public String isExchangeResourceModifiedNextMeet;
    //endregion

    public String configUploadTime;
    public String showLocationFromEventsState;
    public String configCloningAndFlightboardState;
    public String overrideConnectionDetailsAndLocationState;
    public String hideDate;
    public String deviceId;
    public String appStartTime;
    public String appCloseTime;
    public String deviceLastTouchTime;
    public String databaseConnectedStatus;
    public String calendarConnectedStatus;

    // Writes every non-null setting of this device below <location>/<device>/Settings.
    public final void saveSettings(DatabaseReference reference, String location_string) {

        // The child call alone has no effect. What matters is the assignment icsUrl = userKey,
        // which supplies the key every path below uses. userKey must be set first, because a null
        // child key makes the first child call fail.
        reference.child(location_string).child(icsUrl = userKey);

        // Each write is a separate setValue with no completion listener, so a failed write is not
        // reported and the other writes still go ahead. Null fields are skipped, which keeps them
        // from deleting the remote child as setValue(null) would.
        if (userId != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("User_ID").setValue(userId);
        }

        // Email is written twice, at the device root and again under Settings, where getSettings
        // reads it.
        if (email != null) {
            reference.child(location_string).child(icsUrl).child("Email").setValue(email);
        }

        if (email != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Email").setValue(email);
        }

        if (screenOrientation != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_Orientation").setValue(screenOrientation);
        }

        if (manualScreenSize != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Manual_Screen_Size").setValue(manualScreenSize);
        }

        if (manualScreenSizeSelected != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Manual_Screen_Size_Selected").setValue(manualScreenSizeSelected);
        }

        //region Customize top header, current event header and data, next event header and data
        if (fontSizeTopHeader != null) {
            // The top header, current event and next event groups are written in size, style,
            // family, colour order, the same order getSettings reads them in.
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Top_Header").setValue(fontSizeTopHeader);
        }

        if (fontStyleTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Top_Header").setValue(fontStyleTopHeader);
        }

        if (fontFamilyTopHeader != null) {
            // Keeps the lowercase "header" that getSettings looks up.
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Top_header").setValue(fontFamilyTopHeader);
        }

        if (colorTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Top_Header").setValue(colorTopHeader);
        }

        if (fontSizeCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Current_Event_Header").setValue(fontSizeCurrentEventHeader);
        }

        if (fontStyleCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Current_Event_Header").setValue(fontStyleCurrentEventHeader);
        }

        if (fontFamilyCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Current_Event_Header").setValue(fontFamilyCurrentEventHeader);
        }

        if (colorCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Current_Event_Header").setValue(colorCurrentEventHeader);
        }

        if (fontSizeCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Current_Event_Data").setValue(fontSizeCurrentEventData);
        }

        if (fontStyleCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Current_Event_Data").setValue(fontStyleCurrentEventData);
        }

        if (fontFamilyCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Current_Event_Data").setValue(fontFamilyCurrentEventData);
        }

        if (colorCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Current_Event_Data").setValue(colorCurrentEventData);
        }

        if (fontSizeNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Next_Event_Header").setValue(fontSizeNextEventHeader);
        }

        if (fontStyleNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Next_Event_Header").setValue(fontStyleNextEventHeader);
        }

        if (fontFamilyNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Next_Event_Header").setValue(fontFamilyNextEventHeader);
        }

        if (colorNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Next_Event_Header").setValue(colorNextEventHeader);
        }

        if (fontSizeNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Next_Event_Data").setValue(fontSizeNextEventData);
        }

        if (fontStyleNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Next_Event_Data").setValue(fontStyleNextEventData);
        }

        if (fontFamilyNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Next_Event_Data").setValue(fontFamilyNextEventData);
        }

        if (colorNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Next_Event_Data").setValue(colorNextEventData);
        }
        //endregion

        //region Date format setting.
        if (dateFormat != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Date_Format").setValue(dateFormat);
        }
        //endregion

        //region Access grant timeout setting.
        if (accessGrantTimeout != null) {
            // Access_Grant_Timeout is nested under Settings/Access_Integrations, the node
            // getSettings reads the PIN and RFID flags from. getSettings does not read this key.
            reference.child(location_string).child(icsUrl).child("Settings").child("Access_Integrations").child("Access_Grant_Timeout").setValue(accessGrantTimeout);
        }
        //endregion

        //region App language setting.
        if (appLanguage != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Language").setValue(appLanguage);
        }
        //endregion

        //region Set color setting for background for current, main screen, status bar, top and next events.
        if (currentEventBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Current_event_Background_Color").setValue(currentEventBackgroundColor);
        }

        if (mainScreenBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Main_screen_Background_Color").setValue(mainScreenBackgroundColor);
        }

        if (statusBarFreeColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Status_Bar_Free_Color").setValue(statusBarFreeColor);
        }

        if (statusBarBusyColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Status_Bar_Busy_Color").setValue(statusBarBusyColor);
        }

        if (topEventBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Event_Background_Color").setValue(topEventBackgroundColor);
        }

        if (nextEventBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Next_Event_Background_Color").setValue(nextEventBackgroundColor);
        }
        //endregion

        //region Company logo, name and background.
        if (logoTitleBakgrndColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Logo_Title_Bakgrnd_Color").setValue(logoTitleBakgrndColor);
        }

        if (logoTitleFontColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Logo_Title_Font_Color").setValue(logoTitleFontColor);
        }

        if (interactiveButtonsColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Interactive_Buttons_Color").setValue(interactiveButtonsColor);
        }

        if (enlargeLogoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Enlarge_Logo_State").setValue(enlargeLogoState);
        }

        if (mainScreenBackgroundColorStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Main_Screen_Background_Color_Status").setValue(mainScreenBackgroundColorStatus);
        }

        if (companyName != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Name").setValue(companyName);
        }

        if (backgroundPicture != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Background_Picture").setValue(backgroundPicture);
        }

        if (companyLogo != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Logo").setValue(companyLogo);
        }

        if (companyNameSize != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Name_Size").setValue(companyNameSize);
        }

        // No_of_Next_Events_Display keeps its lowercase "of", matching getSettings.
        if (noOfNextEventsDisplay != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("No_of_Next_Events_Display").setValue(noOfNextEventsDisplay);
        }

        if (daySeparatorState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Day_Separator_State").setValue(daySeparatorState);
        }

        if (companyNameFont != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Name_Font").setValue(companyNameFont);
        }
        //endregion

        //region Enable/disable check in feature, notification email to organizer, visibility time and check in reminder on screen.
        if (checkInState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_State").setValue(checkInState);
        }

        if (checkInReminderState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Reminder_State").setValue(checkInReminderState);
        }

        // Keeps the lowercase "longer" that getSettings reads; the duration key below uses
        // "Longer".
        if (checkInForLongerEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_For_longer_Events_State").setValue(checkInForLongerEventsState);
        }

        if (checkInForLongerEventsDuration != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_For_Longer_Events_Duration").setValue(checkInForLongerEventsDuration);
        }

        if (checkInNotificationEmailToOrganizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Notification_Email_To_Organizer_State").setValue(checkInNotificationEmailToOrganizerState);
        }

        if (recheckInNotificationEmailToOrganizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Recheck_In_Notification_Email_To_Organizer_State").setValue(recheckInNotificationEmailToOrganizerState);
        }

        if (checkInVisibleTimeMinutes != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Visible_Time_Minutes").setValue(checkInVisibleTimeMinutes);
        }

        if (checkInRemainingMinutesWarning != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Remaining_Minutes_Warning").setValue(checkInRemainingMinutesWarning);
        }

        if (checkInReminderEmailSubject != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Reminder_Email_Subject").setValue(checkInReminderEmailSubject);
        }

        if (checkInReminderEmailBody != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Reminder_Email_Body").setValue(checkInReminderEmailBody);
        }
        //endregion

        //region Enable/disable book room feature.
        if (bookRoomState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Book_Room_State").setValue(bookRoomState);
        }
        //endregion

        //region Enable/disable led strip feature.
        if (ledStripsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("LED_Strips_State").setValue(ledStripsState);
        }

        if (ledStripsDevice != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("LED_Strips_Device").setValue(ledStripsDevice);
        }

        if (hopestarLedBrightness != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hopestar_Led_Brightness").setValue(hopestarLedBrightness);
        }
        //endregion

        //region Enable/disable RFID authorization.
        if (rfidAuthorizationState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("RFID_Authorization_State").setValue(rfidAuthorizationState);
        }
        //endregion

        //region Enable/disable ask employees pin.
        if (askEmployeesPinState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Ask_Employees_Pin_State").setValue(askEmployeesPinState);
        }

        if (pinAccessOnTouch != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Pin_Access_On_Touch").setValue(pinAccessOnTouch);
        }

        if (pinAccessRights != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Pin_Access_Rights").setValue(pinAccessRights);
        }
        //endregion

        //region Event summary display states.
        if (hideEmailsFromSummaryState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Emails_From_Summary_State").setValue(hideEmailsFromSummaryState);
        }

        if (showTodaysNextEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Todays_Next_Events_State").setValue(showTodaysNextEventsState);
        }

        if (showPrivateSubjectState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Private_Subject_State").setValue(showPrivateSubjectState);
        }

        if (bookRoomLaterOnlyForTodayState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Book_Room_Later_Only_For_Today_State").setValue(bookRoomLaterOnlyForTodayState);
        }

        if (attendeesState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendees_State").setValue(attendeesState);
        }

        if (organizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Organizer_State").setValue(organizerState);
        }

        if (releaseState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Release_State").setValue(releaseState);
        }
        //endregion

        //region Enable/disable rearrange company logo.
        if (rearrangeCompanyLogoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Rearrange_Company_Logo_State").setValue(rearrangeCompanyLogoState);
        }
        //endregion

        //region Calendar disconnection notify state and event update states.
        if (calendarDisconnectionNotifyState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Disconnection_Notify_State").setValue(calendarDisconnectionNotifyState);
        }

        if (cancelEventUpdateState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Cancel_Event_Update_State").setValue(cancelEventUpdateState);
        }

        if (updateOrganizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Update_Organizer_State").setValue(updateOrganizerState);
        }

        if (updateAttendeeState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Update_Attendee_State").setValue(updateAttendeeState);
        }

        if (updateReportingPersonState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Update_Reporting_Person_State").setValue(updateReportingPersonState);
        }
        //endregion

        //region Show special features on admin web enabled/disabled.
        if (showSpecialFeaturesOnAdminWebState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Special_Features_On_Admin_Web_State").setValue(showSpecialFeaturesOnAdminWebState);
        }
        //endregion

        //region Show door lock features on admin web enabled/disabled.
        if (showDoorLockFeaturesOnAdminWebState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Door_Lock_Features_On_Admin_Web_State").setValue(showDoorLockFeaturesOnAdminWebState);
        }
        //endregion

        //region Reporting person email
        if (reportingPersonEmail != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Reporting_Person_Email").setValue(reportingPersonEmail);
        }
        //endregion

        //region Attendee info on screen disabled/enabled.
        if (attendeeInfoOnScreenState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_On_Screen_State").setValue(attendeeInfoOnScreenState);
        }
        //endregion

        //region Attendee info by resource enabled/disabled.
        if (attendeeInfoByResourceState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_By_Resource_State").setValue(attendeeInfoByResourceState);
        }
        //endregion

        //region Available remaining minutes state enabled/disabled.
        if (availableRemainingMinutesState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Available_Remaining_Minutes_State").setValue(availableRemainingMinutesState);
        }
        //endregion

        //region Attendee info details enabled/disabled.
        if (attendeeInfoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_State").setValue(attendeeInfoState);
        }

        if (attendeeInfoEmailState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_Email_State").setValue(attendeeInfoEmailState);
        }
        //endregion

        //region Hide menu bar enabled/disabled.
        if (hideMenuBarState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Menu_Bar_State").setValue(hideMenuBarState);
        }
        //endregion

        //region Screen on/off timer state
        if (screenOnOffTimerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_On_Off_Timer_State").setValue(screenOnOffTimerState);
        }

        if (screenOnTimerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_On_Timer_State").setValue(screenOnTimerState);
        }

        if (screenOffTimerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_Off_Timer_State").setValue(screenOffTimerState);
        }
        //endregion Screen on/off timer state

        //region Acoustic signal enabled/disabled.
        if (acousticSignalState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Acoustic_Signal_State").setValue(acousticSignalState);
        }
        //endregion

        //region Hide location from events
        if (hideLocationFromEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Location_From_Events_State").setValue(hideLocationFromEventsState);
        }
        //endregion

        //region Daily blocks
        if (dailyBlocksState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Daily_Blocks_State").setValue(dailyBlocksState);
        }

        if (morningBlockStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Morning_Block_Start_Time").setValue(morningBlockStartTime);
        }

        if (morningBlockEndTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Morning_Block_End_Time").setValue(morningBlockEndTime);
        }

        if (afternoonBlockStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Afternoon_Block_Start_Time").setValue(afternoonBlockStartTime);
        }

        if (afternoonBlockEndTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Afternoon_Block_End_Time").setValue(afternoonBlockEndTime);
        }

        if (fullDayBlockStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("FullDay_Block_Start_Time").setValue(fullDayBlockStartTime);
        }

        if (fullDayBlockEndTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("FullDay_Block_End_Time").setValue(fullDayBlockEndTime);
        }
        //endregion

        //region Auto release time
        if (autoReleaseTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Auto_Release_Time").setValue(autoReleaseTime);
        }
        //endregion

        //region No Of regular events
        if (noOfRegularEvents != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("No_Of_Regular_Events").setValue(noOfRegularEvents);
        }
        //endregion

        //region No Of all day events
        if (noOfAllDayEvents != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("No_Of_All_Day_Events").setValue(noOfAllDayEvents);
        }
        //endregion

        //region Location
        if (location != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Location").setValue(location);
        }
        //endregion

        //region Seat capacity
        if (seatCapacity != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Seat_Capacity").setValue(seatCapacity);
        }
        //endregion

        //region Subject of meetings booked from the tablet.
        if (meetBookFromTabSubject != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Meet_Book_From_Tab_Subject").setValue(meetBookFromTabSubject);
        }
        //endregion

        //region Display default subject enabled/disabled.
        if (displayDefaultSubjectState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Display_Default_Subject_State").setValue(displayDefaultSubjectState);
        }
        //endregion

        //region Web oauth user signed in enabled disabled.
        if (webOauthSignedInUserState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Web_Oauth_Signed_In_User_State").setValue(webOauthSignedInUserState);
        }
        //endregion

        //region Display default subject.
        if (displayDefaultSubject != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Display_Default_Subject").setValue(displayDefaultSubject);
        }
        //endregion

        //region Checked in by property.
        if (checkedinBy != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Checkedin_By").setValue(checkedinBy);
        }
        //endregion

        //region Currently available property.
        String currentlyAvailable = deviceCurrentlyAvailable;
        if (currentlyAvailable != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Currently_Available").setValue(currentlyAvailable);
        }
        //endregion

        //region Current event property.
        String currentEvent = deviceCurrentEvent;
        if (currentEvent != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Current_Event").setValue(currentEvent);
        }
        //endregion

        //region Next events property.
        String nextEvents = deviceNextEvents;
        if (nextEvents != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Next_Events").setValue(nextEvents);
        }
        //endregion

        //region Contact information property.
        String contactInformation = deviceContactInformation;
        if (contactInformation != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Contact_Information").setValue(contactInformation);
        }
        //endregion

        //region Tap Bubbles information property.
        String tapBubblesState = deviceTapBubblesState;
        if (tapBubblesState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Tap_Bubbles_State").setValue(tapBubblesState);
        }
        //endregion

        //region App password property.
        String appPassword = deviceAppPassword;
        if (appPassword != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Password").setValue(appPassword);
        }
        //endregion

        //region Exchange settings updated
        if (exchangeSettingsUpdated != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Settings_Updated").setValue(exchangeSettingsUpdated);
        }
        //endregion

        //region Exchange domain and user
        if (exchangeDomain != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Domain").setValue(exchangeDomain);
        }

        if (exchangeUser != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_User").setValue(exchangeUser);
        }
        //endregion

        //region Exchange Url
        if (exchangeUrl != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Url").setValue(exchangeUrl);
        }

        if (exchangePwd != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Pwd").setValue(exchangePwd);
        }

        if (exchangeResource != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Resource").setValue(exchangeResource);
        }

        if (exchangeCustomClientId != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Custom_Client_ID").setValue(exchangeCustomClientId);
        }

        if (defaultSetting != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Default_Setting").setValue(defaultSetting);
        }

        if (excResourceState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exc_Resource_State").setValue(excResourceState);
        }

        if (excCustomClientIdState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exc_Custom_Client_ID_State").setValue(excCustomClientIdState);
        }

        if (selectedCalendarExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Selected_Calendar_Exchange").setValue(selectedCalendarExchange);
        }

        if (selectedCalendarAddressExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Selected_Calendar_Address_Exchange").setValue(selectedCalendarAddressExchange);
        }

        if (calendarArrayExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Array_Exchange").setValue(calendarArrayExchange);
        }

        if (calendarArrayAddressExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Array_Address_Exchange").setValue(calendarArrayAddressExchange);
        }

        if (calendarIdsArrayExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Ids_Array_Exchange").setValue(calendarIdsArrayExchange);
        }
        //endregion

        //region Save and exit
        if (saveAndExit != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Save_And_Exit").setValue(saveAndExit);
        }
        //endregion

        if (defaultColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Default_Color").setValue(defaultColor);
        }

        //region Connection settings default color
        if (connSettDefaultColor != null) {
            // The lowercase "default" here matches the key getSettings reads.
            reference.child(location_string).child(icsUrl).child("Settings").child("Conn_Sett_default_Color").setValue(connSettDefaultColor);
        }
        //endregion

        //region Is exchange resource modified
        if (isExchangeResourceModifiedCurrMeet != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Is_Exchange_Resource_Modified_Curr_Meet").setValue(isExchangeResourceModifiedCurrMeet);
        }

        if (isExchangeResourceModifiedNextMeet != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Is_Exchange_Resource_Modified_Next_Meet").setValue(isExchangeResourceModifiedNextMeet);
        }
        //endregion

        //region Google calendar elements
        if (googleUser != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Google_User").setValue(googleUser);
        }

        if (selectedCalendarGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Selected_Calendar_Google").setValue(selectedCalendarGoogle);
        }

        if (timeZoneValueGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Value_Google").setValue(timeZoneValueGoogle);
        }

        if (calendarArrayGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Array_Google").setValue(calendarArrayGoogle);
        }

        if (calendarIdsArrayGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Ids_Array_Google").setValue(calendarIdsArrayGoogle);
        }
        //endregion

        if (localPath != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Local_Path").setValue(localPath);
        }

        if (connSetMainActCheck != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Conn_Set_Main_Act_Check").setValue(connSetMainActCheck);
        }

        //region Server user
        if (serverUser != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Server_User").setValue(serverUser);
        }
        //endregion

        //region Server Url
        if (serverUrl != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Server_Url").setValue(serverUrl);
        }

        if (serverPwd != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Server_Pwd").setValue(serverPwd);
        }
        //endregion

        //region Timezone setting
        if (timeZoneRegularValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Regular_Value_Server").setValue(timeZoneRegularValueServer);
        }

        if (timeZoneValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Value_Server").setValue(timeZoneValueServer);
        }

        if (timeZoneStartValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Start_Value_Server").setValue(timeZoneStartValueServer);
        }

        if (timeZoneEndValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_End_Value_Server").setValue(timeZoneEndValueServer);
        }
        //endregion

        //region Config upload time
        if (configUploadTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Config_Upload_Time").setValue(configUploadTime);
        }
        //endregion

        //region Show location from events
        if (showLocationFromEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Location_From_Events_State").setValue(showLocationFromEventsState);
        }
        //endregion

        //region Show description from events
        if (showDescriptionFromEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Description_From_Events_State").setValue(showDescriptionFromEventsState);
        }
        //endregion

        //region Show only accepted events
        if (showOnlyAcceptedEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Only_Accepted_Events_State").setValue(showOnlyAcceptedEventsState);
        }
        //endregion

        //region Flight board enabled/disabled.
        if (flightBoardEnabled != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Flight_Board_Enabled").setValue(flightBoardEnabled);
        }
        //endregion

        //region Reporting enabled/disabled.
        if (reportingEnabled != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Reporting_Enabled").setValue(reportingEnabled);
        }
        //endregion

        //region Resource booking enabled/disabled.
        if (resourceBookingEnabled != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Resource_Booking_Enabled").setValue(resourceBookingEnabled);
        }
        //endregion

        //region Config cloning and flightboard state
        if (configCloningAndFlightboardState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Config_Cloning_And_Flightboard_State").setValue(configCloningAndFlightboardState);
        }
        //endregion

        //region Override connection details and location state
        if (overrideConnectionDetailsAndLocationState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Override_Connection_Details_And_Location_State").setValue(overrideConnectionDetailsAndLocationState);
        }
        //endregion

        //region Top header info state
        if (topHeaderInfoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Info_State").setValue(topHeaderInfoState);
        }
        //endregion

        //region Top header info text
        if (topHeaderInfoText != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Info_Text").setValue(topHeaderInfoText);
        }
        //endregion

        //region Save count down timer settings
        if (countDownTimerTwentySecs != null) {
            // The count-down fields are non-null by default, so these eight writes happen on every
            // call unless a caller has set a field to null.
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Twenty_Secs").setValue(countDownTimerTwentySecs);
        }

        if (countDownTimerFifteenSecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Fifteen_Secs").setValue(countDownTimerFifteenSecs);
        }

        if (countDownTimerThirtySecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Thirty_Secs").setValue(countDownTimerThirtySecs);
        }

        if (countDownTimerFourSecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Four_Secs").setValue(countDownTimerFourSecs);
        }

        if (countDownTimerTenSecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Ten_Secs").setValue(countDownTimerTenSecs);
        }

        if (countDownTimerOneSec != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_One_Secs").setValue(countDownTimerOneSec);
        }

        if (countDownTimerSixtySecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Sixty_Secs").setValue(countDownTimerSixtySecs);
        }

        if (countDownTimerInterval != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Interval").setValue(countDownTimerInterval);
        }
        //endregion

        //region Save token refresh max tries
        if (exchangeTokenRefreshMaxTries != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Token_Refresh_Max_Tries").setValue(exchangeTokenRefreshMaxTries);
        }
        //endregion

        //region Hide logo areas
        if (hideLogoArea != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Logo_Area").setValue(hideLogoArea);
        }
        //endregion

        //region Top header alignment
        if (topHeaderAlignment != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Alignment").setValue(topHeaderAlignment);
        }
        //endregion

        //region Date alignment
        if (dateAlignment != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Date_Alignment").setValue(dateAlignment);
        }
        //endregion

        //region Hide top header and date from display
        if (hideTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Top_Header").setValue(hideTopHeader);
        }
        if (hideDate != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Date").setValue(hideDate);
        }

        //endregion

        //region Save interactive button text state.
        if (interactiveButtonsTextState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Interactive_Buttons_Text_State").setValue(interactiveButtonsTextState);
        }
        //endregion

        //region Allowed fast refresh rate state.
        if (allowedFastRefreshRateState != null && !allowedFastRefreshRateState.equalsIgnoreCase("")) {
            // The only setting that also skips an empty string: "" leaves the remote value alone,
            // while "true" or "false" is written.
            reference.child(location_string).child(icsUrl).child("Settings").child("Allowed_Fast_Refresh_Rate_State").setValue(allowedFastRefreshRateState);
        }
        //endregion

        //region Save debug test messages
        if (debugTestMessages != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Test_Messages").setValue(debugTestMessages);
        }
        //endregion

        //region Save debug exception log settings
        if (debugExpLog != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Exp_Log").setValue(debugExpLog);
        }

        if (debugExpLogDurationInMillis != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Exp_Log_Duration_In_Millis").setValue(debugExpLogDurationInMillis);
        }

        if (debugExpLogMaxSizeMB != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Exp_Log_Max_Size_MB").setValue(debugExpLogMaxSizeMB);
        }
        //endregion

        //region Save events log settings
        if (eventsLog != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Log").setValue(eventsLog);
        }

        if (eventsLogDurationInMillis != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Log_Duration_In_Millis").setValue(eventsLogDurationInMillis);
        }

        if (eventsLogMaxSizeMB != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Log_Max_Size_MB").setValue(eventsLogMaxSizeMB);
        }
        //endregion

        //region Top header info picture and connected calendar
        if (topHeaderInfoPicture != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Info_Picture").setValue(topHeaderInfoPicture);
        }

        if (connectedCalendar != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Connected_Calendar").setValue(connectedCalendar);
        }

        // Connected_Calendar_Type written here is the child that loadConnectionData reads on its
        // own when exc_ms_load is set.
        if (connectedCalendarType != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Connected_Calendar_Type").setValue(connectedCalendarType);
        }
        //endregion

        //region Device info save.
        if (deviceBoard != null) {
            // Device details go under Settings as well, next to the display settings, rather than
            // into a separate node.
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Board").setValue(deviceBoard);
        }

        if (deviceBootLoader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Boot_Loader").setValue(deviceBootLoader);
        }

        if (deviceBrand != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Brand").setValue(deviceBrand);
        }

        if (device != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device").setValue(device);
        }

        if (deviceDisplay != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Display").setValue(deviceDisplay);
        }

        if (deviceHardware != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Hardware").setValue(deviceHardware);
        }

        if (deviceHost != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Host").setValue(deviceHost);
        }

        // Device_ID is written from deviceId, while the path segment comes from userKey; nothing
        // here requires the two to be equal.
        if (deviceId != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_ID").setValue(deviceId);
        }

        if (deviceManufacturer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Manufacturer").setValue(deviceManufacturer);
        }

        if (deviceModel != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Model").setValue(deviceModel);
        }

        if (devicePartitionNameSystem != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Partition_Name_System").setValue(devicePartitionNameSystem);
        }

        if (deviceProduct != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Product").setValue(deviceProduct);
        }

        if (deviceTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Time").setValue(deviceTime);
        }

        if (deviceVersionRelease != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Version_Release").setValue(deviceVersionRelease);
        }

        if (deviceVersionReleaseOrCode != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Version_Release_Or_Code").setValue(deviceVersionReleaseOrCode);
        }

        if (deviceVersionSdkNumber != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Version_Sdk_Number").setValue(deviceVersionSdkNumber);
        }

        if (deviceBatteryInfo != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Battery_Info").setValue(deviceBatteryInfo);
        }

        if (deviceBatteryCharging != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Battery_Charging").setValue(deviceBatteryCharging);
        }

        if (appStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Start_Time").setValue(appStartTime);
        }

        if (appCloseTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Close_Time").setValue(appCloseTime);
        }

        // Device_Last_Touch_Time and the two *_status keys below are also written by
        // uploadAdminStatus, under License_Admin. Both key names use a lowercase "status".
        if (deviceLastTouchTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Last_Touch_Time").setValue(deviceLastTouchTime);
        }

        if (deviceInfoUpdateTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Info_Update_Time").setValue(deviceInfoUpdateTime);
        }

        if (databaseConnectedStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Database_Connected_status").setValue(databaseConnectedStatus);
        }

        if (calendarConnectedStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Connected_status").setValue(calendarConnectedStatus);
        }

        if (eventsUpdatedStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Updated_Status").setValue(eventsUpdatedStatus);
        }
        //endregion
    }
	public String modeOfApp;
	public String userSuccessfullyRegistered;
	public String googleApiActivation;
	public String searchAndInstallUpdate;
	public String expiryOfInstallUpdate;
	public String subscriptionOrderId;
	/**
	 * The customer-type root set by listenDeviceInfo and listenGoogleEvents; whichever of them ran
	 * last decides its value.
	 */
	public DatabaseReference myRef2;
	public String statusText;
	/**
	 * saveUserData uploads this value under License/Last_Name.
	 */
	public String companyName2;
	public String officeOpeningHours;
	public String flightBoardTableVerticalAlignment;
	public String flightBoardTableHorizontalAlignment;
	public String flightBoardFontColor;
	public String flightBoardBackgroundColor;
	public String flightBoardTableLinesColor;

	/**
	 * Starts an email and password sign-in only when both values are non-empty; otherwise nothing
	 * happens and callback is never called. context must be an Activity, because the completion
	 * listener is registered against it and the cast fails for any other Context.
	 */
	public final void signIn(String email, String password, final Context context, final SignInCallback callback) {
		auth = FirebaseAuth.getInstance();
		// A completion listener registered with an Activity is removed when that activity stops,
		// so a sign-in that finishes after that point does not reach callback.
		if (email != null && !email.isEmpty() && password != null && !password.isEmpty())
        auth.signInWithEmailAndPassword(email,password).
                addOnCompleteListener((Activity)context, new OnSignInListener(this, callback, (byte) 2));
	}
	
	/**
	 * Writes this device's connection status fields under License_Admin/<customer type>/<encoded
	 * email>/<device key>, skipping null fields. It does nothing when the app context has no
	 * licenseAdminReference. The email field must be non-null, because it is encoded before that
	 * check.
	 */
	public final void uploadAdminStatus(String deviceKey){
		String email = this.email;
	    AppContext.getInstance().getClass();
	    String customerType = AppContext.getCustomerType();

		// Firebase keys may not contain . # $ [ ]
		String encodedEmail = email.replaceAll("\\.","-dot-");
		// Each replacement inserts only hyphens and letters, which the later patterns do not
		// touch. For example, "a.b#c" becomes "a-dot-b-hash-c". syncFlightBoard encodes the same
		// email differently, so the two trees use different keys for one account.
		encodedEmail = encodedEmail.replaceAll("#","-hash-");
		encodedEmail = encodedEmail.replaceAll("\\$","-dollar-");
		encodedEmail = encodedEmail.replaceAll("\\[","-leftBracket-");
		encodedEmail = encodedEmail.replaceAll("]","-rightBracket-");

        if (AppContext.getInstance().licenseAdminReference != null) {
			DatabaseReference licenseAdminReference = AppContext.getInstance().licenseAdminReference;

			if(databaseConnectedStatus != null){
				licenseAdminReference.child("License_Admin").child(customerType).child(encodedEmail)
						.child(deviceKey).child("Database_Connected_status").setValue(databaseConnectedStatus);
			}
			if(deviceLastTouchTime != null){
				licenseAdminReference.child("License_Admin").child(customerType).child(encodedEmail)
						.child(deviceKey).child("Device_Last_Touch_Time").setValue(deviceLastTouchTime);
			}
			if(calendarConnectedStatus != null){
				licenseAdminReference.child("License_Admin").child(customerType).child(encodedEmail)
						.child(deviceKey).child("Calendar_Connected_status").setValue(calendarConnectedStatus);
			}
		}
	}
	
	/**
	 * Uploads under <customer type>/<user key> of the database root. License fields go when
	 * license is true, all settings through saveSettings when settings is true, and flight board
	 * fields when flightBoard is true. The device-change and group-listener fields go regardless
	 * of the flags. Null fields are skipped throughout, and userKey must be set.
	 */
	public final void saveUserData(boolean license, boolean settings, boolean flightBoard){
	    AppContext.getInstance().getClass();
		String customerType = AppContext.getCustomerType();
		database = FirebaseDatabase.getInstance();
		DatabaseReference uploadReference = FirebaseDatabase.getInstance().getReference();

		if(license){
			
			uploadReference.child(customerType).child(userKey);
					
			if(userId != null){
				// The helper appends the given segments below the customer-type node, here <user
				// key>/License/User_ID.
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "User_ID")
						.setValue(userId);
			}
			if(email != null){
				// Email sits both at the device root and under License, just as saveSettings keeps
				// a root copy and a Settings copy.
				uploadReference.child(customerType).child(userKey)
						.child("Email").setValue(email);
			}
			if(email != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Email")
						.setValue(email);
			}
			if(firstName != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "First_name")
						.setValue(firstName);
			}
			if(companyName2 != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Last_Name")
						.setValue(companyName2);
			}
			if(freeTrialActivated != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Free_Trial_Activated")
						.setValue(freeTrialActivated);
			}
			if(freeTrialEndDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Free_Trial_End_Date")
						.setValue(freeTrialEndDate);
			}
			if(freeTrialStartDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Free_Trial_Start_Date")
						.setValue(freeTrialStartDate);
			}
			if(licenseActivated != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_Activated")
						.setValue(licenseActivated);
			}
			if(deviceValue != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_End_Date")
						.setValue(deviceValue);
			}
			if(adminEmail != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Premium_Payment")
						.setValue(adminEmail);
			}
			if(buildNumber != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Build_No")
						.setValue(buildNumber);
			}
			if(modeOfApp != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Mode_Of_App")
						.setValue(modeOfApp);
			}
			if(initialInstallDate != null){
				// Last_Update_Date is written whenever Initial_Install_Date is, using
				// lastUpdateDate as it stands. A null there is sent as setValue(null), which
				// removes the child. License_Key below follows License_Start_Date in the same way.
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Initial_Install_Date")
						.setValue(initialInstallDate);
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Last_Update_Date")
						.setValue(lastUpdateDate);
			}
			if(licenseStartDate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_Start_Date")
						.setValue(licenseStartDate);
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "License_Key")
						.setValue(licenseKey);
			}
			// Subscription details are uploaded only for the "Google_Play_Customer" customer type,
			// compared ignoring case.
			if(customerType.equalsIgnoreCase("Google_Play_Customer")){
				if(subscriptionName != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Name")
							.setValue(subscriptionName);
				}
				if(subscriptionDuration != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Duration")
							.setValue(subscriptionDuration);
				}
				if(subscriptionPrice != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Price")
							.setValue(subscriptionPrice);
				}
				if(subscriptionOrderId != null){
					RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Subscription_Order_ID")
							.setValue(subscriptionOrderId);
				}
			}
			// Refresh_Rate is written from refreshRate here and from refreshRateCopy further down.
			// Writes apply in the order issued, so when both are non-null the value of
			// refreshRateCopy is what remains.
			if(refreshRate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Refresh_Rate")
						.setValue(refreshRate);
			}
			if(deviceEmail != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "IAB_Helper_Status")
						.setValue(deviceEmail);
			}
			if(searchAndInstallUpdate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Search_And_Install_Update")
						.setValue(searchAndInstallUpdate);
			}
			if(expiryOfInstallUpdate != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Expiry_Of_Install_Update_OD")
						.setValue(expiryOfInstallUpdate);
			}
			if(refreshRateCopy != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Refresh_Rate")
						.setValue(refreshRateCopy);
			}
			if(userStatus != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "User_Status")
						.setValue(userStatus);
			}
			if(userSuccessfullyRegistered != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "User_Successfully_Registered")
						.setValue(userSuccessfullyRegistered);
			}
			if(intensiveFreeUser != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Intensive_Free_User")
						.setValue(intensiveFreeUser);
			}
			if(firebaseAccountCreated != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Firebase_Account_Created")
						.setValue(firebaseAccountCreated);
			}
			if(manuallyRegisterUser != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Manually_Register_User")
						.setValue(manuallyRegisterUser);
			}
			if(verificationEmailSent != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Verification_Email_Send")
						.setValue(verificationEmailSent);
			}
			if(verificationEmailResent != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Verification_Email_Resend")
						.setValue(verificationEmailResent);
			}
			if(activationCodeSent != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Activation_Code_Send")
						.setValue(activationCodeSent);
			}
			if(googleApiActivation != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Google_Api_Activation")
						.setValue(googleApiActivation);
			}
			if(registrationMethod != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "License", "Registration_Method")
						.setValue(registrationMethod);
			}
			// The three feature flags are written under Settings inside the license section, so a
			// license-only upload still updates them.
			if(flightBoardEnabled != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Settings", "Flight_Board_Enabled")
						.setValue(flightBoardEnabled);
			}
			if(reportingEnabled != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Settings", "Reporting_Enabled")
						.setValue(reportingEnabled);
			}
			if(resourceBookingEnabled != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Settings", "Resource_Booking_Enabled")
						.setValue(resourceBookingEnabled);
			}

		}
	    				
		if(settings){
			// customerType takes the location_string role, so saveSettings writes to <customer
			// type>/<user key>/Settings, the same device node the other sections use.
			saveSettings(uploadReference,customerType);				
		}
			
		if(flightBoard){
			// When both the license and flight board sections run, this section repeats the root
			// Email write with the same value.
			if(userKey != null){
				uploadReference.child(customerType).child(userKey);
			}
			if(userId != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "User_ID")
						.setValue(userId);
			}
			if(email != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email").setValue(email);
			}
			if(email != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Email")
						.setValue(email);
			}
			if(roomName != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Room_Name")
						.setValue(roomName);
			}
			if(availabilityStatus != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Availability_Status")
						.setValue(availabilityStatus);
			}
			if(nextFreeSlotStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Free_Slot_Start_Time")
						.setValue(nextFreeSlotStartTime);
			}
			if(onGoingMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_Start_Time")
						.setValue(onGoingMeetingStartTime);
			}
			if(onGoingMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_End_Time")
						.setValue(onGoingMeetingEndTime);
			}
			if(nextMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meeting_Start_Time")
						.setValue(nextMeetingStartTime);
			}
			if(nextMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meeting_End_Time")
						.setValue(nextMeetingEndTime);
			}
			if(showStatusOnFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Show_Status_On_Flight_Board")
						.setValue(showStatusOnFlightBoard);
			}
			if(arrowDirection != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Arrow_Direction")
						.setValue(arrowDirection);
			}
			if(freeSlotAfterOnGoingMeeting != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Free_Slot_After_On_Going_Meeting")
						.setValue(freeSlotAfterOnGoingMeeting);
			}
			// The office hours have no defaults on upload. The readers supply "07:30" and "18:30"
			// when these children are missing or empty.
			if(officeOpeningHours != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Office_Opening_Hours")
						.setValue(officeOpeningHours);
			}
			if(officeClosingHours != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Office_Closing_Hours")
						.setValue(officeClosingHours);
			}
			if(fontSizeFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Font_Size_Flight_Board")
						.setValue(fontSizeFlightBoard);
			}
			if(flightBoardTableVerticalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Table_Vertical_Alignment")
						.setValue(flightBoardTableVerticalAlignment);
			}
			if(flightBoardTableHorizontalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Table_Horizontal_Alignment")
						.setValue(flightBoardTableHorizontalAlignment);
			}
			if(flightBoardFontColor != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Font_Color")
						.setValue(flightBoardFontColor);
			}
			if(flightBoardBackgroundColor != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Background_Color")
						.setValue(flightBoardBackgroundColor);
			}
			if(flightBoardTableLinesColor != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Table_Lines_Color")
						.setValue(flightBoardTableLinesColor);
			}
			if(flightBoardPassword != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Flight_Board_Password")
						.setValue(flightBoardPassword);
			}
			// These two are written at the device root, where loadFlightBoardSettings and
			// loadLicenseAndSettings check for them.
			if(emailAndFlightBoardPassword != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email_And_Flight_Board_Password").setValue(emailAndFlightBoardPassword);
			}
			if(emailAndBackendAdminPassword != null){
				uploadReference.child(customerType).child(userKey)
						.child("Email_And_Backend_Admin_Password").setValue(emailAndBackendAdminPassword);
			}

			if(onGoingMeetingOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_Organizer")
						.setValue(onGoingMeetingOrganizer);
			}
			if(onGoingMeetingSubject != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "On_Going_Meeting_Subject")
						.setValue(onGoingMeetingSubject);
				// Each of these three blocks also logs through ErrorLogger2 under the tag "test"
				// after queuing its write.
				ErrorLogger2.appendAndLog(new StringBuilder("onGoingMeetOrganizer: "), onGoingMeetingOrganizer, "test");
			}
			if(nextMeetOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meet_Organizer")
						.setValue(nextMeetOrganizer);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetOrganizer: "), nextMeetOrganizer, "test");
			}
			if(nextMeetSubject != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Next_Meet_Subject")
						.setValue(nextMeetSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetSubject: "), nextMeetSubject, "test");
			}
			if(bookOtherRoomSubject != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_Subject")
						.setValue(bookOtherRoomSubject);
			}
			if(bookOtherRoomOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_Organizer")
						.setValue(bookOtherRoomOrganizer);
			}
			if(bookOtherRoomStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_Start_Time")
						.setValue(bookOtherRoomStartTime);
			}
			if(bookOtherRoomEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Flight_Board", "Book_Other_Room_End_Time")
						.setValue(bookOtherRoomEndTime);
			}
		}
			
		// These writes and the group-listener fields below run whatever the three flags are.
		if(deviceInfoChanged != null){
			uploadReference.child(customerType).child(userKey)
			.child("Device_Info_Changed").setValue(deviceInfoChanged);
		}	

		if(updateInfoChangedToAdminWebsite != null){
			uploadReference.child(customerType).child(userKey)
			.child("Update_Info_Changed_To_Admin_Website").setValue(updateInfoChangedToAdminWebsite);
		}
			
		// With location equal to this userKey, this is the child attachGroupListener watches.
		// Writing it here reaches that listener.
		if(selectedListener != null){
			RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Listener_For_Group", "Selected_Listener")
					.setValue(selectedListener);
		}
		if(selectedListenerState != null){
			RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Listener_For_Group", "Selected_Listener_State")
					.setValue(selectedListenerState);
		}
		if(selectedListenerChildren != null){
			RoomScheduleHelpers.childPath(uploadReference.child(customerType), userKey, "Listener_For_Group", "Selected_Listener_Children")
					.setValue(selectedListenerChildren);
		}
		
	}
	
	/**
	 * Watches <customer type>/<device>/Device_Info_Changed with a persistent value listener and
	 * returns [reference, listener] so the caller can remove it later. On an exception, callback
	 * gets false and the returned list may be empty.
	 */
	public final ArrayList<Object> listenDeviceInfo(String deviceValue2, MainActivity driveWorkerFragment, final ExchangeCallback2 callback){
		
		this.database = FirebaseDatabase.getInstance();
		ArrayList<Object> listenerDeviceInfo = new ArrayList<Object>();
		// A one-element array lets the GroupListener reach its own registration. The slot is
		// filled only once addValueEventListener returns, and what it returns is the listener
		// object itself.
		ValueEventListener[] listenerDeviceInfoArray = {null};
		FirebaseDatabase database = this.database;
        AppContext.getInstance().getClass();
		myRef2 = database.getReference(AppContext.getCustomerType());
		try{
			Log.d("deviceInfo", " 1257");
		    DatabaseReference deviceInfoRef = myRef2.child(deviceValue2)
		                                                .child("Device_Info_Changed");
		    listenerDeviceInfoArray[0] = deviceInfoRef.addValueEventListener(new GroupListener(this, deviceValue2,
		    		driveWorkerFragment, callback, deviceInfoRef, listenerDeviceInfoArray, (byte) 0));
		    // Callers rely on the order: element 0 is the reference and element 1 the listener to
		    // pass to removeEventListener.
		    listenerDeviceInfo.add(deviceInfoRef);
	        listenerDeviceInfo.add(listenerDeviceInfoArray[0]);
	        return listenerDeviceInfo;
		}
		catch(Exception e){
			e.printStackTrace();
			callback.onResult(false);
			return listenerDeviceInfo;
		}
	}

	/**
	 * super runs first so that the base context exists before LocaleHelper.onAttach works with
	 * this activity.
	 */
	@Override
	public final void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		LocaleHelper.onAttach(this);
	}
	
	/**
	 * Like listenDeviceInfo, but for Settings/Fetch_Google_Events and without a callback. Any
	 * exception is swallowed, and the returned list then holds whatever had been added, possibly
	 * nothing.
	 */
	public final ArrayList<Object> listenGoogleEvents(String deviceValue2){
		
		this.database = FirebaseDatabase.getInstance();
		ArrayList<Object> listenerGoogleEvents = new ArrayList<Object>();
		ValueEventListener[] listenerChildren2 = {null};
		FirebaseDatabase database = this.database;
        AppContext.getInstance().getClass();
		myRef2 = database.getReference(AppContext.getCustomerType());
		try{
			Log.d("channelpush", " 1257");
		    DatabaseReference fetchGoogleEventsRef = myRef2.child(deviceValue2)
		                                                .child("Settings")
		                                                .child("Fetch_Google_Events");
		    listenerChildren2[0] = fetchGoogleEventsRef.addValueEventListener(new ReportingEventListener(this, deviceValue2,
		    		fetchGoogleEventsRef, listenerChildren2));
		    listenerGoogleEvents.add(fetchGoogleEventsRef);
	        listenerGoogleEvents.add(listenerChildren2[0]);
		}
		catch(Exception e){
		}
		return listenerGoogleEvents;
	}
 

	/**
	 * Publishes this room's flight board data under Flight_Board/<encoded email>/<encoded
	 * password>/<user key> of the app's flightBoardReference, and does nothing when that reference
	 * is missing. email and flightBoardPassword must be non-null, because both are encoded before
	 * the check.
	 */
	public final void syncFlightBoard(BaseActivity parent3) {
		SharedPreferences roomLicenseData = parent3.getSharedPreferences("MyPreferenceFile",MODE_PRIVATE);
		String email = this.email;
		String password = flightBoardPassword;
		// This encoding turns "." into "_" and drops # $ [ ], unlike uploadAdminStatus. For
		// example, "a.b#x" becomes "a_bx". The password loses its dots instead, so "p.w#1" becomes
		// "pw1".
		email = email.replaceAll("\\.","_");
		email = email.replaceAll("#","");
		email = email.replaceAll("\\$","");//dollar
		email = email.replaceAll("\\[","");//open
		email = email.replaceAll("]","");//closed
		password = password.replaceAll("\\.","");
		password =password.replaceAll("#","");
		password =password.replaceAll("\\$","");
		password =password.replaceAll("\\[","");
		password =password.replaceAll("]","");

    	if(AppContext.getInstance().flightBoardReference != null) {
			DatabaseReference uploadReference = AppContext.getInstance().flightBoardReference;
			// The Listener_For_Group trio is reset first ("", "", "false"), then the data is
			// written, and only at the end is Selected_Listener set to the update value with state
			// "true". Writes from one client are applied in the order issued, so anyone watching
			// sees the trigger only after the data.
			uploadReference.child("Flight_Board").child(email).child(password).child("Listener_For_Group")
					.child("Selected_Listener").setValue("");
			uploadReference.child("Flight_Board").child(email).child(password).child("Listener_For_Group")
					.child("Selected_Listener_Children").setValue("");
			uploadReference.child("Flight_Board").child(email).child(password).child("Listener_For_Group")
					.child("Selected_Listener_State").setValue("false");

			if(userId != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("User_ID").setValue(userId);
			}

			if(this.email != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Email").setValue(this.email);
			}

			if(roomName != null){
				// Room_Name comes from the roomName preference, defaulting to "Room Name"; the
				// roomName field only decides whether the write happens.
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Room_Name").setValue(roomLicenseData.getString("roomName", "Room Name"));
			}
			if(availabilityStatus != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Availability_Status").setValue(availabilityStatus);
			}
			if(nextFreeSlotStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Free_Slot_Start_Time").setValue(nextFreeSlotStartTime);
			}
			if(onGoingMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_Start_Time").setValue(onGoingMeetingStartTime);
			}
			if(onGoingMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_End_Time").setValue(onGoingMeetingEndTime);
			}
			if(nextMeetingStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meeting_Start_Time").setValue(nextMeetingStartTime);
			}
			if(nextMeetingEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meeting_End_Time").setValue(nextMeetingEndTime);
			}
			if(showStatusOnFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Show_Status_On_Flight_Board").setValue(showStatusOnFlightBoard);
			}
			if(arrowDirection != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Arrow_Direction").setValue(arrowDirection);
			}
			if(freeSlotAfterOnGoingMeeting != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Free_Slot_After_On_Going_Meeting").setValue(freeSlotAfterOnGoingMeeting);
			}
			if(officeOpeningHours != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Office_Opening_Hours").setValue(officeOpeningHours);
			}
			if(officeClosingHours != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Office_Closing_Hours").setValue(officeClosingHours);
			}
			if(fontSizeFlightBoard != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Font_Size_Flight_Board").setValue(fontSizeFlightBoard);
			}
			if(flightBoardTableVerticalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Table_Vertical_Alignment").setValue(flightBoardTableVerticalAlignment);
			}
			if(flightBoardTableHorizontalAlignment != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Table_Horizontal_Alignment").setValue(flightBoardTableHorizontalAlignment);
			}
			if(flightBoardFontColor != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Font_Color").setValue(flightBoardFontColor);
			}
			if(flightBoardBackgroundColor != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Background_Color").setValue(flightBoardBackgroundColor);
			}
			if(flightBoardTableLinesColor != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Table_Lines_Color").setValue(flightBoardTableLinesColor);
			}
			if(flightBoardPassword != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Flight_Board_Password").setValue(flightBoardPassword);
			}

			if(onGoingMeetingOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_Organizer").setValue(onGoingMeetingOrganizer);
			}
			if(onGoingMeetingSubject != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("On_Going_Meeting_Subject").setValue(onGoingMeetingSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("onGoingMeetOrganizer: "), onGoingMeetingOrganizer, "test");
			}
			if(nextMeetOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meet_Organizer").setValue(nextMeetOrganizer);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetOrganizer: "), nextMeetOrganizer, "test");
			}
			if(nextMeetSubject != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Next_Meet_Subject").setValue(nextMeetSubject);
				ErrorLogger2.appendAndLog(new StringBuilder("nextMeetSubject: "), nextMeetSubject, "test");
			}
			if(bookOtherRoomSubject != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_Subject").setValue(bookOtherRoomSubject);
			}
			if(bookOtherRoomOrganizer != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_Organizer").setValue(bookOtherRoomOrganizer);
			}
			if(bookOtherRoomStartTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_Start_Time").setValue(bookOtherRoomStartTime);
			}
			if(bookOtherRoomEndTime != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Book_Other_Room_End_Time").setValue(bookOtherRoomEndTime);
			}

			if(topHeaderInfoState != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Top_Header_Info_State").setValue(topHeaderInfoState);
			}
			if(topHeaderInfoText != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Top_Header_Info_Text").setValue(topHeaderInfoText);
			}
			if(topHeaderInfoPicture != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Top_Header_Info_Picture").setValue(topHeaderInfoPicture);
			}
			if(seatCapacity != null){
				RoomScheduleHelpers.childPath(uploadReference, "Flight_Board", email, password)
						.child(userKey).child("Seat_Capacity").setValue(seatCapacity);
			}

			// The trigger text is written last, after every data write above has been queued.
			uploadReference.child("Flight_Board").child(email).child(password)
					.child("Listener_For_Group").child("Selected_Listener").setValue("updateFlightboardView*true*updateFlightboardView");
			uploadReference.child("Flight_Board").child(email).child(password)
					.child("Listener_For_Group").child("Selected_Listener_Children").setValue("");
			uploadReference.child("Flight_Board").child(email).child(password)
					.child("Listener_For_Group").child("Selected_Listener_State").setValue("true");
		}
	}
    public String resetCal;
    /**
     * Set in onCreate; signIn uses the separate auth field.
     */
    public FirebaseAuth mAuth;
    /**
     * The customer-type root reference, replaced by attachRfidUsersListener, attachGroupListener
     * and loadConnectionData each time they run.
     */
    public DatabaseReference rootRef;
    public String excresourcesel;
    public String receiptemail;
    public String licenseEndEmailLicence;
    public String licenseCompanyNameValue;
    public String licenseMAddressValue;
    public String licenseContactPersonValue;
    public String licenseContactPersonAddressValue;
    public String licenseStartDateValue;
    public String licenseEndDateValue;
    public String licenseNumberCheckedRooms;
    public String licenseMaxDevicesAllowed;
    public String licenseNumberCheckedDemos;
    public String alertEmailSetting;
    public String excinternal;

    /**
     * Attaches a persistent listener to <customer type>/<location>/Rfid_Users and returns
     * [reference, listener] for later removal. Exceptions are swallowed, leaving the list empty or
     * partly filled.
     */
    public ArrayList attachRfidUsersListener(String location){
        database = FirebaseDatabase.getInstance();
        ArrayList returnedTasks = new ArrayList();

        DatabaseReference ref;

        final ValueEventListener[] listener = new ValueEventListener[1];
        listener[0] = null;

        rootRef = database.getReference(AppContext.getInstance().getCustomerType());

        try {

                Log.d("innes", " 1257");

                ref = rootRef.child(location).child("Rfid_Users");

                // The listener array is handed over before it is filled, as in listenDeviceInfo,
                // so the listener can find its own registration afterwards.
                listener[0] = ref.addValueEventListener(new FirebaseDataListener(this,ref,listener));


                returnedTasks.add(ref);
                returnedTasks.add(listener[0]);

            } catch (Exception e) {

            }

        return returnedTasks;

        }



    /**
     * Watches <customer type>/<location>/Listener_For_Group/Selected_Listener, the child
     * saveUserData writes for a device, and returns [reference, listener] for later removal.
     */
    public ArrayList attachGroupListener(String location,MainActivity task, MeetingActionListener callback){
        // Sets the listener for the group the room belongs to
        database = FirebaseDatabase.getInstance();
        ArrayList returnedTasks = new ArrayList();

        DatabaseReference ref;

        final ValueEventListener[] listener = new ValueEventListener[1];
        listener[0] = null;

        // The editor is handed to the listener without being applied; applying it is left to the
        // code that receives it.
        SharedPreferences.Editor editor = task.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE).edit();

        rootRef = database.getReference(AppContext.getInstance().getCustomerType());

        try {

            Log.d("resetCalConn", " 1257");

            ref = rootRef.child(location).child("Listener_For_Group").child("Selected_Listener");

            // Listens for value changes of the selected group listener
            listener[0] = ref.addValueEventListener(new GroupListener(this,location,editor,callback,ref,listener,(byte) 1));

            returnedTasks.add(ref);
            returnedTasks.add(listener[0]);

        } catch (Exception e) {

            RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e,"listenerForGroupReceived error 2075: "), "listenerForGroup");

            // On failure the callback still receives a selection, an empty listener with state
            // "false", so the caller is not left without an answer.
            callback.handleSelection("","false");

        }

        return returnedTasks;

    }



    /**
     * Starts three independent Firebase Storage downloads for the room: background, company logo
     * and top header picture, each to a fixed file name in a local folder. Three one-element flags
     * record which image is finished, and every listener gets all three flags, its own first. The
     * catches below set imagesReady when the other two flags are already set.
     */
    public void downloadImages(String target, String groupOfRoom,SharedPreferences.Editor editor, boolean isGroup,String room, Context context) {

        boolean[] downloadedBack = new boolean[1];
        downloadedBack[0] = false;

        boolean[] downloadedLogo = new boolean[1];
        downloadedLogo[0] = false;

        boolean[] downloadedHeader = new boolean[1];
        downloadedHeader[0] = false;

        // Create a storage reference from our app
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();

        try {
            // Create a reference to the background image to download
            StorageReference mountainsRef;

            // Remote path: a group uses images/<room>/, a room without a group uses
            // images/<target>/<room>/, and any other room uses images/<target>/<group>/<room>/.
            // For example, target "T", group "" and room "R" give images/T/R/Background_Image.png.
            if(isGroup){
                mountainsRef = storageRef.child("images/"+room+"/Background_Image.png");
            }
            else if(groupOfRoom.equalsIgnoreCase("")){
                mountainsRef = storageRef.child("images/"+target+"/"+room+"/Background_Image.png");
            }
            else{
                mountainsRef = storageRef.child("images/"+target+"/"+groupOfRoom+"/"+room+"/Background_Image.png");
            }

            File localFile;
            File rootPath;

            // Before Android 10 the file goes to shared external storage, if it is mounted. From
            // Android 10 on it goes to the app's own Documents folder, where no storage permission
            // is needed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File externalDir = Environment.getExternalStorageDirectory();
                    if(groupOfRoom.equalsIgnoreCase("")){
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                    }
                    else{
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                    }

                    // The folder and an empty file are created only when the folder is new. An
                    // existing folder just gets a File object for the name, and getFile then
                    // writes into it.
                    if(!rootPath.exists()) {
                        rootPath.mkdirs();
                        localFile = new File(rootPath, "Background_Image.png");
                        localFile.createNewFile();
                    }
                    else{
                        localFile = new File(rootPath, "Background_Image.png");
                    }
                }
                else {
                    // With storage unmounted, localFile is null and is still passed to getFile.
                    // Whatever that throws lands in the catch below, which marks this image as
                    // done.
                    localFile = null;
                    rootPath = null;
                }

            } else {
                // App-specific documents folder from Android 10 on
                if (groupOfRoom.equalsIgnoreCase("")) {
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule");
                } else {
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule/" + groupOfRoom);
                }

                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Background_Image.png");
                    localFile.createNewFile();
                } else {
                    localFile = new File(rootPath, "Background_Image.png");
                }
            }

            // The downloads run asynchronously: this method returns before any of them finishes,
            // and the three may complete in any order.
            mountainsRef.getFile(localFile)
                    .addOnSuccessListener(new BackgroundSuccessListener(this, editor, rootPath, downloadedBack, downloadedLogo, downloadedHeader))
                    .addOnFailureListener(new StorageFailureListener(this, downloadedBack, downloadedLogo, downloadedHeader, (byte) 0));
        }
        catch(Exception e){
            Log.d("StorageReference back",String.valueOf(e));
            // A failing step counts as finished so that the set can still complete. imagesReady is
            // set here when this image was the last one, e.g. when the logo and header were
            // already done.
            downloadedBack[0] = true;

            if (downloadedLogo[0] == true && downloadedHeader[0] == true) {
                imagesReady = true;
            }
        }

        try {
            StorageReference storageRefLogo = FirebaseStorage.getInstance().getReference();

            StorageReference mountainsRefLogo;

            if(isGroup){
                mountainsRefLogo = storageRefLogo.child("images/"+room+"/Company_Logo.png");
            }
            else if(groupOfRoom.equalsIgnoreCase("")){
                mountainsRefLogo = storageRefLogo.child("images/"+target+"/"+room+"/Company_Logo.png");
            }
            else{
                mountainsRefLogo = storageRefLogo.child("images/"+target+"/"+groupOfRoom+"/"+room+"/Company_Logo.png");
            }

            File localFile;
            File rootPath;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                    File externalDir = Environment.getExternalStorageDirectory();

                    if(groupOfRoom.equalsIgnoreCase("")){
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                    }
                    else{
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                    }

                    if(!rootPath.exists()) {
                        rootPath.mkdirs();
                        localFile = new File(rootPath, "Company_Logo.png");
                        localFile.createNewFile();
                    }
                    else{
                        localFile = new File(rootPath, "Company_Logo.png");
                    }
                }
                else {
                    localFile = null;
                    rootPath = null;
                }

            } else {
                // App-specific documents folder from Android 10 on
                if(groupOfRoom.equalsIgnoreCase("")){
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule");
                }
                else{
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                }

                if(!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Company_Logo.png");
                    localFile.createNewFile();
                }
                else{
                    localFile = new File(rootPath, "Company_Logo.png");
                }
            }

            // The logo listeners receive the flags in the order logo, background, header, so each
            // listener sees its own flag first.
            mountainsRefLogo.getFile(localFile)
                    .addOnSuccessListener(new LogoSuccessListener(this, editor, rootPath, downloadedLogo, downloadedBack, downloadedHeader))
                    .addOnFailureListener(new StorageFailureListener(this, downloadedLogo, downloadedBack, downloadedHeader, (byte) 1));
        }
        catch(Exception e){
            Log.d("StorageReference Logo",String.valueOf(e));
            downloadedLogo[0] = true;

            if (downloadedBack[0] == true && downloadedHeader[0] == true) {
                imagesReady = true;
            }
        }

        try {
            StorageReference storageRef1 = FirebaseStorage.getInstance().getReference();

            StorageReference mountainsRef1;

            if(isGroup){
                mountainsRef1 = storageRef1.child("images/"+room+"/Top_Header_Info_Picture.png");
            }
            else if(groupOfRoom.equalsIgnoreCase("")){
                mountainsRef1 = storageRef1.child("images/"+target+"/"+room+"/Top_Header_Info_Picture.png");
            }
            else{
                mountainsRef1 = storageRef1.child("images/"+target+"/"+groupOfRoom+"/"+room+"/Top_Header_Info_Picture.png");
            }

            // localFile starts as null here because the unmounted branch below assigns only
            // rootPath.
            File localFile = null;
            File rootPath;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File externalDir = Environment.getExternalStorageDirectory();
                    if(groupOfRoom.equalsIgnoreCase("")){
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                    }
                    else{
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                    }
                    if(!rootPath.exists()) {
                        rootPath.mkdirs();
                        localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                        localFile.createNewFile();
                    }
                    else{
                        localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                    }
                }
                else {
                    rootPath = null;
                }

            }
            else {
                // App-specific documents folder from Android 10 on
                if(groupOfRoom.equalsIgnoreCase("")){
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule");
                }
                else{
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                }
                if(!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                    localFile.createNewFile();
                }
                else{
                    localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                }
            }

            mountainsRef1.getFile(localFile)
                    .addOnSuccessListener(new HeaderSuccessListener(this, editor, rootPath, downloadedHeader, downloadedBack, downloadedLogo))
                    .addOnFailureListener(new StorageFailureListener(this, downloadedHeader, downloadedBack, downloadedLogo, (byte) 2));
        }
        catch (Exception e) {
            // The header failure is logged under the same tag as the logo failure.
            Log.d("StorageReference Logo",String.valueOf(e));
            downloadedHeader[0] = true;

            if (downloadedBack[0] == true && downloadedLogo[0] == true) {
                imagesReady = true;
            }
        }

    }



    /**
     * Sets mAuth and obtains the FirebaseFunctions instance, which is not kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // [START initialize_auth]
        mAuth = FirebaseAuth.getInstance();
        // [END initialize_auth]

        FirebaseFunctions.getInstance();

    }


    // Parses the events response from the cloud function - MrsDeviceEvents
    public void parseDeviceEvents(JSONObject response, ActionDispatcher callback) {
        // Collects the objects in the reply's All_Events array and hands them to callback on the
        // UI thread through EventsResultRunnable, with tag 0 on success and 1 on failure. A
        // missing array gives an empty list with tag 0. A null reply ends in tag 1 with an empty
        // list.
        ArrayList<JSONObject> aggregatedEvents = new ArrayList<>();

        try {
            JSONArray events = response.optJSONArray("All_Events");

            if (events != null) {
                for (int i = 0; i < events.length(); i++) {
                    try {
                        // optJSONObject yields null for non-object entries, which are skipped
                        // rather than failing the whole parse.
                        JSONObject event = events.optJSONObject(i);
                        if (event != null) {
                            aggregatedEvents.add(event);
                            Log.d("mrsCloudAuth", "parseDeviceEventsResponse: Added event - " + event.optString("Subject", "(no subject)"));
                        }
                    } catch (Exception e) {
                        Log.e("mrsCloudAuth", "parseDeviceEventsResponse: Error parsing event at index " + i + ": " + e.getMessage(), e);
                    }
                }
            }

            // Total_Events is only logged and may differ from the number of events collected.
            int totalEvents = response.optInt("Total_Events", 0);
            Log.d("mrsCloudAuth", "parseDeviceEventsResponse: Total events from device: " + totalEvents);
            Log.d("mrsCloudAuth", "parseDeviceEventsResponse: Aggregated events: " + aggregatedEvents.size());

            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 0));

        } catch (Exception e) {
            Log.e("mrsCloudAuth", "parseDeviceEventsResponse: Error parsing device events: " + e.getMessage(), e);
            // The failure path still delivers the events collected before the error.
            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 1));
        }
    }

    // Parses the events response from the cloud function - MrsDemoEvents
    public void parseDemoEvents(JSONObject response, ActionDispatcher callback) {
        // Flattens every calendar under All_Events into one list, unlike
        // extractDemoEventsForCalendar, which returns only the first matching calendar. Delivery
        // uses tag 2 on success and tag 3 on failure.
        ArrayList<JSONObject> aggregatedEvents = new ArrayList<>();

        try {
            JSONObject allEventsObj = response.optJSONObject("All_Events");

            if (allEventsObj != null) {
                // Iterate through each calendar
                Iterator<String> calendarNames = allEventsObj.keys();
                // Calendars are visited in the order the object yields its keys, and each
                // calendar's events follow in array order, so the list is grouped by calendar. For
                // example, calendar A with two events and B with one give [A0, A1, B0].
                while (calendarNames.hasNext()) {
                    String calendarName = calendarNames.next();
                    Log.d("mrsCloudAuth", "parseDemoEventsResponse: Processing calendar: " + calendarName);

                    JSONObject calendarData = allEventsObj.optJSONObject(calendarName);
                    if (calendarData != null) {
                        JSONArray events = calendarData.optJSONArray("All_Events");

                        if (events != null) {
                            for (int i = 0; i < events.length(); i++) {
                                try {
                                    JSONObject event = events.optJSONObject(i);
                                    if (event != null) {
                                        aggregatedEvents.add(event);
                                        Log.d("mrsCloudAuth", "parseDemoEventsResponse: Added event from " + calendarName + " - " + event.optString("Subject", "(no subject)"));
                                    }
                                } catch (Exception e) {
                                    Log.e("mrsCloudAuth", "parseDemoEventsResponse: Error parsing event at index " + i + ": " + e.getMessage(), e);
                                }
                            }

                            int totalEvents = calendarData.optInt("Total_Events", 0);
                            Log.d("mrsCloudAuth", "parseDemoEventsResponse: " + calendarName + " has " + totalEvents + " total events");
                        }
                    }
                }
            }

            Log.d("mrsCloudAuth", "parseDemoEventsResponse: Total aggregated events: " + aggregatedEvents.size());

            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 2));

        } catch (Exception e) {
            Log.e("mrsCloudAuth", "parseDemoEventsResponse: Error parsing demo events: " + e.getMessage(), e);
            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 3));
        }
    }


    // Reads the requested parts of the settings data from Firebase.
    public void loadConnectionData(String location,boolean web_pp_load,boolean google_kmas_load,boolean mailDistri_load,boolean exc_ms_load,Context context, ResultListener resultListener) {

        // Starts the database reads chosen by the four flags against the customer-type root and
        // reports through resultListener. All reads share one FirebaseValues object and one
        // started KeyFetchTimer, so with several flags set, several listeners fill the same
        // object.
        SharedPreferences prefs = context.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        prefs.edit();

        // Missing preferences read as the text "null", not Java null, so these values are always
        // non-null when passed on.
        String mailandriodGroupPwd = prefs.getString("aap_email", "null");
        String flightBoardPwd = prefs.getString("flightBoardGroupPwd", "null");

        Validator.validate(mailandriodGroupPwd);

        // FIREBASE DATABASE
        database = FirebaseDatabase.getInstance();
        rootRef = database.getReference(AppContext.getInstance().getCustomerType());

        FirebaseDatabase databaseX = FirebaseDatabase.getInstance();
        String connectionLostMessage = AuthErrorMessages.connectionLostMessage;

        databaseX.getReference("Web_OAuth");
        MeetingRoomConfigActivity objectRef = new FirebaseValues();

        // The timer starts before any read is issued and is handed to every listener below.
        CountDownTimer mCountDown = new KeyFetchTimer(resultListener,objectRef).start();

        if(web_pp_load){
            Log.d("firebasevaluesadmin", "license 1101:");
            // web_pp_load reads the whole device node once.
            rootRef.child(location).addListenerForSingleValueEvent(new CalendarListener(this,mCountDown,objectRef,resultListener));
        }

        if(google_kmas_load){
            // google_kmas_load reads the entire customer-type root in a single read, which
            // includes every device below it.
            rootRef.addListenerForSingleValueEvent(new PrefsListener(this,mCountDown,mailandriodGroupPwd,flightBoardPwd,exc_ms_load,objectRef,resultListener));
        }

        if(mailDistri_load){
            // mailDistri_load reads the Update_OD node under the customer-type root.
            rootRef.child("Update_OD").addListenerForSingleValueEvent(new CalendarListener(mCountDown,objectRef,resultListener));
        }

        if(exc_ms_load)
        {
            Log.d("mrsCloudAuth", "all data 1380:");

            // Use a CountDownLatch to track both async operations
            CountDownLatch latch = new CountDownLatch(2);

            // The latch count of 2 matches the two reads given the latch: this full device read
            // and a separate read of <location>/Settings/Connected_Calendar_Type.
            rootRef.child(location).addListenerForSingleValueEvent(new DeviceEventsListener(this,mCountDown,objectRef,location,context,exc_ms_load,latch));

            // Listen for the Connected_Calendar_Type field
            DatabasePathHelper.childPath(rootRef, location, "Settings", "Connected_Calendar_Type")
                    .addListenerForSingleValueEvent(new ConnectedCalendarListener(this,latch,mailandriodGroupPwd,location,context));

            // SyncTask runs on its own thread with the same latch, so the calling thread is not
            // blocked by the latch.
            new Thread(new SyncTask(this,latch,resultListener,objectRef,(byte) 1)).start();

        }

    }


    /**
     * Reads MRS Cloud calendar connection settings.
     *
     * Resets all calendar SharedPreferences fields to default values and then
     * starts the parallel fetches of the connection settings and account details.
     *
     * @param adminEmail The admin's email address
     * @param location The room's device id
     * @param context The application context
     * @param callback CompletionTarget to notify when all fetches are complete
     */
    public void readCalendarConnectionSettings(String adminEmail, String location, Context context, CompletionTarget callback) {
        Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: START adminEmail=" + adminEmail + ", deviceId=" + location);

        SharedPreferences prefs = context.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Without the auth root, nothing is reset and callback is reached on the UI thread through
        // TaskRunner with tag 23.
        if(AppContext.getInstance().mrsCloudAuthReference == null) {
            Log.d("mrsCloudAuth", "mrsRoot= null");
            runOnUiThread(new TaskRunner(callback,(byte) 23));
            return;
        }

        // Created first so that the final thread can wrap it. It carries byte tag 3, and the final
        // thread's task carries tag 4.
        MrsSettingsTask mrsTask = new MrsSettingsTask(this,context,callback,(byte) 3);
        String connectionLostMessage = AuthErrorMessages.connectionLostMessage;

        // Reset the connection fields to their defaults
        editor.putString("webOAuthSignedInUserEmail","");
        // Defaults are staged and applied before any fetch starts, so keys the replies do not
        // contain keep these values. For example, a reply without a filter leaves
        // m365ResourceFilter at "internals".
        editor.putString("webOAuthSignedInUserStateKey","false");
        // Exchange / Outlook defaults
        editor.putString("ExchangeResource","");
        editor.putString("IsExchangeResource","true");
        editor.putString("excResourceState","true");
        editor.putString("onPremDomain", "");
        editor.putString("onPremUser", "");
        editor.putString("onPremPwd", "");
        editor.putString("onPremUrl", "");
        editor.putString("onPremDistributionGroupEmail", "");
        editor.putString("onPremAccountType","");
        editor.putString("onPremResourceFilter", "");
        editor.putString("onPremResourceIdSelected", "");
        editor.putString("onPremResourceEmailSelected", "");
        editor.putString("onPremResourceNameSelected", "");
        editor.putString("m365CustomClientIdState","false");
        editor.putString("m365CustomClientId", "");
        editor.putString("m365CustomClientSecret", "");
        editor.putString("m365AccountType","");
        editor.putString("m365OrgAccountState","true");
        editor.putString("m365ResourceFilter", "internals");
        editor.putString("m365ResourceIdSelected", "");
        editor.putString("m365ResourceEmailSelected", "");
        editor.putString("m365ResourceNameSelected", "");

        editor.putString("m365SignedInEmail","");
        editor.putString("commonM365SignedInEmail","");

        editor.putString("mb2cResourceIdSelected", "");
        editor.putString("mb2cResourceEmailSelected", "");
        editor.putString("mb2cResourceNameSelected", "");

        editor.putString("mb2cSignedInEmail","");
        editor.putString("commonMb2cSignedInEmail","");
        editor.putString("onPremSignedInEmail","");
        editor.putString("commonOnPremSignedInEmail","");

        // Initialize other fields
        editor.putString("CustomClientSecret","");
        editor.putString("CustomClientSecretDisplay","");
        editor.putString("calendarArrayExchange","");
        editor.putString("calendarArrayAddressExchange","");
        editor.putString("calendarIdsArrayExchange","");

        // Reset available resources caches
        editor.putString("exchangeAvailableResources", "");
        editor.putString("exchangeAvailableResourcesJson", "");
        editor.putString("commonExchangeAvailableResourcesJson", "");
        editor.putString("m365AvailableResources", "");
        editor.putString("m365AvailableResourcesJson", "");
        editor.putString("commonM365AvailableResourcesJson", "");
        editor.putString("mb2cAvailableResources", "");
        editor.putString("mb2cAvailableResourcesJson", "");
        editor.putString("commonMb2cAvailableResourcesJson", "");

        // apply updates the in-memory preferences at once and persists them in the background, so
        // the threads started below see the reset values.
        editor.apply();

        // Launch the parallel fetches
        String deviceId = AppContext.getInstance().getCustomerType();
        // One count for each BackgroundTextTask. The value passed in the deviceId position is the
        // customer type from the app context, while location carries the device id.
        CountDownLatch httpLatch = new CountDownLatch(2);

        Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: Starting parallel HTTP requests (settings + accountDetails)");

        // The two BackgroundTextTask constructors differ only in whether they receive prefs. Both
        // share the editor and the latch, and the third thread gets the same latch and editor.
        new Thread(new BackgroundTextTask(this,adminEmail,location,deviceId,prefs,editor,httpLatch)).start();

        new Thread(new BackgroundTextTask(this,adminEmail,location,deviceId,editor,httpLatch)).start();

        new Thread(new MrsSettingsTask(httpLatch,editor,mrsTask,(byte) 4)).start();
    }

    /** The helper's log sink, read before a result is delivered. */
    public static final unnamed.FireBaseLogger DEFAULT_LOGGER = new unnamed.FireBaseLogger();
    /** Kept with a configuration taken over at registration; no upload reads them. */
    public String fullDayBlockState, showExtraFeaturesOnAdminWebState;

    /** Whether a network connection is up. */
    public static boolean isOnline(Context context) {
        return unnamed.LicenseChecker.isOnline(context);
    }

    /** Throws t unchanged, checked or not, without declaring it; callers write "throw rethrow$(t)". */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The cast to T is unchecked and erased, so t itself is thrown, checked or not. The
        // declared RuntimeException return never happens; it only lets callers write throw
        // rethrow$(t) so that the code after it counts as unreachable.
        throw (T) t;
    }
}
