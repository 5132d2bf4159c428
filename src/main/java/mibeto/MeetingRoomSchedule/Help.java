/*
 * Runs the Help screen activity and holds the helpers that its buttons and billing callbacks call
 * back into. onCreate picks localized dialog labels and binds the views. Unless
 * Toggle.filterBypassed is set, it also fills the premium feature list and starts a BillingManager
 * connection, which onActivityResult feeds and onDestroy releases. The static sendDumpFile turns
 * diagnostic values from the preference file MyPreferenceFile into an HTML mail, and
 * grantAllPremiumFeatures writes unlock flags into that same file. syncSettingsToCloud copies the
 * display settings from that file into a fireBase object and saves it; when called from this
 * screen it also sends the background, logo and header images.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import unnamed.DialogOkListener;
import unnamed.RequestQueue;
import unnamed.AppHelpers;
import unnamed.ActionClickListener;
import unnamed.AlertParams;
import unnamed.ParserHelper;
import unnamed.RequestTask;
import unnamed.StringJoiner;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialog;
import unnamed.BookingUtils;
import unnamed.HelpScreenButtonListener;
import unnamed.AppConstants;
import unnamed.BillingManager;
import unnamed.PremiumPurchaseListener;
import unnamed.UploadFailureListener;
import unnamed.RetryPolicy;
import unnamed.CalendarReportingSync;
import unnamed.CompanyLogoSuccessListener;
import unnamed.ErrorLogger;
import unnamed.BackgroundSuccessListener;
import unnamed.HeaderSuccessListener;
import unnamed.NetworkRequest;
import unnamed.AnalyticsTracker;
import unnamed.MultiClickListener;
import unnamed.EmailTask;

/**
 * Every field is public, and each listener class wired in onCreate is built with a reference to
 * this activity, so those classes can read and change this state directly. Renaming or retyping a
 * field therefore affects them as well.
 */
public class Help extends Activity {
    /**
     * Holds 0, the same value as Activity.RESULT_CANCELED, so a result code compared with it
     * cannot be told apart from a cancelled one.
     */
    public static final int NO_RESULT_CODE = 0;
    /**
     * Both layouts are bound in onCreate and hidden there with View.GONE when Toggle.debugBuild is
     * set. They are null until onCreate has run, so code that reaches them through this activity
     * must not run earlier.
     */
    public LinearLayout flightBoardLayout, shiftConfigLayout;
    public RadioGroup subscriptionRadioGroup;
    public String selectedOption;
    public AnalyticsTracker analytics;
    /**
     * Filled in onCreate with 25 string resources, but only when Toggle.filterBypassed is false;
     * otherwise it stays null and findUnpurchasedFeature returns an empty string. The array order
     * matters, because findUnpurchasedFeature returns the first entry that none of the purchases
     * lists.
     */
    public String[] premiumFeatures;

    /**
     * Created in onCreate on the non-bypassed path, then disposed and set back to null in
     * onDestroy. While it is null, onActivityResult returns without passing the result on, and
     * onDestroy skips the disposal.
     */
    public BillingManager billingHelper;

    /**
     * Read in onCreate from the language key with default English. It only picks the label set
     * when MultiLanguagePurchased is true.
     */
    public String language;
    public boolean premiumQueried = false;
    public boolean premiumActive = false;
    public String purchaseSku = "";
    public String purchaseToken = "";
    public String purchaseOrderId = "";
    public final String subscriptionId = "";
    public String selectedSku = "";
    /**
     * Purchase state kept by the billing listeners: the first subscription sku not owned yet
     * (userIdentifier), the sku of the valid subscription found (emailAddress), the sku offered
     * (statusText), the sku the purchase flow is launched for (subtitle) and the price sent with the
     * user record (placeholder); isProcessing tells that a valid subscription was found,
     * isCancelled that it renews itself.
     */
    public String userIdentifier = "", emailAddress = "", statusText = "", subtitle = "", placeholder = "";
    public boolean isProcessing = false, isCancelled = false;
    /**
     * These defaults survive only when MultiLanguagePurchased is true and the stored language
     * matches none of the names tested in onCreate. Every other path overwrites all three from
     * string resources before showMessageDialog can use okButtonName.
     */
    public String cancelButtonName = "Cancel";
    public String submitButtonName = "Submit";
    public String okButtonName = "Ok";
    /**
     * A final alias of this, so it names the same object. onCreate hands it to the billing manager
     * and several listeners, and showMessageDialog hands it to the dialog builder.
     */
    public final Help helpActivity = this;
    public AlertDialog activeDialog = null;
    /**
     * PremiumPurchaseListener is constructed with byte codes 0 to 5 across this class. These two
     * hold codes 4 and 5, are created once per activity instance and live as long as it does.
     */
    public final PremiumPurchaseListener purchaseFinishedListener = new PremiumPurchaseListener(this, (byte) 4);
    public final PremiumPurchaseListener consumeFinishedListener = new PremiumPurchaseListener(this, (byte) 5);

    /**
     * Static, so any Activity can trigger it; the given activity is used only to reach the
     * preference file and the string resources. All values are read first and then rendered into
     * one HTML body, which is handed to an EmailTask built with code 0. A second EmailTask with
     * code 1 may follow with the debug log file, and a toast is shown last.
     */
    public static void sendDumpFile(final Activity activity) {
        // Shared preference file
        SharedPreferences pref = activity.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);

        String userId;
        // Taken from the static MainActivity.appId, not from preferences. If that field was never
        // set, StringBuilder.append writes the text null into both mail bodies.
        userId = MainActivity.appId;
        String aapEmail = pref.getString("aap_email", "");
        String appVersion = pref.getString("aap_version", "");
        String parseWarning = pref.getString("dumpFileParseException", "");
        String servWarning = pref.getString("dumpFileServiceException", "");
        String exceptionWarning = pref.getString("dumpFileException", "");
        String currMeetingListSize = pref.getString("dumpFileCurrentMeetingListSize", "");
        String lastModifiedFetchMeetSize = pref.getString("dumpFileLastModifiedFetchedMeetingSize", "");
        String fetchMeetingSize = pref.getString("dumpFileNormalyFetchedMeetingSize", "");
        String currMeetExcAppointmentsSize = pref.getString("dumpFileCurrMeetExcAppointmentsSize", "");
        String exchangeRoom = pref.getString("dumpFileExchangeRoom", "");
        String currMeetingsSummOrAttendeeExc = pref.getString("dumpFileCurrEventsSummOrAttendeeExc", "");
        String currMeetingTimeZoneExc = pref.getString("dumpFileCurrEventsTimeZoneConvExc", "");
        String currMeetingStartTimeComparisExc = pref.getString("dumpFileCurrEventsComparisonExc", "");
        String exchangeSummary = pref.getString("dumpFileExchangeSummary", "");
        String onGoingMeetStartTime = pref.getString("dumpFileonGoingMeetStartTime", "");
        String onGoingMeetEndTime = pref.getString("dumpFileonGoingMeetEndTime", "");
        String multipleCurrEvent = pref.getString("dumpFileMultipleCurrEvent", "");
        String currMeetingCount = pref.getString("dumpFileCurrMeetCount", "");
        String currentMeeting = pref.getString("dumpFileCurrentMeeting", "");
        String currentlyAvailable = pref.getString("dumpFileCurrentlyAvailable", "");
        String countVal = pref.getString("dumpFileCountValueNonExchange", "");
        String fetchNextMeetVal = pref.getString("dumpFileNormalyFetchedNextMeetingSize", "");
        String nextMeetingList = pref.getString("dumpFileNextMeetingList", "");
        String serviceExceptionNextMeet = pref.getString("dumpFileServiceExceptionNextMeet", "");
        String parseExceptionNextMeet = pref.getString("dumpFileParseExceptionNextMeet", "");
        String countValueNextMeet = pref.getString("dumpFileCountValueNextMeet", "");
        String nextMeetings = pref.getString("dumpFileNextMeetings", "");
        String exchangeSummaryNextMeeting = pref.getString("dumpFileExchangeSummaryNextMeeting", "");
        String nextMeetingsSummOrAttendeeExc = pref.getString("dumpFileNextMeetSummOrAttendeeExc", "");
        String nextMeetingTimeZoneExc = pref.getString("dumpFileNextMeetTimeZoneConvExc", "");
        String nextMeetingStartTimeComparisExc = pref.getString("dumpFileNextMeetComparisonExc", "");
        String deviceModel = pref.getString("dumpFileDeviceModel", "");
        String androidVersion = pref.getString("dumpFileAndroidVersion", "");
        String screenOrientation = pref.getString("dumpFileScreenOrientation", "");
        String scaledDensity = pref.getString("dumpFileScaledDensity", "");
        String density = pref.getString("dumpFileDensity", "");
        String densityDpi = pref.getString("dumpFileDensityDpi", "");
        String xDpi = pref.getString("dumpFileXDpi", "");
        String yDpi = pref.getString("dumpFileYDpi", "");
        String width = pref.getString("dumpFileScreenWidth", "");
        String height = pref.getString("dumpFileScreenHeight", "");
        String screenSizeAuto = pref.getString("dumpFileScreenSize", "");
        String screenSizeManual = pref.getString("dumpFileManualScreenSize", "");
        String wifiConn = pref.getString("dumpFileCalendarConnection", "");
        String internetConn = pref.getString("dumpFileInternetConnectivity", "");
        String exchConnError = pref.getString("dumpFileExchangeConnectionError", "");
        // Unlike its neighbours, this key has no dumpFile prefix. The value shown is therefore
        // whatever was stored under the token refresh error key, not a dump-specific entry.
        String exchConnRefreshError = pref.getString("exchangeTokenRefreshErrorStored", "");
        String exchConnResetCurr1 = pref.getString("dumpFileConnResetExcCurr1", "");
        String exchConnResetCurr2 = pref.getString("dumpFileConnResetExcCurr2", "");
        String exchConnResetCurr3 = pref.getString("dumpFileConnResetExcCurr3", "");
        String exchConnResetCurr4 = pref.getString("dumpFileConnResetExcCurr4", "");
        String exchConnResetCurr5 = pref.getString("dumpFileConnResetExcCurr5", "");
        String exchConnResetCurr6 = pref.getString("dumpFileConnResetExcCurr6", "");
        String exchConnResetCurr7 = pref.getString("dumpFileConnResetExcCurr7", "");
        String exchConnResetCurr8 = pref.getString("dumpFileConnResetExcCurr8", "");
        String exchConnResetCurr9 = pref.getString("dumpFileConnResetExcCurr9", "");
        String exchConnResetCurr10 = pref.getString("dumpFileConnResetExcCurr10", "");
        String connLostMessage = AppConstants.connectionLostMessage;
        String connectedCalendarType = pref.getString("connectedCalendarType", "");
        String onPremAccountType = pref.getString("onPremAccountType", "");
        String m365AccountType = pref.getString("m365AccountType", "");
        String customClientIdState = pref.getString("customClientIdState", "");
        String customClientId = pref.getString("CustomClientID", "");
        String microsoftConnectedUserAccount = pref.getString("ExchangeUser", "");
        String microsoftConnectedResourceAccount = pref.getString("ExchangeResource", "");
        String findAttendeesStatusForGraph = pref.getString("findAttendeesStatusForGraph", "");
        String updateMeetingm365 = pref.getString("updateMeetingExchange", "");
        String releaseMeetingm365 = pref.getString("releaseMeetingExchange", "");
        String getEventsFromBack = pref.getString("getExchangeEventRangesFromBackend", "");
        String createMeetingm365 = pref.getString("createMeetingExchange", "");
        String addinviteesMeetingm365 = pref.getString("addInviteesToExchangeEventGraph", "");

        String serverConnErrorInt = pref.getString("dumpFileServerConnectionError", "");
        String googleConnErrorInt = pref.getString("dumpFileGoogleConnectionError", "");
        String googConnResetCounter1 = pref.getString("dumpFileConnResetCounterGoogle1", "");
        String googConnResetCounter2 = pref.getString("dumpFileConnResetCounterGoogle2", "");
        String googConnResetCounter3 = pref.getString("dumpFileConnResetCounterGoogle3", "");
        String googConnResetCounter4 = pref.getString("dumpFileConnResetCounterGoogle4", "");
        String googConnResetCounter5 = pref.getString("dumpFileConnResetCounterGoogle5", "");
        String googConnResetCounter6 = pref.getString("dumpFileConnResetCounterGoogle6", "");
        String googConnResetCounter7 = pref.getString("dumpFileConnResetCounterGoogle7", "");
        String googConnResetCounter8 = pref.getString("dumpFileConnResetCounterGoogle8", "");
        String googConnResetCounter9 = pref.getString("dumpFileConnResetCounterGoogle9", "");
        String googConnResetCounter10 = pref.getString("dumpFileConnResetCounterGoogle10", "");

