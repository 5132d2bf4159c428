/*
 * Runs the first login screen of a meeting-room display app: it signs an admin account in, turns
 * the configuration fetched for this device into a stored record, fetches three images, and then
 * opens MainActivity. checkLogin is the hub, reached after storage permission is granted; it
 * either calls the Identity Toolkit REST endpoints through authenticate or reads the device's node
 * through the Firebase database SDK. The success and error listeners it registers carry the
 * activity, so they can call back into fetchUserData, applyConfig, downloadImages,
 * requestImageUrls and goToMainActivity. applyConfig copies a config object into a fireBase record
 * and, for a named account, also mails a registration notice and seeds license and feature
 * preferences. All persistent state goes through the private preference file "MyPreferenceFile".
 * The image methods give each listener three shared boolean flags, so the listener that finishes
 * can see which of the other downloads are still pending.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.time.DateUtils;

import unnamed.ActionDispatcher;
import unnamed.ActionRunnable2;
import unnamed.AlertDialog;
import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.AnalyticsTracker;
import unnamed.AppHelpers;
import unnamed.AuthResponseListener;
import unnamed.BackPressedCallback;
import unnamed.BackgroundSuccessListener;
import unnamed.BaseActivity;
import unnamed.BaseRequest;
import unnamed.BitmapSaveCallback;
import unnamed.ButtonClickListener;
import unnamed.DownloadFailureListener;
import unnamed.EmailPasswordRequest;
import unnamed.FirebaseListener;
import unnamed.HeaderSuccessListener;
import unnamed.ImageErrorListener;
import unnamed.LogoSuccessListener;
import unnamed.MailSendTask;
import unnamed.MeetingRoomConfigActivity;
import unnamed.NetworkRequest;
import unnamed.RequestQueue;
import unnamed.RetryPolicy;
import unnamed.RoomScheduleHelpers;
import unnamed.UserDataListener;
import unnamed.VolleyErrorListener;

public class LogIn1 extends BaseActivity {
    /**
     * Every getSharedPreferences call in this class passes this mode, so all methods read and
     * write the same private preference file.
     */
    public static final int defaultMode = Activity.MODE_PRIVATE;
    /**
     * Created in onCreate. Until then it is null, so nothing that runs earlier may use it.
     */
    public AnalyticsTracker tracker;
    /**
     * Assigned only in signInWithProgress. goToMainActivity checks for null because the screen can
     * finish without this dialog ever having been created.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned only when the prompt in onCreate is built. On every other path it stays null.
     */
    public AlertDialog alertDialog = null;
    /**
     * Only a permission result that carries this exact code triggers checkLogin in
     * onRequestPermissionsResult. Results with any other code are passed to the superclass and
     * otherwise ignored.
     */
    public final short permissionRequestCode = 1234;

    /**
     * Color.parseColor turns "#RRGGBB", "#AARRGGBB" or a color name into a packed ARGB int, and
     * the int is returned as decimal text. For example, "#FF0000" becomes 0xFFFF0000, which is
     * returned as "-65536". An unknown color string makes parseColor throw
     * IllegalArgumentException.
     */
    public static String colorToString(String number) {
        return String.valueOf(Color.parseColor(number));
    }

    /**
     * tries is the attempt counter. Calls with tries of 1 or 2 send a request, and a value of 3 or
     * more runs the give-up action instead. The error listener receives the current count, so any
     * retry it starts has to pass a higher value for this cap to end the loop.
     */
    public final void authenticate(final String email, final String passwordFirebaseAuthentication, final boolean isSigningUp, final int tries, final boolean sendEmailVerification, final boolean isComingFromLogin1) {
        if (tries <= 2) {
            final SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", defaultMode);
            final SharedPreferences.Editor editor = preferences.edit();
            String signupUrl = "";
            // When no key has been stored, the default "" leaves the URL ending in "key=".
            String apiKey = preferences.getString("firebaseAPIkey", "");
            RequestQueue queue = AppContext.getInstance().getRequestQueue();
            // sendEmailVerification is tested first, so it selects the verifyPassword endpoint
            // even when isSigningUp is also true. signupNewUser is used only when
            // sendEmailVerification is false and isSigningUp is true. With both flags false,
            // signupUrl stays empty.
            if (sendEmailVerification) {
                signupUrl = RoomScheduleHelpers.joinTwo("https://www.googleapis.com/identitytoolkit/v3/relyingparty/verifyPassword?key=", apiKey);
            } else if (isSigningUp) {
                signupUrl = RoomScheduleHelpers.joinTwo("https://www.googleapis.com/identitytoolkit/v3/relyingparty/signupNewUser?key=", apiKey);
            }
            // The success listener gets the flow flags and the email, so it can decide the next
            // step. The error listener gets the counter and both credentials, so it has everything
            // needed to send the same request again.
            EmailPasswordRequest request = new EmailPasswordRequest(
                    signupUrl,
                    new AuthResponseListener(this, isSigningUp, sendEmailVerification, isComingFromLogin1, email),
                    new VolleyErrorListener(this, tries, isSigningUp, email, passwordFirebaseAuthentication, (byte) 1),
                    email,
                    passwordFirebaseAuthentication, (byte) 1);
            // Adding to the queue returns at once. The outcome arrives later through one of the
            // two listeners, so nothing after this call can rely on the sign-in result.
            queue.add(request);
        } else {
            // Runs once the retry cap is exceeded. runOnUiThread is used because this method can
            // be reached from a network callback.
            LogIn1.this.runOnUiThread(new ActionRunnable2(this, (byte) 21));
        }
    }

    /**
     * Does nothing unless isUserSignin is true. The URL addresses the user's node as JSON, with
     * the ID token as the auth query parameter; for example, uid "abc" and token "t" give
     * ".../users/abc.json?auth=t".
     */
    public final void fetchUserData(String user_id, String idToken, boolean isUserSignin) {
        if (isUserSignin) {
            RequestQueue queue = AppContext.getInstance().getRequestQueue();
            String url = AppHelpers.concatFour("https://realtime-database.example/users/", user_id, ".json?auth=", idToken);
            // Only the uid is logged; the ID token, which is also part of the URL, is left out.
            Log.d("volleyLib", "uid: " + user_id);

            // The first argument, 0, is passed through as the request method. UserDataListener
            // receives the same isUserSignin flag that got this far, so it always sees true here.
            BaseRequest stringRequest = new BaseRequest(
                    0,
                    url,
                    new UserDataListener(this, isUserSignin),
                    new ActionDispatcher(this, (byte) 1));
            queue.add(stringRequest);
        }
    }

    /**
     * Final step of every successful path in this class. Once it has run, this activity is
     * finished, and callbacks that arrive afterwards act on a finishing activity.
     */
    public final void goToMainActivity() {
        Toast.makeText(LogIn1.this, getString(R.string.InfoAdmin12), Toast.LENGTH_SHORT).show();
        // isShowing is checked as well as null, so that a dialog the user has already cancelled
        // (it is cancelable) is not dismissed a second time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent nextScreen = new Intent(getApplicationContext(), MainActivity.class);
        nextScreen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        nextScreen.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(nextScreen);
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return to the login screen.
        finish();
    }

    /**
     * Called after storage permission is granted. The stored authentication password defaults to
     * "", while the admin email always comes from a string resource rather than from preferences.
     */
    public final void checkLogin() {
        final SharedPreferences myPreferences = getSharedPreferences("MyPreferenceFile", defaultMode);
        String passwordFirebaseAuthentication = myPreferences.getString("firebaseAuthenticationPassword", "");
        final String signInAccountEmail = myPreferences.getString("aap_email", "null");
        final fireBase objFireBase = new fireBase();
        String email = getString(R.string.firebaseAdminEmail);
        // Without usable Play Services, the REST path is taken at attempt 1 with
        // sendEmailVerification true, which selects the verifyPassword endpoint, and with
        // isComingFromLogin1 true.
        if (!objFireBase.isPlayServicesUsable(this)) {
            authenticate(email, passwordFirebaseAuthentication, false, 1, true, true);
        } else {
            // The device identifier is the key of this device's node under "Google_Play_Customer".
            String userID = AppContext.getInstance().getDeviceIdentifier();
            // A single-value listener fires once with the node's current contents and then
            // detaches, so later changes to that node do not reach FirebaseListener.
            FirebaseDatabase.getInstance().getReference("Google_Play_Customer").child(userID)
                    .addListenerForSingleValueEvent(new FirebaseListener(this, (byte) 0));
        }
    }

    /**
     * Copies config into a new fireBase record field by field and saves it at the end. When the
     * account name is not empty, it also sends a registration mail, grants a trial license and
     * sets every feature flag to "true".
     */
    public final void applyConfig(MeetingRoomConfigActivity config, String userKey) {
        final SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", defaultMode);
        final SharedPreferences.Editor editor = preferences.edit();
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        String version = null;
        final fireBase objFirebase = new fireBase();
        try {
            // The package info is read only for versionName, which becomes buildNumber on the
            // record.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = info.versionName;

        // An empty account name skips the whole registration branch; all the copying above and
        // below it still happens.
        String displayName = config.accountName;

        // On each line the target and the source field names often differ. The pairing itself is
        // the data contract, so keep each pair intact when editing and do not realign them by
        // name.
        objFirebase.userKey = userKey;
        objFirebase.buildNumber = version;
        objFirebase.firstName = config.accountEmail;
        objFirebase.companyName2 = config.roomName;
        objFirebase.modeOfApp = "online";
        // In the registration branch, flightBoardEnabled and reportingEnabled are overwritten with
        // "false", and userId is read again from the same preference key.
        objFirebase.flightBoardEnabled = config.showTentative;
        objFirebase.reportingEnabled = config.showPrivate;
        // The "verification link" case below can overwrite this value with "true".
        objFirebase.firebaseAccountCreated = config.footerFont;
        objFirebase.userId = preferences.getString("aap_UserID", "");
        objFirebase.screenOrientation = config.orientation;
        objFirebase.manualScreenSize = config.eventNotes;
        objFirebase.manualScreenSizeSelected = config.showFooter;
        objFirebase.fontSizeTopHeader = config.eventTitle;
        objFirebase.fontStyleTopHeader = config.statusStyle;
        objFirebase.fontFamilyTopHeader = config.statusFontFamily;
        objFirebase.colorTopHeader = config.statusColor;
        objFirebase.errorText = config.statusText;
        objFirebase.fontStyleCurrentEventHeader = config.statusWeight;
        objFirebase.fontFamilyCurrentEventHeader = config.titleFontFamily;
        objFirebase.colorCurrentEventHeader = config.titleColorHex;
        objFirebase.fontSizeCurrentEventData = config.availableText;
        objFirebase.fontStyleCurrentEventData = config.availableStyle;
        objFirebase.fontFamilyCurrentEventData = config.availableFontFamily;
        objFirebase.colorCurrentEventData = config.availableColor;
        objFirebase.fontSizeNextEventHeader = config.busyText;
        objFirebase.fontStyleNextEventHeader = config.busyWeight;
        objFirebase.fontFamilyNextEventHeader = config.busyFontFamily;
        objFirebase.colorNextEventHeader = config.busyColor;
        objFirebase.fontSizeNextEventData = config.freeText;
        objFirebase.fontStyleNextEventData = config.freeStyle;
        objFirebase.fontFamilyNextEventData = config.freeFontFamily;
        objFirebase.colorNextEventData = config.freeColor;
        objFirebase.dateFormat = config.dateLabelFormat;
        objFirebase.appLanguage = config.languageName;
        objFirebase.currentEventBackgroundColor = config.lightBackgroundColor;
        objFirebase.mainScreenBackgroundColor = config.cardBackgroundColor;
        objFirebase.statusBarFreeColor = config.shadowColor;
        objFirebase.statusBarBusyColor = config.alertColor;
        objFirebase.topEventBackgroundColor = config.dimmedColor;
        objFirebase.nextEventBackgroundColor = config.dimmedTextColor;
        objFirebase.logoTitleBakgrndColor = config.whiteColor;
        objFirebase.logoTitleFontColor = config.primaryColor;
        objFirebase.interactiveButtonsColor = config.defaultFontColor;
        objFirebase.enlargeLogoState = config.refreshEnabled;
        // This timeout is always the fixed string "10" and is not taken from config.
        objFirebase.accessGrantTimeout = "10";
        objFirebase.mainScreenBackgroundColorStatus = config.doorMode;
        objFirebase.companyName = config.appTitle;
        objFirebase.backgroundPicture = config.announcementText;
        objFirebase.companyLogo = config.announcementDetail;
        objFirebase.companyNameSize = config.tipText;
        objFirebase.noOfNextEventsDisplay = config.timeoutMinutes;
        objFirebase.daySeparatorState = config.showClock;
        objFirebase.companyNameFont = config.clockFormat;
        objFirebase.checkInState = config.clockFont;
        objFirebase.checkInReminderState = config.clockStyle;
        objFirebase.checkInForLongerEventsState = config.sessionTimeout;
        objFirebase.checkInForLongerEventsDuration = config.maxAttendees;
        objFirebase.checkInNotificationEmailToOrganizerState = config.allowBooking;
        objFirebase.recheckInNotificationEmailToOrganizerState = config.allowCheckin;
        objFirebase.checkInVisibleTimeMinutes = config.checkinWindow;
        objFirebase.checkInRemainingMinutesWarning = config.autoReleaseMinutes;
        objFirebase.checkInReminderEmailSubject = config.checkinPrompt;
        objFirebase.checkInReminderEmailBody = config.checkinInstructions;
        objFirebase.bookRoomState = config.autoReleaseEnabled;
        objFirebase.ledStripsState = config.extendEnabled;
        objFirebase.ledStripsDevice = config.noticeText;
        objFirebase.hopestarLedBrightness = config.noticeDuration;
        objFirebase.hideEmailsFromSummaryState = config.noticeVisible;
        objFirebase.showTodaysNextEventsState = config.soundEnabled;
        objFirebase.showPrivateSubjectState = config.vibrateEnabled;
        objFirebase.bookRoomLaterOnlyForTodayState = config.weekendMode;
        objFirebase.attendeesState = config.darkMode;
        objFirebase.label1 = config.nightMode;
        objFirebase.releaseState = config.largeText;
        objFirebase.rearrangeCompanyLogoState = config.highContrast;
        objFirebase.calendarDisconnectionNotifyState = config.kioskMode;
        objFirebase.cancelEventUpdateState = config.lockScreen;
        objFirebase.updateOrganizerState = config.autoStart;
        objFirebase.updateAttendeeState = config.autoUpdate;
        objFirebase.statusMessage = config.debugMode;
        objFirebase.reportingPersonEmail = config.logoUrl;
        objFirebase.attendeeInfoOnScreenState = config.showLogo;
        objFirebase.attendeeInfoByResourceState = config.showRoomName;
        objFirebase.availableRemainingMinutesState = config.showOrganizer;
        objFirebase.attendeeInfoState = config.showDuration;
        objFirebase.attendeeInfoEmailState = config.backgroundImage;
        objFirebase.hideMenuBarState = config.showWeather;
        objFirebase.screenOnOffTimerState = config.showNews;
        objFirebase.screenOnTimerState = config.workdayStart;
        objFirebase.screenOffTimerState = config.workdayEnd;
        objFirebase.acousticSignalState = config.holidayMode;
        objFirebase.hideLocationFromEventsState = config.lunchMode;
        objFirebase.showDescriptionFromEventsState = config.hideBeforeStart;
        objFirebase.showOnlyAcceptedEventsState = config.showAllDay;
        objFirebase.dailyBlocksState = config.wifiOnly;
        objFirebase.morningBlockStartTime = config.lunchStart;
        objFirebase.morningBlockEndTime = config.lunchEnd;
        objFirebase.afternoonBlockStartTime = config.breakStart;
        objFirebase.afternoonBlockEndTime = config.breakEnd;
        objFirebase.fullDayBlockStartTime = config.sleepStart;
        objFirebase.fullDayBlockEndTime = config.sleepEnd;
        objFirebase.fullDayBlockState = config.sleepMode;
        objFirebase.showSpecialFeaturesOnAdminWebState = config.trialExpired;
        objFirebase.showDoorLockFeaturesOnAdminWebState = config.purchaseEnabled;
        objFirebase.showExtraFeaturesOnAdminWebState = config.extraFeaturesEnabled;
        objFirebase.autoReleaseTime = config.slotMinutes;
        objFirebase.noOfRegularEvents = config.columnCount;
        objFirebase.noOfAllDayEvents = config.rowCount;
        objFirebase.meetBookFromTabSubject = config.walkInLabel;
        objFirebase.seatCapacity = config.maxNameLength;
        objFirebase.displayDefaultSubjectState = config.showWalkIn;
        objFirebase.webOauthSignedInUserState = config.showPastSlots;
        objFirebase.displayDefaultSubject = config.bookedLabel;
        objFirebase.checkedinBy = config.bookedNote;
        objFirebase.currentlyAvailable = config.freeNote;
        objFirebase.currentEvent = config.busyNote;
        objFirebase.nextEvents = config.footerNote;
        objFirebase.contactInformation = config.headerNote;
        objFirebase.tapBubblesState = config.showHeader;
        objFirebase.deviceAppPassword = config.headerImage;
        objFirebase.configUploadTime = config.queueName;
        objFirebase.showLocationFromEventsState = config.hideAfterEnd;
        objFirebase.location = config.defaultRoomName;
        objFirebase.topHeaderInfoState = config.welcomeEnabled;
        objFirebase.topHeaderInfoText = config.defaultMessage;
        objFirebase.countDownTimerTwentySecs = config.standardPrice;
        objFirebase.countDownTimerFifteenSecs = config.memberPrice;
        objFirebase.countDownTimerThirtySecs = config.vipPrice;
        objFirebase.countDownTimerFourSecs = config.discountPrice;
        objFirebase.countDownTimerTenSecs = config.guestPrice;
        objFirebase.countDownTimerOneSec = config.studentPrice;
        objFirebase.countDownTimerSixtySecs = config.corporatePrice;
        objFirebase.countDownTimerInterval = config.trialPrice;
        objFirebase.exchangeTokenRefreshMaxTries = config.priceCount;
        objFirebase.hideLogoArea = config.dismissEnabled;
        objFirebase.topHeaderAlignment = config.textAlign;
        objFirebase.dateAlignment = config.textAlignEnd;
        objFirebase.hideTopHeader = config.rtlEnabled;
        objFirebase.hideDate = config.boldEnabled;
        objFirebase.allowedFastRefreshRateState = config.retryUrl;
        objFirebase.interactiveButtonsTextState = config.wakeEnabled;
        objFirebase.debugTestMessages = config.italicEnabled;
        objFirebase.debugExpLog = config.underlineEnabled;
        objFirebase.debugExpLogDurationInMillis = config.idleTimeoutMillis;
        objFirebase.debugExpLogMaxSizeMB = config.idleTimeoutSeconds;
        objFirebase.eventsLog = config.sleepEnabled;
        // The case-insensitive "true" check is what copies these nine connection fields; any other
        // value writes "N/A". The tenantId block below copies the same nine fields again.
        if (config.showOrganizerName.equalsIgnoreCase("true")) {
            objFirebase.exchangeSettingsUpdated = "true";
            objFirebase.exchangeDomain = config.logoImage;
            objFirebase.exchangeUser = config.footerImage;
            objFirebase.exchangeUrl = config.organizerNote;
            objFirebase.exchangePwd = config.organizerEmail;
            objFirebase.exchangeResource = config.contactPhone;
            objFirebase.exchangeCustomClientId = config.contactEmail;
            objFirebase.defaultSetting = config.helpText;
            objFirebase.excResourceState = config.useSecureMode;
            objFirebase.excCustomClientIdState = config.useTls;
        } else {
            objFirebase.exchangeSettingsUpdated = "false";
            objFirebase.exchangeDomain = "N/A";
            objFirebase.exchangeUser = "N/A";
            objFirebase.exchangeUrl = "N/A";
            objFirebase.exchangePwd = "N/A";
            objFirebase.exchangeResource = "N/A";
            objFirebase.exchangeCustomClientId = "N/A";
            objFirebase.defaultSetting = "N/A";
            objFirebase.excResourceState = "N/A";
            objFirebase.excCustomClientIdState = "N/A";
        }
        // This block runs after the previous one, so it can restore fields that the previous block
        // cleared. For example, with showOrganizerName "false" and tenantId "abc", the nine fields
        // end up holding config values while exchangeSettingsUpdated stays "false".
        if (!config.tenantId.equalsIgnoreCase("N/A")) {
            objFirebase.exchangeDomain = config.logoImage;
            objFirebase.exchangeUser = config.footerImage;
            objFirebase.exchangeUrl = config.organizerNote;
            objFirebase.exchangePwd = config.organizerEmail;
            objFirebase.exchangeResource = config.contactPhone;
            objFirebase.exchangeCustomClientId = config.contactEmail;
            objFirebase.defaultSetting = config.helpText;
            objFirebase.excResourceState = config.useSecureMode;
            objFirebase.excCustomClientIdState = config.useTls;
            objFirebase.selectedCalendarExchange = config.serverUrl;
            objFirebase.selectedCalendarAddressExchange = config.serverUser;
            objFirebase.calendarArrayExchange = config.serverToken;
            objFirebase.calendarArrayAddressExchange = config.apiKey;
            objFirebase.calendarIdsArrayExchange = config.apiSecret;
            objFirebase.saveAndExit = config.tenantId;
            objFirebase.isExchangeResourceModifiedCurrMeet = config.timezoneLabel;
            objFirebase.isExchangeResourceModifiedNextMeet = config.localeCode;
            objFirebase.defaultColor = config.syncEnabled;
            objFirebase.connSettDefaultColor = config.pushEnabled;
            objFirebase.googleUser = config.gmtOffset;
            objFirebase.selectedCalendarGoogle = config.utcOffset;
            objFirebase.timeZoneValueGoogle = config.exportOffset;
            objFirebase.calendarArrayGoogle = config.exportFormat;
            objFirebase.calendarIdsArrayGoogle = config.exportPath;
            objFirebase.connSetMainActCheck = config.importEnabled;
            objFirebase.localPath = config.importPath;
            objFirebase.serverUser = config.importFormat;
            objFirebase.serverUrl = config.mapUrl;
            objFirebase.serverPwd = config.mapLabel;
            objFirebase.timeZoneRegularValueServer = config.startOffsetMillis;
            objFirebase.timeZoneValueServer = config.endOffsetMillis;
            objFirebase.timeZoneStartValueServer = config.rescheduleOffset;
            objFirebase.timeZoneEndValueServer = config.cancelOffset;
        } else {
            objFirebase.selectedCalendarExchange = "N/A";
            objFirebase.selectedCalendarAddressExchange = "N/A";
            objFirebase.calendarArrayExchange = "N/A";
            objFirebase.calendarArrayAddressExchange = "N/A";
            objFirebase.calendarIdsArrayExchange = "N/A";
            objFirebase.saveAndExit = "N/A";
            objFirebase.isExchangeResourceModifiedCurrMeet = "N/A";
            objFirebase.isExchangeResourceModifiedNextMeet = "N/A";
            objFirebase.defaultColor = "N/A";
            objFirebase.connSettDefaultColor = "N/A";
            objFirebase.googleUser = "N/A";
            objFirebase.selectedCalendarGoogle = "N/A";
            objFirebase.timeZoneValueGoogle = "N/A";
            objFirebase.calendarArrayGoogle = "N/A";
            objFirebase.calendarIdsArrayGoogle = "N/A";
            objFirebase.connSetMainActCheck = "N/A";
            objFirebase.localPath = "N/A";
            objFirebase.serverUser = "N/A";
            objFirebase.serverUrl = "N/A";
            objFirebase.serverPwd = "N/A";
            // These four offset fields get a UTC offset of "+00:00" rather than "N/A", so they
            // always hold a parseable offset.
            objFirebase.timeZoneRegularValueServer = "+00:00";
            objFirebase.timeZoneValueServer = "+00:00";
            objFirebase.timeZoneStartValueServer = "+00:00";
            objFirebase.timeZoneEndValueServer = "+00:00";
        }
        // The substring tests run in order and the first match wins, so a value containing both
        // "Google" and "verification link" counts as Google. If none matches, registrationMethod
        // is not set here.
        if (config.footerSize.contains("Google")) {
            objFirebase.googleApiActivation = "true";
            objFirebase.registrationMethod = "Google API";
        } else if (config.footerSize.contains("verification link")) {
            // This overrides the firebaseAccountCreated value copied from config.footerFont
            // earlier in this method.
            objFirebase.firebaseAccountCreated = "true";
            objFirebase.verificationEmailSent = "true";
            objFirebase.registrationMethod = "Firebase email verification link";
        } else if (config.footerSize.contains("Activation code")) {
            objFirebase.activationCodeSent = "true";
            objFirebase.registrationMethod = "Activation code";
        }
        // The flight board fields are copied whether or not the registration branch below runs.
        objFirebase.configCloningAndFlightboardState = config.customNote;
        objFirebase.resourceBookingEnabled = config.showOrganizerInitials;
        objFirebase.flightBoardPassword = config.spareText1;
        objFirebase.officeOpeningHours = config.openTime;
        objFirebase.officeClosingHours = config.closeTime;
        objFirebase.fontSizeFlightBoard = config.timeSlotLabel;
        objFirebase.flightBoardTableVerticalAlignment = config.titleAlign;
        objFirebase.flightBoardTableHorizontalAlignment = config.subtitleAlign;
        objFirebase.showStatusOnFlightBoard = config.defaultOn;
        objFirebase.arrowDirection = config.defaultAlign;
        objFirebase.flightBoardFontColor = config.statusAlignLabel;
        objFirebase.flightBoardBackgroundColor = config.infoLabel;
        objFirebase.flightBoardTableLinesColor = config.warningLabel;
        objFirebase.emailAndFlightBoardPassword = config.spareText2;
        // equalsIgnoreCase against "" works like an emptiness test: only a name of length zero
        // skips registration.
        if (!displayName.equalsIgnoreCase("")) {
            objFirebase.email = displayName;
            objFirebase.userSuccessfullyRegistered = "true";
            // names shorter than three characters get no generated password
            if (displayName.length() >= 3) {
                // With start and end both 0 and only letters and digits allowed, the result is 8
                // ASCII alphanumerics drawn from a SecureRandom. For example, "bob" becomes "bob_"
                // plus 8 characters, 12 characters in total.
                String genPassword = RandomStringUtils.random(8, 0, 0, true, true, null, new SecureRandom());
                objFirebase.emailAndBackendAdminPassword = displayName + "_" + genPassword;
            }
            //Email
            Object[] mailParams = new Object[5];
            // The mail credential comes from preferences with "" as the default, while the sender
            // and receiver come from string resources.
            SharedPreferences myPreferences = getSharedPreferences("MyPreferenceFile", defaultMode);
            String receiverAddress = getString(R.string.AdminSettingsEmailMessage1Temp);
            AsyncTask mailTask = new MailSendTask((byte) 0);
            // The five array slots are positional, and MailSendTask receives them in this order as
            // its execute arguments.
            mailParams[0] = getString(R.string.AdminSettingsMailGunMessage1);
            mailParams[1] = myPreferences.getString("mailGunPassword", "");
            mailParams[2] = receiverAddress;
            mailParams[3] = getString(R.string.appTypeInEmailSub) + " "
                    + getString(R.string.AdminSettingsUserSuccessfullyRegistered);
            // Each appendPreference call is given, as its last argument, the label for the next
            // value. The final value, the room name read from "location", is appended directly
            // with the closing tags.
            StringBuilder body = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html>" +
                    "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><br/>Build no: ");
            AppHelpers.appendPreference(myPreferences, "aap_version", "", body, "<br/>UID: ");
            AppHelpers.appendPreference(myPreferences, "aap_UserID", "", body, "<br/>EMAIL: ");
            AppHelpers.appendPreference(myPreferences, "aap_email_adminSetting", "", body, "<br/>First Name: ");
            AppHelpers.appendPreference(myPreferences, "FirstName", "", body, "<br/>Family Name: ");
            AppHelpers.appendPreference(myPreferences, "LastName", "", body, "<br/>Room Name: ");
            mailParams[4] = body.append(myPreferences.getString("location", "")).append("</body></html>").toString();
            // The mail is sent on a background thread and this method does not wait for it, so a
            // failed send does not stop the setup that follows.
            mailTask.execute(mailParams);
            new Admin_Settings().checkAdminLookup(this, false);

            //Initial trial setup
            final SharedPreferences myPreferencesFreeTrialSetup = getSharedPreferences("MyPreferenceFile", defaultMode);
            final SharedPreferences.Editor editorFreeTrialSetup = myPreferencesFreeTrialSetup.edit();
            // DateUtils.addMonths returns a new Date one calendar month later. A day that does not
            // exist in the next month is clamped to that month's last day, so the 31st before a
            // 30-day month becomes the 30th.
            Date monthlyPurchaseDate = DateUtils.addMonths(new Date(), 1);
            editorFreeTrialSetup.putString("premiumStatusFreeTrialFirebase", "No");
            // Both expiry keys hold the same formatted date: a two-digit day, an English month
            // abbreviation and a four-digit year, fixed to Locale.US so the text does not depend
            // on the device language.
            editorFreeTrialSetup.putString("LicenseExpiryDateFirebase", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(monthlyPurchaseDate));
            editorFreeTrialSetup.putString("StoredExpiryDateFirebase", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(monthlyPurchaseDate));
            editorFreeTrialSetup.putString("LicenseActivationButtonPressedFirebase", "true");
            editorFreeTrialSetup.putString("FreeTrialButtonPressedFirebase", "true");
            editorFreeTrialSetup.putString("flightBoardEnabled", "false");
            editorFreeTrialSetup.putString("reportingEnabled", "false");
            // apply updates the in-memory preferences immediately and writes to disk later, so the
            // read of LicenseExpiryDateFirebase further down already sees this value.
            editorFreeTrialSetup.apply();
            Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + monthlyPurchaseDate + "  + current date:  " + new Date());

            // Starting at 0 means that if the package lookup fails, the install date below is
            // formatted from epoch millisecond 0 instead of failing.
            long installTime = 0L;
            long lastUpdateTime;
            String expiryActualDateAndTime;
            try {
                installTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
                lastUpdateTime = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
                Calendar cal = Calendar.getInstance();
                // The expiry is one year from the current time, not from the install time read
                // just above.
                cal.add(Calendar.YEAR, 1);
                expiryActualDateAndTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(cal.getTime());
            } catch (PackageManager.NameNotFoundException e1) {
                // Assigning lastUpdateTime in the catch as well guarantees that it has a value
                // before it is formatted below.
                lastUpdateTime = 0L;
                e1.printStackTrace();
                expiryActualDateAndTime = "";
            }
            String iabInitialDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
            String storedVariableDate = myPreferencesFreeTrialSetup.getString("LicenseExpiryDateFirebase", "");
            String randomStr = null;
            SecureRandom secureRandom = new SecureRandom();
            // keys without "l" and "1", which are easily confused
            do {
                // Lowercasing happens before the check, so an uppercase "L" also turns into a
                // rejected "l". The loop repeats until none of the 8 characters is "l" or "1".
                randomStr = RandomStringUtils.random(8, 0, 0, true, true, null, secureRandom).toLowerCase();
            } while (randomStr.contains("l") || randomStr.contains("1"));
            // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, which
            // is why the long value is boxed before it is passed in.
            String installDateGlobal = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Long.valueOf(installTime)));       // Convert milli seconds to date and time
            String getLastUpdateTimeGlobal = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Long.valueOf(lastUpdateTime)));
            String calculatedRandomString = randomStr;
            String calculatedDate = iabInitialDate;
            // This is the one-month expiry string written a few lines above, read back from
            // preferences.
            String calculatedDateAndTime = storedVariableDate;
            String uuid = myPreferencesFreeTrialSetup.getString("aap_UserID", "");
            objFirebase.freeTrialActivated = "License activation request";
            objFirebase.licenseActivated = "true";
            objFirebase.licenseStartDate = calculatedDate;
            objFirebase.deviceValue = calculatedDateAndTime;
            objFirebase.licenseKey = calculatedRandomString;
            objFirebase.userId = uuid;
            objFirebase.adminEmail = "true";
            objFirebase.initialInstallDate = installDateGlobal;
            objFirebase.lastUpdateDate = getLastUpdateTimeGlobal;
            objFirebase.modeOfApp = "online";
            objFirebase.flightBoardEnabled = "false";
            objFirebase.reportingEnabled = "false";
            // This refresh rate matches the "IabRefreshRate" preference written below, so the
            // record and the local settings agree.
            objFirebase.refreshRateCopy = "20000";
            objFirebase.userStatus = getString(R.string.PriceInfoUserStatusPremiumSubs);
            objFirebase.expiryOfInstallUpdate = expiryActualDateAndTime;

            //Configuring Packages to ON
            final SharedPreferences myPreferencesIabRefresh = getSharedPreferences("MyPreferenceFile", defaultMode);
            final SharedPreferences.Editor editorIabRefresh = myPreferencesIabRefresh.edit();
            // All feature flags are stored as the string "true", not as booleans, so code that
            // reads them must use getString.
            editorIabRefresh.putString("IabRefreshRate", "20000");

            editorIabRefresh.putString("package1Purchased", "true");

            editorIabRefresh.putString("backgroundPurchased", "true");
            editorIabRefresh.putString("logoPurchased", "true");
            editorIabRefresh.putString("logoResizePurchased", "true");
            editorIabRefresh.putString("daySeparatorPurchased", "true");

            editorIabRefresh.putString("delegateAccessPurchased", "true");
            editorIabRefresh.putString("customClientIdPurchased", "true");

            editorIabRefresh.putString("checkInPurchased", "true");
            editorIabRefresh.putString("BookRoomPurchased", "true");
            editorIabRefresh.putString("autoReleasePurchased", "true");
            editorIabRefresh.putString("showBusyEarlierPurchased", "true");
            editorIabRefresh.putString("releasePurchased", "true");
            editorIabRefresh.putString("cancelEventUpdatePurchased", "true");

            editorIabRefresh.putString("screenOnOffTimerPurchased", "true");

            editorIabRefresh.putString("updateOrganizerPurchased", "true");
            editorIabRefresh.putString("updateAttendeePurchased", "true");
            editorIabRefresh.putString("updateReportingPersonPurchased", "true");

            editorIabRefresh.putString("FlightBoardPurchased", "true");

            editorIabRefresh.putString("customHeaderPurchased", "true");

            editorIabRefresh.putString("MeetBookFromTabSubPurchased", "true");
            editorIabRefresh.putString("seatCapacityPurchased", "true");

            editorIabRefresh.putString("ContactInfoPurchased", "true");

            editorIabRefresh.putString("LedStripsPurchased", "true");

            editorIabRefresh.putString("rfidAuthPurchased", "true");

            editorIabRefresh.putString("MultiLanguagePurchased", "true");

            editorIabRefresh.putString("KioskPurchased", "true");

            editorIabRefresh.putString("acousticSignalPurchased", "true");

            editorIabRefresh.putString("ShowDescriptionFromEventsPurchased", "true");
            editorIabRefresh.putString("ShowOnlyAcceptedEventsPurchased", "true");
            editorIabRefresh.putString("dailyBlocksPurchased", "true");

            editorIabRefresh.putString("attendeeInfoPurchased", "true");
            editorIabRefresh.putString("attendeeInfoEmailPurchased", "true");
            editorIabRefresh.putString("attendeesPurchased", "true");
            editorIabRefresh.putString("organizerPurchased", "true");

            editorIabRefresh.putString("hideMenuBarPurchased", "true");

            // These two keys hold states rather than purchase flags, and both are switched on
            // together with the purchases.
            editorIabRefresh.putString("bookroomState", "true");
            editorIabRefresh.putString("releaseState", "true");

            editorIabRefresh.putString("rearrangeCompanyLogoPurchased", "true");
            editorIabRefresh.putString("attendeeInfoOnScreenState", "true");
            editorIabRefresh.putString("attendeeInfoStateDemo", "true");
            editorIabRefresh.putString("attendeeInfoState", "true");
            editorIabRefresh.putString("attendeeInfoEmailStateDemo", "true");
            // The last two key/value pairs are passed to RoomScheduleHelpers.putStrings with the
            // same editor.
            RoomScheduleHelpers.putStrings(editorIabRefresh, "attendeeInfoEmailState", "true", "attendeeInfoOnScreenPurchased", "true");
        }

        // The record is saved on every call, including when the name was empty and only the copied
        // config fields are filled.
        objFirebase.saveUserData(true, true, true);
    }

    /**
     * Shows a cancelable progress dialog whose message text is enlarged 1.5 times, then starts
     * loading connection data for this device.
     */
    public final void signInWithProgress() {
        SpannableString wordtoSpan = new SpannableString(getString(R.string.AdminSettingsMessage29));
        wordtoSpan.setSpan(new RelativeSizeSpan(1.5f), 0, wordtoSpan.length(), 0);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(wordtoSpan);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
        String userID = AppContext.getInstance().getDeviceIdentifier();

        final SharedPreferences pref = getSharedPreferences("MyPreferenceFile", defaultMode);
        final SharedPreferences.Editor edit = pref.edit();
        final fireBase objFirebase = new fireBase();
        // This is a separate instance from the tracker field, built with the no-argument
        // constructor. Its fields are filled before loadConnectionData so that it has the context,
        // the preferences and the account id when it is called.
        AnalyticsTracker listener = new AnalyticsTracker();
        listener.context = this;
        listener.editor = edit;
        listener.preferences = pref;
        listener.accountId = userID;
        // The device identifier is the record key. The boolean flags and this activity are passed
        // through unchanged.
        objFirebase.loadConnectionData(userID, false, false, false, true, this, listener);
    }

    /**
     * Starts three Firebase Storage downloads (background, logo and header) into one local folder.
     * Each flag sits in a one-element final array, so that the listener objects and the catch
     * block all share the same mutable value.
     */
    public final void downloadImages() {
        String userID = AppContext.getInstance().getDeviceIdentifier();
        final SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", defaultMode).edit();
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        final boolean[] finishedBG = {false};
        final boolean[] finishedLogo = {false};
        final boolean[] finishedHeader = {false};
        // Counts how many downloads were actually started before any exception; the catch block
        // uses it to mark downloads that were never started as done.
        int started = 0;
        try {
            StorageReference riversRefBackgroundPicture = storageRef.child("images/" + userID + "/Background_Image.png");
            // shared by all three success listeners
            File[] saveTo = {null};
            //Android Q Storage: issue
            File rootPath;
            File file;
            // Below Android Q the public external storage root is used, but only when storage is
            // mounted; from Q on, the app-specific documents directory is used, which needs no
            // storage permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    rootPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/APP_DATA_Meeting_Room_Schedule");
                    // The file is created only when the folder itself had to be created. Otherwise
                    // the File object just names the path, and getFile writes to it.
                    if (!rootPath.exists()) {
                        rootPath.mkdirs();
                        file = new File(rootPath, "Background_Image.png");
                        file.createNewFile();
                    } else {
                        file = new File(rootPath, "Background_Image.png");
                    }
                } else {
                    rootPath = null;
                    file = null;
                }
            } else {
                rootPath = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/APP_DATA_Meeting_Room_Schedule");
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                    file = new File(rootPath, "Background_Image.png");
                    file.createNewFile();
                } else {
                    file = new File(rootPath, "Background_Image.png");
                }
            }
            // saveTo is overwritten before each later download, but all three root paths name the
            // same folder, so every listener reads the same directory from it.
            saveTo[0] = rootPath;
            // The background listener gets its own flag first and the other two after it; each
            // later listener rotates the order the same way, so its own flag always comes first.
            riversRefBackgroundPicture.getFile(file).addOnSuccessListener(new BackgroundSuccessListener(this, editor, saveTo, finishedBG, finishedLogo, finishedHeader))
                    .addOnFailureListener(new DownloadFailureListener(this, finishedBG, finishedLogo, finishedHeader, (byte) 0));
            // Set only after the background download has been handed off, so an exception before
            // this point leaves started at 0.
            started = 1;

            StorageReference riversRefCompanyLogo = FirebaseStorage.getInstance().getReference().child("images/" + userID + "/Company_Logo.png");
            File rootPath2;
            File file2;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    rootPath2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/APP_DATA_Meeting_Room_Schedule");
                    if (!rootPath2.exists()) {
                        rootPath2.mkdirs();
                        file2 = new File(rootPath2, "Company_Logo.png");
                        file2.createNewFile();
                    } else {
                        file2 = new File(rootPath2, "Company_Logo.png");
                    }
                } else {
                    file2 = null;
                    rootPath2 = null;
                }
            } else {
                rootPath2 = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/APP_DATA_Meeting_Room_Schedule");
                if (!rootPath2.exists()) {
                    rootPath2.mkdirs();
                    file2 = new File(rootPath2, "Company_Logo.png");
                    file2.createNewFile();
                } else {
                    file2 = new File(rootPath2, "Company_Logo.png");
                }
            }
            saveTo[0] = rootPath2;
            riversRefCompanyLogo.getFile(file2).addOnSuccessListener(new LogoSuccessListener(this, editor, saveTo, finishedLogo, finishedBG, finishedHeader))
                    .addOnFailureListener(new DownloadFailureListener(this, finishedLogo, finishedBG, finishedHeader, (byte) 1));
            // The header download is next, so an exception from here on leaves the background and
            // logo downloads in flight.
            started = 2;

            StorageReference riversRefTopHeader = FirebaseStorage.getInstance().getReference().child("images/" + userID + "/Top_Header_Info_Picture.png");
            File rootPath3;
            File file3;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    rootPath3 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/APP_DATA_Meeting_Room_Schedule");
                    if (!rootPath3.exists()) {
                        rootPath3.mkdirs();
                        file3 = new File(rootPath3, "Top_Header_Info_Picture.png");
                        file3.createNewFile();
                    } else {
                        file3 = new File(rootPath3, "Top_Header_Info_Picture.png");
                    }
                } else {
                    file3 = null;
                    rootPath3 = null;
                }
            } else {
                rootPath3 = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/APP_DATA_Meeting_Room_Schedule");
                if (!rootPath3.exists()) {
                    rootPath3.mkdirs();
                    file3 = new File(rootPath3, "Top_Header_Info_Picture.png");
                    file3.createNewFile();
                } else {
                    file3 = new File(rootPath3, "Top_Header_Info_Picture.png");
                }
            }
            saveTo[0] = rootPath3;
            riversRefTopHeader.getFile(file3).addOnSuccessListener(new HeaderSuccessListener(this, editor, saveTo, finishedHeader, finishedBG, finishedLogo))
                    .addOnFailureListener(new DownloadFailureListener(this, finishedHeader, finishedBG, finishedLogo, (byte) 2));
        } catch (Exception ex) {
            Log.d("StorageReference", String.valueOf(ex));
            Toast.makeText(LogIn1.this, String.valueOf(ex), Toast.LENGTH_LONG).show();
            // The header download is always marked done here, because whatever failed happened at
            // or before the point where it would have been started.
            finishedHeader[0] = true;
            // For example, with started 1, the logo step failed: the logo is marked done but the
            // background is not, so navigation waits for the background listener. With started 0
            // all three are marked done, and the app moves on at once.
            if (started < 1) {
                finishedBG[0] = true;
            }
            if (started < 2) {
                finishedLogo[0] = true;
            }
            // The header flag is left out of this test because it was set to true just above.
            if (finishedBG[0] && finishedLogo[0]) {
                LogIn1.this.goToMainActivity();
            }
        }
    }

    /**
     * Fetches the same three images over plain HTTP from the Storage REST path. In the object
     * name, the slashes are encoded as %2F and alt=media returns the raw bytes; for example,
     * device "X" gives ".../o/images%2FX%2FCompany_Logo.png?alt=media".
     */
    public final void requestImageUrls() {
        final SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", defaultMode).edit();
        // Despite its name, this variable holds the device identifier that is used in the image
        // paths.
        String releaseChannel = AppContext.getInstance().getDeviceIdentifier();
        final boolean[] finishedBG = {false};
        final boolean[] finishedLogo = {false};
        final boolean[] finishedHeader = {false};

        String imageUrlBackground = RoomScheduleHelpers.joinThree("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/images%2F", releaseChannel, "%2FBackground_Image.png?alt=media");
        RequestQueue queue = AppContext.getInstance().getRequestQueue();
        // Each callback gets its own flag first and the others after it, along with a byte that
        // tells the three callbacks apart, so they can share the same classes.
        NetworkRequest requestBG = new BaseRequest(
                imageUrlBackground,
                new BitmapSaveCallback(this, finishedBG, finishedLogo, finishedHeader, editor, (byte) 0),
                new ImageErrorListener(this, finishedBG, finishedLogo, finishedHeader, (byte) 0));
        String imageUrlLogo = RoomScheduleHelpers.joinThree("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/images%2F", releaseChannel, "%2FCompany_Logo.png?alt=media");
        NetworkRequest requestCL = new BaseRequest(
                imageUrlLogo,
                new BitmapSaveCallback(this, finishedLogo, finishedBG, finishedHeader, editor, (byte) 1),
                new ImageErrorListener(this, finishedLogo, finishedBG, finishedHeader, (byte) 1));
        String imageUrlTopHeader = RoomScheduleHelpers.joinThree("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/images%2F", releaseChannel, "%2FTop_Header_Info_Picture.png?alt=media");
        NetworkRequest requestTH = new BaseRequest(
                imageUrlTopHeader,
                new BitmapSaveCallback(this, finishedHeader, finishedBG, finishedLogo, editor, (byte) 2),
                new ImageErrorListener(this, finishedHeader, finishedBG, finishedLogo, (byte) 2));
        // Each request gets a fresh policy object that is set before it is queued, so the policy
        // already applies to the first attempt.
        requestBG.retryPolicy = new RetryPolicy(5000, 1.0f, 0);
        // All three requests run concurrently and may finish in any order, which is why completion
        // is tracked through the shared flags rather than by the order in which they were queued.
        queue.add(requestBG);
        requestCL.retryPolicy = new RetryPolicy(5000, 1.0f, 0);
        queue.add(requestCL);
        requestTH.retryPolicy = new RetryPolicy(5000, 1.0f, 0);
        queue.add(requestTH);
    }

    /**
     * Sets up the intro screen, records the screen visit, and wires the next button. When
     * Toggle.filterBypassed is true and the package "example.MeetingRoomSchedule" is installed, it
     * also shows a yes/no prompt.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in_1);
        final SharedPreferences pref = getSharedPreferences("MyPreferenceFile", defaultMode);
        final SharedPreferences.Editor edit = pref.edit();
        ImageView companyLogoHederImage = (ImageView) findViewById(R.id.LogIn1CompanyLogo);
        TextView companyNameHeader = (TextView) findViewById(R.id.LogIn1CompanyName);

        this.getOnBackPressedDispatcher().a(new BackPressedCallback(this, (byte) 2), this);

        tracker = new AnalyticsTracker(getApplicationContext());
        // The user property is set before the event, so the event is recorded with that property
        // already attached.
        tracker.setUserProperty("Accessed_Screen_Prop", "Intro_1");
        tracker.trackEvent("Accessed_Screen", "Intro 1");

        Button nextButton = (Button) findViewById(R.id.LogIn1Button);
        // The listener's byte argument picks its action; the dialog buttons below use 1 and 2.
        nextButton.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        if (Toggle.filterBypassed) {
            try {
                // getApplicationInfo throws when the package is not installed. In that case
                // onCreate returns early and no prompt is shown.
                getPackageManager().getApplicationInfo("example.MeetingRoomSchedule", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            if (Toggle.filterBypassed) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // Pixel counts divided by the reported physical dots per inch give the size in
                // inches. For example, 1080×1920 at 320 dpi gives 3.375 by 6.0 inches and a
                // diagonal of about 6.88, which selects the large layout.
                int mWidthPixels = metrics.widthPixels;
                int mHeightPixels = metrics.heightPixels;

                float widthDpi = metrics.xdpi;
                float heightDpi = metrics.ydpi;
                double widthInches = mWidthPixels / (double) widthDpi;
                double heightInches = mHeightPixels / (double) heightDpi;
                double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

                // Despite its name, tabletSize is true for screens under 6 inches, and that is the
                // case that inflates the small layout.
                boolean tabletSize = diagonalInches < 6;
                LayoutInflater li = LayoutInflater.from(this);
                View promptsView = null;
                if (tabletSize) {
                    promptsView = li.inflate(R.layout.shift_iab_config_to_od_layout_small, null);
                } else {
                    promptsView = li.inflate(R.layout.shift_iab_config_to_od_layout, null);
                }
                TextView cancel_msg11 = (TextView) promptsView.findViewById(R.id.meetingTitle);
                TextView meetingName = (TextView) promptsView.findViewById(R.id.meetingName);
                TextView timerTextView = (TextView) promptsView.findViewById(R.id.timer);
                Button okBtn = (Button) promptsView.findViewById(R.id.ok);
                Button cancelBtn = (Button) promptsView.findViewById(R.id.cancel);

                // The confirm and dismiss buttons get localized yes/no labels, overriding whatever
                // text the layout defines.
                okBtn.setText(getString(R.string.YES));
                cancelBtn.setText(getString(R.string.NO));

                // The custom view is placed into the builder's params before create, so the dialog
                // is built around it.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                ((AlertParams) builder.params).view = promptsView;

                cancelBtn.setOnClickListener(new ButtonClickListener(this, (byte) 1));

                okBtn.setOnClickListener(new ButtonClickListener(this, (byte) 2));
                // show the AlertDialog
                alertDialog = builder.create();
                // The dialog is shown immediately and kept in alertDialog, so the button listeners
                // can reach it.
                alertDialog.show();
            }
        }
    }

    /**
     * Continues the flow only for this screen's own request code. An empty result array, which
     * happens when the request is interrupted, counts as a denial; a denial only shows a toast and
     * does not ask again.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLogin();
            } else {
                //request for authorization
                Toast.makeText(LogIn1.this, getString(R.string.grantStoragePermission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
