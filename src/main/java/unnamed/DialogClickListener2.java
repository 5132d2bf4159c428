/*
 * Publishes, reloads or resets meeting-room settings when a dialog button is pressed, choosing the
 * work from a one-byte action code and the target object fixed when the listener is built. The
 * largest branch reads almost every stored preference and copies it into one fireBase object. It
 * then starts image uploads, through Firebase Storage or, when Google Play services are unusable,
 * through queued HTTP requests, and saves the object under a key made from the email and flight
 * board password. Other branches load connection data through a helper, clear the Exchange
 * connection keys and return to MainActivity, undo a switch or field change, ask for the
 * system-settings permission, or restore the default style values and spinner selections. Branches
 * that touch preferences use the file MyPreferenceFile, or a preferences object or editor held by
 * the target listener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Style_Settings;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One class serves many unrelated dialogs. Each instance pairs a target with an action code, and
 * onClick casts target to the type that code expects. A mismatched pair is therefore not caught at
 * construction; it fails only when the button is pressed, with a ClassCastException from the cast
 * in that branch.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch of onClick. Codes 0 to 11 each have their own case. Every other value,
     * negative bytes included, reaches the default branch that restores the style defaults, so an
     * unknown code is not ignored but resets the styles.
     */
    public final byte action;
    /**
     * The type depends on `action`: ClickActionListener for 0, AdminSettingsActionListener for 1
     * and 2, Admin_Settings for 3, AdminSettingsToggleListener2 for 4, 5, 6 and 8,
     * FlightBoardToggleListener for 7, AdminSettingsToggleListener for 9, ActionClickListener2
     * for 10, MultiClickListener for 11, and StyleSettingsClickListener for every other code.
     */
    public final Object target;

    /**
     * Both fields are final and set only here, so a listener's action and target never change
     * after it is attached to a dialog. Neither argument is checked: a null target passes the cast
     * in onClick and then throws a NullPointerException on its first field or method use.
     */
    public DialogClickListener2(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    // resets the stored Exchange connection settings and returns to the main screen
    private final void clearExchangeSettings(DialogInterface dialog, int which) {
        // The dialog is closed first so it is not left attached while MainActivity is brought to
        // the front at the end of this method.
        dialog.dismiss();
        // ActionClickListener2 supplies both ends of the reset. Its primary field must hold the
        // SharedPreferences to clear, and its host field the Conn_frag_exchange screen to leave.
        // Either cast throws ClassCastException if the listener was built with other objects.
        ActionClickListener2 resetListener = (ActionClickListener2) this.target;
        SharedPreferences.Editor editor = ((SharedPreferences) resetListener.primary).edit();
        // Credentials and custom client values are overwritten with empty strings rather than
        // removed. Later getString calls therefore return the empty value instead of their own
        // fallback: after this reset, case 1 reads ExchangeTenant as empty, not as its
        // string-resource default.
        editor.putString("ExchangeTenant", "");
        editor.putString("ExchangeUser", "");
        editor.putString("ExchangeUrl", "");
        editor.putString("ExchangePwd", "");
        editor.putString("ExchangeResource", "");
        editor.putString("CustomClientID", "");
        editor.putString("CustomClientSecret", "");
        // The keys ending in Display are blanked the same way, so no copy of the old connection
        // values stays under either name.
        editor.putString("ExchangeTenantDisplay", "");
        editor.putString("ExchangeUserDisplay", "");
        editor.putString("ExchangeUrlDisplay", "");
        editor.putString("ExchangePwdDisplay", "");
        editor.putString("ExchangeResourceDisplay", "");
        editor.putString("CustomClientIdDisplay", "");
        editor.putString("CustomClientSecretDisplay", "");
        // These four flags are written as the strings false, not as booleans, because they are
        // read back with getString, which throws ClassCastException for a key stored with another
        // type. Case 1, for instance, reads demoSelected and ConnSetMainActCheck with getString.
        editor.putString("defaultSetting", "false");
        editor.putString("demoSelected", "false");
        editor.putString("ConnSetMainActCheck", "false");
        editor.putString("adminConsent", "false");
        // commit writes synchronously and returns only after the values are stored, so the cleared
        // settings are in place before MainActivity is started. apply, which writes in the
        // background, would not ensure that.
        editor.commit();
        // The Conn_frag_exchange object is used as the Context both to build the intent and to
        // start it, so it must be a live Context when the button is pressed.
        Context context = (Conn_frag_exchange) resetListener.host;
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the
        // task, so after the reset the user lands on the main screen rather than back in the
        // connection screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        // Fallback size for the header and event text areas, used only by case 1. It starts at 16
        // and the screen-size checks there change it. The Font_Size_ reads use it as their default
        // when no size has been stored.
        String fontSizeTopH = "16";

        // Each case casts target to its own type, so the type list in the target field's
        // documentation must stay in step with these casts whenever a code is added or changed.
        switch (action) {
            case 0: {
                // Two hops reach the settings screen: the ClickActionListener's target must itself
                // be an AdminSettingsActionListener, whose settings activity starts MainActivity.
                ClickActionListener clickActionListener = (ClickActionListener) target;
                AdminSettingsActionListener adminSettingsActionListener = (AdminSettingsActionListener) clickActionListener.target;
                // The intent is built from the application context but started from the settings
                // activity. Starting from an Activity places MainActivity in that activity's task
                // and needs no NEW_TASK flag.
                Intent in = new Intent(adminSettingsActionListener.settings.getApplicationContext(), MainActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                adminSettingsActionListener.settings.startActivity(in);
                break;
            }
            case 1: {
                // Publishes this device's whole configuration. Every setting is read from
                // MyPreferenceFile and copied into one fireBase object, chosen images are
                // uploaded, and the object is saved. All of this runs on this thread while a
                // progress dialog is shown.
                AdminSettingsActionListener adminSettingsActionListener = (AdminSettingsActionListener) target;
                final Admin_Settings admin_settings = adminSettingsActionListener.settings;

                SharedPreferences settings = admin_settings.getSharedPreferences("MyPreferenceFile", 0);
                settings.getString("aap_email", "null");
                new fireBase();
                settings.getString("firebaseAuthenticationPassword", "");
                admin_settings.getString(R.string.firebaseAdminEmail);

                String alertMessage = admin_settings.getString(R.string.AdminSettingsMessage41);

                // use a Spannable to increase the text size of the message
                SpannableString spannablemessage41 = new SpannableString(alertMessage);
                // RelativeSizeSpan(1.5f) over the full length draws the whole message at one and a
                // half times the normal text size. The span flags argument is passed as 0.
                spannablemessage41.setSpan(new RelativeSizeSpan(1.5f), 0, spannablemessage41.length(), 0);

                // The progress dialog lives in a local built on admin_settings.self, so only this
                // branch dismisses it. Because it is cancelable, the user may close it before the
                // work below finishes.
                final ProgressDialog progressDialogRemoteUpdate = new ProgressDialog(admin_settings.self);
                progressDialogRemoteUpdate.setMessage(spannablemessage41);
                progressDialogRemoteUpdate.setIndeterminate(false);
                progressDialogRemoteUpdate.setCancelable(true);
                progressDialogRemoteUpdate.show();

                // This editor is needed only for the two once-only flags further down; every other
                // value in this branch is only read.
                SharedPreferences prefs = admin_settings.getSharedPreferences("MyPreferenceFile", 0);
                final SharedPreferences.Editor editor = prefs.edit();
                // The device identifier from AppContext becomes firebase.userKey below. The same
                // identifier is fetched again for each image path, so the saved record and all
                // uploads refer to the same device.
                final String userId            = AppContext.getInstance().getDeviceIdentifier();
                // A missing email and a missing flight board password both read as the literal
                // text null. Both go unchanged into the image paths and into the compound key
                // built near the end. A device with neither stored still produces paths and a key,
                // the key being null_null.
                final String email             = prefs.getString("aap_email", "null");
                final String flightBoardGroupPwd  = prefs.getString("flightBoardGroupPwd", "null");
                final String officeOpeningHours   = prefs.getString("flightBoardOfficeOpenHour", "07:30");
                final String officeClosingHours   = prefs.getString("flightBoardOfficeCloseHour", "18:30");
                String fontSizeFlightBoard        = prefs.getString("flightBoardFontSize", "16");
                final String flightBoardTableVerticalAlignment  = prefs.getString("flightBoardTableVerticalAlignment", "Center");
                final String flightBoardTableHorizontalAlignment       = prefs.getString("flightBoardTableHorizontalAlignment", "Center");
                final String arrowDirection               = prefs.getString("arrowDirection", "Left");
                final String showStatusOnFlightBoard      = prefs.getString("showStatusOnFlightBoard", "true");
                // Colours are stored as decimal strings of packed ARGB ints, as the defaults built
                // with String.valueOf(Color.parseColor(...)) show. Each one passes through
                // Admin_Settings.formatHexColor before it is uploaded, and the same holds for
                // hexColor4 to hexColor17 below.
                final String flightBoardFontColor         = prefs.getString("flightBoardFontColor", String.valueOf(Color.parseColor("#FF000000")));
                final String FlightBoardBackgroundColor   = prefs.getString("flightBoardBackgroundColor", String.valueOf(Color.parseColor("#FFDFE2DB")));
                final String flightBoardTableLinesColor   = prefs.getString("flightBoardTableLinesColor", String.valueOf(Color.parseColor("#FFFFFFFF")));
                final String hexColor1                    = Admin_Settings.formatHexColor(flightBoardFontColor);
                final String hexColor2                    = Admin_Settings.formatHexColor(FlightBoardBackgroundColor);
                final String hexColor3                    = Admin_Settings.formatHexColor(flightBoardTableLinesColor);

                // upload images if any
                final String nodeUrl                      =  MainActivity.nodeUrl;
                // Root reference of the default Firebase Storage bucket. The child paths built
                // from it in the Play services branch receive the uploaded images.
                StorageReference storageReference         = FirebaseStorage.getInstance().getReference();
                // This single object collects every value read below. Its fields are plain
                // assignments until saveUserData is called with it at the end.
                fireBase firebase = new fireBase();
                String fontSizeCompanyName;
                // The screen flags are tested with independent ifs, so when several are true the
                // last matching one wins. Trace for a large screen only: the small test fails and
                // empties fontSizeTopH and fontSizeCompanyName, and the medium test fails. The
                // large test then sets the company size from compNameSize with default 28, the
                // flight board size with default 24, and fontSizeTopH to 28. With no flag set,
                // fontSizeTopH and the company size stay empty and the flight board size keeps its
                // default of 16.
                if (MainActivity.smallScreen) {
                    fontSizeCompanyName = prefs.getString("compNameSize", "16");
                    fontSizeFlightBoard = prefs.getString("flightBoardFontSize", "16");
                }
                else {
                    fontSizeTopH = "";
                    fontSizeCompanyName = "";
                }
                if (MainActivity.mediumScreen) {
                    fontSizeCompanyName = prefs.getString("compNameSize", "24");
                    fontSizeFlightBoard = prefs.getString("flightBoardFontSize", "24");
                    fontSizeTopH = "20";
                }

                if (MainActivity.largeScreen) {
                    fontSizeCompanyName   = prefs.getString("compNameSize", "28");
                    fontSizeFlightBoard   = prefs.getString("flightBoardFontSize", "24");
                    fontSizeTopH          = "28";
                }

                if (MainActivity.extraLargeScreen) {
                    fontSizeCompanyName   = prefs.getString("compNameSize", "28");
                    fontSizeFlightBoard   = prefs.getString("flightBoardFontSize", "24");
                    fontSizeTopH          = "60";
                }
                // Paths containing mipmap stand for bundled images. Only a path that is non-empty
                // and lacks that text counts as a user picture and is uploaded further down.
                final String filepath              = prefs.getString("filepath", "@mipmap/simple");
                final String filepath2             = prefs.getString("filepath2", "@mipmap/ic_launcher3_border");
                final String companyName           = prefs.getString("CompanyName", "MEETING ROOM SCHEDULE");
                final String compNameFont          = prefs.getString("compNameFont", "OpenSans");
                final String noOfNextEventsDisplay   = prefs.getString("noOfNextEventsDisplay", "2");
                final String daySeparatorState     = prefs.getString("daySeparatorState", "false");
                final String enlargeLogoState      = prefs.getString("EnlargeLogoState", "false");
                final String accessGrantTimeout    = prefs.getString("accessGrantTimeout", "10");
                final String orientationPortrait   = prefs.getString("screenOrientation", "Landscape");
                final String manualScreenSize      = prefs.getString("manualScreenSize", "");
                // manualScreenSizeSelected is stored as a boolean and converted to the text true
                // or false, because every value given to the fireBase object in this branch is a
                // string.
                final String manualScreenSizeSelected = prefs.getBoolean("manualScreenSizeSelected", false) ? "true" : "false";
                // The five Font_Size_ keys fall back to fontSizeTopH. With no stored size, the
                // uploaded value is 16 on a small-only screen, 20 on medium, 28 on large, 60 on
                // extra large, and empty when no screen flag is set.
                final String fontSizeTopHeader         = prefs.getString("Font_Size_Toph", fontSizeTopH);
                final String fontStyleTopHeader        = prefs.getString("Font_Style_Toph", "Normal");
                final String fontFamilyTopHeader       = prefs.getString("Font_Family_Toph", "OpenSans");
                final String hexColor4                 = Admin_Settings.formatHexColor(prefs.getString("color_Toph", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                final String fontSizeCurrentEventHeader    = prefs.getString("Font_Size_CEH", fontSizeTopH);
                final String fontStyleCurrentEventHeader   = prefs.getString("Font_Style_CEH", "Bold");
                final String fontFamilyCurrentEventHeader  = prefs.getString("Font_Family_CEH", "OpenSans");
                final String hexColor5                     = Admin_Settings.formatHexColor(prefs.getString("color_CEH", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                final String fontSizeCurrentEventData      = prefs.getString("Font_Size_CED", fontSizeTopH);
                final String fontStyleCurrentEventData     = prefs.getString("Font_Style_CED", "Normal");
                final String fontFamilyCurrentEventData    = prefs.getString("Font_Family_CED", "OpenSans");
                final String hexColor6                     = Admin_Settings.formatHexColor(prefs.getString("color_CED", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                final String fontSizeNextEventHeader       = prefs.getString("Font_Size_NEH", fontSizeTopH);
                final String fontStyleNextEventHeader      = prefs.getString("Font_Style_NEH", "Bold");
                final String fontFamilyNextEventHeader     = prefs.getString("Font_Family_NEH", "OpenSans");
                final String hexColor7                     = Admin_Settings.formatHexColor(prefs.getString("color_NEH", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                final String fontSizeNextEventData         = prefs.getString("Font_Size_NED", fontSizeTopH);
                final String fontStyleNextEventData        = prefs.getString("Font_Style_NED", "Normal");
                final String fontFamilyNextEventData       = prefs.getString("Font_Family_NED", "OpenSans");
                final String hexColor8                     = Admin_Settings.formatHexColor(prefs.getString("color_NED", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                final String dateFormat                    = prefs.getString("dateFormat", "Month day");
                final String appLanguage                   = prefs.getString("language", "English");
                final String hexColor9                     = Admin_Settings.formatHexColor(prefs.getString("CurrMeetBackgrndcolor", String.valueOf(Color.parseColor("#A217375E"))));
                final String hexColor10                    = Admin_Settings.formatHexColor(prefs.getString("MainScreenBackgrndcolor", String.valueOf(Color.parseColor("#DFE2DB"))));
                final String hexColor11                    = Admin_Settings.formatHexColor(prefs.getString("StatusBarcolor", String.valueOf(Color.parseColor("#842E3535"))));
                final String hexColor12                    = Admin_Settings.formatHexColor(prefs.getString("StatusBarBusycolor", String.valueOf(Color.parseColor("#b73428"))));
                String hexColor13                          = Admin_Settings.formatHexColor(prefs.getString("TopEvntBakgrndcolor", String.valueOf(Color.parseColor("#00A6A6A6"))));
                String hexColor14                          = Admin_Settings.formatHexColor(prefs.getString("NextEvntBakgrndcolor", String.valueOf(Color.parseColor("#00A6A6A6"))));
                String hexColor15                          = Admin_Settings.formatHexColor(prefs.getString("LogoTitleBakgrndcolor", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                String hexColor16                          = Admin_Settings.formatHexColor(prefs.getString("LogoTitleFontcolor", String.valueOf(Color.parseColor("#FF17375E"))));
                String hexColor17                          = Admin_Settings.formatHexColor(prefs.getString("interactiveButtonsColor", String.valueOf(Color.parseColor("#FFFFFFFF"))));
                final String mainScreenBackgroundColorStatus    = prefs.getString("MainScreenBackgrndColorStatus", "disable");
                // Locale.US keeps the digits and separators of the upload timestamp the same
                // whatever the device locale. The pattern is day-month-year followed by a 24-hour
                // time with seconds.
                String dateString                     = String.valueOf(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Long.valueOf(System.currentTimeMillis())));
                final String rearrangeCompanyLogoState         = prefs.getString("rearrangeCompanyLogoState", "false");
                final String checkInState          = prefs.getString("checkInState", "false");
                final String checkInReminderState          = prefs.getString("checkInReminderState", "false");
                final String checkInForLongerEventsState        = prefs.getString("checkInForLongerEventsState", "false");
                final String checkInForLongerEventsDuration     = prefs.getString("checkInForLongerEventsDuration", "2");
                final String checkInNotificationEmailToOrganizerState  = prefs.getString("checkInNotificationEmailToOrganizerState", "true");
                final String reCheckInNotificationEmailToOrganizerState = prefs.getString("reCheckInNotificationEmailToOrganizerState", "true");
                final String checkinVisibleTimeInMinutes = prefs.getString("checkinVisibleTimeInMinutes", "14");
                final String checkinRemainingMinutesWarningInMinutes = prefs.getString("checkinRemainingMinutesWarningInMinutes", "5");
                final String checkInReminderEmailSubject         = prefs.getString("checkInReminderEmailSubject", "Checkin required for");
                final String checkInReminderEmailBody          = prefs.getString("checkInReminderEmailBody", "Go to the door display and press the checkin button on the Meeting Room Schedule app.<br><br>Auto release at");
                final String bookRoomState         = prefs.getString("bookroomState", "true");
                final String ledStripsState = prefs.getString("LedStripsState", "false");
                final String ledStripsDevice = prefs.getString("LedStripsDevice", "");
                final String hideEmailsFromSummaryState   = prefs.getString("HideEmailsFromSummaryState", "false");
                final String showTodaysNextEventsState    = prefs.getString("ShowTodaysNextEventsState", "false");
                final String showPrivateSubjectState    = prefs.getString("ShowPrivateSubjectState", "true");
                final String bookRoomLaterOnlyForTodayState    = prefs.getString("bookRoomLaterOnlyForTodayState", "false");
                final String attendeesState   = prefs.getString("attendeesState", "false");
                final String organizerState   = prefs.getString("organizerState", "false");
                final String showReleaseButtonState   = prefs.getString("releaseState", "true");
                final String calendarDisconnectionNotifyState   = prefs.getString("calendarDisconnectionNotifyState", "true");
                final String cancelEventUpdateState    = prefs.getString("cancelEventUpdateState", "false");
                final String screenOnOffTimerState     = prefs.getString("screenOnOffTimerState", "false");
                // The screen timer, daily block, room name, booking subject and default subject
                // keys take their fallbacks from string resources. A setting that was never stored
                // is therefore uploaded as the resource text resolved for the activity's current
                // configuration.
                final String screenOnTimerState = prefs.getString("screenOnTimerState", admin_settings.getString(R.string.tv_screenOnTimeHint));
                final String screenOffTimerState     = prefs.getString("screenOffTimerState", admin_settings.getString(R.string.tv_screenOffTimeHint));
                final String acousticSignalState             = prefs.getString("acousticSignalState", "false");
                final String hideLocationFromEventsState = prefs.getString("hideLocationFromEventsState", "false");
                final String showDescriptionFromEventsState   = prefs.getString("ShowDescriptionFromEventsState", "false");
                final String showOnlyAcceptedEventsState     = prefs.getString("ShowOnlyAcceptedEventsState", "false");
                final String dailyBlocksState = prefs.getString("dailyBlocksState", "false");
                final String morningBlockStartTime = prefs.getString("morningBlockStartTime", admin_settings.getString(R.string.tv_morningStartTimeHint));
                final String morningBlockEndTime = prefs.getString("morningBlockEndTime", admin_settings.getString(R.string.tv_morningEndTimeHint));
                final String afternoonBlockStartTime = prefs.getString("afternoonBlockStartTime", admin_settings.getString(R.string.tv_afternoonStartTimeHint));
                final String afternoonBlockEndTime = prefs.getString("afternoonBlockEndTime", admin_settings.getString(R.string.tv_afternoonEndTimeHint));
                final String hideMenuBarState = prefs.getString("hideMenuBarState", "false");
                final String updateOrganizerState = prefs.getString("updateOrganizerState", "false");
                final String updateAttendeeState = prefs.getString("updateAttendeeState", "false");
                final String updateReportingPersonState    = prefs.getString("updateReportingPersonState", "false");
                final String showSpecialFeaturesOnAdminWebState  = prefs.getString("showSpecialFeaturesOnAdminWebState", "false");
                final String showDoorLockFeaturesOnAdminWebState  = prefs.getString("showDoorLockFeaturesOnAdminWebState", "false");
                final String reportingPersonEmail          = prefs.getString("reportingPersonEmail", "");
                final String autoReleaseTime = prefs.getString("autoReleaseTime", "15");
                final String noOfRegularEvents = prefs.getString("NoOfRegularEvents", "1");
                final String noOfAllDayEvents = prefs.getString("NoOfAllDayEvents", "1");
                final String location = prefs.getString("location", admin_settings.getString(R.string.RoomName));
                final String MeetBookFromTabSub = prefs.getString("MeetBookFromTabSub", admin_settings.getString(R.string.BookRoomSubject));
                final String SeatCapacity = prefs.getString("seatCapacity", "20");
                final String DisplayDefaultSubjectState    = prefs.getString("DisplayDefaultSubState", "false");
                final String webOAuthSignedInUserStateKey = prefs.getString("webOAuthSignedInUserStateKey", "false");
                final String DisplayDefaultSub = prefs.getString("DisplayDefaultSub", admin_settings.getString(R.string.DisplayDefaultSub));
                final String checkedinBy = prefs.getString("CheckedinBy", "");
                final String CurrentlyAvailable = prefs.getString("CurrentlyAvailable", "");
                final String CurrentEvent = prefs.getString("CurrentEvent", "");
                final String NextEvents = prefs.getString("NextEvents", "");
                final String ContactInfo = prefs.getString("ContactInfo", "");
                final String tapBubblesState = prefs.getString("Tap_Bubbles_State", "true");
                prefs.getString("aap_password", "");
                final String flightBoardState = prefs.getString("flightBoardState", "false");
                final String resourceBookingEnabledState = prefs.getString("resourceBookingEnabled", "false");
                final String overrideConnectionDetailsAndLocationState = prefs.getString("connDetailsState", "false");
                final String topHeaderInfoState = prefs.getString("topHeaderInfoState", "false");
                final String topHeaderInfoText = prefs.getString("topHeaderInfoText", "Default text");
                // Countdown durations are kept as millisecond strings and passed on without
                // parsing, so whatever text is stored is uploaded as it is.
                final String countDownTimerTwentySecs = prefs.getString("countDownTimerTwentySecs", "21000");
                final String countDownTimerFifteenSecs = prefs.getString("countDownTimerFifteenSecs", "15000");
                final String countDownTimerThirtySecs = prefs.getString("countDownTimerThirtySecs", "31000");
                final String countDownTimerFourSecs = prefs.getString("countDownTimerFourSecs", "4000");
                final String countDownTimerTenSecs = prefs.getString("countDownTimerTenSecs", "11000");
                final String countDownTimerOneSecs = prefs.getString("countDownTimerOneSecs", "1000");
                final String countDownTimerSixtySecs = prefs.getString("countDownTimerSixtySecs", "61000");
                final String countDownTimerIntervalSecs = prefs.getString("countDownTimerInterval", "1000");
                final String exchangeTokenRefreshMaxTries = prefs.getString("exchangeTokenRefreshMaxTries", "5");
                final String hideLogoArea = prefs.getString("hideLogoArea", "false");
                final String topHeaderAlignment = prefs.getString("topHeaderAlignment", "left");
                final String dateAlignment = prefs.getString("dateAlignment", "right");
                final String hideTopHeader = prefs.getString("hideTopHeader", "false");
                final String hideDate = prefs.getString("hideDate", "false");
                // allowedOneWeekFastRefreshRate falls back to an empty string, not true or false,
                // and is uploaded under the name allowedFastRefreshRateState.
                final String allowedFastRefreshRateState = prefs.getString("allowedOneWeekFastRefreshRate", "");
                final String interactiveButtonsTextState             = prefs.getString("interactiveButtonsTextState", "true");
                final String debugTestMessages = prefs.getString("debugTestMessage", "false");
                final String debugExpLog = prefs.getString("debugExpLog", "false");
                final String debugExpLogDurationInMillis = prefs.getString("debugExpLogDurationInMillis", "300000");
                // The two log size limits are stored as longs, so they must be read with getLong;
                // getString on a long key throws ClassCastException. String.valueOf then gives
                // them the string form the other fields use, 10 when unset.
                final String debugExpLogMaxSizeMB = String.valueOf(prefs.getLong("debugExpLogMaxSizeMB", 10L));
                final String eventsLog = prefs.getString("eventsLog", "false");
                final String eventsLogDurationInMillis = prefs.getString("eventsLogDurationInMillis", "20000");
                final String eventsLogMaxSizeMB = String.valueOf(prefs.getLong("eventsLogMaxSizeMB", 10L));
                final String topHeaderInfoPicture      = prefs.getString("topHeaderInfoPicture", "");

                // All connection and calendar values are read here regardless of state. The two
                // branches after the field copy decide which of them are sent and which are
                // replaced by N/A.
                final String exchangeSettingsUpdated    = prefs.getString("exchangeSettingsUpdated", "false");
                final String exchangeTenant  = prefs.getString("ExchangeTenant", admin_settings.getString(R.string.ConnExchangeTenantDemo));
                final String exchangeUser    = prefs.getString("ExchangeUser", "");
                final String exchangeUrl     = prefs.getString("ExchangeUrl", "");
                final String exchangePwd     = prefs.getString("ExchangePwd", "");
                final String exchangeResource= prefs.getString("ExchangeResource", "");
                final String exchangeCustomClientId= prefs.getString("CustomClientID", "");
                final String defaultSetting  = prefs.getString("defaultSetting", "");
                final String excResource     = prefs.getString("excResourceState", "false");
                final String customClientIdLoadingResource   = prefs.getString("customClientIdState", "false");
                final String selectedCalendarExchange = prefs.getString("SelectedCalendarExchange", "");
                final String selectedCalendarAddressExchange = prefs.getString("SelectedCalendarAddressExchange", "");
                final String calendarArrayExchange = prefs.getString("calendarArrayExchange", "");
                final String calendarArrayAddressExchange = prefs.getString("calendarArrayAddressExchange", "");
                final String calendarIdsArrayExchange = prefs.getString("calendarIdsArrayExchange", "");
                final String saveAndExit = prefs.getString("Save&Exit", "");
                final String isExchangeResourceModifiedInCurrentmeet = prefs.getString("IsExchangeResourceModifiedCurrMeet", "true");
                final String isExchangeResourceModifiedInNextmeet = prefs.getString("IsExchangeResourceModifiedNextMeet", "true");
                final String defaultColor    = prefs.getString("defaultColor", "false");
                final String defaultColorConnSettigs    = prefs.getString("Conn_Sett_defaultColor", "false");
                final String googleUser  = prefs.getString("GoogleUser", "");
                final String selectedCalendarSideloading = prefs.getString("SelectedCalendar", "");
                // Every time zone key falls back to the offset +00:00 when nothing has been
                // stored.
                final String timeZoneValueGoogle   = prefs.getString("timeZoneValueGoogle", "+00:00");
                final String calendarArraySideloading = prefs.getString("calendarArray", "");
                final String calendarIdsArraySideloading = prefs.getString("calendarIdsArray", "");
                final String localPathSideloading    = prefs.getString("LocalPath", "");
                final String connSettingsChecked = prefs.getString("ConnSetMainActCheck", "false");
                final String serverUser  = prefs.getString("ServerUser", "");
                final String serverUrl     = prefs.getString("ServerUrl", "");
                final String serverPwd     = prefs.getString("ServerPwd", "");
                final String timeZoneRegularValueServer   = prefs.getString("timeZoneRegularValueServer", "+00:00");
                final String timeZoneValueServer   = prefs.getString("timeZoneValue", "+00:00");
                final String timeZoneStartValueServer   = prefs.getString("timeZoneStartValue", "+00:00");
                final String timeZoneEndValueServer   = prefs.getString("timeZoneEndValue", "+00:00");
                final String showLocationFromEventsState    = prefs.getString("ShowLocationFromEventsState", "true");

                // initialise the flightBoardEnabled flag once and remember that it was set
                final String flgenabled = prefs.getString("flightBoardEnabledFlagSet", "false");
                // A missing key also reads as false, so a fresh install takes this path. From the
                // next upload on, flightBoardEnabled is not assigned here at all and keeps
                // whatever value a new fireBase object starts with.
                if (flgenabled.equalsIgnoreCase("false")) {
                    firebase.flightBoardEnabled = "false";
                    // apply writes in the background, but SharedPreferences updates its in-memory
                    // copy at once, so a second press right after already sees the flag as set.
                    editor.putString("flightBoardEnabledFlagSet", "true").apply(); // write the flag to shared preferences
                }

                // initialise the reportingEnabled flag once and remember that it was set
                final String reportingEnabledFlag = prefs.getString("reportingEnabledFlagSet", "false");
                // The same once-only pattern for reportingEnabled, under its own flag key, so each
                // of the two flags is set on its own.
                if (reportingEnabledFlag.equalsIgnoreCase("false")) {
                    firebase.reportingEnabled = "false";
                    editor.putString("reportingEnabledFlagSet", "true").apply(); // write the flag to shared preferences
                }
                final String attendeeInfoOnScreenState = prefs.getString("attendeeInfoOnScreenState", "true");
                final String attendeeInfoByResourceState = prefs.getString("attendeeInfoByResourceState", "true");
                final String availableRemainingMinutesState = prefs.getString("availableRemainingMinutesState", "true");
                final String attendeeInfoState;
                final String attendeeInfoEmailState;
                // In demo mode the attendee info settings come from separate Demo keys, so demo
                // choices never overwrite the regular ones. Any value other than true, ignoring
                // case, including a missing key, selects the regular keys.
                if ("true".equalsIgnoreCase(prefs.getString("demoSelected", ""))) {
                    attendeeInfoState = prefs.getString("attendeeInfoStateDemo", "true");
                    attendeeInfoEmailState = prefs.getString("attendeeInfoEmailStateDemo", "true");
                } else {
                    attendeeInfoState = prefs.getString("attendeeInfoState", "true");
                    attendeeInfoEmailState = prefs.getString("attendeeInfoEmailState", "true");
                }

                // From here the collected values are copied field by field. The names cross over:
                // the device identifier goes into userKey, and the static MainActivity.nodeUrl,
                // read when nodeUrl was set, goes into userId.
                firebase.userKey                   = userId;
                firebase.email                     = email;
                firebase.userId                    = nodeUrl;
                firebase.screenOrientation         = orientationPortrait;
                firebase.manualScreenSize          = manualScreenSize;
                firebase.manualScreenSizeSelected   = manualScreenSizeSelected;
                firebase.fontSizeTopHeader         = fontSizeTopHeader;
                firebase.fontStyleTopHeader        = fontStyleTopHeader;
                firebase.fontFamilyTopHeader       = fontFamilyTopHeader;
                firebase.colorTopHeader            = hexColor4;
                firebase.fontSizeCurrentEventHeader = fontSizeCurrentEventHeader;
                firebase.fontStyleCurrentEventHeader = fontStyleCurrentEventHeader;
                firebase.fontFamilyCurrentEventHeader = fontFamilyCurrentEventHeader;
                firebase.colorCurrentEventHeader = hexColor5;
                firebase.fontSizeCurrentEventData = fontSizeCurrentEventData;
                firebase.fontStyleCurrentEventData = fontStyleCurrentEventData;
                firebase.fontFamilyCurrentEventData = fontFamilyCurrentEventData;
                firebase.colorCurrentEventData = hexColor6;
                firebase.fontSizeNextEventHeader = fontSizeNextEventHeader;
                firebase.fontStyleNextEventHeader = fontStyleNextEventHeader;
                firebase.fontFamilyNextEventHeader = fontFamilyNextEventHeader;
                firebase.colorNextEventHeader = hexColor7;
                firebase.fontSizeNextEventData = fontSizeNextEventData;
                firebase.fontStyleNextEventData = fontStyleNextEventData;
                firebase.fontFamilyNextEventData = fontFamilyNextEventData;
                firebase.colorNextEventData = hexColor8;
                firebase.dateFormat = dateFormat;
                firebase.appLanguage = appLanguage;
                firebase.currentEventBackgroundColor = hexColor9;
                firebase.mainScreenBackgroundColor = hexColor10;
                firebase.statusBarFreeColor = hexColor11;
                firebase.statusBarBusyColor = hexColor12;
                firebase.topEventBackgroundColor = hexColor13;
                firebase.nextEventBackgroundColor = hexColor14;
                firebase.logoTitleBakgrndColor = hexColor15;
                firebase.logoTitleFontColor = hexColor16;
                firebase.interactiveButtonsColor = hexColor17;
                firebase.enlargeLogoState = enlargeLogoState;
                firebase.accessGrantTimeout = accessGrantTimeout;
                firebase.mainScreenBackgroundColorStatus = mainScreenBackgroundColorStatus;
                firebase.companyName               = companyName;
                firebase.backgroundPicture         = filepath;
                firebase.companyLogo               = filepath2;
                firebase.companyNameSize           = fontSizeCompanyName;
                firebase.noOfNextEventsDisplay     = noOfNextEventsDisplay;
                firebase.daySeparatorState         = daySeparatorState;
                firebase.companyNameFont           = compNameFont;
                firebase.rearrangeCompanyLogoState = rearrangeCompanyLogoState;
                firebase.checkInState              = checkInState;
                firebase.checkInReminderState      = checkInReminderState;
                firebase.checkInForLongerEventsState = checkInForLongerEventsState;
                firebase.checkInForLongerEventsDuration = checkInForLongerEventsDuration;
                firebase.checkInNotificationEmailToOrganizerState = checkInNotificationEmailToOrganizerState;
                firebase.recheckInNotificationEmailToOrganizerState = reCheckInNotificationEmailToOrganizerState;
                firebase.checkInVisibleTimeMinutes = checkinVisibleTimeInMinutes;
                firebase.checkInRemainingMinutesWarning = checkinRemainingMinutesWarningInMinutes;
                firebase.checkInReminderEmailSubject = checkInReminderEmailSubject;
                firebase.checkInReminderEmailBody = checkInReminderEmailBody;
                firebase.bookRoomState             = bookRoomState;
                firebase.ledStripsState            = ledStripsState;
                firebase.ledStripsDevice           = ledStripsDevice;
                firebase.hideEmailsFromSummaryState= hideEmailsFromSummaryState;
                firebase.showTodaysNextEventsState= showTodaysNextEventsState;
                firebase.showPrivateSubjectState   = showPrivateSubjectState;
                firebase.bookRoomLaterOnlyForTodayState = bookRoomLaterOnlyForTodayState;
                firebase.attendeesState            = attendeesState;
                firebase.organizerState            = organizerState;
                firebase.releaseState          = showReleaseButtonState;
                firebase.calendarDisconnectionNotifyState = calendarDisconnectionNotifyState;
                firebase.cancelEventUpdateState    = cancelEventUpdateState;
                firebase.screenOnOffTimerState     = screenOnOffTimerState;
                firebase.screenOnTimerState = screenOnTimerState;
                firebase.screenOffTimerState = screenOffTimerState;
                firebase.hideLocationFromEventsState = hideLocationFromEventsState;
                firebase.acousticSignalState = acousticSignalState;
                firebase.showDescriptionFromEventsState= showDescriptionFromEventsState;
                firebase.showOnlyAcceptedEventsState   = showOnlyAcceptedEventsState;
                firebase.dailyBlocksState          = dailyBlocksState;
                firebase.morningBlockStartTime     = morningBlockStartTime;
                firebase.morningBlockEndTime       = morningBlockEndTime;
                firebase.afternoonBlockStartTime   = afternoonBlockStartTime;
                firebase.afternoonBlockEndTime     = afternoonBlockEndTime;
                firebase.attendeeInfoOnScreenState = attendeeInfoOnScreenState;
                firebase.attendeeInfoByResourceState = attendeeInfoByResourceState;
                firebase.availableRemainingMinutesState = availableRemainingMinutesState;
                firebase.attendeeInfoState = attendeeInfoState;
                firebase.attendeeInfoEmailState = attendeeInfoEmailState;
                firebase.hideMenuBarState = hideMenuBarState;
                firebase.updateOrganizerState = updateOrganizerState;
                firebase.updateAttendeeState = updateAttendeeState;
                firebase.updateReportingPersonState = updateReportingPersonState;
                firebase.showSpecialFeaturesOnAdminWebState = showSpecialFeaturesOnAdminWebState;
                firebase.showDoorLockFeaturesOnAdminWebState = showDoorLockFeaturesOnAdminWebState;
                firebase.reportingPersonEmail      = reportingPersonEmail;
                firebase.autoReleaseTime           = autoReleaseTime;
                firebase.noOfRegularEvents           = noOfRegularEvents;
                firebase.noOfAllDayEvents          = noOfAllDayEvents;
                firebase.meetBookFromTabSubject    = MeetBookFromTabSub;
                firebase.seatCapacity              = SeatCapacity;
                firebase.displayDefaultSubjectState= DisplayDefaultSubjectState;
                firebase.webOauthSignedInUserState = webOAuthSignedInUserStateKey;
                firebase.displayDefaultSubject     = DisplayDefaultSub;
                firebase.currentlyAvailable        = CurrentlyAvailable;
                firebase.checkedinBy               = checkedinBy;
                firebase.currentEvent              = CurrentEvent;
                firebase.nextEvents                = NextEvents;
                firebase.contactInformation        = ContactInfo;
                firebase.tapBubblesState           = tapBubblesState;
                // The app password is taken from the activity's appPassword field, not from
                // preferences.
                firebase.deviceAppPassword               = admin_settings.appPassword;
                firebase.configUploadTime          = dateString;
                // Several uploaded fields differ in name from their preference keys.
                // flightBoardState is sent as configCloningAndFlightboardState, releaseState feeds
                // the release button field, and connDetailsState becomes
                // overrideConnectionDetailsAndLocationState.
                firebase.configCloningAndFlightboardState = flightBoardState;
                firebase.resourceBookingEnabled = resourceBookingEnabledState;
                firebase.overrideConnectionDetailsAndLocationState = overrideConnectionDetailsAndLocationState;
                firebase.topHeaderInfoState = topHeaderInfoState;
                firebase.topHeaderInfoText = topHeaderInfoText;
                firebase.countDownTimerTwentySecs = countDownTimerTwentySecs;
                firebase.countDownTimerFifteenSecs = countDownTimerFifteenSecs;
                firebase.countDownTimerThirtySecs = countDownTimerThirtySecs;
                firebase.countDownTimerFourSecs = countDownTimerFourSecs;
                firebase.countDownTimerTenSecs = countDownTimerTenSecs;
                firebase.countDownTimerOneSec = countDownTimerOneSecs;
                firebase.countDownTimerSixtySecs = countDownTimerSixtySecs;
                firebase.countDownTimerInterval = countDownTimerIntervalSecs;
                firebase.exchangeTokenRefreshMaxTries = exchangeTokenRefreshMaxTries;
                firebase.hideLogoArea = hideLogoArea;
                firebase.topHeaderAlignment = topHeaderAlignment;
                firebase.dateAlignment = dateAlignment;
                firebase.hideTopHeader = hideTopHeader;
                firebase.hideDate = hideDate;
                firebase.allowedFastRefreshRateState = allowedFastRefreshRateState;
                firebase.interactiveButtonsTextState = interactiveButtonsTextState;
                firebase.debugTestMessages = debugTestMessages;
                firebase.debugExpLog = debugExpLog;
                firebase.debugExpLogDurationInMillis = debugExpLogDurationInMillis;
                firebase.debugExpLogMaxSizeMB = debugExpLogMaxSizeMB;
                firebase.eventsLog = eventsLog;
                firebase.eventsLogDurationInMillis = eventsLogDurationInMillis;
                firebase.eventsLogMaxSizeMB = eventsLogMaxSizeMB;
                firebase.topHeaderInfoPicture      = topHeaderInfoPicture;

                // The Exchange credentials are uploaded only when exchangeSettingsUpdated reads
                // true, ignoring case. Otherwise each of these nine fields is sent as N/A.
                if(exchangeSettingsUpdated.equalsIgnoreCase("true")){
                    firebase.exchangeDomain            = exchangeTenant;
                    firebase.deviceName                = exchangeUser;
                    firebase.exchangeUrl               = exchangeUrl;
                    firebase.exchangePwd               = exchangePwd;
                    firebase.exchangeResource          = exchangeResource;
                    firebase.exchangeCustomClientId    = exchangeCustomClientId;
                    firebase.defaultSetting            = defaultSetting;
                    firebase.excResourceState          = excResource;
                    firebase.excCustomClientIdState    = customClientIdLoadingResource;
                }
                else{
                    firebase.exchangeDomain            = "N/A";
                    firebase.deviceName                = "N/A";
                    firebase.exchangeUrl               = "N/A";
                    firebase.exchangePwd               = "N/A";
                    firebase.exchangeResource          = "N/A";
                    firebase.exchangeCustomClientId = "N/A";
                    firebase.defaultSetting            = "N/A";
                    firebase.excResourceState          = "N/A";
                    firebase.excCustomClientIdState    = "N/A";
                }

                // This check runs second. When true, it sets the same nine Exchange fields again,
                // plus the calendar, Google, local path, server, time zone and location fields.
                // The override alone is therefore enough to send the real credentials even when
                // exchangeSettingsUpdated is false. When it is false, the Exchange fields keep
                // what the previous branch chose.
                if(overrideConnectionDetailsAndLocationState.equalsIgnoreCase("true")){
                    firebase.exchangeDomain            = exchangeTenant;
                    firebase.deviceName                = exchangeUser;
                    firebase.exchangeUrl               = exchangeUrl;
                    firebase.exchangePwd               = exchangePwd;
                    firebase.exchangeResource          = exchangeResource;
                    firebase.exchangeCustomClientId    = exchangeCustomClientId;
                    firebase.defaultSetting            = defaultSetting;
                    firebase.excResourceState          = excResource;
                    firebase.excCustomClientIdState    = customClientIdLoadingResource;
                    firebase.selectedCalendarExchange = selectedCalendarExchange;
                    firebase.selectedCalendarAddressExchange = selectedCalendarAddressExchange;
                    firebase.calendarArrayExchange = calendarArrayExchange;
                    firebase.calendarArrayAddressExchange = calendarArrayAddressExchange;
                    firebase.calendarIdsArrayExchange = calendarIdsArrayExchange;
                    firebase.saveAndExit = saveAndExit;
                    firebase.isExchangeResourceModifiedCurrMeet = isExchangeResourceModifiedInCurrentmeet;
                    firebase.isExchangeResourceModifiedNextMeet = isExchangeResourceModifiedInNextmeet;
                    firebase.defaultColor = defaultColor;
                    firebase.connSettDefaultColor = defaultColorConnSettigs;
                    firebase.googleUser = googleUser;
                    firebase.selectedCalendarGoogle = selectedCalendarSideloading;
                    firebase.timeZoneValueGoogle = timeZoneValueGoogle;
                    firebase.calendarArrayGoogle = calendarArraySideloading;
                    firebase.calendarIdsArrayGoogle = calendarIdsArraySideloading;
                    firebase.localPath = localPathSideloading;
                    firebase.connSetMainActCheck = connSettingsChecked;
                    firebase.serverUser = serverUser;
                    firebase.serverUrl = serverUrl;
                    firebase.serverPwd = serverPwd;
                    firebase.timeZoneRegularValueServer = timeZoneRegularValueServer;
                    firebase.timeZoneValueServer = timeZoneValueServer;
                    firebase.timeZoneStartValueServer = timeZoneStartValueServer;
                    firebase.timeZoneEndValueServer = timeZoneEndValueServer;
                    firebase.showLocationFromEventsState = showLocationFromEventsState;
                    firebase.location  = location;
                }
                else{
                    // Without the override, the calendar, Google, server and location values
                    // become N/A. The four server time zones, timeZoneValueGoogle and
                    // showLocationFromEventsState are still sent with their stored values.
                    firebase.selectedCalendarExchange = "N/A";
                    firebase.selectedCalendarAddressExchange = "N/A";
                    firebase.calendarArrayExchange = "N/A";
                    firebase.calendarArrayAddressExchange = "N/A";
                    firebase.calendarIdsArrayExchange = "N/A";
                    firebase.saveAndExit = "N/A";
                    firebase.isExchangeResourceModifiedCurrMeet = "N/A";
                    firebase.isExchangeResourceModifiedNextMeet = "N/A";
                    firebase.defaultColor = "N/A";
                    firebase.connSettDefaultColor = "N/A";
                    firebase.googleUser = "N/A";
                    firebase.selectedCalendarGoogle = "N/A";
                    firebase.timeZoneValueGoogle = timeZoneValueGoogle;
                    firebase.calendarArrayGoogle = "N/A";
                    firebase.calendarIdsArrayGoogle = "N/A";
                    firebase.localPath = "N/A";
                    firebase.connSetMainActCheck = "N/A";
                    firebase.serverUser = "N/A";
                    firebase.serverUrl = "N/A";
                    firebase.serverPwd = "N/A";
                    firebase.timeZoneRegularValueServer = timeZoneRegularValueServer;
                    firebase.timeZoneValueServer = timeZoneValueServer;
                    firebase.timeZoneStartValueServer = timeZoneStartValueServer;
                    firebase.timeZoneEndValueServer = timeZoneEndValueServer;
                    firebase.showLocationFromEventsState = showLocationFromEventsState;
                    firebase.location = "N/A";
                }

                // without Google Play services the images are sent through HTTP requests,
                // otherwise through Firebase Storage
                if(!fireBase.isPlayServicesUsable(admin_settings.self)) {
                    // The background picture is sent only when its path is non-empty and lacks
                    // mipmap, so the default @mipmap/simple is never uploaded.
                    if(!(filepath.contains("mipmap")) && !(filepath.equalsIgnoreCase(""))) {
                        AbstractRequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
                        email.replace("@","%40");
                        // Path segments are joined with %2F, the URL-encoded slash, so the whole
                        // object path stays one segment of the URL. For email user, password 1234
                        // and device id D, the object name is
                        // images/user/1234/D/Background_Image.png.
                        String url                = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/images%2F"+email+"%2F"+flightBoardGroupPwd+"%2F"+AppContext.getInstance().getDeviceIdentifier()+"%2FBackground_Image.png?uploadType=media";
                        // The background request pairs parser code 21 with callback code 0 and
                        // carries its local file path. The logo and header requests below use 22
                        // with 1 and 23 with 2.
                        StringRequest backgroundImageRequest        = new RequestTask(url, new ImageResponseParser((byte) 21), new ImageLoadCallback(admin_settings, (byte) 0), filepath, (byte) 0);
                        backgroundImageRequest.t = new DefaultRetryPolicy(5000, 1.0F, 0);
                        requestQueue.a(backgroundImageRequest);
                    }
                    // The company logo follows the same rule as the background: it is uploaded
                    // only when filepath2 is non-empty and not a mipmap resource such as the
                    // default @mipmap/ic_launcher3_border.
                    if(!(filepath2.contains("mipmap")) && !(filepath2.equalsIgnoreCase(""))) {
                        AbstractRequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
                        email.replace("@","%40");
                        String url                = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/images%2F"+email+"%2F"+flightBoardGroupPwd+"%2F"+AppContext.getInstance().getDeviceIdentifier()+"%2FCompany_Logo.png?uploadType=media";
                        StringRequest logoImageRequest        = new RequestTask(url, new ImageResponseParser((byte) 22), new ImageLoadCallback(admin_settings, (byte) 1), filepath2, (byte) 1);
                        logoImageRequest.t = new DefaultRetryPolicy(5000, 1.0F, 0);
                        requestQueue.a(logoImageRequest);
                    }
                    String myDeviceId         = AppContext.getInstance().getDeviceIdentifier();
                    // The header picture has no mipmap default, so it is sent whenever its stored
                    // path is non-empty.
                    if(!(topHeaderInfoPicture.equalsIgnoreCase(""))) {
                        AbstractRequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
                        email.replace("@","%40");
                        // Like the background and logo, this path includes the device id, as the
                        // download reads it: each device has its own pictures.
                        String url                = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/images%2F"+email+"%2F"+flightBoardGroupPwd+"%2F"+myDeviceId+"%2FTop_Header_Info_Picture.png?uploadType=media";
                        StringRequest topHeaderImageRequest        = new RequestTask(url, new ImageResponseParser((byte) 23), new ImageLoadCallback(admin_settings, (byte) 2), topHeaderInfoPicture, (byte) 2);
                        topHeaderImageRequest.t = new DefaultRetryPolicy(5000, 1.0F, 0);
                        requestQueue.a(topHeaderImageRequest);
                    }
                }
                else {
                    Uri file;
                    Log.d("StorageReference","");
                    // In the Storage branch the logo is started before the background, the reverse
                    // of the HTTP branch. Each upload has its own path and listeners.
                    if(!(filepath2.contains("mipmap")) && !(filepath2.equalsIgnoreCase(""))) {
                        // Uri.fromFile wraps the stored local path. putFile reads that file, so it
                        // must still exist when the upload runs.
                        file = Uri.fromFile(new File(filepath2));
                        StorageReference sref = storageReference.child("images/"+email+"/"+flightBoardGroupPwd+"/"+AppContext.getInstance().getDeviceIdentifier()+"/Company_Logo.png");
                        // putFile starts an asynchronous upload and returns at once, and its
                        // listeners run later. saveUserData and the toast below therefore happen
                        // before the uploads finish. The failure listeners receive code 0 for the
                        // logo, 1 for the background and 2 for the header.
                        sref.putFile(file)
                                .addOnSuccessListener(new CompanyLogoSuccessListener())
                                .addOnFailureListener(new UploadFailureListener(admin_settings, (byte) 0));
                    }
                    if(!(filepath.contains("mipmap")) && !(filepath.equalsIgnoreCase(""))) {
                        file = Uri.fromFile(new File(filepath));
                        StorageReference sref = storageReference.child("images/"+email+"/"+flightBoardGroupPwd+"/"+AppContext.getInstance().getDeviceIdentifier()+"/Background_Image.png");
                        sref.putFile(file)
                                .addOnSuccessListener(new BackgroundUploadSuccessListener())
                                .addOnFailureListener(new UploadFailureListener(admin_settings, (byte) 1));
                    }
                    if(!(topHeaderInfoPicture.equalsIgnoreCase(""))) {
                        String deviceId = AppContext.getInstance().getDeviceIdentifier();
                        file = Uri.fromFile(new File(topHeaderInfoPicture));
                        StorageReference sref = storageReference.child("images/"+email+"/"+flightBoardGroupPwd+"/"+deviceId+"/Top_Header_Info_Picture.png");
                        sref.putFile(file)
                                .addOnSuccessListener(new HeaderUploadSuccessListener())
                                .addOnFailureListener(new UploadFailureListener(admin_settings, (byte) 2));
                    }
                }

                // add flightboard settings
                firebase.flightBoardPassword                    = flightBoardGroupPwd;
                // The flight board values are copied after the image branch. Their position does
                // not matter, because the fireBase object is only handed on at saveUserData.
                firebase.officeOpeningHours                     = officeOpeningHours;
                firebase.officeClosingHours                     = officeClosingHours;
                firebase.fontSizeFlightBoard                    = fontSizeFlightBoard;
                firebase.flightBoardTableVerticalAlignment      = flightBoardTableVerticalAlignment;
                firebase.flightBoardTableHorizontalAlignment    = flightBoardTableHorizontalAlignment;
                firebase.arrowDirection                         = arrowDirection;
                firebase.showStatusOnFlightBoard                = showStatusOnFlightBoard;
                firebase.flightBoardFontColor                   = hexColor1;
                firebase.flightBoardBackgroundColor             = hexColor2;
                firebase.flightBoardTableLinesColor             = hexColor3;

                // set compound key and save the data
                firebase.emailAndFlightBoardPassword = email + "_" + flightBoardGroupPwd;
                // The compound key joins email and flight board password with an underscore, so
                // user and 1234 give user_1234. This save is the single call that receives the
                // filled object; its three booleans are passed as fixed values.
                firebase.saveUserData(false, true, true);
                // The dialog is cancelable, so the user may already have closed it, and isShowing
                // guards the dismiss. It runs as soon as saveUserData returns, not when any upload
                // completes.
                if (progressDialogRemoteUpdate.isShowing())
                    progressDialogRemoteUpdate.dismiss();
                Toast.makeText(admin_settings.self, admin_settings.getString(R.string.InfoAdmin11), Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                // Instead of publishing, this branch asks fireBase.loadConnectionData for the data
                // stored for this device's identifier. The rest of the work is handed to the
                // SettingsHelper passed along with it.
                AdminSettingsActionListener adminSettingsActionListener = (AdminSettingsActionListener) target;
                final Admin_Settings admin_settings = adminSettingsActionListener.settings;

                SharedPreferences preferen = admin_settings.getSharedPreferences("MyPreferenceFile", 0);
                preferen.getString("firebaseAuthenticationPassword", "");
                if (preferen.getString("aap_email", "null").equalsIgnoreCase("null")) {
                    preferen.getString("aap_email_adminSetting", "null");
                }
                new fireBase();
                admin_settings.getString(R.string.firebaseAdminEmail);

                String alertMessage = admin_settings.getString(R.string.AdminSettingsMessage29);

                // use a Spannable to increase the text size of the message
                SpannableString spannableMessage29 = new SpannableString(alertMessage);
                spannableMessage29.setSpan(new RelativeSizeSpan(1.5f), 0, spannableMessage29.length(), 0);

                // The progress dialog is kept in admin_settings.progressDialog instead of a local,
                // so any code holding the activity, such as the helper given admin_settings below,
                // can reach it. This branch does not dismiss it.
                admin_settings.progressDialog = new ProgressDialog(admin_settings.self);
                admin_settings.progressDialog.setMessage(spannableMessage29);
                admin_settings.progressDialog.setIndeterminate(false);
                admin_settings.progressDialog.setCancelable(true);
                admin_settings.progressDialog.show();

                SharedPreferences prefs2 = admin_settings.getSharedPreferences("MyPreferenceFile", 0);
                final SharedPreferences.Editor editor2 = prefs2.edit();
                final String userId         = AppContext.getInstance().getDeviceIdentifier();
                final String prefsUser1 = prefs2.getString("aap_email", "null");
                final String prefsPwd1  = prefs2.getString("flightBoardGroupPwd", "null");

                fireBase firebase2 = new fireBase();

                // SettingsHelper receives the activity, the fireBase object, the stored email and
                // flight board password (each the text null when missing), the preferences and an
                // editor on them. It can therefore both read and write MyPreferenceFile.
                SettingsHelper helper = new SettingsHelper(admin_settings, firebase2, prefsUser1, prefsPwd1, editor2, prefs2);
                // The device identifier selects the data, admin_settings.self serves as the
                // context, and the helper is passed last. The four booleans are fixed for this
                // call.
                firebase2.loadConnectionData(userId, false, true, false, false, admin_settings.self, helper);
                break;
            }
            case 3: {
                // Dismissed before the toast and the navigation. The toast is built on the
                // application context, so it is not bound to the settings window that MainActivity
                // replaces.
                dialog.dismiss();

                Admin_Settings admin_settings = (Admin_Settings) target;
                Toast.makeText(admin_settings.getApplicationContext(), admin_settings.getString(R.string.MainActivityTitle9), Toast.LENGTH_LONG).show();
                Intent in0 = new Intent(admin_settings.getApplicationContext(),
                        MainActivity.class);
                in0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                in0.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Started from the settings activity, so MainActivity opens in the same task.
                admin_settings.startActivity(in0);
                break;
            }
            case 4: {
                // The activity comes from the toggle listener's settingsActivity field, so the
                // spinner and layout restored here are those of that screen. AppHelpers applies
                // the rounded default drawable.
                dialog.dismiss();
                AdminSettingsToggleListener2 toggleListener = (AdminSettingsToggleListener2) target;
                Admin_Settings admin_settings = toggleListener.settingsActivity;

                admin_settings.autoReleaseSpinner.setEnabled(true);
                // restore the default background of the auto release layout
                AppHelpers.setLayoutBackground(admin_settings, R.drawable.rounded_corner_default, admin_settings.autoReleaseLayout);
                break;
            }
            case 5: {
                dialog.dismiss();
                AdminSettingsToggleListener2 toggleListener = (AdminSettingsToggleListener2) target;
                // set switch button state to false
                toggleListener.settingsActivity.attendeesSwitch.setChecked(false);
                // The put is staged on the editor held by the toggle listener; it is stored once
                // that editor is applied or committed. setChecked(false) also fires any change
                // listener on the switch if it was checked.
                toggleListener.editor.putString("attendeesState", "false");
                break;
            }
            case 6: {
                dialog.dismiss();
                AdminSettingsToggleListener2 toggleListener = (AdminSettingsToggleListener2) target;
                // set switch button state to false
                toggleListener.settingsActivity.organizerSwitch.setChecked(false);
                // Same pattern as the attendees case: the switch is cleared and organizerState is
                // staged as false on the toggle listener's editor.
                toggleListener.editor.putString("organizerState", "false");
                break;
            }
            case 7: {
                dialog.dismiss();
                // The password field's text is reset from the FlightBoardToggleListener's key
                // field, so afterwards it shows the value that listener holds, not whatever had
                // been typed.
                FlightBoardToggleListener flightBoardToggleListener = (FlightBoardToggleListener) target;
                Admin_Settings admin_settings = flightBoardToggleListener.settings;

                admin_settings.flightBoardPasswordEdit.setEnabled(true);
                // restore the background of the edittext
                AppHelpers.setEditBackground(admin_settings, R.drawable.color_edittext, admin_settings.flightBoardPasswordEdit);
                admin_settings.flightBoardPasswordEdit.setText(flightBoardToggleListener.key);
                break;
            }
            case 8: {
                dialog.dismiss();
                AdminSettingsToggleListener2 toggleListener = (AdminSettingsToggleListener2) target;
                // set switch button state to false
                toggleListener.editor.putString("rfidAuthState", "false");
                // The RFID state is kept in three places: the staged preference, the activity's
                // rfidAuthState field and the switch. All three are set to false together so none
                // of them disagrees with the others.
                toggleListener.settingsActivity.rfidAuthState = "false";
                toggleListener.settingsActivity.rfidAuthSwitch.setChecked(false);
                break;
            }
            case 9: {
                dialog.dismiss();
                AdminSettingsToggleListener adminSettingsToggleListener = (AdminSettingsToggleListener) target;
                Admin_Settings admin_settings = adminSettingsToggleListener.settings;

                // ask for the permission to modify system settings if it has not been granted yet
                if (!Settings.System.canWrite(admin_settings)) {
                    // ACTION_MANAGE_WRITE_SETTINGS with a package URI opens the system page for
                    // this app only. Settings.System.canWrite exists from API level 23.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + admin_settings.getApplicationContext().getPackageName()));
                    // The result returns to Admin_Settings.onActivityResult with request code 3.
                    // When the permission is already granted, this case only dismisses the dialog.
                    admin_settings.startActivityForResult(intent, 3);
                }
                break;
            }
            case 10: {
                // The Exchange reset lives in its own method, which casts target to
                // ActionClickListener2.
                clearExchangeSettings(dialog, which);
                break;
            }
            case 11: {
                // The MultiClickListener's target must be the Help activity. It starts
                // Admin_Settings with CLEAR_TOP, which finishes any activities above an existing
                // settings screen in the task.
                MultiClickListener multiListener = (MultiClickListener) target;
                Help context = (Help) multiListener.target;
                Intent intent99 = new Intent(context.getApplicationContext(), Admin_Settings.class);
                intent99.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent99);
                break;
            }
            default: {
                // Restores the style defaults. The Style_Settings fields are reset, spinners and
                // switches move to matching entries, colour swatches are repainted, and the
                // preview images and company name go back to their bundled values.
                StyleSettingsClickListener styleSettingsClickListener = (StyleSettingsClickListener) target;
                Style_Settings styleSettings = styleSettingsClickListener.settings;

                // restoring the default style settings counts as a modification
                styleSettings.hasUnsavedChanges = true;
                // Logged right after the flag is set, so the message always ends in true.
                Log.d("scrDisplay","modification 25 : "+styleSettings.hasUnsavedChanges);

                styleSettings.getSharedPreferences("MyPreferenceFile", 0);
                // editor3 is opened on the preferences object held by the
                // StyleSettingsClickListener.
                final SharedPreferences.Editor editor3 = styleSettingsClickListener.preferences.edit();
                // Sizes come from the activity's own default fields. The top header and the
                // current event detail have their own defaults, and the other three areas share
                // defaultFontSize.
                styleSettings.topHeaderFontSize = styleSettings.topHeaderDefaultFontSize;
                styleSettings.topHeaderFontStyle = "normal";
                styleSettings.topHeaderFontFamily = "OpenSans";
                styleSettings.topHeaderColor = Color.parseColor("#FFFFFFFF");
                styleSettings.currEventHeaderFontSize = styleSettings.defaultFontSize;
                styleSettings.currEventHeaderFontStyle = "Bold";
                styleSettings.currEventHeaderFontFamily = "OpenSans";
                styleSettings.currEventHeaderColor = Color.parseColor("#FFFFFFFF");
                styleSettings.currEventDetailFontSize = styleSettings.currEventDetailDefaultFontSize;
                styleSettings.currEventDetailFontStyle = "normal";
                styleSettings.currEventDetailFontFamily = "OpenSans";
                styleSettings.currEventDetailColor = Color.parseColor("#FFFFFFFF");
                styleSettings.nextEventHeaderFontSize = styleSettings.defaultFontSize;
                styleSettings.nextEventHeaderFontStyle = "Bold";
                styleSettings.nextEventHeaderFontFamily = "OpenSans";
                styleSettings.nextEventHeaderColor = Color.parseColor("#FFFFFFFF");
                styleSettings.nextEventDetailFontSize = styleSettings.defaultFontSize;
                styleSettings.nextEventDetailFontStyle = "normal";
                styleSettings.nextEventDetailFontFamily = "OpenSans";
                styleSettings.nextEventDetailColor = Color.parseColor("#FFFFFFFF");
                styleSettings.dateFormat = "date month";
                styleSettings.currMeetingBackgroundColor = Color.parseColor("#002E2E2E");
                styleSettings.mainScreenBackgroundColor = Color.parseColor("#DFE2DB");
                styleSettings.statusBarColor = Color.parseColor("#842E3535");
                styleSettings.statusBarBusyColor = Color.parseColor("#b73428");
                styleSettings.topEventBackgroundColor = Color.parseColor("#00A6A6A6");
                styleSettings.logoTitleFontColor = Color.parseColor("#FF2E2E2E");
                styleSettings.nextEventsDisplayCount = "2";
                styleSettings.enlargeLogoState = "false";
                styleSettings.daySeparatorState = "false";
                styleSettings.nextEventBackgroundColor = Color.parseColor("#00A6A6A6");
                styleSettings.logoTitleBackgroundColor = Color.parseColor("#FFFFFFFF");
                styleSettings.mainScreenBackgroundColorStatus = "disable";
                // Unlike case 1, this is an else-if chain, so the first true flag wins and a
                // device with no flag set gets 28. Trace: small and medium both true gives 16,
                // medium only gives 24, and large, extra large or no flag gives 28.
                if(MainActivity.smallScreen){
                    styleSettings.companyNameSize = "16";
                    ArrayAdapter fontSizeAdapterComp;
                    fontSizeAdapterComp = (ArrayAdapter) styleSettings.companyNameSpinner.getAdapter();
                    // getPosition searches the adapter with equals, so the spinner must hold the
                    // plain string 16. It returns -1 when the item is missing.
                    int spinnerPositionCompanyName   = fontSizeAdapterComp.getPosition("16");
                    styleSettings.companyNameSpinner.setSelection(spinnerPositionCompanyName);
                }
                else if (MainActivity.mediumScreen) {
                    styleSettings.companyNameSize = "24";
                    ArrayAdapter fontSizeAdapterComp;
                    fontSizeAdapterComp = (ArrayAdapter) styleSettings.companyNameSpinner.getAdapter();
                    int spinnerPositionCompanyName   = fontSizeAdapterComp.getPosition("24");
                    styleSettings.companyNameSpinner.setSelection(spinnerPositionCompanyName);
                }
                else{
                    styleSettings.companyNameSize = "28";
                    ArrayAdapter fontSizeAdapterComp;
                    fontSizeAdapterComp = (ArrayAdapter) styleSettings.companyNameSpinner.getAdapter();
                    int spinnerPositionCompanyName   = fontSizeAdapterComp.getPosition("28");
                    styleSettings.companyNameSpinner.setSelection(spinnerPositionCompanyName);
                }
                styleSettings.companyNameFont = "OpenSans";

                ArrayAdapter applyAreaAdapter;
                // The apply-area spinner moves to the top header entry, found through its string
                // resource. The font size, style and family spinners that follow show that area's
                // defaults.
                applyAreaAdapter = (ArrayAdapter) styleSettings.applyAreaSpinner.getAdapter();
                int spinnerPositionFor       = applyAreaAdapter.getPosition(styleSettings.getString(R.string.TopH));
                styleSettings.applyAreaSpinner.setSelection(spinnerPositionFor);

                ArrayAdapter fontSizeAdapter;
                fontSizeAdapter = (ArrayAdapter) styleSettings.fontSizeSpinner.getAdapter();
                // Matched against topHeaderDefaultFontSize, the same value given to
                // topHeaderFontSize above, so the spinner and the field agree.
                int spinnerPosition      = fontSizeAdapter.getPosition(styleSettings.topHeaderDefaultFontSize);
                styleSettings.fontSizeSpinner.setSelection(spinnerPosition);

                ArrayAdapter fontStyleAdapter;
                fontStyleAdapter = (ArrayAdapter) styleSettings.fontStyleSpinner.getAdapter();
                // The spinner lookups use string resources, while the fields above hold fixed text
                // such as normal and OpenSans, so each side is set on its own.
                int spinnerPositionStyle       = fontStyleAdapter.getPosition(styleSettings.getString(R.string.normal));
                styleSettings.fontStyleSpinner.setSelection(spinnerPositionStyle);

                ArrayAdapter fontFamilyAdapter;
                fontFamilyAdapter = (ArrayAdapter) styleSettings.fontFamilySpinner.getAdapter();
                int spinnerPositionFont       = fontFamilyAdapter.getPosition(styleSettings.getString(R.string.OpenSans));
                styleSettings.fontFamilySpinner.setSelection(spinnerPositionFont);

                ArrayAdapter fontCompanyFontAdapter;
                // The company name font spinner is reset separately from the area font family
                // spinner, also to OpenSans, matching companyNameFont set above.
                fontCompanyFontAdapter = (ArrayAdapter) styleSettings.companyNameStyleSpinner.getAdapter();
                int spinnerPositionCompanyFont       = fontCompanyFontAdapter.getPosition(styleSettings.getString(R.string.OpenSans));
                styleSettings.companyNameStyleSpinner.setSelection(spinnerPositionCompanyFont);

                ArrayAdapter nextEventsDisplayAdapter;
                nextEventsDisplayAdapter = (ArrayAdapter) styleSettings.nextEventsDisplaySpinner.getAdapter();
                // The next-events spinner goes to entry 2, matching nextEventsDisplayCount set to
                // 2 above.
                int spinnerPositionNextEventsDisplay  = nextEventsDisplayAdapter.getPosition("2");
                styleSettings.nextEventsDisplaySpinner.setSelection(spinnerPositionNextEventsDisplay);

                // set switch buttons for enlargeLogo and daySeparator to false
                styleSettings.enlargeLogoSwitch.setChecked(false);
                // Both switches are first cleared; the check below may turn the enlarge switch
                // back on.
                styleSettings.daySeparatorSwitch.setChecked(false);

                // Only the exact text true, ignoring case, counts as rearranged. A null or any
                // other value leaves the enlarge switch unchecked and enabled.
                boolean rearranged = "true".equalsIgnoreCase(styleSettings.rearrangeCompanyLogoState);
                Switch enlargeLogoSwitch = styleSettings.enlargeLogoSwitch;
                if(rearranged){
                    // a rearranged logo is always enlarged
                    enlargeLogoSwitch.setChecked(true);
                    styleSettings.enlargeLogoSwitch.setEnabled(false);
                }
                else{
                    enlargeLogoSwitch.setEnabled(true);
                }

                int myColor;
                GradientDrawable myGradient;
                String colorCode;
                // mutate gives this label's background its own drawable state, so setColor
                // repaints only this swatch and not other views sharing the same drawable
                // resource. The background must be a GradientDrawable, or the cast throws
                // ClassCastException.
                myGradient = (GradientDrawable) styleSettings.fontColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#FF2E2E2E"));
                // Turning the parsed colour into a decimal string and back with Integer.parseInt
                // gives the same int. That includes negative values, which any colour with the top
                // alpha bit set becomes, so nothing changes in the round trip.
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.currEventColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#002E2E2E"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.backgroundColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#DFE2DB"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.statusBarColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#842E3535"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.statusBarBusyColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#b73428"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.topEventColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#00A6A6A6"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.nextEventColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#00A6A6A6"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.logoTitleBackgroundLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#00C7D2E5"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);
                myGradient = (GradientDrawable) styleSettings.logoTitleColorLabel.getBackground().mutate();
                colorCode = String.valueOf(Color.parseColor("#FFFFFF"));
                myColor = Integer.parseInt(colorCode);
                myGradient.setColor(myColor);

                editor3.apply();

                // reset the preview images and the company name
                styleSettings.selectedImageView.setImageResource(R.mipmap.simple);
                // Both file path fields are emptied while the previews show the bundled images, so
                // no user picture stays selected on this screen.
                styleSettings.backgroundFilePath = "";
                styleSettings.logoFilePath = "";
                styleSettings.companyLogoView.setImageResource(R.mipmap.ic_launcher3_border);
                // The text box and the companyName field are both set from CompanyNamePreview, so
                // the visible text and the field agree.
                styleSettings.companyNameEdit.setText(styleSettings.getString(R.string.CompanyNamePreview));
                styleSettings.companyName = styleSettings.getString(R.string.CompanyNamePreview);
                break;
            }
        }
    }
}