        String googleCalendarSize = pref.getString("dumpFileGooCalendarSize", "");
        String googleCalendarNamesSizeBefore = pref.getString("dumpFileGooCalendarNamesSizeBefore", "");
        String googleCalendarIdsSizeBefore = pref.getString("dumpFileGooCalendarIDsSizeBefore", "");
        String googleCalendarNameStringBefore = pref.getString("dumpFileGooCalendarNameStringBefore", "");
        String googleCalendarIdStringBefore = pref.getString("dumpFileGooCalendarIDsStringBefore", "");
        String googleCalendarNamesSizeAfter = pref.getString("dumpFileGooCalendarNamesSizeAfter", "");
        String googleCalendarNameStringAfter = pref.getString("dumpFileGooCalendarNameStringAfter", "");
        String googleCalendarIdsSizeAfter = pref.getString("dumpFileGooCalendarIDsSizeAfter", "");
        String googleCalendarIdStringAfter = pref.getString("dumpFileGooCalendarIDsStringAfter", "");
        String googleCalendarSelectedId = pref.getString("dumpFileGooSelectedCalendarID", "");

        // For each row from here on, its meaning in the mail comes from the key in its getString
        // call and from the label it is appended under, not from the local's name. Keep key and
        // label in step when adding or moving a row.
        String cameraStarted = pref.getString("dumpFileIABHelperStatus", "");
        String cameraStop = pref.getString("dumpFileIABHelperStart", "");

        String camera1Open = pref.getString("dumpFileIABQueryInv1", "");
        String camera2Open = pref.getString("dumpFileIABQueryInv2", "");
        String camera1Rgb = pref.getString("dumpFileIABQuerySubsPrice", "");
        String camera2Rgb = pref.getString("dumpFileIABQuerySKUFound", "");
        String camera1Data = pref.getString("dumpFileIABPremPurchaseTimeNew", "");
        String camera2Data = pref.getString("dumpFileIABQuerySUBSFound", "");
        String camera1Raw = pref.getString("dumpFileIABPremPurchaseTime", "");
        String camera2Raw = pref.getString("dumpFileIABPremExpiryTime", "");
        String camera1Preview = pref.getString("dumpFileIABPremPurchaseState", "");
        String camera2Preview = pref.getString("dumpFileIABPremDevPayload", "");
        String camera1SurfaceCreated = pref.getString("dumpFileIABPremPurchase", "");
        String camera2SurfaceCreated = pref.getString("dumpFileIabHelper", "");
        String touchEvent = pref.getString("dumpFileTimerScreenOnTime", "");
        String scanStarted = pref.getString("dumpFileTimerTimeNow", "");
        String scanCompleted = pref.getString("dumpFileTimerScreenOnStored", "");
        String scanFaces = pref.getString("dumpFileCheckLanguage", "");
        String g2ConnectionError = pref.getString("dumpFileScreenSizeExp", "");
        String g2ConnectionSuccess = pref.getString("dumpFileScreenInches", "");
        String imageClickedParameter = pref.getString("dumpFileCheckInVisibility", "");
        String deleteOldImageCache = pref.getString("dumpFileBookroomVisibility", "");
        String prepareFdResultFile = pref.getString("dumpFileReleaseVisibility", "");
        String prepARCoreError = pref.getString("dumpFileFontSizeAndColor", "");
        String surfaceCreated = pref.getString("dumpFileBackgroundPicture", "");
        String startARSession = pref.getString("dumpFileHeadersColor", "");
        String setupDepthMode = pref.getString("dumpFileDateFormatAndEventHeaders", "");
        String configureAR = pref.getString("dumpFileDateFormatCompLogo", "");
        String createArSession = pref.getString("dumpFileScreenOnOffTimer", "");
        String initCameraError = pref.getString("dumpFileReportingPerson", "");
        String resumeCamera2Error = pref.getString("dumpFileCurrentlyAvailableHeader", "");
        String initPreviewPar1 = pref.getString("dumpFileRfidUserError", "");
        String initPreviewPar2 = pref.getString("dumpFileIsShowBusyEarlier", "");
        String initPreviewNz1 = pref.getString("dumpFileIsMeetingPreCheckedIn", "");
        String initPreviewNz2 = pref.getString("dumpFileRfidUserName", "");
        String initOrientationEvent = pref.getString("dumpFileRfidScanStart", "");
        String acronisLogSetup = pref.getString("dumpFileRfidScanResult", "");
        String database = pref.getString("dumpFilePhilipsLEDLights", "");
        String filesManager = pref.getString("dumpFileRockchipYsLEDLights", "");

        // The message resource, the resource string, the stored password and the subject are
        // passed positionally to EmailTask.execute together with the body. Their order in that
        // call must match what EmailTask reads from its arguments.
        String niceTestMessage = activity.getString(R.string.AdminSettingsEmailMessage1Temp);
        // Code 0 is used for the HTML report and code 1 for the attachment mail further down. Each
        // task object is created for a single execute call.
        EmailTask dumpFileMail = new EmailTask((byte) 0);
        String password = activity.getString(R.string.AdminSettingsMailGunMessage1);
        String pass = pref.getString("mailGunPassword", "");
        // The subject joins the app-type string and the dump subject with one space; the second
        // mail below uses the dump subject alone.
        String subject = activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.dumpFileSendSub);
        StringBuilder text = new StringBuilder();
        // The body is a single XHTML paragraph declared as utf-8. Each row is written as a fixed
        // label, the stored value and a line break.
        text.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
        text.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body>").append("<p>");
        text.append("UID : ").append(userId).append("<br/>");
        text.append("Registered email : ").append(aapEmail).append("<br/>");
        text.append("Build no : ").append(appVersion).append("<br/>");
        text.append("Parse Exception : ").append(parseWarning).append("<br/>");
        text.append("Service Exception : ").append(servWarning).append("<br/>");
        text.append("Exception : ").append(exceptionWarning).append("<br/>");
        text.append("Internet connectivity : ").append(internetConn).append("<br/>");
        text.append("Connection type : ").append(wifiConn).append("<br/>");
        text.append("Google Connection type error: ").append(googleConnErrorInt).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter1).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter2).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter3).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter4).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter5).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter6).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter7).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter8).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter9).append("<br/>");
        text.append("Google Connection reset by peer error: ").append(googConnResetCounter10).append("<br/>");
        text.append("Server Connection type error: ").append(serverConnErrorInt).append("<br/>");
        text.append("Exchange Connection type error: ").append(exchConnError).append("<br/>");
        text.append("Exchange Connection token refresh error: ").append(exchConnRefreshError).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr1).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr2).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr3).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr4).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr5).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr6).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr7).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr8).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr9).append("<br/>");
        text.append("Exchange Connection reset by peer error: ").append(exchConnResetCurr10).append("<br/>");
        text.append("Connected calendar type: ").append(connectedCalendarType).append("<br/>");
        text.append("Selected account type onprem: ").append(onPremAccountType).append("<br/>");
        text.append("Selected account type m365: ").append(m365AccountType).append("<br/>");
        text.append("Custom client ID state: ").append(customClientIdState).append("<br/>");
        text.append("Custom client ID: ").append(customClientId).append("<br/>");
        text.append("Microsoft connected user account: ").append(microsoftConnectedUserAccount).append("<br/>");
        text.append("Microsoft connected resource account: ").append(microsoftConnectedResourceAccount).append("<br/>");
        text.append("Find attendees status: ").append(findAttendeesStatusForGraph).append("<br/>");
        text.append("Update meeting m365: ").append(updateMeetingm365).append("<br/>");
        text.append("Release meeting m365: ").append(releaseMeetingm365).append("<br/>");
        text.append("Get events from backend: ").append(getEventsFromBack).append("<br/>");
        text.append("Create meeting m365: ").append(createMeetingm365).append("<br/>");
        text.append("Add invitees to meeting m365: ").append(addinviteesMeetingm365).append("<br/>");
        text.append("Current Meeting List Size : ").append(currMeetingListSize).append("<br/>");
        text.append("Last Modified Fetched Meeting Size : ").append(lastModifiedFetchMeetSize).append("<br/>");
        text.append("Normaly Fetched Meeting Size : ").append(fetchMeetingSize).append("<br/>");
        text.append("Current Meeting Exc Appointments Size : ").append(currMeetExcAppointmentsSize).append("<br/>");
        text.append("Exchange Room : ").append(exchangeRoom).append("<br/>");
        text.append("Current Meeting Summary Or Attendee Exception : ").append(currMeetingsSummOrAttendeeExc).append("<br/>");
        text.append("Current Meeting Time Zone Exception : ").append(currMeetingTimeZoneExc).append("<br/>");
        text.append("Current Meeting Start Time Comparison Exception : ").append(currMeetingStartTimeComparisExc).append("<br/>");
        text.append("onGoing Meeting Start Time : ").append(onGoingMeetStartTime).append("<br/>");
        text.append("onGoing Meeting End Time : ").append(onGoingMeetEndTime).append("<br/>");
        text.append("Multiple Current Event : ").append(multipleCurrEvent).append("<br/>");
        text.append("Current Meeting Count : ").append(currMeetingCount).append("<br/>");
        text.append("Current Meeting : ").append(currentMeeting).append("<br/>");
        text.append("Currently Available : ").append(currentlyAvailable).append("<br/>");
        text.append("Count Value For Google/Server connection : ").append(countVal).append("<br/>");
        text.append("Normally Fetched Next Meeting Size : ").append(fetchNextMeetVal).append("<br/>");
        text.append("Service Exception Next Meeting : ").append(serviceExceptionNextMeet).append("<br/>");
        text.append("Parse Exception Next Meeting : ").append(parseExceptionNextMeet).append("<br/>");
        text.append("Count Value Next Meet : ").append(countValueNextMeet).append("<br/>");
        text.append("Next Meetings : ").append(nextMeetings).append("<br/>");
        text.append("Next Meetings Summary Or Attendee Exception : ").append(nextMeetingsSummOrAttendeeExc).append("<br/>");
        text.append("Next Meeting Time Zone Exception : ").append(nextMeetingTimeZoneExc).append("<br/>");
        text.append("Next Meeting Start Time Comparison Exception : ").append(nextMeetingStartTimeComparisExc).append("<br/>");
        text.append("Last Next Meetings Summary : ").append(exchangeSummaryNextMeeting).append("<br/>");
        text.append("Device Model : ").append(deviceModel).append("<br/>");
        text.append("Android Version : ").append(androidVersion).append("<br/>");
        text.append("Screen Orientation : ").append(screenOrientation).append("<br/>");
        text.append("Scaled Density : ").append(scaledDensity).append("<br/>");
        text.append("Density : ").append(density).append("<br/>");
        text.append("Density Dpi : ").append(densityDpi).append("<br/>");
        text.append("Screen XDpi : ").append(xDpi).append("<br/>");
        text.append("Screen YDpi : ").append(yDpi).append("<br/>");
        text.append("Screen Width : ").append(width).append("<br/>");
        text.append("Screen Height : ").append(height).append("<br/>");
        text.append("Screen Size Auto: ").append(screenSizeAuto).append("<br/>");
        text.append("Screen Size Manual: ").append(screenSizeManual).append("<br/>");
        text.append("Google calendar size : ").append(googleCalendarSize).append("<br/>");
        text.append("Google calendar IDs size Before: ").append(googleCalendarIdsSizeBefore).append("<br/>");
        text.append("Google calendar IDs string before: ").append(googleCalendarIdStringBefore).append("<br/>");
        text.append("Google calendar names size before: ").append(googleCalendarNamesSizeBefore).append("<br/>");
        text.append("Google calendar names string before : ").append(googleCalendarNameStringBefore).append("<br/>");
        text.append("Google calendar IDs size after : ").append(googleCalendarIdsSizeAfter).append("<br/>");
        text.append("Google calendar IDs string after: ").append(googleCalendarIdStringAfter).append("<br/>");
        text.append("Google calendar names size after: ").append(googleCalendarNamesSizeAfter).append("<br/>");
        text.append("Google calendar names string after: ").append(googleCalendarNameStringAfter).append("<br/>");
        text.append("Google calendar selected ID: ").append(googleCalendarSelectedId).append("<br/>");
        text.append("IAB helper status: ").append(cameraStarted).append("<br/>");
        text.append("IAB helper setup: ").append(camera2SurfaceCreated).append("<br/>");
        text.append("Query: ").append(cameraStop).append("<br/>");
        text.append("Query: ").append(camera1Open).append("<br/>");
        text.append("Query: ").append(camera2Open).append("<br/>");
        text.append("Subscription price: ").append(camera1Rgb).append("<br/>");
        text.append("SKU: ").append(camera2Rgb).append("<br/>");
        text.append("Subscriber: ").append(camera2Data).append("<br/>");
        text.append("Actual purchase time: ").append(camera1Raw).append("<br/>");
        text.append("Actual purchase expiry time: ").append(camera2Raw).append("<br/>");
        text.append("Purchase state: ").append(camera1Preview).append("<br/>");
        text.append("Developer payload: ").append(camera2Preview).append("<br/>");
        text.append("Premium purchase: ").append(camera1SurfaceCreated).append("<br/>");
        text.append("Screen On Time: ").append(touchEvent).append("<br/>");
        text.append("Time now: ").append(scanStarted).append("<br/>");
        text.append("Screen On Time Stored : ").append(scanCompleted).append("<br/>");
        text.append("Check language : ").append(scanFaces).append("<br/>");
        text.append("Screen size : ").append(g2ConnectionError).append("<br/>");
        text.append("Screen inch : ").append(g2ConnectionSuccess).append("<br/>");
        text.append("Checkin visibility exp : ").append(imageClickedParameter).append("<br/>");
        text.append("Bookroom visibility exp : ").append(deleteOldImageCache).append("<br/>");
        text.append("Release visibility exp : ").append(prepareFdResultFile).append("<br/>");
        text.append("Font size and color exp : ").append(prepARCoreError).append("<br/>");
        text.append("Background picture exp : ").append(surfaceCreated).append("<br/>");
        text.append("Event header colors exp : ").append(startARSession).append("<br/>");
        text.append("Date format and event headers exp : ").append(setupDepthMode).append("<br/>");
        text.append("Company logo exp: ").append(configureAR).append("<br/>");
        text.append("Screen on off timer exp : ").append(createArSession).append("<br/>");
        text.append("Reporting person exp : ").append(initCameraError).append("<br/>");
        text.append("Currently available header exp : ").append(resumeCamera2Error).append("<br/>");
        text.append("Show busy earlier : ").append(initPreviewPar2).append("<br/>");
        text.append("Meeting pre checked in : ").append(initPreviewNz1).append("<br/>");
        text.append("RFID/NFC error : ").append(initPreviewPar1).append("<br/>");
        text.append("RFID/NFC user name : ").append(initPreviewNz2).append("<br/>");
        text.append("RFID/NFC scan start : ").append(initOrientationEvent).append("<br/>");
        text.append("RFID/NFC scan result : ").append(acronisLogSetup).append("<br/>");
        text.append("Philips LED light status : ").append(database).append("<br/>");
        // The last row has no line break of its own because the closing string starts with one.
        text.append("Rockchip Ys LED light status : ").append(filesManager);
        text.append("<br/></p></body></html>");
        String finalText = text.toString();
        // The arguments go in as password, pass, niceTestMessage, subject and finalText, in that
        // order. This method neither waits for the task nor checks its outcome.
        dumpFileMail.execute(password, pass, niceTestMessage, subject, finalText);

        {
            // A second mail is sent only when debugExpLog holds true in any letter case and
            // filePathDebugExpLog is not empty. The default false keeps it off for a device that
            // never stored the flag.
            String debugLog = pref.getString("debugExpLog", "false");
            if (debugLog.equalsIgnoreCase("true")) {
                String logFilePath = pref.getString("filePathDebugExpLog", "");
                if (!logFilePath.equalsIgnoreCase("")) {
                    // Send the debug log file as an attachment
                    EmailTask attachmentTask = new EmailTask((byte) 1);
                    String pass1 = activity.getString(R.string.AdminSettingsMailGunMessage1);
                    String pass2 = pref.getString("mailGunPassword", "");
                    String subject1 = activity.getString(R.string.dumpFileSendSub);
                    // This body is plain text joined with newlines and carries only the UID,
                    // registered email and build rows, unlike the full HTML report above.
                    StringBuilder text1 = new StringBuilder();
                    text1.append("UID : ").append(userId).append("\n");
                    text1.append("Registered email : ").append(aapEmail).append("\n");
                    text1.append("Build no : ").append(appVersion);
                    String finalText1 = text1.toString();
                    // Seven arguments instead of five: the same leading values in the same order,
                    // then the log file path and the attachment name debugLog.txt.
                    attachmentTask.execute(pass1, pass2, niceTestMessage, subject1, finalText1, logFilePath, "debugLog.txt");
                }
            }
        }

        // Message for the user to let them know the dump file has been sent
        Toast.makeText(activity, "Dump file sent", Toast.LENGTH_LONG).show();
    }

    /**
     * Parses the stored decimal colour int and prints it as eight uppercase hex digits after a
     * hash, alpha first. For example -16777216 becomes #FF000000, and 1521502 becomes #0017375E.
     * Any text that is not a decimal int throws NumberFormatException to the caller.
     */
    public static String toHexColor(String rgb) {
        return String.format("#%08X", Integer.valueOf(Integer.parseInt(rgb)));
    }

    // Google Play verification
    public static boolean verifyPurchasePayload(String payload)
    {
        // Returns true only when the payload is non-null and contains the Android id anywhere
        // inside it, so for id 123 a payload of abc-123-xyz passes. Any exception while getting
        // the id or checking the payload is turned into false.
        try {
            String id = AppContext.getInstance().getAndroidId();
            Log.d("PremiumFeature", "Payload of purchase : " + payload);
            return (payload != null && payload.contains(id));
        }catch (Exception ex){
            return false;
        }

    }

    /**
     * Stores a deadline under oneWeekToleranceInPurchaseTime. The fixed tolerance is added to
     * purchaseTime first and the sum is then multiplied by 1000, so the tolerance is scaled
     * together with the time.
     */
    public final void saveOneWeekTolerance(long purchaseTime){
        SharedPreferences setIAB = getSharedPreferences("MyPreferenceFile", Activity.MODE_PRIVATE);
        SharedPreferences.Editor setIABEditor = setIAB.edit();
        // tolerance in seconds added to the purchase time
        String oneWeekTolerance = "3024000";
        long goodUntil = purchaseTime + Long.parseLong(oneWeekTolerance);
        // For purchaseTime 1000000 the sum is 4024000 and the stored string is 4024000000. The
        // result is kept as text, so readers must parse it back to a number.
        String oneWeekToleranceInPurchaseTime = String.valueOf(goodUntil * 1000);
        setIABEditor.putString("oneWeekToleranceInPurchaseTime", oneWeekToleranceInPurchaseTime);
        setIABEditor.apply();
        Log.d("PremiumFeature", "oneWeekToleranceInPurchaseTime: " + oneWeekToleranceInPurchaseTime);

    }

    /**
     * Shows the message with a single OK button wired to DialogOkListener, which receives isGBP
     * and code 0, then sizes and styles that button. The button label comes from okButtonName, so
     * it follows the language chosen in onCreate.
     */
    public final void showMessageDialog(final String dialogMessage, final boolean isGBP){
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(helpActivity);
        AlertDialog alertDialog;
        // The cast assumes the builder's params object is an AlertParams. The message and the
        // cancelable flag are set on it before create() builds the dialog.
        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
        alertParams.cancelable = false;
        alertParams.message = dialogMessage;
        alertDialogBuilder.setPositiveButton(okButtonName, new DialogOkListener(this, isGBP, (byte) 0));
        alertDialog = alertDialogBuilder.create();
        // The window and the OK button are looked up only after show(), so the styling is applied
        // to the dialog as it is displayed.
        alertDialog.show();

        // Lets configure the dialog buttons now
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are left 20, top 20, right 10 and bottom 0, in pixels. These params and the
        // 20.0F text size go to AppHelpers.createButton along with the positive button id.
        params.setMargins(20,20,10,0);

        float textSize = 20.0F; // Increase this value to make text bigger

        // Configure the OK button
        Button okButton = AppHelpers.createButton(alertDialog, DialogInterface.BUTTON_POSITIVE, textSize, params);
        okButton.setPadding(20, 0, 20, 0); // Left, Top, Right, Bottom padding
        // Style the button with selector and set text color
        AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, okButton, "#ffffff");
    }

    /**
     * Walks premiumFeatures in order and returns the first id that no purchase lists, comparing
     * without regard to case. It returns an empty string when the array is null or empty, or when
     * every id is found. With features A, B and C and purchases listing a and B, A matches a, B
     * matches B, and C is returned. A null list returns the first feature, and null purchases are
     * skipped.
     */
    public final String findUnpurchasedFeature(List purchases) {

        if (premiumFeatures == null || premiumFeatures.length == 0)
            return "";
        for (int i = 0; i < premiumFeatures.length; i++) {
            String premiumFeature = premiumFeatures[i];
            boolean isPurchased = false;

            if (purchases != null) {

                for (int j = 0; j < purchases.size(); j++) {
                    Purchase purchase = (Purchase) purchases.get(j);
                    if (purchase != null) {
                        // Each purchase contributes every string in the list returned for it. The
                        // first match sets isPurchased and both inner loops stop, so the remaining
                        // purchases are not scanned for this feature.
                        List<String> skuList = purchase.f();
                        for (int k = 0; k < skuList.size(); k++) {
                            String susSku = skuList.get(k);
                            if (premiumFeature.equalsIgnoreCase(susSku)) {
                                isPurchased = true;
                                break;
                            }
                        }
                        if (isPurchased)
                            break;
                    }
                }
            }

            if (!isPurchased)
                return premiumFeature;
        }
        return "";
    }

    /**
     * Writes true under every unlock key, and also 20000 under RefreshRateIAB. The method itself
     * calls neither apply nor commit; the editor goes to ErrorLogger.putStrings together with the
     * last two keys, so any new key must be put before that call.
     */
    public final void grantAllPremiumFeatures(){
        // Shared Preferences for permanently storing In app billing status
        SharedPreferences setIAB = getSharedPreferences("MyPreferenceFile", Activity.MODE_PRIVATE);
        SharedPreferences.Editor setIABEditor = setIAB.edit();
        Log.d("PremiumFeature", "user have purchased premium feature");

        setIABEditor.putString("RefreshRateIAB", "20000");

        setIABEditor.putString("package1Purchased","true");
        setIABEditor.putString("backgroundPurchased","true");
        setIABEditor.putString("logoPurchased","true");
        setIABEditor.putString("logoResizePurchased","true");
        setIABEditor.putString("daySeparatorPurchased","true");
        setIABEditor.putString("delegateAccessPurchased","true");
        setIABEditor.putString("customClientIdPurchased", "true");
        setIABEditor.putString("checkInPurchased", "true");
        setIABEditor.putString("BookRoomPurchased", "true");
        // Besides the purchased flags, the stored state keys bookroomState and, below,
        // releaseState are set to true as well. Granting therefore changes those two settings, not
        // only their purchase flags.
        setIABEditor.putString("bookroomState", "true");
        setIABEditor.putString("autoReleasePurchased", "true");
        setIABEditor.putString("showBusyEarlierPurchased", "true");
        setIABEditor.putString("releasePurchased", "true");
        setIABEditor.putString("releaseState", "true");
        setIABEditor.putString("cancelEventUpdatePurchased", "true");
        setIABEditor.putString("updateOrganizerPurchased", "true");
        setIABEditor.putString("updateAttendeePurchased", "true");
        setIABEditor.putString("updateReportingPersonPurchased", "true");
        setIABEditor.putString("FlightBoardPurchased", "true");
        setIABEditor.putString("customHeaderPurchased", "true");
        setIABEditor.putString("MeetBookFromTabSubPurchased", "true");
        setIABEditor.putString("seatCapacityPurchased", "true");

        setIABEditor.putString("ContactInfoPurchased", "true");

        setIABEditor.putString("LedStripsPurchased", "true");

        setIABEditor.putString("rfidAuthPurchased", "true");

        setIABEditor.putString("MultiLanguagePurchased", "true");

        setIABEditor.putString("FreeTrialButtonPressed", "true");

        // Kiosk Edition
        setIABEditor.putString("KioskPurchased", "true");

        setIABEditor.putString("acousticSignalPurchased", "true");

        setIABEditor.putString("ShowDescriptionFromEventsPurchased", "true");

        setIABEditor.putString("ShowOnlyAcceptedEventsPurchased", "true");

        setIABEditor.putString("dailyBlocksPurchased", "true");

        setIABEditor.putString("attendeeInfoPurchased", "true");

        setIABEditor.putString("attendeeInfoEmailPurchased", "true");

        setIABEditor.putString("attendeesPurchased", "true");

        setIABEditor.putString("organizerPurchased", "true");

        setIABEditor.putString("hideMenuBarPurchased", "true");

        ErrorLogger.putStrings(setIABEditor, "rearrangeCompanyLogoPurchased", "true", "attendeeInfoOnScreenPurchased", "true");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("PremiumFeature", BookingUtils.buildActivityResultLog("onActivityResult(", requestCode, resultCode, ",", ",").append(data).toString());
        // With no billing manager, which is the case when Toggle.filterBypassed was set in
        // onCreate, the method returns before calling super, so such results stop here.
        if (billingHelper == null)
            return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode,resultCode,data,helpActivity)) {
            super.onActivityResult(requestCode,resultCode,data);
        } else {
            Log.d("PremiumFeature", "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inside this method, the labels are chosen first, then the views are bound, billing is
        // started on the non-bypassed path, debug sections are hidden and analytics are recorded.
        // The click listeners are attached last, so no button can fire before premiumFeatures and
        // billingHelper are in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        SharedPreferences pref = this.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        final SharedPreferences.Editor preferencesEditor = pref.edit();

        // The default here is the literal text empty, not an empty string. That value is what
        // MultiClickListener receives when no email is stored.
        final String email = pref.getString("aap_email", "empty");

        language = pref.getString("language","English");
        // Localized labels are used only when the multi-language feature is marked purchased; a
        // stored language without that flag still gets the plain resources in the else branch.
        // Names are compared without regard to case, and a name that matches none of them leaves
        // the field defaults Cancel, Submit and Ok in place.
        if("true".equalsIgnoreCase(pref.getString("MultiLanguagePurchased","false"))){
            if(language.equalsIgnoreCase("English")){
                cancelButtonName = getString(R.string.Cancel);
                submitButtonName = getString(R.string.Submit);
                okButtonName = getString(R.string.OK);
            }else if(language.equalsIgnoreCase("Türkçe")){
                cancelButtonName = getString(R.string.Cancel_tr);
                submitButtonName = getString(R.string.Submit_tr);
                okButtonName = getString(R.string.OK_tr);
            }else if(language.equalsIgnoreCase("Deutsch")){
                cancelButtonName = getString(R.string.Cancel_de);
                submitButtonName = getString(R.string.Submit_de);
                okButtonName = getString(R.string.OK_de);
            }else if(language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")){
                cancelButtonName = getString(R.string.Cancel_ru);
                submitButtonName = getString(R.string.Submit_ru);
                okButtonName = getString(R.string.OK_ru);
            }else if(language.equalsIgnoreCase("Dansk")){
                cancelButtonName = getString(R.string.Cancel_da);
                submitButtonName = getString(R.string.Submit_da);
                okButtonName = getString(R.string.OK_da);
            }else if(language.equalsIgnoreCase("Français")){
                cancelButtonName = getString(R.string.Cancel_fr);
                submitButtonName = getString(R.string.Submit_fr);
                okButtonName = getString(R.string.OK_fr);
            }else if(language.equalsIgnoreCase("Português")){
                cancelButtonName = getString(R.string.Cancel_pr);
                submitButtonName = getString(R.string.Submit_pr);
                okButtonName = getString(R.string.OK_pr);
            }else if(language.equalsIgnoreCase("Norsk")){
                cancelButtonName = getString(R.string.Cancel_no);
                submitButtonName = getString(R.string.Submit_no);
                okButtonName = getString(R.string.OK_no);
            }else if(language.equalsIgnoreCase("Español")){
                cancelButtonName = getString(R.string.Cancel_sp);
                submitButtonName = getString(R.string.Submit_sp);
                okButtonName = getString(R.string.OK_sp);
            } else if(language.equalsIgnoreCase("Dutch")){
                cancelButtonName = getString(R.string.Cancel_du);
                submitButtonName = getString(R.string.Submit_du);
                okButtonName = getString(R.string.OK_du);
            }else if(language.equalsIgnoreCase("Czech")){
                submitButtonName = getString(R.string.Submit_cz);
                cancelButtonName = getString(R.string.Cancel_cz);
                okButtonName = getString(R.string.OK_cz);
            }else if(language.equalsIgnoreCase("Italiano")){
                submitButtonName = getString(R.string.Submit_it);
                cancelButtonName = getString(R.string.Cancel_it);
                okButtonName = getString(R.string.OK_it);
            }
        } else {
            cancelButtonName = getString(R.string.Cancel);
            submitButtonName = getString(R.string.Submit);
            okButtonName = getString(R.string.OK);
        }
        // All ten views must exist in activity_help; findViewById returns null for a missing id,
        // and the first call on it throws.
        ImageView validateLicenseButton = findViewById(R.id.validateLicBtnImage);
        ImageView hardwareReqButton = findViewById(R.id.hardwareBtnImage);
        ImageView counselingButton = findViewById(R.id.counselingBtnImage);
        ImageView contactButton = findViewById(R.id.contactBtnImage);
        ImageView featureButton = findViewById(R.id.featureBtnImage);
        ImageView chatGroupButton = findViewById(R.id.chatBtnImage);
        ImageView dumpFileButton = findViewById(R.id.dumpFileBtnImage);
        ImageView flightBoardButton = findViewById(R.id.flightBoardBtnImage);
        ImageView shiftConfigButton = findViewById(R.id.shiftConfigBtnImage);
        ImageView agreementButton = findViewById(R.id.userAgreementBtnImage);
        flightBoardLayout = findViewById(R.id.rl_flightboard);
        shiftConfigLayout = findViewById(R.id.ll_shiftConfig);

        // When Toggle.filterBypassed is set, the licence button is disabled and neither
        // premiumFeatures nor billingHelper is created. The rest of the class treats that as the
        // no-billing state.
        if(!Toggle.filterBypassed) {

            validateLicenseButton.setEnabled(true);
            validateLicenseButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_default));
            String SKU_PROMO_PREMIUM = getString(R.string.SKU_PROMO_PREMIUM);
            String gpsPurchaseDetailsUrl1 = getString(R.string.PremiumFeatureMonthly);//premium Monthly
            String gpsPurchaseDetailsUrl2 = getString(R.string.PremiumFeatureYearly);
            premiumFeatures = new String[]{
                    getString(R.string.PremiumFeatureMonthly1),
                    getString(R.string.PremiumFeatureMonthly2),
                    getString(R.string.PremiumFeatureMonthly3),
                    getString(R.string.PremiumFeatureMonthly4),
                    getString(R.string.PremiumFeatureMonthly5),
                    getString(R.string.PremiumFeatureMonthly6),
                    getString(R.string.PremiumFeatureMonthly7),
                    getString(R.string.PremiumFeatureMonthly8),
                    getString(R.string.PremiumFeatureMonthly9),
                    getString(R.string.PremiumFeatureMonthly10),
                    getString(R.string.PremiumFeatureMonthly11),
                    getString(R.string.PremiumFeatureMonthly12),
                    getString(R.string.PremiumFeatureMonthly13),
                    getString(R.string.PremiumFeatureMonthly14),
                    getString(R.string.PremiumFeatureMonthly15),
                    getString(R.string.PremiumFeatureMonthly16),
                    getString(R.string.PremiumFeatureMonthly17),
                    getString(R.string.PremiumFeatureMonthly18),
                    getString(R.string.PremiumFeatureMonthly19),
                    getString(R.string.PremiumFeatureMonthly20),
                    getString(R.string.PremiumFeatureMonthly21),
                    getString(R.string.PremiumFeatureMonthly22),
                    getString(R.string.PremiumFeatureMonthly23),
                    getString(R.string.PremiumFeatureMonthly24),
                    getString(R.string.PremiumFeatureMonthly25)
            };

            // A debug build reads the key stored under googlePlayKeyHOS, and any other build reads
            // the one under googlePlayKeyIAB. Whichever is chosen is saved again under
            // base64EncodedPublicKey and passed to BillingManager.
            String base64EncodedPublicKey = "";
            if (Toggle.debugBuild)
                base64EncodedPublicKey =  pref.getString("googlePlayKeyHOS", "");
            else
                base64EncodedPublicKey =  pref.getString("googlePlayKeyIAB", "");
            // Lets tuck this Key in preferences
            preferencesEditor.putString("base64EncodedPublicKey", base64EncodedPublicKey);
            // apply() makes the new key visible to later reads in this process right away, before
            // BillingManager is built on the next lines.
            preferencesEditor.apply();

            Log.d("PremiumFeature", "Saved data: key = " + base64EncodedPublicKey);
            // premiumFeatures is already filled at this point, so the listener with code 1 passed
            // to startConnection finds it set from its first callback.
            billingHelper = new BillingManager(helpActivity, base64EncodedPublicKey);
            billingHelper.startConnection(new PremiumPurchaseListener(helpActivity, (byte) 1));
        } else {
            validateLicenseButton.setEnabled(false);
            validateLicenseButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
        }

        // Hide the flight board and shift config sections
        if(Toggle.debugBuild) {
            flightBoardLayout.setVisibility(View.GONE);
            shiftConfigLayout.setVisibility(View.GONE);
        }

        // Track access to this screen
        analytics = new AnalyticsTracker(getApplicationContext());
        // The Help screen is recorded both as a property and as an event on every onCreate, so a
        // recreated activity is counted again.
        analytics.trackScreenProperty("Accessed_Screen_Prop","Help");
        analytics.trackEvent("Accessed_Screen", "Help");

        // The listener receives the email as read above, possibly the literal empty, together with
        // code 9.
        validateLicenseButton.setOnClickListener(new MultiClickListener(this, email, (byte) 9));

        // HelpScreenButtonListener is built with the preferences for this button and with byte
        // codes 3, 4, 5, 0 and 1 for the others, while ActionClickListener gets codes 0, 1 and 2.
        // The code given at construction is all that tells instances of the same class apart here.
        hardwareReqButton.setOnClickListener(new HelpScreenButtonListener(this,pref));

        counselingButton.setOnClickListener(new ActionClickListener(helpActivity, pref, (byte) 0));
        contactButton.setOnClickListener(new ActionClickListener(helpActivity, pref, (byte) 1));
        featureButton.setOnClickListener(new ActionClickListener(helpActivity, pref, (byte) 2));

        chatGroupButton.setOnClickListener(new HelpScreenButtonListener(this, (byte) 3));
        dumpFileButton.setOnClickListener(new HelpScreenButtonListener(this, (byte) 4));
        flightBoardButton.setOnClickListener(new HelpScreenButtonListener(this, (byte) 5));
        shiftConfigButton.setOnClickListener(new HelpScreenButtonListener(this, (byte) 0));
        agreementButton.setOnClickListener(new HelpScreenButtonListener(this, (byte) 1));
    }

    @Override
    public final void onDestroy() {
        // The billing connection is released when the activity is destroyed and the field is
        // cleared afterwards, so a second onDestroy call cannot release it twice.
        super.onDestroy();
        Log.d("PremiumFeature", "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.disposeQuietly();
            billingHelper = null;
        }
    }

    // Let us go back to the Settings page if they press the native back button
    @Override
    public final void onBackPressed() {
        // The base method is not called, so pressing back does not finish this activity; it starts
        // the settings screen with the flags below instead.
        Intent intent = new Intent(this, Main_Settings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * The shift-config button: signs in to the database with the app's admin account, then copies
     * this display's settings to the cloud, where the other edition of the app picks them up.
     */
    public final void verifyFirebaseAdmin(Context context) {
        // Signs in with the admin address from string resources and the password stored under
        // firebaseAuthenticationPassword. The settings sync starts only from the completion
        // callback after a successful sign-in, and a failure is only logged. The callback is bound
        // to this activity, so it is removed if the activity stops before sign-in completes.
        String password = getSharedPreferences("MyPreferenceFile", 0).getString("firebaseAuthenticationPassword", "");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword(getString(R.string.firebaseAdminEmail), password)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) syncSettingsToCloud(context);
                    else Log.d("shiftConfig", "admin sign-in failed: " + task.getException());
                });
    }

    // Syncs the dashboard settings to the cloud
    public final void syncSettingsToCloud(Context context) {

        // Stays null unless the caller's context is the Help screen, and the dismissal at the end
        // checks for that.
        ProgressDialog progressDialog = null;

        // Show a progress dialog only when called from the Help screen
        if(context.toString().contains("Help")){
            final String message = getString(R.string.AdminSettingsMessage41);
            SpannableString ss = new SpannableString(message);
            // The RelativeSizeSpan of 1.5 covers the whole message, so it is drawn at one and a
            // half times the normal text size.
            ss.setSpan(new RelativeSizeSpan(1.5f), 0, ss.length(), 0);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(ss);
            progressDialog.setIndeterminate(false);
            // The user can cancel the dialog, but cancelling only hides it; there is no cancel
            // listener, so the sync carries on.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        SharedPreferences mPreferences = context.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        final SharedPreferences.Editor preferencesEditor = mPreferences.edit();
        // This identifier becomes the userKey and, on the Help path, the folder name under images
        // for the uploads. It is a different source from the deviceId preference used for push
        // registration further down.
        String deviceId = AppContext.getInstance().getDeviceIdentifier();

        String email = mPreferences.getString("aap_email", "");
        String flightBoardPassword = mPreferences.getString("flightBoardGroupPwd", "");
        // Defaults here apply only when a key is absent. A key stored as an empty string is
        // handled by the two checks after the colour reads.
        String openingHours = mPreferences.getString("flightBoardOfficeOpenHour", "07:30");
        String officeClosingHours = mPreferences.getString("flightBoardOfficeCloseHour", "18:30");
        String flightBoardFontSize = mPreferences.getString("flightBoardFontSize", "16");
        String flightBoardTableVerticalAlignment = mPreferences.getString("flightBoardTableVerticalAlignment", "Center");
        String flightBoardTableHorizontalAlignment = mPreferences.getString("flightBoardTableHorizontalAlignment", "Center");
        String arrowDirection = mPreferences.getString("arrowDirection", "Left");
        String taskDetailsVisibility = mPreferences.getString("showStatusOnFlightBoard", "True");

        // The colour defaults are written as decimal strings of the parsed colour int, the same
        // form as the stored values, so both go through toHexColor. For #FF000000 the default text
        // is -16777216.
        String flightBoardFontColor = mPreferences.getString("flightBoardFontColor",String.valueOf(Color.parseColor("#FF000000")));
        String flightBoardBackgroundColor = mPreferences.getString("flightBoardBackgroundColor",String.valueOf(Color.parseColor("#FFDFE2DB")));
        String flightBoardTableLinesColor = mPreferences.getString("flightBoardTableLinesColor",String.valueOf(Color.parseColor("#FFFFFFFF")));

        if(openingHours.equalsIgnoreCase("")) openingHours = "07:30";
        if(officeClosingHours.equalsIgnoreCase("")) officeClosingHours = "18:30";

        // These conversions run before anything is sent. A stored colour that is not a decimal int
        // throws here, and the sync stops before saveUserData and before the one-time markers
        // below are written.
        String flightBoardFontColorHex = toHexColor(flightBoardFontColor);
        String flightBoardBackgroundColorHex = toHexColor(flightBoardBackgroundColor);
        String flightBoardTableLinesColorHex = toHexColor(flightBoardTableLinesColor);

        String userId = MainActivity.appId;
        // Firebase storage reference for the image uploads
        StorageReference mStorageRef = FirebaseStorage.getInstance().getReference();
        fireBase fb = new fireBase(); // our firebase object


            // An empty aap_email falls back to the admin-settings email. The resulting value is
            // used both for fb.email and in the joined flight board value near the end.
            if(email.equalsIgnoreCase(""))
                email = mPreferences.getString("aap_email_adminSetting", "");
            // If none of the four screen flags is set, these stay empty; the Font_Size reads below
            // then default to an empty string, and compNameSize is sent empty too.
            String compNameSize = "", topBoxFontSize  = "", currEvntBoxFontSize  = "", currentEventsDetailsFontSize  = "";

            // The screen blocks are independent ifs, so when several flags are true the later
            // block wins, and fifteenInchScreen, checked last, overrides the rest. Each block also
            // re-reads flightBoardFontSize with its own default, replacing the 16 read earlier.
            if (MainActivity.isSmallScreen) {
                compNameSize = mPreferences.getString("compNameSize", "16");
                flightBoardFontSize = mPreferences.getString("flightBoardFontSize", "16");
                currEvntBoxFontSize = "16";
                topBoxFontSize = "24";
                currentEventsDetailsFontSize = "24";

            }

            if (MainActivity.isMediumScreen) {
                compNameSize = mPreferences.getString("compNameSize", "24");
                flightBoardFontSize = mPreferences.getString("flightBoardFontSize", "24");
                currEvntBoxFontSize = "20";
                topBoxFontSize = "36";
                currentEventsDetailsFontSize = "36";
            }

            // Defaults for the top box, event box and details sizes are 24, 16 and 24 on small
            // screens, 36, 20 and 36 on medium, 48, 28 and 48 on large, and 36, 28 and 36 in the
            // fifteen-inch block.
            if (MainActivity.isLargeScreen) {
                compNameSize = mPreferences.getString("compNameSize", "28");
                flightBoardFontSize = mPreferences.getString("flightBoardFontSize", "24");
                currEvntBoxFontSize = "28";
                topBoxFontSize = "48";
                currentEventsDetailsFontSize = "48";
            }

            // Making the company name for 15" screen devices
            if (MainActivity.fifteenInchScreen) {
                compNameSize = mPreferences.getString("compNameSize", "28");
                flightBoardFontSize = mPreferences.getString("flightBoardFontSize", "24");
                currEvntBoxFontSize = "28";
                topBoxFontSize = "36";
                currentEventsDetailsFontSize = "36";
            }

            // Both defaults point at built-in mipmap resources. The image code at the end skips
            // any path containing mipmap, so an unchanged background or logo is never sent.
            String filepath = mPreferences.getString("filepath", "@mipmap/simple");
            String filepathlogo = mPreferences.getString("filepath2", "@mipmap/ic_launcher3_border");
            String compName = mPreferences.getString("CompanyName", "MEETING ROOM SCHEDULE");
            String fType = mPreferences.getString("compNameFont", "OpenSans");
            String nxtEvntDisp = mPreferences.getString("noOfNextEventsDisplay", "2");
            String daySeparatorState = mPreferences.getString("daySeparatorState", "false");
            String enlargeLogoState = mPreferences.getString("EnlargeLogoState", "false");
            String accessGrantTimeout = mPreferences.getString("accessGrantTimeout", "10");
            String screenOrientation = mPreferences.getString("screenOrientation", "Landscape");
            String manualScreenSize = mPreferences.getString("manualScreenSize", "");
            // This setting is stored as a boolean, so it is converted to the text true or false to
            // match the string fields it is sent with.
            String manualScreenSizeSelected = String.valueOf(mPreferences.getBoolean("manualScreenSizeSelected", false));

            // Header and event font sizes default to the size-dependent values chosen above; the
            // next-event header and the next-event data both use the event box size.
            String fontSizeTopHeader = mPreferences.getString("Font_Size_Toph",topBoxFontSize);
            String fontStyleTopHeader = mPreferences.getString("Font_Style_Toph","Normal");
            String fontFamilyTopHeader = mPreferences.getString("Font_Family_Toph","OpenSans");
            String colorTopHeader = toHexColor(mPreferences.getString("color_Toph",String.valueOf(Color.parseColor("#FFFFFFFF"))));

            String fontSizeCurrentEventHeader = mPreferences.getString("Font_Size_CEH",currEvntBoxFontSize);
            String fontStyleCurrentEventHeader = mPreferences.getString("Font_Style_CEH","Bold");
            String fontFamilyCurrentEventHeader = mPreferences.getString("Font_Family_CEH","OpenSans");
            String colorCurrentEventHeader = toHexColor(mPreferences.getString("color_CEH",String.valueOf(Color.parseColor("#FFFFFFFF"))));

            String fontSizeCurrentEventData = mPreferences.getString("Font_Size_CED",currentEventsDetailsFontSize);
            String fontStyleCurrentEventData = mPreferences.getString("Font_Style_CED","Normal");
            String fontFamilyCurrentEventData = mPreferences.getString("Font_Family_CED","OpenSans");
            String colorCurrentEventData = toHexColor(mPreferences.getString("color_CED",String.valueOf(Color.parseColor("#FFFFFFFF"))));

            String fontSizeNextEventHeader = mPreferences.getString("Font_Size_NEH",currEvntBoxFontSize);
            String fontStyleNextEventHeader = mPreferences.getString("Font_Style_NEH","Bold");
            String fontFamilyNextEventHeader = mPreferences.getString("Font_Family_NEH","OpenSans");
            String colorNextEventHeader = toHexColor(mPreferences.getString("color_NEH",String.valueOf(Color.parseColor("#FFFFFFFF"))));

            String fontSizeNextEventData = mPreferences.getString("Font_Size_NED",currEvntBoxFontSize);
            String fontStyleNextEventData = mPreferences.getString("Font_Style_NED","Normal");
            String fontFamilyNextEventData = mPreferences.getString("Font_Family_NED","OpenSans");
            String colorNextEventData = toHexColor(mPreferences.getString("color_NED",String.valueOf(Color.parseColor("#FFFFFFFF"))));

            String dateFormat = mPreferences.getString("dateFormat", "Month day");
            String language = mPreferences.getString("language", "English");

            // Six-digit colour defaults parse with full alpha, so MainScreenBackgrndcolor defaults
            // to #FFDFE2DB, while the eight-digit #0017375E keeps its zero alpha through
            // toHexColor.
            String currentEventBackgroundColor = toHexColor(mPreferences.getString("CurrMeetBackgrndcolor",String.valueOf(Color.parseColor("#0017375E"))));
            String mainScreenBackgroundColor = toHexColor(mPreferences.getString("MainScreenBackgrndcolor",String.valueOf(Color.parseColor("#DFE2DB"))));
            String availableStatusBoxColor = toHexColor(mPreferences.getString("StatusBarcolor",String.valueOf(Color.parseColor("#842E3535"))));
            String googleConnectionLostText = AppConstants.connectionLostMessage;
            String busyStatusBoxColor = toHexColor(mPreferences.getString("StatusBarBusycolor",String.valueOf(Color.parseColor("#b73428"))));
            String topEventBackgroundColor = toHexColor(mPreferences.getString("TopEvntBakgrndcolor",String.valueOf(Color.parseColor("#00A6A6A6"))));
            String nextEventBackgroundColor = toHexColor(mPreferences.getString("NextEvntBakgrndcolor",String.valueOf(Color.parseColor("#00A6A6A6"))));
            String logoTitleBakgrndColor = toHexColor(mPreferences.getString("LogoTitleBakgrndcolor",String.valueOf(Color.parseColor("#FFFFFFFF"))));
            String logoTitleFontColor = toHexColor(mPreferences.getString("LogoTitleFontcolor",String.valueOf(Color.parseColor("#FF17375E"))));
            String interactiveButtonsColor = toHexColor(mPreferences.getString("interactiveButtonsColor",String.valueOf(Color.parseColor("#FFFFFFFF"))));

            String mainScreenColorstatus = mPreferences.getString("MainScreenBackgrndColorStatus", "disable");
            // SimpleDateFormat.format accepts the millisecond count as a Number, and the text uses
            // the device's default time zone. It is sent only when the caller is not MainActivity.
            String configUploadTime = String.valueOf(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(System.currentTimeMillis()));

            // Premium feature settings
            String checkInState = mPreferences.getString("checkInState", "false");
            String checkInReminderState = mPreferences.getString("checkInReminderState", "false");
            String checkInForLongerEventsState = mPreferences.getString("checkInForLongerEventsState", "false");
            String checkInForLongerEventsDuration = mPreferences.getString("checkInForLongerEventsDuration", "2");
            String checkInNotificationEmailToOrganizerState = mPreferences.getString("checkInNotificationEmailToOrganizerState", "true");
            String reCheckInNotificationEmailToOrganizerState = mPreferences.getString("reCheckInNotificationEmailToOrganizerState", "true");
            String checkinVisibleTimeInMinutes = mPreferences.getString("checkinVisibleTimeInMinutes", "14");
            String checkinRemainingMinutesWarningInMinutes = mPreferences.getString("checkinRemainingMinutesWarningInMinutes", "5");
            String checkInReminderEmailSubject = mPreferences.getString("checkInReminderEmailSubject", "Checkin required for");
            String checkInReminderEmailBody = mPreferences.getString("checkInReminderEmailBody", "Go to the door display and press the checkin button on the Meeting Room Schedule app.<br><br>Auto release at");
            String bookRoomState = mPreferences.getString("bookroomState", "true");
            String ledStripsState = mPreferences.getString("LedStripsState", "false");
            String ledStripDeviceType = mPreferences.getString("LedStripsDevice", "");
            String hopestarLedBrightness = mPreferences.getString("hopestarLedBrightness", "15");
            String rfidAuthState = mPreferences.getString("rfidAuthState", "false");
            String rfidAuthBookingFunctionality = mPreferences.getString("rfidAuthBookingFunctionality", "true");
            String pinAuthState = mPreferences.getString("pinAuthState", "false");
            String pinAuthBookingFunctionality = mPreferences.getString("pinAuthBookingFunctionality", "true");
            String pinAccessOnTouch = mPreferences.getString("pinAccessOnTouch", "Interactive buttons");
            String pinAssignAccessRights = mPreferences.getString("pinAccessRights", "Employees");
            String hideEmailsFromSummaryState = mPreferences.getString("HideEmailsFromSummaryState", "false");
            String showTodaysNextEventsState = mPreferences.getString("ShowTodaysNextEventsState", "false");
            String showPrivateSubjectState = mPreferences.getString("ShowPrivateSubjectState", "true");
            String bookRoomLaterOnlyForTodayState = mPreferences.getString("bookRoomLaterOnlyForTodayState","false");
            String attendeesState = mPreferences.getString("attendeesState","false");
            String organizerState = mPreferences.getString("organizerState","false");
            String releaseState = mPreferences.getString("releaseState","true");
            String rearrangeCompanyLogoState = mPreferences.getString("rearrangeCompanyLogoState","false");
            String calendarDisconnectionNotifyState = mPreferences.getString("calendarDisconnectionNotifyState","true");
            String cancelEventUpdateState = mPreferences.getString("cancelEventUpdateState","false");
            String screenOnOffTimerState = mPreferences.getString("screenOnOffTimerState","false");
            // These time and subject defaults come from the passed context's string resources, so
            // they follow that context's locale.
            String screenOnTimerState = mPreferences.getString("screenOnTimerState",context.getString(R.string.tv_screenOnTimeHint));
            String screenOffTimerState = mPreferences.getString("screenOffTimerState",context.getString(R.string.tv_screenOffTimeHint));
            String acousticSignalState = mPreferences.getString("acousticSignalState","false");
            String hideLocationFromEventsState = mPreferences.getString("hideLocationFromEventsState","false");
            String showDescriptionFromEventsState = mPreferences.getString("ShowDescriptionFromEventsState","false");
            String showOnlyAcceptedEventsState = mPreferences.getString("ShowOnlyAcceptedEventsState","false");
            String dailyBlocksState = mPreferences.getString("dailyBlocksState","false");
            String morningBlockStartTime = mPreferences.getString("morningBlockStartTime", context.getString(R.string.tv_morningStartTimeHint));
            String morningBlockEndTime = mPreferences.getString("morningBlockEndTime", context.getString(R.string.tv_morningEndTimeHint));
            String afternoonBlockStartTime = mPreferences.getString("afternoonBlockStartTime", context.getString(R.string.tv_afternoonStartTimeHint));
            String afternoonBlockEndTime = mPreferences.getString("afternoonBlockEndTime", context.getString(R.string.tv_afternoonEndTimeHint));
            String fullDayBlockStartTime = mPreferences.getString("fullDayBlockStartTime", context.getString(R.string.tv_fullDayStartTimeHint));
            String fullDayBlockEndTime = mPreferences.getString("fullDayBlockEndTime", context.getString(R.string.tv_fullDayEndTimeHint));
            String hideMenuBarState  = mPreferences.getString("hideMenuBarState","false");
            String updateOrganizerState = mPreferences.getString("updateOrganizerState","false");
            String updateAttendeeState = mPreferences.getString("updateAttendeeState","false");
            String updateReportingPersonState = mPreferences.getString("updateReportingPersonState","false");
            String showSpecialFeaturesOnAdminWebState = mPreferences.getString("showSpecialFeaturesOnAdminWebState","false");
            String showDoorLockFeaturesOnAdminWebState = mPreferences.getString("showDoorLockFeaturesOnAdminWebState","false");
            String reportingPersonEmail = mPreferences.getString("reportingPersonEmail",  "");
            String autoReleaseTime = mPreferences.getString("autoReleaseTime",  "15");
            String NoOfReg = mPreferences.getString("NoOfRegularEvents",  "1");
            String NoOfAll = mPreferences.getString("NoOfAllDayEvents",  "1");
            String locationName = mPreferences.getString("location","Room Name");
            String meetBookFromTabSub = mPreferences.getString("MeetBookFromTabSub", context.getString(R.string.BookRoomSubject));
            String seatCapacity = mPreferences.getString("seatCapacity","20");
            String displayDefaultSubjectState = mPreferences.getString("DisplayDefaultSubState","false");
            String webOauthSignedInUserState = mPreferences.getString("webOAuthSignedInUserStateKey","false");
            String displayDefaultSubject = mPreferences.getString("DisplayDefaultSub", context.getString(R.string.DisplayDefaultSub));
            String checkedinByHeaderTop = mPreferences.getString("CheckedinBy", "");
            String currentlyAvailableHeaderTop = mPreferences.getString("CurrentlyAvailable", "");
            String currentEventHeaderTop = mPreferences.getString("CurrentEvent", "");
            String nextEventHeaderTop = mPreferences.getString("NextEvents", "");
            String contactInfo = mPreferences.getString("ContactInfo", "");
            String tapBubblesState = mPreferences.getString("Tap_Bubbles_State", "true");
            String appPassword = mPreferences.getString("aap_password", "");
            String flightBoardState = mPreferences.getString("flightBoardState", "false");
            String resourceBookingEnabled = mPreferences.getString("resourceBookingEnabled", "false");
            String connDetailsStateDemo = mPreferences.getString("connDetailsState", "false");
            String topHeaderInfoState = mPreferences.getString("topHeaderInfoState", "false");
            String topHeaderInfoText = mPreferences.getString("topHeaderInfoText", "Default text");
            String countDownTimerTwentySecs = mPreferences.getString("countDownTimerTwentySecs", "21000");
            String countDownTimerFifteenSecs = mPreferences.getString("countDownTimerFifteenSecs", "15000");
            String countDownTimerThirtySecs = mPreferences.getString("countDownTimerThirtySecs", "31000");
            String countDownTimerFourSecs = mPreferences.getString("countDownTimerFourSecs", "4000");
            String countDownTimerTenSecs = mPreferences.getString("countDownTimerTenSecs", "11000");
            String countDownTimerOneSecs = mPreferences.getString("countDownTimerOneSecs", "1000");
            String countDownTimerSixtySecs = mPreferences.getString("countDownTimerSixtySecs", "61000");
            String countDownTimerInterval = mPreferences.getString("countDownTimerInterval", "1000");
            String exchangeTokenRefreshMaxTries = mPreferences.getString("exchangeTokenRefreshMaxTries", "5");
            String hideLogoArea  = mPreferences.getString("hideLogoArea", "false");
            String topHeaderAlignment  = mPreferences.getString("topHeaderAlignment", "left");
            String dateAlignment  = mPreferences.getString("dateAlignment", "right");
            String hideTopHeader  = mPreferences.getString("hideTopHeader", "false");
            String hideDate  = mPreferences.getString("hideDate", "false");
            String allowedOneWeekFastRefreshRate  = mPreferences.getString("allowedOneWeekFastRefreshRate", "");
            String interactiveButtonsTextState  = mPreferences.getString("interactiveButtonsTextState", "true");
            String debugTestMessage  = mPreferences.getString("debugTestMessage", "false");
            String debugExpLog  = mPreferences.getString("debugExpLog", "false");
            String debugExpLogDurationInMillis  = mPreferences.getString("debugExpLogDurationInMillis", "300000");
            // The two log size limits are stored as longs, unlike the other values, and are turned
            // into text here; the default 10 becomes the string 10.
            String debugExpLogMaxSizeMB  = String.valueOf(mPreferences.getLong("debugExpLogMaxSizeMB", 10));
            String eventsLog  = mPreferences.getString("eventsLog", "false");
            String eventsLogDurationInMillis  = mPreferences.getString("eventsLogDurationInMillis", "20000");
            String eventsLogMaxSizeMB  = String.valueOf(mPreferences.getLong("eventsLogMaxSizeMB", 10));
            String topHeaderInfoPicture = mPreferences.getString("topHeaderInfoPicture", "");

        // Exchange Specific settings next

            String exchangeSettingsUpdated = mPreferences.getString("exchangeSettingsUpdated", "false");
            // The connection details below are read on every sync, but they are sent as stored
            // values only when exchangeSettingsUpdated or connDetailsState is true; otherwise they
            // go out as N/A.
            String exchangeTenantDemo = mPreferences.getString("ExchangeTenant", context.getString(R.string.ConnExchangeTenantDemo));
            String exchangeUserDemo = mPreferences.getString("ExchangeUser", "");
            String exchangeUrlDemo = mPreferences.getString("ExchangeUrl", "");
            String exchangePwdDemo = mPreferences.getString("ExchangePwd", "");
            String exchangeResourceDemo = mPreferences.getString("ExchangeResource", "");
            String customClientIdDemo = mPreferences.getString("CustomClientID", "");
            String defaultSettingDemo = mPreferences.getString("defaultSetting", "");
            String excResourceStateDemo = mPreferences.getString("excResourceState", "false");
            String customClientIdStateDemo = mPreferences.getString("customClientIdState", "false");

            String selectedCalendarExchange = mPreferences.getString("SelectedCalendarExchange", "");
            String selectedCalendarAddressExchange = mPreferences.getString("SelectedCalendarAddressExchange", "");
            String calendarArrayExchange = mPreferences.getString("calendarArrayExchange", "");
            String calendarArrayAddressExchange = mPreferences.getString("calendarArrayAddressExchange", "");
            String calendarIdsArrayExchange = mPreferences.getString("calendarIdsArrayExchange", "");
            String saveAndExit = mPreferences.getString("Save&Exit", "");

        // Let us update the calendar type when we update the dashboard settings to firebase
            String connectedCalendar  = mPreferences.getString("connectedCalendar", "");
            // When no type was ever stored, Demo is what gets sent.
            String connectedCalendarType = mPreferences.getString("connectedCalendarType", "Demo");

            // These two modification flags default to true but are sent as N/A unless
            // connDetailsState is true.
            String isExchangeResourceModifiedCurrMeet = mPreferences.getString("IsExchangeResourceModifiedCurrMeet", "true");
            String isExchangeResourceModifiedNextMeet = mPreferences.getString("IsExchangeResourceModifiedNextMeet", "true");
            String defaultColor = mPreferences.getString("defaultColor", "false");
            String connSettDefaultColor = mPreferences.getString("Conn_Sett_defaultColor", "false");

            // Google Specific settings next
            String googleUser = mPreferences.getString("GoogleUser", "");
            String selectedCalendarGoogle = mPreferences.getString("SelectedCalendar", "");
            // Time zone offsets default to +00:00, the same value that the branch without
            // connection details sends.
            String timeZoneValueGoogle = mPreferences.getString("timeZoneValueGoogle", "+00:00");
            String calendarArrayGoogle = mPreferences.getString("calendarArray", "");
            String calendarIdsArrayGoogle = mPreferences.getString("calendarIdsArray", "");

            String localPath = mPreferences.getString("LocalPath", "");
            String connSetMainActCheck = mPreferences.getString("ConnSetMainActCheck", "false");

            // Server Specific settings next
            String serverUser = mPreferences.getString("ServerUser", "");
            // Server credentials are read in full but reach the saved object only when
            // connDetailsState is true.
            String serverUrl = mPreferences.getString("ServerUrl", "");
            String serverPwd = mPreferences.getString("ServerPwd", "");
            String timeZoneRegularValueServer = mPreferences.getString("timeZoneRegularValueServer", "+00:00");
            String timeZoneValueServer = mPreferences.getString("timeZoneValue", "+00:00");
            String timeZoneStartValueServer = mPreferences.getString("timeZoneStartValue", "+00:00");
            String timeZoneEndValueServer = mPreferences.getString("timeZoneEndValue", "+00:00");

        String showLocationFromEventsState = mPreferences.getString("ShowLocationFromEventsState","true");

        // Only the first sync with this marker unset sets fb.flightBoardEnabled to false. The
        // marker is applied right away, so every later sync leaves that field unassigned. The same
        // pattern covers reportingEnabled and searchAndInstallUpdate below.
        String flightBoardEnabledFlagSet = mPreferences.getString("flightBoardEnabledFlagSet", "false");
        if(flightBoardEnabledFlagSet.equalsIgnoreCase("false")){
            fb.flightBoardEnabled = "false";
            preferencesEditor.putString("flightBoardEnabledFlagSet","true").apply();
        }

        String reportingEnabledFlagSet = mPreferences.getString("reportingEnabledFlagSet", "false");
        if(reportingEnabledFlagSet.equalsIgnoreCase("false")){
            fb.reportingEnabled = "false";
            preferencesEditor.putString("reportingEnabledFlagSet","true").apply();
        }

        // Register this device once for push notifications when reporting is enabled
        String reportingEnabled = mPreferences.getString("reportingEnabled", "false");
        String aapEmail = mPreferences.getString("aap_email", "");
        String reportingEntryFlagSet = mPreferences.getString("reportingEntryFlagSet", "false");
        // Push registration needs reporting turned on, a stored email, Toggle.filterBypassed set
        // and no earlier registration. Note that this is the opposite filterBypassed state from
        // the one that starts billing in onCreate.
        if(reportingEnabled.equalsIgnoreCase("true") && !aapEmail.equalsIgnoreCase("") && Toggle.filterBypassed && reportingEntryFlagSet.equalsIgnoreCase("false")){
            CalendarReportingSync calendarReportingSync = new CalendarReportingSync();
            calendarReportingSync.preferences = mPreferences;
            calendarReportingSync.context = context;
            calendarReportingSync.userEmail = aapEmail;
            calendarReportingSync.preferencesEditor = calendarReportingSync.preferences.edit();
            // The id written here comes from the deviceId preference, not from AppContext as the
            // userKey does.
            String registeredDeviceId = calendarReportingSync.preferences.getString("deviceId", "");
            String tableName = calendarReportingSync.context.getString(R.string.tableNameInDatabase);

            // Let us add this device to Device ID table
            FirebaseDatabase.getInstance(calendarReportingSync.getReportingFirebaseApp()).getReference().child(tableName)
                    .child("0-Device_IDs_For_Push_Notification").child(registeredDeviceId).child("Device_ID").setValue(registeredDeviceId);
            // The marker is set as soon as the write has been issued, so a write that later fails
            // is not retried by later syncs.
            calendarReportingSync.preferencesEditor.putString("reportingEntryFlagSet", "true").apply();
        }

        String searchAndInstallUpdateFlagSet = mPreferences.getString("searchAndInstallUpdateFlagSet", "false");
        if(searchAndInstallUpdateFlagSet.equalsIgnoreCase("false")){
            fb.searchAndInstallUpdate = "false";
            preferencesEditor.putString("searchAndInstallUpdateFlagSet","true").apply();
        }

        String attendeeInfoOnScreenState = mPreferences.getString("attendeeInfoOnScreenState","true");
        String attendeeInfoByResourceState = mPreferences.getString("attendeeInfoByResourceState","true");
        String availableRemainingMinutesState = mPreferences.getString("availableRemainingMinutesState","true");
        String attendeeInfoState;
        String attendeeInfoEmailState;
        String demoSelected = mPreferences.getString("demoSelected", "");
        // When demoSelected is true, the attendee-info states come from the Demo-suffixed keys;
        // either way the default is true.
        if("true".equalsIgnoreCase(demoSelected)) {
            attendeeInfoState = mPreferences.getString("attendeeInfoStateDemo", "true");
            attendeeInfoEmailState = mPreferences.getString("attendeeInfoEmailStateDemo", "true");
        } else {
            attendeeInfoState = mPreferences.getString("attendeeInfoState", "true");
            attendeeInfoEmailState = mPreferences.getString("attendeeInfoEmailState", "true");
        }

            {
                // user key
                fb.userKey = deviceId;
                // user email Id
                fb.email = email;
                // user Id
                fb.userId = userId;
                //screen orientation
                fb.screenOrientation = screenOrientation;
                //screen size manual
                fb.manualScreenSize = manualScreenSize;
                //screen size manual selected
                fb.manualScreenSizeSelected = manualScreenSizeSelected;

                // Top header box setting
                fb.fontSizeTopHeader = fontSizeTopHeader;
                // The assignments in this block copy the values read above one to one. Only the
                // connection details, the calendar lists, the image paths and the upload time
                // further down depend on conditions.
                fb.fontStyleTopHeader = fontStyleTopHeader;
                fb.fontFamilyTopHeader = fontFamilyTopHeader;
                fb.colorTopHeader = colorTopHeader;

                // Current Event header box setting
                fb.fontSizeCurrentEventHeader = fontSizeCurrentEventHeader;
                fb.fontStyleCurrentEventHeader = fontStyleCurrentEventHeader;
                fb.fontFamilyCurrentEventHeader = fontFamilyCurrentEventHeader;
                fb.colorCurrentEventHeader = colorCurrentEventHeader;

                // Current Event Data box setting
                fb.fontSizeCurrentEventData = fontSizeCurrentEventData;
                fb.fontStyleCurrentEventData = fontStyleCurrentEventData;
                fb.fontFamilyCurrentEventData = fontFamilyCurrentEventData;
                fb.colorCurrentEventData = colorCurrentEventData;

                // NextEvent Header box setting
                fb.fontSizeNextEventHeader = fontSizeNextEventHeader;
                fb.fontStyleNextEventHeader = fontStyleNextEventHeader;
                fb.fontFamilyNextEventHeader = fontFamilyNextEventHeader;
                fb.colorNextEventHeader = colorNextEventHeader;

                // NextEvent Data box setting
                fb.fontSizeNextEventData = fontSizeNextEventData;
                fb.fontStyleNextEventData = fontStyleNextEventData;
                fb.fontFamilyNextEventData = fontFamilyNextEventData;
                fb.colorNextEventData = colorNextEventData;

                // Date Format
                fb.dateFormat = dateFormat;
                // Language
                fb.appLanguage = language;

                // CurrentEventBackgroundColor
                fb.currentEventBackgroundColor = currentEventBackgroundColor;
                // MainScreenBackgroundColor
                fb.mainScreenBackgroundColor = mainScreenBackgroundColor;
                // AvailableStatusBoxColor
                fb.statusBarFreeColor = availableStatusBoxColor;
                // BusyStatusBoxColor
                fb.statusBarBusyColor = busyStatusBoxColor;
                // TopEventBackgroundColor
                fb.topEventBackgroundColor = topEventBackgroundColor;
                // NextEventBackgroundColor
                fb.nextEventBackgroundColor = nextEventBackgroundColor;
                // LogoTitleBakgrndColor
                fb.logoTitleBakgrndColor = logoTitleBakgrndColor;
                // LogoTitleFontColor
                fb.logoTitleFontColor = logoTitleFontColor;
                // Interactive Buttons Color
                fb.interactiveButtonsColor = interactiveButtonsColor;

                // enlargeLogoState
                fb.enlargeLogoState = enlargeLogoState;
                // accessGrantTimeout
                fb.accessGrantTimeout = accessGrantTimeout;
                // mainScrBackgrndColorStatus
                fb.mainScreenBackgroundColorStatus = mainScreenColorstatus;
                // company name set
                fb.companyName = compName;
                // company name size set
                fb.companyNameSize = compNameSize;
                // no of event display
                fb.noOfNextEventsDisplay = nxtEvntDisp;
                // daySeparatorState set
                fb.daySeparatorState = daySeparatorState;
                // companyNameFont
                fb.companyNameFont = fType;

                //checkin
                fb.checkInState = checkInState;
                fb.checkInReminderState = checkInReminderState;
                fb.checkInForLongerEventsState = checkInForLongerEventsState;
                fb.checkInForLongerEventsDuration = checkInForLongerEventsDuration;
                fb.checkInNotificationEmailToOrganizerState = checkInNotificationEmailToOrganizerState;
                fb.recheckInNotificationEmailToOrganizerState = reCheckInNotificationEmailToOrganizerState;
                fb.checkInVisibleTimeMinutes = checkinVisibleTimeInMinutes;
                fb.checkInRemainingMinutesWarning = checkinRemainingMinutesWarningInMinutes;
                fb.checkInReminderEmailSubject = checkInReminderEmailSubject;
                fb.checkInReminderEmailBody = checkInReminderEmailBody;
                fb.bookRoomState = bookRoomState;
                fb.ledStripsState = ledStripsState;
                fb.rfidAuthorizationState = rfidAuthState;
                // The field names differ from their keys here: askEmployeesPinState takes
                // pinAuthState, and rfidAuthorizationState takes rfidAuthState.
                fb.askEmployeesPinState = pinAuthState;
                fb.pinAccessOnTouch = pinAccessOnTouch;
                fb.pinAccessRights = pinAssignAccessRights;
                fb.ledStripsDevice = ledStripDeviceType;
                fb.hopestarLedBrightness = hopestarLedBrightness;
                fb.hideEmailsFromSummaryState = hideEmailsFromSummaryState;
                fb.showTodaysNextEventsState = showTodaysNextEventsState;
                fb.showPrivateSubjectState = showPrivateSubjectState;
                fb.bookRoomLaterOnlyForTodayState = bookRoomLaterOnlyForTodayState;
                fb.attendeesState = attendeesState;
                fb.organizerState = organizerState;
                fb.releaseState = releaseState;
                fb.rearrangeCompanyLogoState = rearrangeCompanyLogoState;
                fb.calendarDisconnectionNotifyState = calendarDisconnectionNotifyState;
                fb.cancelEventUpdateState = cancelEventUpdateState;
                fb.screenOnOffTimerState = screenOnOffTimerState;
                fb.screenOnTimerState = screenOnTimerState;
                fb.screenOffTimerState = screenOffTimerState;
                fb.acousticSignalState = acousticSignalState;
                fb.hideLocationFromEventsState = hideLocationFromEventsState;
                fb.showDescriptionFromEventsState = showDescriptionFromEventsState;
                fb.showOnlyAcceptedEventsState = showOnlyAcceptedEventsState;
                fb.dailyBlocksState = dailyBlocksState;
                fb.morningBlockStartTime = morningBlockStartTime;
                fb.morningBlockEndTime = morningBlockEndTime;
                fb.afternoonBlockStartTime = afternoonBlockStartTime;
                fb.afternoonBlockEndTime = afternoonBlockEndTime;
                fb.fullDayBlockStartTime = fullDayBlockStartTime;
                fb.fullDayBlockEndTime = fullDayBlockEndTime;
                fb.attendeeInfoOnScreenState = attendeeInfoOnScreenState;
                fb.attendeeInfoByResourceState = attendeeInfoByResourceState;
                fb.availableRemainingMinutesState = availableRemainingMinutesState;
                fb.attendeeInfoState = attendeeInfoState;
                fb.attendeeInfoEmailState = attendeeInfoEmailState;
                fb.hideMenuBarState = hideMenuBarState;
                fb.updateOrganizerState = updateOrganizerState;
                fb.updateAttendeeState = updateAttendeeState;
                fb.updateReportingPersonState = updateReportingPersonState;
                fb.showSpecialFeaturesOnAdminWebState = showSpecialFeaturesOnAdminWebState;
                fb.showDoorLockFeaturesOnAdminWebState = showDoorLockFeaturesOnAdminWebState;
                fb.reportingPersonEmail = reportingPersonEmail;
                fb.autoReleaseTime = autoReleaseTime;
                // The regular and all-day event counts both default to 1 when their keys are
                // absent.
                fb.noOfRegularEvents = NoOfReg;
                fb.noOfAllDayEvents = NoOfAll;

                fb.meetBookFromTabSubject = meetBookFromTabSub;
                fb.seatCapacity = seatCapacity;
                fb.displayDefaultSubjectState = displayDefaultSubjectState;
                fb.webOauthSignedInUserState = webOauthSignedInUserState;
                fb.displayDefaultSubject = displayDefaultSubject;

                // The four header texts default to empty strings when their keys are absent.
                fb.currentlyAvailable = currentlyAvailableHeaderTop;
                fb.checkedinBy = checkedinByHeaderTop;
                fb.currentEvent = currentEventHeaderTop;
                fb.nextEvents = nextEventHeaderTop;
                fb.contactInformation = contactInfo;
                fb.tapBubblesState = tapBubblesState;
                fb.deviceAppPassword = appPassword;
                fb.location = locationName;
                // flight board function
                fb.configCloningAndFlightboardState = flightBoardState;
                fb.resourceBookingEnabled = resourceBookingEnabled;
                fb.overrideConnectionDetailsAndLocationState = connDetailsStateDemo;
                fb.topHeaderInfoState = topHeaderInfoState;
                fb.topHeaderInfoText = topHeaderInfoText;
                fb.countDownTimerTwentySecs = countDownTimerTwentySecs;
                fb.countDownTimerFifteenSecs = countDownTimerFifteenSecs;
                fb.countDownTimerThirtySecs = countDownTimerThirtySecs;
                fb.countDownTimerFourSecs = countDownTimerFourSecs;
                fb.countDownTimerTenSecs = countDownTimerTenSecs;
                fb.countDownTimerOneSec = countDownTimerOneSecs;
                fb.countDownTimerSixtySecs = countDownTimerSixtySecs;
                fb.countDownTimerInterval = countDownTimerInterval;
                fb.exchangeTokenRefreshMaxTries = exchangeTokenRefreshMaxTries;
                fb.hideLogoArea = hideLogoArea;
                fb.topHeaderAlignment = topHeaderAlignment;
                fb.dateAlignment = dateAlignment;
                fb.hideTopHeader = hideTopHeader;
                fb.hideDate = hideDate;
                // The stored allowedOneWeekFastRefreshRate defaults to an empty string and goes
                // out under allowedFastRefreshRateState.
                fb.allowedFastRefreshRateState = allowedOneWeekFastRefreshRate;
                fb.interactiveButtonsTextState = interactiveButtonsTextState;
                fb.debugTestMessages = debugTestMessage;
                fb.debugExpLog = debugExpLog;
                fb.debugExpLogDurationInMillis = debugExpLogDurationInMillis;
                fb.debugExpLogMaxSizeMB = debugExpLogMaxSizeMB;
                fb.eventsLog = eventsLog;
                fb.eventsLogDurationInMillis = eventsLogDurationInMillis;
                fb.eventsLogMaxSizeMB = eventsLogMaxSizeMB;

                // exchangeSettingsUpdated is sent as it is, and it also picks the branch just
                // below.
                fb.exchangeSettingsUpdated = exchangeSettingsUpdated;
                fb.connectedCalendar = connectedCalendar;
                fb.connectedCalendarType = connectedCalendarType;

                // Pass the Exchange settings only if they were updated
                if(exchangeSettingsUpdated.equalsIgnoreCase("true")){
                    // With exchangeSettingsUpdated true, the nine connection fields get the stored
                    // values; otherwise every one of them reads N/A.
                    fb.exchangeDomain = exchangeTenantDemo;
                    fb.exchangeUser = exchangeUserDemo;
                    fb.exchangeUrl = exchangeUrlDemo;
                    fb.exchangePwd = exchangePwdDemo;
                    fb.exchangeResource = exchangeResourceDemo;
                    fb.exchangeCustomClientId = customClientIdDemo;
                    fb.defaultSetting = defaultSettingDemo;
                    fb.excResourceState = excResourceStateDemo;
                    fb.excCustomClientIdState = customClientIdStateDemo;
                } else {
                    fb.exchangeDomain = "N/A";
                    fb.exchangeUser = "N/A";
                    fb.exchangeUrl = "N/A";
                    fb.exchangePwd = "N/A";
                    fb.exchangeResource = "N/A";
                    fb.exchangeCustomClientId = "N/A";
                    fb.defaultSetting = "N/A";
                    fb.excResourceState = "N/A";
                    fb.excCustomClientIdState = "N/A";
                }

                // The background image, company logo and top header image paths
                if(context.toString().contains("MainActivity")){
                    // Both branches set the same three image paths. The only difference is that
                    // configUploadTime is set when the caller is not MainActivity, matched by
                    // class name in toString().
                    fb.backgroundPicture = filepath;
                    fb.companyLogo = filepathlogo;
                    fb.topHeaderInfoPicture = topHeaderInfoPicture;
                } else {
                    fb.configUploadTime = configUploadTime;
                    fb.backgroundPicture = filepath;
                    fb.companyLogo = filepathlogo;
                    fb.topHeaderInfoPicture = topHeaderInfoPicture;
                }

                // When connDetailsState is true, the nine connection fields are overwritten again
                // with the stored values, so they are sent even when exchangeSettingsUpdated is
                // false. The calendar lists and the other connection groups are added as well. For
                // example, with exchangeSettingsUpdated false and connDetailsState true, the
                // stored user is sent, not N/A.
                if(connDetailsStateDemo.equalsIgnoreCase("true")){
                    fb.exchangeDomain = exchangeTenantDemo;
                    fb.exchangeUser = exchangeUserDemo;
                    fb.exchangeUrl = exchangeUrlDemo;
                    fb.exchangePwd = exchangePwdDemo;
                    fb.exchangeResource = exchangeResourceDemo;
                    fb.exchangeCustomClientId = customClientIdDemo;
                    fb.defaultSetting = defaultSettingDemo;
                    fb.excResourceState = excResourceStateDemo;
                    fb.excCustomClientIdState = customClientIdStateDemo;
                    fb.selectedCalendarExchange = selectedCalendarExchange;
                    fb.selectedCalendarAddressExchange = selectedCalendarAddressExchange;
                    fb.calendarArrayExchange = calendarArrayExchange;
                    fb.calendarArrayAddressExchange = calendarArrayAddressExchange;
                    fb.calendarIdsArrayExchange = calendarIdsArrayExchange;
                    fb.saveAndExit = saveAndExit;
                    fb.isExchangeResourceModifiedCurrMeet = isExchangeResourceModifiedCurrMeet;
                    fb.isExchangeResourceModifiedNextMeet = isExchangeResourceModifiedNextMeet;
                    fb.defaultColor = defaultColor;
                    fb.connSettDefaultColor = connSettDefaultColor;

                    // Google Specific settings
                    fb.googleUser = googleUser;
                    fb.selectedCalendarGoogle = selectedCalendarGoogle;
                    fb.timeZoneValueGoogle = timeZoneValueGoogle;
                    fb.calendarArrayGoogle = calendarArrayGoogle;
                    fb.calendarIdsArrayGoogle = calendarIdsArrayGoogle;

                    // Local Specific settings
                    fb.localPath = localPath;
                    fb.connSetMainActCheck = connSetMainActCheck;

                    // Server Specific settings
                    fb.serverUser = serverUser;
                    fb.serverUrl = serverUrl;
                    fb.serverPwd = serverPwd;
                    fb.timeZoneRegularValueServer = timeZoneRegularValueServer;
                    fb.timeZoneValueServer = timeZoneValueServer;
                    fb.timeZoneStartValueServer = timeZoneStartValueServer;
                    fb.timeZoneEndValueServer = timeZoneEndValueServer;
                    fb.showLocationFromEventsState = showLocationFromEventsState;
                } else {
                    // Exchange Specific settings next
                    fb.selectedCalendarExchange = "N/A";
                    fb.selectedCalendarAddressExchange = "N/A";
                    fb.calendarArrayExchange = "N/A";
                    fb.calendarArrayAddressExchange = "N/A";
                    fb.calendarIdsArrayExchange = "N/A";
                    fb.saveAndExit = "N/A";
                    fb.isExchangeResourceModifiedCurrMeet = "N/A";
                    fb.isExchangeResourceModifiedNextMeet = "N/A";
                    fb.defaultColor = "N/A";
                    fb.connSettDefaultColor = "N/A";

                    // Google Specific settings
                    fb.googleUser = "N/A";
                    fb.selectedCalendarGoogle = "N/A";
                    fb.timeZoneValueGoogle = "+00:00";
                    fb.calendarArrayGoogle = "N/A";
                    fb.calendarIdsArrayGoogle = "N/A";

                    // Local Specific settings
                    fb.localPath = "N/A";
                    fb.connSetMainActCheck = "N/A";

                    // Server Specific settings
                    fb.serverUser = "N/A";
                    fb.serverUrl = "N/A";
                    fb.serverPwd = "N/A";
                    fb.timeZoneRegularValueServer = "+00:00";
                    fb.timeZoneValueServer = "+00:00";
                    fb.timeZoneStartValueServer = "+00:00";
                    fb.timeZoneEndValueServer = "+00:00";
                    // showLocationFromEventsState is sent with its stored value in both branches.
                    fb.showLocationFromEventsState = showLocationFromEventsState;
                }

                // Now lets update the flight board related settings
                fb.flightBoardPassword = flightBoardPassword;
                // The opening and closing hours have already fallen back to 07:30 and 18:30 if
                // they were stored empty.
                fb.officeOpeningHours = openingHours;
                fb.officeClosingHours = officeClosingHours;
                fb.fontSizeFlightBoard = flightBoardFontSize;

                fb.flightBoardTableVerticalAlignment = flightBoardTableVerticalAlignment;
                fb.flightBoardTableHorizontalAlignment = flightBoardTableHorizontalAlignment;
                fb.arrowDirection = arrowDirection;
                fb.showStatusOnFlightBoard = taskDetailsVisibility;
                // The flight board colours are the hex forms computed near the top of the method,
                // for example #FF000000 for the default font colour.
                fb.flightBoardFontColor = flightBoardFontColorHex;
                fb.flightBoardBackgroundColor = flightBoardBackgroundColorHex;
                fb.flightBoardTableLinesColor = flightBoardTableLinesColorHex;

                // email here may be the admin-settings fallback. StringJoiner.join receives it, an
                // underscore and the flight board password, in that order.
                String emailAndFlightBoardPassword = StringJoiner.join(email, "_", flightBoardPassword);
                fb.emailAndFlightBoardPassword = emailAndFlightBoardPassword;
                // This flag is set to true on every sync, whatever else changed.
                fb.updateInfoChangedToAdminWebsite = "true";

            }

            // All field assignments happen before this single saveUserData call with three true
            // arguments, and no field is set afterwards.
            fb.saveUserData(true,true,true);

        // Image transfers, the dialog dismissal and the toast run only when the caller is the Help
        // screen. Other callers get the saved settings without any image being sent.
        if (context.toString().contains("Help")) {

            String deviceIdPath = "";
            // Without usable Play services, the images go as requests through the app's
            // RequestQueue; with them, they go through the Storage SDK's putFile. Both paths use
            // deviceIdPath as the folder and the same three file names.
            if (!fireBase.isPlayServicesUsable(context)) {
                deviceIdPath = AppContext.getInstance().getDeviceIdentifier();
                // A path containing mipmap, such as the default, is skipped, and so is an empty
                // path; only images that point to files are sent.
                if(!(filepath.contains("mipmap")) && !(filepath.equalsIgnoreCase(""))) {

                    RequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
                    // The request target is built from deviceIdPath and Background_Image.png. The
                    // ParserHelper, listener and trailing codes are 3, 0 and 3 here, 4, 2 and 4
                    // for the logo, and 5, 3 and 5 for the header picture, and each request also
                    // carries its local path.
                    String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/images%2F"+  deviceIdPath +"%2FBackground_Image.png?uploadType=media";
                    // Every image we get we will store in a local file
                    NetworkRequest fileDownloadRequest = new RequestTask(url,new ParserHelper((byte) 3),
                            new PremiumPurchaseListener(this, (byte) 0),
                            filepath,
                            (byte) 3
                    );
                    // All three requests get the same RetryPolicy arguments, 5000, 1.0F and 0,
                    // before they are queued.
                    fileDownloadRequest.retryPolicy = new RetryPolicy(5000, 1.0F, 0);
                    requestQueue.add(fileDownloadRequest);
                }
                if(!(filepathlogo.contains("mipmap")) && !(filepathlogo.equalsIgnoreCase(""))) {

                    RequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
                    String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/images%2F"+  deviceIdPath +"%2FCompany_Logo.png?uploadType=media";
                    // Every image we get we will store in a local file
                    NetworkRequest fileDownloadRequest = new RequestTask(url,new ParserHelper((byte) 4),
                            new PremiumPurchaseListener(this, (byte) 2),
                            filepathlogo,
                            (byte) 4
                    );
                    fileDownloadRequest.retryPolicy = new RetryPolicy(5000, 1.0F, 0);
                    requestQueue.add(fileDownloadRequest);
                }
                // The header picture has no mipmap check, so any non-empty path is sent.
                if(!(topHeaderInfoPicture.equalsIgnoreCase(""))) {

                    RequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
                    String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/images%2F"+  deviceIdPath +"%2FTop_Header_Info_Picture.png?uploadType=media";
                    // Every image we get we will store in a local file
                    NetworkRequest fileDownloadRequest = new RequestTask(url,new ParserHelper((byte) 5),
                            new PremiumPurchaseListener(this, (byte) 3),
                            topHeaderInfoPicture,
                            (byte) 5
                    );
                    fileDownloadRequest.retryPolicy = new RetryPolicy(5000, 1.0F, 0);
                    requestQueue.add(fileDownloadRequest);
                }
            } else {

                deviceIdPath = AppContext.getInstance().getDeviceIdentifier();
                // The log call with an empty message only records that this branch was taken.
                Log.d("StorageReference","");

                // In this branch the logo is uploaded before the background, the reverse of the
                // request branch. Each upload has its own success listener and an
                // UploadFailureListener, with codes 0, 1 and 2 for logo, background and header.
                if ((!(filepathlogo.contains("mipmap")) && !(filepathlogo.equalsIgnoreCase("")))) {

                    // Upload the company logo from its local path
                    Uri file2 = Uri.fromFile(new File(filepathlogo));
                    StorageReference imagesRef2 = mStorageRef.child("images/" + deviceIdPath + "/Company_Logo.png");
                    imagesRef2.putFile(file2)
                            .addOnSuccessListener(new CompanyLogoSuccessListener())
                            .addOnFailureListener(new UploadFailureListener(this, (byte) 0));
                }

                if ((!(filepath.contains("mipmap")) && !(filepath.equalsIgnoreCase("")))) {

                    // Upload the background image from its local path
                    Uri file3 = Uri.fromFile(new File(filepath));
                    StorageReference imagesRef3 = mStorageRef.child("images/" + deviceIdPath + "/Background_Image.png");
                    imagesRef3.putFile(file3)
                            .addOnSuccessListener(new BackgroundSuccessListener())
                            .addOnFailureListener(new UploadFailureListener(this, (byte) 1));
                }

                if(!(topHeaderInfoPicture.equalsIgnoreCase(""))){

                    // Upload the top header info image from its local path
                    Uri file4 = Uri.fromFile(new File(topHeaderInfoPicture));
                    StorageReference imagesRef4 = mStorageRef.child("images/" + deviceIdPath + "/Top_Header_Info_Picture.png");
                    imagesRef4.putFile(file4)
                            .addOnSuccessListener(new HeaderSuccessListener())
                            .addOnFailureListener(new UploadFailureListener(this, (byte) 2));
                }
            }

            // putFile and the queued requests return at once, so the dialog is dismissed and the
            // toast shown while the transfers may still be running. Their results arrive later in
            // the listeners attached above.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast toast = Toast.makeText(context, getString(R.string.InfoAdmin11), Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
