/*
 * Runs the administrator settings screen. onCreate finds every control and reads each setting from
 * the "MyPreferenceFile" preferences, where flags are stored as the strings "true" and "false". It
 * then locks or restores the controls according to the purchased packages, and only after that
 * attaches the listeners. onResume repeats the package check while those listeners are live.
 * Registration follows one of three routes (activation code, verification link, Google sign-in),
 * and preference keys record how far it got and decide which form controls are visible. Restoring
 * a configuration downloads three images whose completion is tracked by boolean arrays shared
 * among their listeners.
 */
package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.ImageResponseListener;
import unnamed.ImageErrorListener;
import unnamed.SettingsHelper;
import unnamed.AdminSettingsClickHandler;
import unnamed.DownloadFailureListener;
import unnamed.RequestQueue;
import unnamed.AppHelpers;
import unnamed.SignInCompleteListener;
import unnamed.ImageDownloadListener;
import unnamed.LogoUploadSuccessListener;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.TopHeaderSuccessListener;
import unnamed.LocaleHelper;
import unnamed.MultiCaseCountDownTimer;
import unnamed.StringJoiner;
import unnamed.AlertDialogBuilder;
import unnamed.CreateUserCompleteListener;
import unnamed.AlertDialog;
import unnamed.Validator;
import unnamed.ActionRunnable2;
import unnamed.ShowPasswordClickListener;
import unnamed.ErrorLogger2;
import unnamed.AdminEmailSender;
import unnamed.AdminSettingsToggleListener;
import unnamed.SettingsClickListener2;
import unnamed.PreferenceToggleListener;
import unnamed.SettingsItemSelectedListener;
import unnamed.ClickActionListener;
import unnamed.AuthErrorMessages;
import unnamed.SettingsSelectionListener;
import unnamed.FirebaseDataListener;
import unnamed.FocusTouchListener;
import unnamed.AdminSettingsActionListener;
import unnamed.RetryPolicy;
import unnamed.VisibilityToggleListener;
import unnamed.SettingsTextWatcher;
import unnamed.ViewHelper;
import unnamed.RoomScheduleHelpers;
import unnamed.AdminSettingsToggleListener2;
import unnamed.VerificationResultHandler;
import unnamed.DisplayOptionToggleListener;
import unnamed.AuthRequestParams;
import unnamed.FlightBoardToggleListener;
import unnamed.NetworkRequest;
import unnamed.VolleyErrorListener;
import unnamed.AnalyticsTracker;
import unnamed.EmailPasswordRequest;
import unnamed.BaseRequest;
import unnamed.MultiClickListener;
import unnamed.MailSendTask;

public class Admin_Settings extends BaseActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Settings switches, looked up in onCreate. Their checked state mirrors the matching
     * "...State" preference strings. onCreate restores that state before any listener is attached,
     * so restoring does not fire them. onResume and disableFeatures change the state after
     * attachment, so each change there fires the listener bound in onCreate.
     */
    public Switch checkInSwitch, bookRoomSwitch, mainScreenOrientationSwitch, hideEmailsSummarySwitch, showTodaysNextEventsSwitch,
            showOnlyAcceptedEventsSwitch, showPrivateSubjectSwitch, organizerSwitch, attendeesSwitch, releaseSwitch, flightBoardSwitch,
            connDetailsSwitch, ledStripsSwitch, rfidAuthSwitch, displayDefaultSubSwitch, cancelEventUpdateSwitch, updateOrganizerSwitch,
            hideLocationFromEventSwitch, updateAttendeeSwitch, updateReportingPersonSwitch, screenOnOffTimerSwitch, acousticSignalSwitch,
            showDescriptionFromEventSwitch, attendeeInfoSwitch, attendeeInfoEmailSwitch, hideMenuBarSwitch, dailyBlocksSwitch,
            displayAttendeesSwitch, displayOnlyLogoSwitch, calendarDisconnectionSwitch;

    /**
     * Dialog button labels. onCreate and onResume replace these defaults with localized strings,
     * and showHtmlDialog and showPermissionDialog read okButtonLabel when they build their
     * positive button.
     */
    public String cancelButtonLabel = "Cancel";
    public String okButtonLabel = "Ok";
    /**
     * Locale tag used for the 12-hour time display in onCreate. Only onCreate's language block
     * reassigns it, and that block runs after the time texts are formatted, so that formatting
     * always sees "US". onResume never changes it.
     */
    public String localeCode = "US";

    /**
     * Registration and password buttons. Which of them are visible depends on the registration
     * stage that onCreate rebuilds from preferences.
     */
    public Button passwordButton, clearButton1, clearButton2, registerButton, removePasswordButton, completeRegisterButton,
            resendCodeButton, resetCustomHeaderButton, showMoreLessButton, sendWebDetailsButton;
    /**
     * Text fields. Each settings field is filled from preferences before its TextWatcher is
     * attached in onCreate.
     */
    public EditText password1Edit, password2Edit, emailEdit, email2Edit, emailConfCodeEdit, locationEdit, seatCapacityEdit,
            currentEventEdit, nextEventEdit, contactInfoEdit, checkedInByEdit, currentlyAvailableEdit, firstNameEdit, lastNameEdit,
            meetBookSubjectEdit, flightBoardPasswordEdit, displayDefaultSubEdit, reportingPersonEmailEdit;

    /**
     * Progress dialogs closed by showErrorAndDismiss and by a failed Google sign-in. Every use
     * checks both for null and for isShowing before dismissing.
     */
    public ProgressDialog progressDialog, registrationProgressDialog;

    /**
     * Setting values as read in onCreate. Flags are "true"/"false" strings compared with
     * equalsIgnoreCase, times are "HH:mm" text, and counts such as noOfRegularEvents or
     * autoReleaseTime are spinner labels. onResume rereads only attendeeInfoState and
     * attendeeInfoEmailState; language is read once in onCreate.
     */
    public String activationCode, checkInState, bookroomState, appPassword, autoReleaseTime, dateFormat, noOfRegularEvents, language,
            cancelEventUpdateState, updateOrganizerState, updateAttendeeState, updateReportingPersonState, screenOnOffTimerState,
            screenOnTimerState, screenOffTimerState, hideLocationFromEventsState, acousticSignalState, showDescriptionFromEventsState,
            attendeeInfoState, attendeeInfoEmailState, hideMenuBarState, calendarDisconnectionNotifyState, noOfAllDayEvents,
            mainScreenOrientState, hideEmailsFromSummaryState, showTodaysNextEventsState, showOnlyAcceptedEventsState,
            attendeeInfoOnScreenState, rearrangeCompanyLogoState, showPrivateSubjectState, organizerState, attendeesState,
            releaseState, flightBoardState, connDetailsState, ledStripsState, displayDefaultSubState, rfidAuthState, dailyBlocksState,
            morningBlockStartTime, morningBlockEndTime, afternoonBlockStartTime, afternoonBlockEndTime, fullDayBlockStartTime,
            fullDayBlockEndTime;

    /**
     * Views with these names are shown and hidden as the registration form moves between stages in
     * onCreate, showRegisteredLayout and onVerificationLinkRegistered. vsrvr5 and vsrvr14 also
     * serve as layout anchors.
     */
    public View vsrvr2, vsrvr3, vsrvr4, vsrvr5, vsrvr6, vsrvr7, vsrvr8, vsrvr11, vsrvr12, vsrvr13, vsrvr14, vsrvr15;
    public LinearLayout linLayout1, cstmHeadLayout, linLayout3, checkinAutoReleaseLayout, screenTimerLayout, linLayout1StpSec,
            linLayout4StpSec, linLayout5StpSec;

    /**
     * Spinners whose selection is set from the stored label through the adapter's getPosition.
     * sportsSpinner is bound to the LED strips layout and is set by setLedStripSelection.
     */
    public Spinner autoReleaseSpinner, dateFormatSpinner, regularEventSpinner, allDayEventSpinner, languageSpinner, sportsSpinner;

    /**
     * Reference to this activity, used where a Context or Activity is handed to toasts, Task
     * listeners and the Play services check.
     */
    public final Admin_Settings self = this;
    public int count = 0;
    public Date registrationDate;
    public boolean pendingSignIn = false;
    public boolean pendingSignUp = false;

    public TextView subBulletText8, subBulletText9, subBulletText10, subBulletText11, subBulletText12, subPriceInfoText8,
            subPriceInfoText9, subPriceInfoText10, subPriceInfoText11, readMoreText, receiveEmailText, infoAdmin7Text, headerText,
            labelText13, labelText14, labelText15, labelText22, mainScreenOrientationText, hideEmailsSummaryText,
            showTodaysNextEventsText, updateOrganizerText, updateAttendeeText, updateReportingPersonText, attendeeInfoEmailText,
            screenOnTimeText, screenOffTimeText, ledStripsText, hideMenuBarText, rfidAuthText, morningStartTimeText, morningEndTimeText,
            afternoonStartTimeText, afternoonEndTimeText, fullDayStartTimeText, fullDayEndTimeText, morningStartHeadingText,
            morningEndHeadingText, afternoonStartHeadingText, afternoonEndHeadingText, fullDayStartHeadingText, fullDayEndHeadingText,
            sendWebDetailsText;

    public RelativeLayout regularEventLayout, allDayEventLayout, autoReleaseLayout, backendLayout, hideMenuBarLayout, ledStripsLayout;

    /**
     * Help buttons. Each one is wired in onCreate to a listener instance that carries its own byte
     * tag.
     */
    public ImageButton helpButton1, helpButton2, helpButton3, helpButton4, helpButton5, helpButton6, helpButton7, helpButton8,
            helpButton9, helpButton10, helpButton12, helpButton13, helpButton14, helpButton15, helpButton16, helpButton17,
            helpButton18, helpButton19, helpButton20, helpButton21, helpButton22, helpButton23, helpButton24, helpButton25,
            hideLocationHelpButton, helpButton26, helpButton27, helpButton28, helpButton30, helpButton31, displayHelpButton,
            buttonsHelpButton, attendeesHelpButton, onlyLogoHelpButton, sendWebDetailsIcon;
    public ImageView uploadConfigImage, downloadConfigImage;

    /**
     * Created in onCreate before any other use. onActivityResult records the Google sign-in
     * registration through it, so it has to exist before a sign-in result can arrive.
     */
    public AnalyticsTracker mLogger;
    /**
     * Layout params taken in onCreate from vsrvr14 and linLayout3. Later addRule calls change
     * these same objects, and setLayoutParams hands them back, so every BELOW rule accumulates on
     * one shared instance.
     */
    public RelativeLayout.LayoutParams relParam2, relParam;
    public AlertDialog alertDialog = null;

    public Admin_Settings() {
        new ArrayList<>();
    }

    /**
     * Builds a string from the first three characters of m, interleaved with fixed text: "B1" +
     * char0 + "2" + char1 + "m" + char2. For m = "xyz@host" the result is "B1x2ymz". A null m, or
     * one shorter than three characters, makes substring throw. The exception is logged and the
     * method returns the empty string it started with, so callers never receive an exception.
     */
    public static String createBackendAdminPassword(String m) {
        String name = "";
        try {
            name = "B1" + m.substring(0, 1) + "2" + m.substring(1, 2) + "m" + m.substring(2, 3);
            Log.d("firebasevaluesadmin", "createBackendAdminPassword password created");
            return name;
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder("createBackendAdminPassword e : "), "firebasevaluesadmin");
            return name;
        }
    }

    /**
     * Parses a color string with Color.parseColor and returns the packed ARGB int as decimal text.
     * "#FF0000" gives "-65536", because opaque red is 0xFFFF0000 and Java ints are signed. Text
     * that cannot be parsed throws IllegalArgumentException to the caller.
     */
    public static String toColorValue(String value) {
        return String.valueOf(Color.parseColor(value));
    }

    /**
     * Reverse of toColorValue: parses decimal int text and prints it as '#' followed by eight
     * upper-case hex digits. "-65536" gives "#FFFF0000" and "255" gives "#000000FF". Non-numeric
     * text throws NumberFormatException.
     */
    public static String formatHexColor(String value) {
        return String.format("#%08X", Integer.valueOf(Integer.parseInt(value)));
    }

    /**
     * Sends no mail itself. It fills a fireBase record for this device and user with the
     * FirstName/LastName preferences, the given email and the app versionName, marks the account
     * as created with a verification email sent, and then calls saveUserData(true, true, true).
     * Any failure is swallowed and nothing is saved. That includes a failed package lookup, or a
     * null activationCode reaching equals after the other fields were already set.
     */
    public final void sendVerificationEmail(String uID, String email, String activationCode) {
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        preferences.edit();
        fireBase fBase = new fireBase();
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            fBase.userKey = AppContext.getInstance().getDeviceIdentifier();
            fBase.userId = uID;
            fBase.buildNumber = versionName;
            fBase.firstName = preferences.getString("FirstName", "");
            fBase.companyName2 = preferences.getString("LastName", "");
            fBase.email = email;
            fBase.firebaseAccountCreated = "true";
            fBase.intensiveFreeUser = "false";
            fBase.verificationEmailSent = "true";
            // "verificationEmailResend" is used as a sentinel, not as a real code. The same value
            // makes onVerificationLinkRegistered skip the welcome email.
            if (activationCode.equals("verificationEmailResend")) {
                fBase.verificationEmailResent = "true";
            }
            try {
                // The stored value is the email, an underscore, then the derived string. For
                // "xyz@host" that is "xyz@host_B1x2ymz". The inner try lets the save below go
                // ahead even if this step throws.
                fBase.emailAndBackendAdminPassword = email + "_" + createBackendAdminPassword(email);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            fBase.registrationMethod = "Firebase email verification link";
            fBase.manuallyRegisterUser = "False";
            fBase.saveUserData(true, true, true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void attachBaseContext(Context baseContext) {
        // super has to run first so that the base context is attached before LocaleHelper.apply
        // works on this activity.
        super.attachBaseContext(baseContext);
        LocaleHelper.apply(this);
    }

    /**
     * Shows a dialog that cannot be cancelled. Its message is the given Spanned text, and a single
     * positive button carries a ClickActionListener with tag 2 that receives the same text. After
     * show(), the message view is looked up and given size 20 and LinkMovementMethod, so links
     * inside the HTML can be tapped. The button is then restyled.
     */
    public final void showHtmlDialog(Spanned spanned) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = (AlertParams) builder.alertParams;
        params.cancelable = false;
        params.message = spanned;
        builder.setPositiveButton(okButtonLabel, new ClickActionListener(this, spanned, (byte) 2));
        AlertDialog alert = builder.create();
        alert.show();
        TextView tv = (TextView) AppHelpers.findDialogView(alert, android.R.id.message);
        tv.setTextSize(20.0F);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // -2 is LayoutParams.WRAP_CONTENT for both width and height. The margins put 20 px on the
        // left and top and 10 px on the right.
        LinearLayout.LayoutParams param2LayoutParams = new LinearLayout.LayoutParams(-2, -2);
        param2LayoutParams.setMargins(20, 20, 10, 0);
        // -1 is the value Android uses for the positive button, the only button this dialog adds.
        Button btn = AppHelpers.styleDialogButton(alert, -1, 20.0F, param2LayoutParams);
        btn.setPadding(20, 0, 20, 0);
        AppHelpers.setButtonStyle(R.drawable.rounded_corner_gray_backgrnd, btn, "#ffffff");
    }

    /**
     * Starts account creation with FirebaseAuth. The email comes from emailEdit, but the password
     * is the one stored under "firebaseAuthenticationPassword", not anything typed on screen. Both
     * names are normalised to one capital followed by lower case ("aLICE" becomes "Alice"). The
     * names, email, uid, accountKey, editor and preferences are then handed to a
     * VerificationResultHandler that the completion listener receives.
     */
    public final void createFirebaseUser(String accountKey) {
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = preferences.edit();
        String uid = MainActivity.appUserId;
        String email = emailEdit.getText().toString();
        String firstName = firstNameEdit.getText().toString();
        String lastName = lastNameEdit.getText().toString();
        // substring(0, 1) needs at least one character, so the empty case is skipped and an empty
        // name stays empty.
        if (firstName != null && !firstName.equalsIgnoreCase("") && firstName.length() > 0) {
            firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
        }
        if (lastName != null && !lastName.equalsIgnoreCase("") && lastName.length() > 0) {
            lastName = lastName.substring(0, 1).toUpperCase() + lastName.substring(1).toLowerCase();
        }
        fireBase fBase = new fireBase();
        String password = preferences.getString("firebaseAuthenticationPassword", "");
        String displayName = StringJoiner.join(firstName, " ", lastName);
        VerificationResultHandler handler = new VerificationResultHandler();
        handler.settingsScreen = this;
        handler.hostContext = editor;
        handler.firstName = firstName;
        handler.lastName = lastName;
        handler.email = email;
        handler.uid = uid;
        handler.accountKey = accountKey;
        handler.preferences = preferences;
        fBase.auth = FirebaseAuth.getInstance();
        // If either the email or the stored password is empty, no request is made and the method
        // returns without any message.
        if (email != null && !email.isEmpty() && password != null && !password.isEmpty()) {
            Task task = fBase.auth.createUserWithEmailAndPassword(email, password);
            Admin_Settings activity = self;
            // The activity-scoped overload removes the listener when the activity stops, so a
            // result that arrives after that is not delivered here.
            task.addOnCompleteListener(activity, new CreateUserCompleteListener(fBase, displayName, handler, email, password, activity));
        }
    }

    /**
     * Looks up the stored admin email in the Realtime Database under Lookup_Tables and reports the
     * outcome to an AdminEmailSender built for currentActivity and acceptedTab. The key is
     * Validator.toKey applied to the "aap_email_adminSetting" preference of currentActivity.
     */
    public final void checkAdminLookup(Activity currentActivity, boolean acceptedTab) {
        fireBase fBase = new fireBase();
        AdminEmailSender emailSender = new AdminEmailSender(this, currentActivity, acceptedTab);
        String adminEmailText = Validator.toKey(currentActivity.getSharedPreferences("MyPreferenceFile", 0)
                .getString("aap_email_adminSetting", ""));
        DatabaseReference lookupReference = (fBase.rootReference = FirebaseDatabase.getInstance().getReference()).child("Lookup_Tables");
        // filterBypassed is tested before debugBuild, so when both are true the Non_Google_Play
        // table is used. The full path is
        // Lookup_Tables/<table>/Admin_Email_Password_Key_Map/<key>.
        fBase.rootReference = ErrorLogger2.childPath(lookupReference,
                Toggle.filterBypassed ? "Non_Google_Play_Customer_Lookup"
                : Toggle.debugBuild ? "Home_Office_Customer_Lookup" : "Google_Play_Customer_Lookup",
                "Admin_Email_Password_Key_Map", adminEmailText);
        // The countdown is started before the read is issued and is passed to the listener
        // together with the same emailSender, so both the timeout and the database answer lead to
        // that sender. A single-value listener fires once and is then dropped.
        CountDownTimer timer = new MultiCaseCountDownTimer(emailSender).start();
        fBase.rootReference.addListenerForSingleValueEvent(new FirebaseDataListener(timer, emailSender, (byte) 1));
    }

    /** The three image downloads of a settings restore have ended: same as showErrorAndDismiss. */
    public final void onDownloadsFinished() {
        showErrorAndDismiss();
    }

    /** The admin's e-mail is verified: same as showRegisteredLayout. */
    public final void onRegistrationSubmitted() {
        showRegisteredLayout();
    }

    /**
     * Shows the InfoAdmin12 toast and closes progressDialog if it is showing. downloadImages calls
     * it from a catch block only when the other two image flags are already true.
     * onDownloadsFinished forwards here.
     */
    public final void showErrorAndDismiss() {
        String message = getString(R.string.InfoAdmin12);
        Toast.makeText(self, message, Toast.LENGTH_SHORT).show();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Marks this device's user record as activated through the Google API and saves it. Names and
     * email come from preferences and userId from MainActivity.appUserId. It then has a fresh
     * fireBase load connection data for the same device identifier, with a ViewHelper (tag 2)
     * carrying the signed-in account. An exception at any step is printed and skips every step
     * after it.
     */
    public final void handleGoogleAccount(GoogleSignInAccount account) {
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        preferences.edit();
        fireBase fBase = new fireBase();
        try {
            fBase.userKey = AppContext.getInstance().getDeviceIdentifier();
            fBase.userId = MainActivity.appUserId;
            fBase.firstName = preferences.getString("FirstName", "");
            fBase.companyName2 = preferences.getString("LastName", "");
            fBase.email = preferences.getString("aap_email_adminSetting", "");
            fBase.googleApiActivation = "true";
            fBase.saveUserData(true, true, true);
            String deviceId = AppContext.getInstance().getDeviceIdentifier();
            new fireBase().loadConnectionData(deviceId, true, false, false, false, this, new ViewHelper(this, account, (byte) 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs in with the admin email and the password kept in preferences, enabling
     * completeRegisterButton first. With Play services usable, the FirebaseAuth SDK is used, and
     * its result reaches a SettingsHelper holding the account, fBase and both credentials. Without
     * them, callFirebaseAuthApi runs with signUp false, retry count 1 and resendVerification true,
     * which selects the verifyPassword REST endpoint.
     */
    public final void signInWithPassword(GoogleSignInAccount account) {
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        preferences.edit();
        String inviteeAddress = preferences.getString("aap_email_adminSetting", "");
        fireBase fBase = new fireBase();
        String password = preferences.getString("firebaseAuthenticationPassword", "");
        completeRegisterButton.setEnabled(true);
        Admin_Settings activity = self;
        if (!fireBase.isPlayServicesUsable(activity)) {
            // without Play services the REST API is used instead
            callFirebaseAuthApi(inviteeAddress, password, false, 1, true);
            return;
        }
        // Tag 2 for SettingsHelper and tag 4 for SignInCompleteListener pick this sign-in case
        // inside their shared classes.
        SettingsHelper signInHandler = new SettingsHelper(this, account, fBase, inviteeAddress, password, (byte) 2);
        (fBase.auth = FirebaseAuth.getInstance()).signInWithEmailAndPassword(inviteeAddress, password)
                .addOnCompleteListener(activity, new SignInCompleteListener(fBase, signInHandler, (byte) 4));
    }

    /**
     * Turns off room booking, automatic release and check-in. It writes "false" for bookroomState,
     * releaseState, checkInState and autoReleaseState, unchecks the three switches and greys out
     * the subject field and the auto-release spinner. onResume calls it whenever the logo-only
     * switch is checked.
     */
    public final void disableFeatures() {
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        editor.putString("bookroomState", "false");
        bookRoomSwitch.setChecked(false);
        meetBookSubjectEdit.setEnabled(false);
        AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, meetBookSubjectEdit);
        editor.putString("releaseState", "false");
        releaseSwitch.setChecked(false);
        editor.putString("checkInState", "false");
        editor.putString("autoReleaseState", "false");
        checkInSwitch.setChecked(false);
        autoReleaseSpinner.setEnabled(false);
        autoReleaseLayout.setBackground(getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
        // The setChecked calls above have already fired the switch listeners. Because this apply
        // comes last, the four "false" values are what end up stored for these keys, even if a
        // listener wrote them meanwhile.
        editor.apply();
    }

    public final void downloadImages(String user, String needToDownload) {
        Context context = self;
        // One-element arrays rather than plain booleans, so that the listeners and the catch
        // blocks all change the same value after this method has returned.
        boolean[] backgroundBoolean = {false};
        boolean[] logoBoolean = {false};
        boolean[] topHeaderBoolean = {false};
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();

        // background image
        try {
            String deviceId = AppContext.getInstance().getDeviceIdentifier();
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageRef = storage.getReference()
                    .child("images/" + user + "/" + needToDownload + "/" + deviceId + "/Background_Image.png");
            File rootPath;
            File localFile;
            // From API 29 the folder lies under the app-specific Documents directory from
            // getExternalFilesDir. Below that it is under the shared external storage root, which
            // is used only when its state is "mounted" (Environment.MEDIA_MOUNTED).
            if (Build.VERSION.SDK_INT >= 29) {
                rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/APP_DATA_Meeting_Room_Schedule/" + needToDownload);
                // The empty file is created only together with a new folder. When the folder
                // already exists, the path is reused and getFile writes the download into it.
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Background_Image.png");
                    localFile.createNewFile();
                } else {
                    localFile = new File(rootPath, "Background_Image.png");
                }
            } else if ("mounted".equals(Environment.getExternalStorageState())) {
                rootPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/APP_DATA_Meeting_Room_Schedule/" + needToDownload);
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Background_Image.png");
                    localFile.createNewFile();
                } else {
                    localFile = new File(rootPath, "Background_Image.png");
                }
            } else {
                // Below API 29 with storage not mounted, both stay null, and the null file is
                // still passed to getFile.
                localFile = null;
                rootPath = null;
            }
            // The success listener receives this download's flag first, then the other two, plus
            // the editor and the folder. The failure listener receives the same flags in that
            // order with tag 0.
            storageRef.getFile(localFile)
                    .addOnSuccessListener(new ImageDownloadListener(this, editor, rootPath, backgroundBoolean, logoBoolean, topHeaderBoolean))
                    .addOnFailureListener(new DownloadFailureListener(this, backgroundBoolean, logoBoolean, topHeaderBoolean, (byte) 0));
        } catch (Exception e) {
            // Reached when something throws before the request is issued, for example
            // createNewFile. The request's listeners then never run, so this block marks its own
            // flag and closes out only if the other two downloads are already marked.
            Log.d("StorageReference", String.valueOf(e));
            Toast.makeText(this, getString(R.string.backgroundNotFound), Toast.LENGTH_LONG).show();
            backgroundBoolean[0] = true;
            if (logoBoolean[0] && topHeaderBoolean[0]) {
                showErrorAndDismiss();
            }
        }

        // company logo
        try {
            String deviceIdLogoImg = AppContext.getInstance().getDeviceIdentifier();
            StorageReference storageRefLogo = FirebaseStorage.getInstance().getReference()
                    .child("images/" + user + "/" + needToDownload + "/" + deviceIdLogoImg + "/Company_Logo.png");
            File localFileLogo;
            File rootPathLogo;
            // Same folder rules as for the background with the API test reversed; the resulting
            // paths are identical.
            if (Build.VERSION.SDK_INT < 29) {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    rootPathLogo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/APP_DATA_Meeting_Room_Schedule/" + needToDownload);
                    if (!rootPathLogo.exists()) {
                        rootPathLogo.mkdirs();
                        localFileLogo = new File(rootPathLogo, "Company_Logo.png");
                        localFileLogo.createNewFile();
                    } else {
                        localFileLogo = new File(rootPathLogo, "Company_Logo.png");
                    }
                } else {
                    localFileLogo = null;
                    rootPathLogo = null;
                }
            } else {
                rootPathLogo = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/APP_DATA_Meeting_Room_Schedule/" + needToDownload);
                if (!rootPathLogo.exists()) {
                    rootPathLogo.mkdirs();
                    localFileLogo = new File(rootPathLogo, "Company_Logo.png");
                    localFileLogo.createNewFile();
                } else {
                    localFileLogo = new File(rootPathLogo, "Company_Logo.png");
                }
            }
            // Logo listeners get logoBoolean first and use tag 1, so the failure handler can tell
            // this download from the other two.
            storageRefLogo.getFile(localFileLogo)
                    .addOnSuccessListener(new LogoUploadSuccessListener(this, editor, rootPathLogo, logoBoolean, backgroundBoolean, topHeaderBoolean))
                    .addOnFailureListener(new DownloadFailureListener(this, logoBoolean, backgroundBoolean, topHeaderBoolean, (byte) 1));
        } catch (Exception e) {
            Log.d("StorageReference", String.valueOf(e));
            Toast.makeText(context, getString(R.string.logoNotFound), Toast.LENGTH_LONG).show();
            logoBoolean[0] = true;
            if (backgroundBoolean[0] && topHeaderBoolean[0]) {
                showErrorAndDismiss();
            }
        }

        // top header info picture
        File localFileTopHeader = null;
        // localFileTopHeader is declared just above with null so that it is still defined on the
        // unmounted branch, which assigns only the folder.
        try {
            String deviceIdTopHeader = AppContext.getInstance().getDeviceIdentifier();
            StorageReference storageRefTopHeader = FirebaseStorage.getInstance().getReference()
                    .child("images/" + user + "/" + needToDownload + "/" + deviceIdTopHeader + "/Top_Header_Info_Picture.png");
            File rootPathTopHeader;
            if (Build.VERSION.SDK_INT < 29) {
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    rootPathTopHeader = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/APP_DATA_Meeting_Room_Schedule/" + needToDownload);
                    if (!rootPathTopHeader.exists()) {
                        rootPathTopHeader.mkdirs();
                        localFileTopHeader = new File(rootPathTopHeader, "Top_Header_Info_Picture.png");
                        localFileTopHeader.createNewFile();
                    } else {
                        localFileTopHeader = new File(rootPathTopHeader, "Top_Header_Info_Picture.png");
                    }
                } else {
                    rootPathTopHeader = null;
                }
            } else {
                rootPathTopHeader = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        + "/APP_DATA_Meeting_Room_Schedule/" + needToDownload);
                if (!rootPathTopHeader.exists()) {
                    rootPathTopHeader.mkdirs();
                    localFileTopHeader = new File(rootPathTopHeader, "Top_Header_Info_Picture.png");
                    localFileTopHeader.createNewFile();
                } else {
                    localFileTopHeader = new File(rootPathTopHeader, "Top_Header_Info_Picture.png");
                }
            }
            storageRefTopHeader.getFile(localFileTopHeader)
                    .addOnSuccessListener(new TopHeaderSuccessListener(this, editor, rootPathTopHeader, topHeaderBoolean, backgroundBoolean, logoBoolean))
                    .addOnFailureListener(new DownloadFailureListener(this, topHeaderBoolean, backgroundBoolean, logoBoolean, (byte) 2));
        } catch (Exception e) {
            // Same bookkeeping as the other two catches, but without logging the exception.
            Toast.makeText(this, getString(R.string.roomAmenitiesNotFound), Toast.LENGTH_LONG).show();
            topHeaderBoolean[0] = true;
            if (backgroundBoolean[0] && logoBoolean[0]) {
                showErrorAndDismiss();
            }
        }
    }

    /**
     * Handles two request codes. 1 is the Google sign-in result and 2 is the return from the
     * overlay-permission screen; any other code is ignored after super. For 2,
     * Settings.canDrawOverlays decides between showPermissionDialog and the AdminSettingsToast14
     * toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            if (requestCode == 2) {
                if (Settings.canDrawOverlays(this)) {
                    showPermissionDialog();
                    return;
                }
                AppHelpers.showToast(this, R.string.AdminSettingsToast14, getApplicationContext(), 1);
            }
            return;
        }
        // getResult(ApiException.class) throws ApiException when sign-in failed or was cancelled.
        // That jumps to the catch, which closes the registration progress dialog and explains the
        // problem in a dialog.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
            SharedPreferences.Editor editor = preferences.edit();
            fireBase fBase = new fireBase();
            String firstName;
            String lastName;
            // A missing given or family name becomes an empty string in the stored record, but
            // leaves the FirstName/LastName preferences and fields untouched. showRegisteredLayout
            // later saves whatever those fields already held.
            if (account.getGivenName() != null) {
                firstName = account.getGivenName();
                editor.putString("FirstName", firstName);
                firstNameEdit.setText(firstName);
            } else {
                firstName = "";
            }
            if (account.getFamilyName() != null) {
                lastName = account.getFamilyName();
                editor.putString("LastName", lastName);
                lastNameEdit.setText(lastName);
            } else {
                lastName = "";
            }
            try {
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                fBase.userKey = AppContext.getInstance().getDeviceIdentifier();
                fBase.buildNumber = versionName;
                // userId here comes from the "aap_UserID" preference, while the other registration
                // paths take MainActivity.appUserId.
                fBase.userId = preferences.getString("aap_UserID", "");
                fBase.firstName = firstName;
                fBase.companyName2 = lastName;
                fBase.email = account.getEmail();
                fBase.userSuccessfullyRegistered = "true";
                fBase.intensiveFreeUser = "false";
                fBase.registrationMethod = "Google API";
                fBase.manuallyRegisterUser = "False";
                try {
                    String backendPass = createBackendAdminPassword(account.getEmail());
                    fBase.emailAndBackendAdminPassword = account.getEmail() + "_" + backendPass;
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                // saveUserData gets (true, false, true) here, against (true, true, true) in
                // sendVerificationEmail and handleGoogleAccount. The surrounding try guards only
                // the record and the analytics, so a failure there still lets the preferences
                // below be written.
                fBase.saveUserData(true, false, true);
                mLogger.setUserProperty("Registration_Status_Prop", "Google_Api_Activation");
                mLogger.logEvent("Google_Api_Activation", "Admin_Settings");
                mLogger.logSimpleEvent("Pressed_Registration", "");
            } catch (Exception ignored) {
            }
            // With registrationMethod "googleSignInApi" and firebaseUserEmailVerified "true", the
            // next onCreate shows the registered layout directly.
            editor.putString("firebaseUserEmailVerified", "true");
            editor.putString("aap_email_adminSetting", account.getEmail());
            editor.putString("registrationMethod", "googleSignInApi");
            editor.apply();
            // emailEdit has to hold the account email before showRegisteredLayout, which reads the
            // field and stores it as aap_email_adminSetting. signInWithPassword then reads that
            // preference together with the stored password.
            emailEdit.setText(account.getEmail());
            showRegisteredLayout();
            signInWithPassword(account);
        } catch (ApiException e) {
            if (registrationProgressDialog != null && registrationProgressDialog.isShowing()) {
                registrationProgressDialog.dismiss();
            }
            // The plain "\n" breaks are turned into <br> because Html.fromHtml treats newlines as
            // ordinary whitespace.
            showHtmlDialog(Html.fromHtml(getString(R.string.AdminSettingsToast13).replace("\n", "<br>")));
        }
    }

    /**
     * Builds the whole screen in a fixed order. It looks up the views, hides the subscription
     * texts, reads preferences, fills the fields and applies the language. It then restores or
     * locks controls according to package1Purchased, sets the registration stage, and only at the
     * end attaches listeners and watchers. Keeping the listeners last means the setChecked and
     * setText calls used for restoring do not fire them.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_admin_settings);

        passwordButton = (Button) findViewById(R.id.btnpwd);
        clearButton1 = (Button) findViewById(R.id.btnClr1);
        clearButton2 = (Button) findViewById(R.id.btnClr2);
        resetCustomHeaderButton = (Button) findViewById(R.id.btnRestCstmHdr);
        registerButton = (Button) findViewById(R.id.btnRegister);
        completeRegisterButton = (Button) findViewById(R.id.btnCompRegister);
        resendCodeButton = (Button) findViewById(R.id.btnResendCode);
        removePasswordButton = (Button) findViewById(R.id.btnRemovePass);
        showMoreLessButton = (Button) findViewById(R.id.showMoreLess);
        sendWebDetailsButton = (Button) findViewById(R.id.b_sendAdminWebDetails);

        password1Edit = (EditText) findViewById(R.id.editPwd1);
        // The show-password buttons may be absent from the layout, hence the null checks. Tags 0
        // and 1 tell the two listener instances apart.
        ImageButton showPass1 = (ImageButton) findViewById(R.id.btn_show_password1);
        if (showPass1 != null) {
            showPass1.setOnClickListener(new ShowPasswordClickListener(this, showPass1, (byte) 0));
        }
        password2Edit = (EditText) findViewById(R.id.editPwd2);
        ImageButton showPass2 = (ImageButton) findViewById(R.id.btn_show_password2);
        if (showPass2 != null) {
            showPass2.setOnClickListener(new ShowPasswordClickListener(this, showPass2, (byte) 1));
        }

        firstNameEdit = (EditText) findViewById(R.id.editFname);
        lastNameEdit = (EditText) findViewById(R.id.editLname);
        emailEdit = (EditText) findViewById(R.id.editEmail);
        email2Edit = (EditText) findViewById(R.id.editEmail2);
        emailConfCodeEdit = (EditText) findViewById(R.id.editEmailConfCode);
        locationEdit = (EditText) findViewById(R.id.etLocation);
        seatCapacityEdit = (EditText) findViewById(R.id.et_seatCapacity);
        meetBookSubjectEdit = (EditText) findViewById(R.id.etMeetBookFromTabSub);
        flightBoardPasswordEdit = (EditText) findViewById(R.id.etFlightBoardGroupPassword);
        displayDefaultSubEdit = (EditText) findViewById(R.id.DisplayDefaultSub);
        currentlyAvailableEdit = (EditText) findViewById(R.id.etCurrentlyavailable);
        checkedInByEdit = (EditText) findViewById(R.id.etCheckedInBy);
        currentEventEdit = (EditText) findViewById(R.id.etCurrentEvent);
        nextEventEdit = (EditText) findViewById(R.id.etNextEvent);
        contactInfoEdit = (EditText) findViewById(R.id.etContactInfo);
        reportingPersonEmailEdit = (EditText) findViewById(R.id.ReportingPersonEmail);

        helpButton1 = (ImageButton) findViewById(R.id.HelpImage1);
        helpButton2 = (ImageButton) findViewById(R.id.HelpImage2);
        helpButton3 = (ImageButton) findViewById(R.id.HelpImage3);
        helpButton4 = (ImageButton) findViewById(R.id.HelpImage4);
        helpButton5 = (ImageButton) findViewById(R.id.HelpImage5);
        helpButton6 = (ImageButton) findViewById(R.id.HelpImage6);
        helpButton7 = (ImageButton) findViewById(R.id.HelpImage7);
        helpButton8 = (ImageButton) findViewById(R.id.HelpImage8);
        helpButton9 = (ImageButton) findViewById(R.id.HelpImage9);
        helpButton10 = (ImageButton) findViewById(R.id.HelpImage10);
        helpButton12 = (ImageButton) findViewById(R.id.HelpImage12);
        helpButton13 = (ImageButton) findViewById(R.id.HelpImage13);
        helpButton14 = (ImageButton) findViewById(R.id.HelpImage14);
        helpButton15 = (ImageButton) findViewById(R.id.HelpImage15);
        helpButton16 = (ImageButton) findViewById(R.id.HelpImage16);
        helpButton17 = (ImageButton) findViewById(R.id.HelpImage17);
        helpButton18 = (ImageButton) findViewById(R.id.HelpImage18);
        helpButton19 = (ImageButton) findViewById(R.id.HelpImage19);
        helpButton20 = (ImageButton) findViewById(R.id.HelpImage20);
        helpButton21 = (ImageButton) findViewById(R.id.HelpImage21);
        helpButton22 = (ImageButton) findViewById(R.id.HelpImage22);
        helpButton23 = (ImageButton) findViewById(R.id.HelpImage23);
        helpButton24 = (ImageButton) findViewById(R.id.HelpImage24);
        helpButton25 = (ImageButton) findViewById(R.id.HelpImage25);
        helpButton26 = (ImageButton) findViewById(R.id.HelpImage26);
        helpButton27 = (ImageButton) findViewById(R.id.HelpImage27);
        helpButton28 = (ImageButton) findViewById(R.id.HelpImage28);
        hideLocationHelpButton = (ImageButton) findViewById(R.id.ib_HideLocationFromEvent);
        displayHelpButton = (ImageButton) findViewById(R.id.HelpImageDisplay);
        buttonsHelpButton = (ImageButton) findViewById(R.id.HelpImageButtons);
        attendeesHelpButton = (ImageButton) findViewById(R.id.HelpImageDisplayAttendees);
        onlyLogoHelpButton = (ImageButton) findViewById(R.id.HelpImageDisplayOnlyLogo);
        helpButton30 = (ImageButton) findViewById(R.id.HelpImage30);
        helpButton31 = (ImageButton) findViewById(R.id.HelpImage31);
        sendWebDetailsIcon = (ImageButton) findViewById(R.id.iv_sendAdminWebDetails);
        uploadConfigImage = (ImageView) findViewById(R.id.uploadConfigBtnImage);
        downloadConfigImage = (ImageView) findViewById(R.id.downloadConfigBtnImage);

        linLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        linLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
        cstmHeadLayout = (LinearLayout) findViewById(R.id.cstmheadlayout);
        regularEventLayout = (RelativeLayout) findViewById(R.id.regularEventlayout);
        allDayEventLayout = (RelativeLayout) findViewById(R.id.allDayEventlayout);
        hideMenuBarLayout = (RelativeLayout) findViewById(R.id.rl_hideMenuBar);
        autoReleaseLayout = (RelativeLayout) findViewById(R.id.spAutoReleaseLayout);
        checkinAutoReleaseLayout = (LinearLayout) findViewById(R.id.ll_checkinAutoRelease);
        screenTimerLayout = (LinearLayout) findViewById(R.id.ll_screenTimer);
        linLayout1StpSec = (LinearLayout) findViewById(R.id.ll_linearLayout1);
        LinearLayout linLayout2StpSec = (LinearLayout) findViewById(R.id.ll_linearLayout2);
        LinearLayout linLayout3StpSec = (LinearLayout) findViewById(R.id.ll_linearLayout3);
        linLayout4StpSec = (LinearLayout) findViewById(R.id.ll_linearLayout4);
        linLayout5StpSec = (LinearLayout) findViewById(R.id.ll_linearLayout5);
        backendLayout = (RelativeLayout) findViewById(R.id.rl_backend);

        headerText = (TextView) findViewById(R.id.textView2);
        TextView labelText24 = (TextView) findViewById(R.id.textView24);
        TextView labelTextBookroom = (TextView) findViewById(R.id.textViewBookroom);
        receiveEmailText = (TextView) findViewById(R.id.receiveEmailTV);
        subBulletText8 = (TextView) findViewById(R.id.subBullet8);
        subBulletText9 = (TextView) findViewById(R.id.subBullet9);
        subBulletText10 = (TextView) findViewById(R.id.subBullet10);
        subBulletText11 = (TextView) findViewById(R.id.subBullet11);
        subBulletText12 = (TextView) findViewById(R.id.subBullet12);
        subPriceInfoText8 = (TextView) findViewById(R.id.subPriceInfo8);
        subPriceInfoText9 = (TextView) findViewById(R.id.subPriceInfo9);
        subPriceInfoText10 = (TextView) findViewById(R.id.subPriceInfo10);
        subPriceInfoText11 = (TextView) findViewById(R.id.subPriceInfo11);
        infoAdmin7Text = (TextView) findViewById(R.id.InfoAdmin7);
        readMoreText = (TextView) findViewById(R.id.readMore);
        labelText13 = (TextView) findViewById(R.id.textView13);
        labelText14 = (TextView) findViewById(R.id.textView14);
        labelText15 = (TextView) findViewById(R.id.textView15);
        TextView labelText23 = (TextView) findViewById(R.id.textView23);
        TextView labelTextSeatCapacity = (TextView) findViewById(R.id.tv_seatCapacity);
        TextView labelText21 = (TextView) findViewById(R.id.textView21);
        labelText22 = (TextView) findViewById(R.id.textView22);
        TextView labelTextScreenTimer = (TextView) findViewById(R.id.textView11);
        mainScreenOrientationText = (TextView) findViewById(R.id.mainScreenOrientation);
        hideEmailsSummaryText = (TextView) findViewById(R.id.HideEmailsFromSummary);
        showTodaysNextEventsText = (TextView) findViewById(R.id.ShowTodaysNextEvents);
        TextView labelShowOnlyAccepted = (TextView) findViewById(R.id.ShowOnlyAcceptedEvents);
        TextView labelDailyBlocks = (TextView) findViewById(R.id.tv_dailyBlocks);
        TextView labelTextAttendees = (TextView) findViewById(R.id.textViewAttendees);
        TextView labelTextCancelEventUpdate = (TextView) findViewById(R.id.textViewCancelEventUpdate);
        screenOnTimeText = (TextView) findViewById(R.id.tv_screenOnTime);
        screenOffTimeText = (TextView) findViewById(R.id.tv_screenOffTime);
        morningStartTimeText = (TextView) findViewById(R.id.tv_morningStartTime);
        morningEndTimeText = (TextView) findViewById(R.id.tv_morningEndTime);
        afternoonStartTimeText = (TextView) findViewById(R.id.tv_afternoonStartTime);
        afternoonEndTimeText = (TextView) findViewById(R.id.tv_afternoonEndTime);
        fullDayStartTimeText = (TextView) findViewById(R.id.tv_fullDayStartTime);
        fullDayEndTimeText = (TextView) findViewById(R.id.tv_fullDayEndTime);
        morningStartHeadingText = (TextView) findViewById(R.id.tv_morningStartTimeHeading);
        morningEndHeadingText = (TextView) findViewById(R.id.tv_morningEndTimeHeading);
        afternoonStartHeadingText = (TextView) findViewById(R.id.tv_afternoonStartTimeHeading);
        afternoonEndHeadingText = (TextView) findViewById(R.id.tv_afternoonEndTimeHeading);
        fullDayStartHeadingText = (TextView) findViewById(R.id.tv_fullDayStartTimeHeading);
        fullDayEndHeadingText = (TextView) findViewById(R.id.tv_fullDayEndTimeHeading);
        sendWebDetailsText = (TextView) findViewById(R.id.tv_sendAdminWebDetails);
        updateOrganizerText = (TextView) findViewById(R.id.textViewUpdateOrganizer);
        updateAttendeeText = (TextView) findViewById(R.id.textViewUpdateAttendee);
        updateReportingPersonText = (TextView) findViewById(R.id.textViewUpdateReportingPerson);
        attendeeInfoEmailText = (TextView) findViewById(R.id.tv_attendeeInfoEmail);
        ledStripsText = (TextView) findViewById(R.id.textViewLedStrips);
        hideMenuBarText = (TextView) findViewById(R.id.textViewHideMenuBar);
        rfidAuthText = (TextView) findViewById(R.id.textViewRfidAuth);

        vsrvr2 = findViewById(R.id.vsrvr2);
        vsrvr3 = findViewById(R.id.vsrvr3);
        vsrvr4 = findViewById(R.id.vsrvr4);
        vsrvr5 = findViewById(R.id.vsrvr5);
        vsrvr6 = findViewById(R.id.vsrvr6);
        vsrvr7 = findViewById(R.id.vsrvr7);
        vsrvr8 = findViewById(R.id.vsrvr8);
        vsrvr11 = findViewById(R.id.vsrvr11);
        vsrvr12 = findViewById(R.id.vsrvr12);
        vsrvr13 = findViewById(R.id.vsrvr13);
        vsrvr14 = findViewById(R.id.vsrvr14);
        vsrvr15 = findViewById(R.id.vsrvr15);

        checkInSwitch = (Switch) findViewById(R.id.check_In_Switch);
        bookRoomSwitch = (Switch) findViewById(R.id.BookRoom_Switch);
        mainScreenOrientationSwitch = (Switch) findViewById(R.id.mainScreenOrientationSwitch);
        hideEmailsSummarySwitch = (Switch) findViewById(R.id.HideEmailsFromSummarySwitch);
        showTodaysNextEventsSwitch = (Switch) findViewById(R.id.ShowTodaysNextEventsSwitch);
        showOnlyAcceptedEventsSwitch = (Switch) findViewById(R.id.ShowOnlyAcceptedEventsSwitch);
        displayAttendeesSwitch = (Switch) findViewById(R.id.DisplayAttendeesSwitch);
        displayOnlyLogoSwitch = (Switch) findViewById(R.id.DisplayOnlyLogoSwitch);
        showPrivateSubjectSwitch = (Switch) findViewById(R.id.ShowPrivateSubjectSwitch);
        attendeesSwitch = (Switch) findViewById(R.id.attendees_Switch);
        organizerSwitch = (Switch) findViewById(R.id.organizer_Switch);
        releaseSwitch = (Switch) findViewById(R.id.release_Switch);
        flightBoardSwitch = (Switch) findViewById(R.id.flightBoard_Switch);
        connDetailsSwitch = (Switch) findViewById(R.id.ConnDetails_Switch);
        ledStripsSwitch = (Switch) findViewById(R.id.LedStrips_Switch);
        ledStripsLayout = (RelativeLayout) findViewById(R.id.rl_ledStrips);
        sportsSpinner = (Spinner) findViewById(R.id.s_ledStrips);
        rfidAuthSwitch = (Switch) findViewById(R.id.RfidAuth_Switch);
        displayDefaultSubSwitch = (Switch) findViewById(R.id.DisplayDefaultSubSwitch);
        calendarDisconnectionSwitch = (Switch) findViewById(R.id.CalendarDisconnectionNotify_Switch);
        cancelEventUpdateSwitch = (Switch) findViewById(R.id.CancelEventUpdate_Switch);
        updateOrganizerSwitch = (Switch) findViewById(R.id.updateOrganizer_Switch);
        updateAttendeeSwitch = (Switch) findViewById(R.id.updateAttendee_Switch);
        updateReportingPersonSwitch = (Switch) findViewById(R.id.updateReportingPerson_Switch);
        attendeeInfoSwitch = (Switch) findViewById(R.id.s_attendeeInfo);
        attendeeInfoEmailSwitch = (Switch) findViewById(R.id.s_attendeeInfoEmail);
        hideMenuBarSwitch = (Switch) findViewById(R.id.HideMenuBar_Switch);
        screenOnOffTimerSwitch = (Switch) findViewById(R.id.screen_on_off_timer_Switch);
        hideLocationFromEventSwitch = (Switch) findViewById(R.id.HideLocationFromEvent_Switch);
        acousticSignalSwitch = (Switch) findViewById(R.id.AcousticSignal_Switch);
        showDescriptionFromEventSwitch = (Switch) findViewById(R.id.ShowDescriptionFromEventSwitch);
        dailyBlocksSwitch = (Switch) findViewById(R.id.sw_dailyBlocks);
        autoReleaseSpinner = (Spinner) findViewById(R.id.spAutoRelease);
        dateFormatSpinner = (Spinner) findViewById(R.id.dateFormat);
        languageSpinner = (Spinner) findViewById(R.id.languageSpinner);
        regularEventSpinner = (Spinner) findViewById(R.id.regularEvent);
        allDayEventSpinner = (Spinner) findViewById(R.id.allDayEvent);

        ScrollView adminSettScroll = (ScrollView) findViewById(R.id.adminSettScrollBar);

        // Subscription bullets, price texts and InfoAdmin7 start hidden, whatever the stored
        // state.
        subBulletText8.setVisibility(View.GONE);
        subBulletText9.setVisibility(View.GONE);
        subBulletText10.setVisibility(View.GONE);
        subBulletText11.setVisibility(View.GONE);
        subBulletText12.setVisibility(View.GONE);
        subPriceInfoText8.setVisibility(View.GONE);
        subPriceInfoText9.setVisibility(View.GONE);
        subPriceInfoText10.setVisibility(View.GONE);
        subPriceInfoText11.setVisibility(View.GONE);
        infoAdmin7Text.setVisibility(View.GONE);

        // The layout params are read once here. actionBtnParam gets a rule further down, while
        // relParam and relParam2 are kept in fields for the registration layout changes.
        RelativeLayout.LayoutParams actionBtnParam = (RelativeLayout.LayoutParams) cstmHeadLayout.getLayoutParams();
        relParam2 = (RelativeLayout.LayoutParams) vsrvr14.getLayoutParams();
        relParam = (RelativeLayout.LayoutParams) linLayout3.getLayoutParams();
        LinearLayout.LayoutParams layoutParam2 = (LinearLayout.LayoutParams) labelText22.getLayoutParams();

        // send event when accessing this screen
        mLogger = new AnalyticsTracker(getApplicationContext());
        mLogger.setUserProperty("Accessed_Screen_Prop", "Admin_Settings");
        mLogger.logEvent("Accessed_Screen", "Admin settings");

        // preferences and sharedPref are two handles to the same file, opened with mode 0
        // (MODE_PRIVATE). The listeners below get one or the other with no difference in data. A
        // single editor is shared by many listeners and watchers, so pending edits from one of
        // them are written by whichever of them applies or commits next.
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences sharedPref = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The defaults below decide first-run behaviour. Booking, release, the calendar
        // disconnection notice, the private subject and attendee info start on; every other flag
        // starts off. Seat capacity starts at 20, auto-release at 15, and both event counts at 1.
        // The date format is "Month day", the language English and the orientation portrait.
        activationCode = preferences.getString("ActCode1", "");
        appPassword = preferences.getString("aap_password", "");
        preferences.getString("saved_app_password", "");
        checkInState = preferences.getString("checkInState", "false");
        bookroomState = preferences.getString("bookroomState", "true");
        String connectionLostMessage = AuthErrorMessages.connectionLostMessage;
        calendarDisconnectionNotifyState = preferences.getString("calendarDisconnectionNotifyState", "true");
        cancelEventUpdateState = preferences.getString("cancelEventUpdateState", "false");
        updateOrganizerState = preferences.getString("updateOrganizerState", "false");
        updateAttendeeState = preferences.getString("updateAttendeeState", "false");
        updateReportingPersonState = preferences.getString("updateReportingPersonState", "false");
        hideMenuBarState = preferences.getString("hideMenuBarState", "false");
        screenOnOffTimerState = preferences.getString("screenOnOffTimerState", "false");
        hideLocationFromEventsState = preferences.getString("hideLocationFromEventsState", "false");
        acousticSignalState = preferences.getString("acousticSignalState", "false");
        showDescriptionFromEventsState = preferences.getString("ShowDescriptionFromEventsState", "false");
        dailyBlocksState = preferences.getString("dailyBlocksState", "false");
        // Time settings default to hint strings from resources. The 12-hour conversion below
        // expects "HH:mm" text.
        screenOnTimerState = preferences.getString("screenOnTimerState", getString(R.string.tv_screenOnTimeHint));
        screenOffTimerState = preferences.getString("screenOffTimerState", getString(R.string.tv_screenOffTimeHint));
        morningBlockStartTime = preferences.getString("morningBlockStartTime", getString(R.string.tv_morningStartTimeHint));
        morningBlockEndTime = preferences.getString("morningBlockEndTime", getString(R.string.tv_morningEndTimeHint));
        afternoonBlockStartTime = preferences.getString("afternoonBlockStartTime", getString(R.string.tv_afternoonStartTimeHint));
        afternoonBlockEndTime = preferences.getString("afternoonBlockEndTime", getString(R.string.tv_afternoonEndTimeHint));
        fullDayBlockStartTime = preferences.getString("fullDayBlockStartTime", getString(R.string.tv_fullDayStartTimeHint));
        fullDayBlockEndTime = preferences.getString("fullDayBlockEndTime", getString(R.string.tv_fullDayEndTimeHint));
        reportingPersonEmailEdit.setText(preferences.getString("reportingPersonEmail", ""));
        mainScreenOrientState = preferences.getString("mainScreenOrientState", "portrait");
        hideEmailsFromSummaryState = preferences.getString("HideEmailsFromSummaryState", "false");
        showTodaysNextEventsState = preferences.getString("ShowTodaysNextEventsState", "false");
        showOnlyAcceptedEventsState = preferences.getString("ShowOnlyAcceptedEventsState", "false");
        attendeeInfoOnScreenState = preferences.getString("attendeeInfoOnScreenState", "true");
        rearrangeCompanyLogoState = preferences.getString("rearrangeCompanyLogoState", "false");
        showPrivateSubjectState = preferences.getString("ShowPrivateSubjectState", "true");
        attendeesState = preferences.getString("attendeesState", "false");
        organizerState = preferences.getString("organizerState", "false");
        connDetailsState = preferences.getString("connDetailsState", "false");
        displayDefaultSubState = preferences.getString("DisplayDefaultSubState", "false");
        flightBoardState = preferences.getString("flightBoardState", "false");
        ledStripsState = preferences.getString("LedStripsState", "false");
        rfidAuthState = preferences.getString("rfidAuthState", "false");
        releaseState = preferences.getString("releaseState", "true");
        autoReleaseTime = preferences.getString("autoReleaseTime", "15");
        dateFormat = preferences.getString("dateFormat", "Month day");
        language = preferences.getString("language", "English");
        noOfRegularEvents = preferences.getString("NoOfRegularEvents", "1");
        noOfAllDayEvents = preferences.getString("NoOfAllDayEvents", "1");

        meetBookSubjectEdit.setText(preferences.getString("MeetBookFromTabSub", getString(R.string.BookRoomSubject)));
        displayDefaultSubEdit.setText(preferences.getString("DisplayDefaultSub", getString(R.string.DisplayDefaultSub)));
        flightBoardPasswordEdit.setText(preferences.getString("flightBoardGroupPwd", ""));
        checkedInByEdit.setText(preferences.getString("CheckedinBy", ""));
        currentlyAvailableEdit.setText(preferences.getString("CurrentlyAvailable", ""));
        currentEventEdit.setText(preferences.getString("CurrentEvent", ""));
        nextEventEdit.setText(preferences.getString("NextEvents", ""));
        seatCapacityEdit.setText(preferences.getString("seatCapacity", "20"));
        contactInfoEdit.setText(preferences.getString("ContactInfo", ""));
        contactInfoEdit.setHint(getString(R.string.etContactInfo));

        // These registration and identity values decide which registration stage is shown further
        // down. "empty" is the sentinel for an email or name that was never stored.
        String registerButtonState = preferences.getString("RegisterButtonPressed", "false");
        String completeRegButtonState = preferences.getString("CompleteRegisterButtonPressed", "false");
        String strSettingEmail = preferences.getString("aap_email_adminSetting", "empty");
        String strAppEmail = preferences.getString("aap_email", "empty");
        String strFirstName = preferences.getString("FirstName", "empty");
        String strLastName = preferences.getString("LastName", "empty");
        String strActivationCode = preferences.getString("activationCode", "");
        String strFlightBoardPwd = preferences.getString("flightBoardGroupPwd", "");

        // A demo session keeps its attendee-info flags under separate ...Demo keys, so the regular
        // values are not overwritten while demo is on.
        if ("true".equalsIgnoreCase(preferences.getString("demoSelected", ""))) {
            attendeeInfoState = preferences.getString("attendeeInfoStateDemo", "true");
            attendeeInfoEmailState = preferences.getString("attendeeInfoEmailStateDemo", "true");
        } else {
            attendeeInfoState = preferences.getString("attendeeInfoState", "true");
            attendeeInfoEmailState = preferences.getString("attendeeInfoEmailState", "true");
        }
        // In a debug build the demo leaves the room name blank instead of showing the stored
        // location or the RoomName default.
        if ("true".equalsIgnoreCase(preferences.getString("demoSelected", "")) && Toggle.debugBuild) {
            locationEdit.setText("");
        } else {
            locationEdit.setText(preferences.getString("location", getString(R.string.RoomName)));
        }

        // Debug builds hide the backend row, check-in/auto-release, the screen timer, three
        // section layouts and all LED strip controls.
        if (Toggle.debugBuild) {
            backendLayout.setVisibility(View.GONE);
            checkinAutoReleaseLayout.setVisibility(View.GONE);
            screenTimerLayout.setVisibility(View.GONE);
            linLayout1StpSec.setVisibility(View.GONE);
            linLayout4StpSec.setVisibility(View.GONE);
            linLayout5StpSec.setVisibility(View.GONE);
            ledStripsText.setVisibility(View.GONE);
            helpButton9.setVisibility(View.GONE);
            ledStripsSwitch.setVisibility(View.GONE);
            ledStripsLayout.setVisibility(View.GONE);
        }

        // LinkMovementMethod is set so that links in the HTML text can be tapped.
        sendWebDetailsText.setMovementMethod(LinkMovementMethod.getInstance());
        sendWebDetailsText.setText(Html.fromHtml(getString(R.string.tv_sendAdminWebDetails)));
        sendWebDetailsButton.setOnClickListener(new SettingsClickListener2(this, preferences, (byte) 1));

        readMoreText.setText(getString(R.string.readMore));

        // With the device in 24-hour mode, the stored "HH:mm" values are shown unchanged.
        if (DateFormat.is24HourFormat(this)) {
            screenOnTimeText.setText(screenOnTimerState);
            screenOffTimeText.setText(screenOffTimerState);
            morningStartTimeText.setText(morningBlockStartTime);
            morningEndTimeText.setText(morningBlockEndTime);
            afternoonStartTimeText.setText(afternoonBlockStartTime);
            afternoonEndTimeText.setText(afternoonBlockEndTime);
            fullDayStartTimeText.setText(fullDayBlockStartTime);
            fullDayEndTimeText.setText(fullDayBlockEndTime);
        } else {
            // Otherwise each value is parsed as "HH:mm" and shown as "h:mm a", so "13:05" becomes
            // 1:05 followed by the afternoon marker. A single ParseException ends the whole try,
            // and every view after the failing one keeps its layout text.
            try {
                screenOnTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(screenOnTimerState)));
                screenOffTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(screenOffTimerState)));
                morningStartTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(morningBlockStartTime)));
                morningEndTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(morningBlockEndTime)));
                afternoonStartTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(afternoonBlockStartTime)));
                afternoonEndTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(afternoonBlockEndTime)));
                fullDayStartTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(fullDayBlockStartTime)));
                fullDayEndTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(localeCode))
                        .format(new SimpleDateFormat("HH:mm", new Locale(localeCode)).parse(fullDayBlockEndTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // get/set labels from preferences
        if ("true".equalsIgnoreCase(preferences.getString("MultiLanguagePurchased", "false"))) {
            // Only with MultiLanguagePurchased do the stored language name choose the labels and
            // localeCode. A name not in this chain keeps the current labels and localeCode.
            if (language.equalsIgnoreCase("English")) {
                getString(R.string.SAVE);
                cancelButtonLabel = getString(R.string.Cancel);
                okButtonLabel = getString(R.string.OK);
                localeCode = getString(R.string.localeValue);
            } else if (language.equalsIgnoreCase("T\u00fcrk\u00e7e")) {
                getString(R.string.SAVE_tr);
                cancelButtonLabel = getString(R.string.Cancel_tr);
                okButtonLabel = getString(R.string.OK_tr);
                localeCode = getString(R.string.localeValue_tr);
            } else if (language.equalsIgnoreCase("Deutsch")) {
                getString(R.string.SAVE_de);
                cancelButtonLabel = getString(R.string.Cancel_de);
                okButtonLabel = getString(R.string.OK_de);
                localeCode = getString(R.string.localeValue_de);
            } else if (language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                getString(R.string.SAVE_ru);
                cancelButtonLabel = getString(R.string.Cancel_ru);
                okButtonLabel = getString(R.string.OK_ru);
                localeCode = getString(R.string.localeValue_ru);
            } else if (language.equalsIgnoreCase("Dansk")) {
                getString(R.string.SAVE_da);
                cancelButtonLabel = getString(R.string.Cancel_da);
                okButtonLabel = getString(R.string.OK_da);
                localeCode = getString(R.string.localeValue_da);
            } else if (language.equalsIgnoreCase("Fran\u00e7ais")) {
                getString(R.string.SAVE_fr);
                cancelButtonLabel = getString(R.string.Cancel_fr);
                okButtonLabel = getString(R.string.OK_fr);
                localeCode = getString(R.string.localeValue_fr);
            } else if (language.equalsIgnoreCase("Portugu\u00eas")) {
                getString(R.string.SAVE_pr);
                cancelButtonLabel = getString(R.string.Cancel_pr);
                okButtonLabel = getString(R.string.OK_pr);
                localeCode = getString(R.string.localeValue_pr);
            } else if (language.equalsIgnoreCase("Norsk")) {
                getString(R.string.SAVE_no);
                cancelButtonLabel = getString(R.string.Cancel_no);
                okButtonLabel = getString(R.string.OK_no);
                localeCode = getString(R.string.localeValue_no);
            } else if (language.equalsIgnoreCase("Espa\u00f1ol")) {
                getString(R.string.SAVE_sp);
                cancelButtonLabel = getString(R.string.Cancel_sp);
                okButtonLabel = getString(R.string.OK_sp);
                localeCode = getString(R.string.localeValue_sp);
            } else if (language.equalsIgnoreCase("Dutch")) {
                getString(R.string.SAVE_du);
                cancelButtonLabel = getString(R.string.Cancel_du);
                okButtonLabel = getString(R.string.OK_du);
                localeCode = getString(R.string.localeValue_du);
            } else if (language.equalsIgnoreCase("Czech")) {
                getString(R.string.SAVE_cz);
                cancelButtonLabel = getString(R.string.Cancel_cz);
                okButtonLabel = getString(R.string.OK_cz);
                localeCode = getString(R.string.localeValue_cz);
            } else if (language.equalsIgnoreCase("Italian")) {
                getString(R.string.SAVE_it);
                cancelButtonLabel = getString(R.string.Cancel_it);
                okButtonLabel = getString(R.string.OK_it);
                localeCode = getString(R.string.localeValue_it);
            }
            // getPosition returns -1 when the stored name is not one of the adapter's entries.
            int position = ((ArrayAdapter) languageSpinner.getAdapter()).getPosition(language);
            languageSpinner.setSelection(position);
        } else {
            getString(R.string.SAVE);
            cancelButtonLabel = getString(R.string.Cancel);
            okButtonLabel = getString(R.string.OK);
            int position = ((ArrayAdapter) languageSpinner.getAdapter()).getPosition("English");
            languageSpinner.setSelection(position);
        }

        // Read again for the purchased branch, which is the only one that puts these values back
        // into the fields.
        String CheckedInBy = preferences.getString("CheckedinBy", "");
        String CurrentlyAvailable = preferences.getString("CurrentlyAvailable", "");
        String CurrentEvent = preferences.getString("CurrentEvent", "");
        String NextEvent = preferences.getString("NextEvents", "");
        String ContactInfo = preferences.getString("ContactInfo", "");
        String savedBookRoomSubject = preferences.getString("MeetBookFromTabSub", getString(R.string.BookRoomSubject));
        String savedSeatCapacity = preferences.getString("seatCapacity", "20");
        preferences.getString("autoReleaseTime", "15");

        // if package 1 is purchased
        if ("true".equalsIgnoreCase(preferences.getString("package1Purchased", "false"))) {
            // Within package1Purchased, the password fields and the switch restore below are
            // unlocked. customHeaderPurchased, MeetBookFromTabSubPurchased, seatCapacityPurchased
            // and ContactInfoPurchased each unlock one more group, but only inside this branch.
            checkedInByEdit.setText(CheckedInBy);
            currentlyAvailableEdit.setText(CurrentlyAvailable);
            currentEventEdit.setText(CurrentEvent);
            nextEventEdit.setText(NextEvent);
            meetBookSubjectEdit.setText(savedBookRoomSubject);
            seatCapacityEdit.setText(savedSeatCapacity);
            flightBoardPasswordEdit.setText(strFlightBoardPwd);
            contactInfoEdit.setText(ContactInfo);

            // enable the password fields
            password1Edit.setEnabled(true);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, password1Edit);
            password2Edit.setEnabled(true);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, password2Edit);

            if ("true".equalsIgnoreCase(preferences.getString("customHeaderPurchased", "false"))) {
                // enable customized header information
                checkedInByEdit.setEnabled(true);
                currentlyAvailableEdit.setEnabled(true);
                currentEventEdit.setEnabled(true);
                nextEventEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, checkedInByEdit);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, currentlyAvailableEdit);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, currentEventEdit);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, nextEventEdit);
            }
            // The bookroomState check below sets this field's enabled state again, so that later
            // result is the one that remains.
            if ("true".equalsIgnoreCase(preferences.getString("MeetBookFromTabSubPurchased", "false"))) {
                meetBookSubjectEdit.setEnabled(true);
                meetBookSubjectEdit.setText(preferences.getString("MeetBookFromTabSub", getString(R.string.BookRoomSubject)));
            }
            if ("true".equalsIgnoreCase(preferences.getString("seatCapacityPurchased", "false"))) {
                seatCapacityEdit.setEnabled(true);
                seatCapacityEdit.setText(preferences.getString("seatCapacity", "20"));
            }

            // re-establish the state of switches from shared preferences
            if (checkInState.equalsIgnoreCase("true")) {
                checkInSwitch.setChecked(true);
                // Debug builds keep the auto-release spinner disabled even with check-in on.
                if (Toggle.debugBuild) {
                    autoReleaseSpinner.setEnabled(false);
                    AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, autoReleaseLayout);
                } else {
                    autoReleaseSpinner.setEnabled(true);
                    AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default, autoReleaseLayout);
                }
            } else {
                autoReleaseSpinner.setEnabled(false);
                AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, autoReleaseLayout);
            }
            if (bookroomState.equalsIgnoreCase("true")) {
                bookRoomSwitch.setChecked(true);
                meetBookSubjectEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, meetBookSubjectEdit);
            } else {
                meetBookSubjectEdit.setEnabled(false);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, meetBookSubjectEdit);
            }
            if (calendarDisconnectionNotifyState.equalsIgnoreCase("true")) {
                calendarDisconnectionSwitch.setChecked(true);
            } else {
                calendarDisconnectionSwitch.setChecked(false);
            }
            if (cancelEventUpdateState.equalsIgnoreCase("true")) {
                cancelEventUpdateSwitch.setChecked(true);
            } else {
                cancelEventUpdateSwitch.setChecked(false);
            }
            if (updateOrganizerState.equalsIgnoreCase("true")) {
                updateOrganizerSwitch.setChecked(true);
            } else {
                updateOrganizerSwitch.setChecked(false);
            }
            if (updateAttendeeState.equalsIgnoreCase("true")) {
                updateAttendeeSwitch.setChecked(true);
            } else {
                updateAttendeeSwitch.setChecked(false);
            }
            // The reporting-person email field can be edited only while its update switch is on.
            if (updateReportingPersonState.equalsIgnoreCase("true")) {
                updateReportingPersonSwitch.setChecked(true);
                reportingPersonEmailEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, reportingPersonEmailEdit);
            } else {
                updateReportingPersonSwitch.setChecked(false);
                reportingPersonEmailEdit.setEnabled(false);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, reportingPersonEmailEdit);
            }
            if (attendeeInfoState.equalsIgnoreCase("true")) {
                attendeeInfoSwitch.setChecked(true);
            } else {
                attendeeInfoSwitch.setChecked(false);
            }
            if (attendeeInfoEmailState.equalsIgnoreCase("true")) {
                attendeeInfoEmailSwitch.setChecked(true);
            } else {
                attendeeInfoEmailSwitch.setChecked(false);
            }
            if (attendeeInfoOnScreenState.equalsIgnoreCase("true")) {
                displayAttendeesSwitch.setChecked(true);
            } else {
                displayAttendeesSwitch.setChecked(false);
            }
            if (hideMenuBarState.equalsIgnoreCase("true")) {
                hideMenuBarSwitch.setChecked(true);
            } else {
                hideMenuBarSwitch.setChecked(false);
            }
            if (attendeesState.equalsIgnoreCase("true")) {
                attendeesSwitch.setChecked(true);
            } else {
                attendeesSwitch.setChecked(false);
            }
            if (organizerState.equalsIgnoreCase("true")) {
                organizerSwitch.setChecked(true);
            } else {
                organizerSwitch.setChecked(false);
            }
            // Screen on/off times can be edited only while the timer switch is on.
            if (screenOnOffTimerState.equalsIgnoreCase("true")) {
                screenOnOffTimerSwitch.setChecked(true);
                screenOnTimeText.setEnabled(true);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, screenOnTimeText);
                screenOffTimeText.setEnabled(true);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, screenOffTimeText);
            } else {
                screenOnOffTimerSwitch.setChecked(false);
                screenOnTimeText.setEnabled(false);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, screenOnTimeText);
                screenOffTimeText.setEnabled(false);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, screenOffTimeText);
            }
            if (acousticSignalState.equalsIgnoreCase("true")) {
                acousticSignalSwitch.setChecked(true);
            } else {
                acousticSignalSwitch.setChecked(false);
            }
            if (showDescriptionFromEventsState.equalsIgnoreCase("true")) {
                showDescriptionFromEventSwitch.setChecked(true);
            } else {
                showDescriptionFromEventSwitch.setChecked(false);
            }
            if (showOnlyAcceptedEventsState.equalsIgnoreCase("true")) {
                showOnlyAcceptedEventsSwitch.setChecked(true);
            } else {
                showOnlyAcceptedEventsSwitch.setChecked(false);
            }
            // Daily blocks on shows the six heading and time pairs for morning, afternoon and full
            // day; off hides them and greys their backgrounds.
            if (dailyBlocksState.equalsIgnoreCase("true")) {
                dailyBlocksSwitch.setChecked(true);
                morningStartHeadingText.setVisibility(View.VISIBLE);
                morningStartTimeText.setVisibility(View.VISIBLE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, morningStartTimeText);
                morningEndHeadingText.setVisibility(View.VISIBLE);
                morningEndTimeText.setVisibility(View.VISIBLE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, morningEndTimeText);
                afternoonStartHeadingText.setVisibility(View.VISIBLE);
                afternoonStartTimeText.setVisibility(View.VISIBLE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, afternoonStartTimeText);
                afternoonEndHeadingText.setVisibility(View.VISIBLE);
                afternoonEndTimeText.setVisibility(View.VISIBLE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, afternoonEndTimeText);
                fullDayStartHeadingText.setVisibility(View.VISIBLE);
                fullDayStartTimeText.setVisibility(View.VISIBLE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, fullDayStartTimeText);
                fullDayEndHeadingText.setVisibility(View.VISIBLE);
                fullDayEndTimeText.setVisibility(View.VISIBLE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext, fullDayEndTimeText);
            } else {
                dailyBlocksSwitch.setChecked(false);
                morningStartHeadingText.setVisibility(View.GONE);
                morningStartTimeText.setVisibility(View.GONE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, morningStartTimeText);
                morningEndHeadingText.setVisibility(View.GONE);
                morningEndTimeText.setVisibility(View.GONE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, morningEndTimeText);
                afternoonStartHeadingText.setVisibility(View.GONE);
                afternoonStartTimeText.setVisibility(View.GONE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, afternoonStartTimeText);
                afternoonEndHeadingText.setVisibility(View.GONE);
                afternoonEndTimeText.setVisibility(View.GONE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, afternoonEndTimeText);
                fullDayStartHeadingText.setVisibility(View.GONE);
                fullDayStartTimeText.setVisibility(View.GONE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, fullDayStartTimeText);
                fullDayEndTimeText.setVisibility(View.GONE);
                fullDayEndHeadingText.setVisibility(View.GONE);
                AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, fullDayEndTimeText);
            }
            // When none of the organizer, attendee or reporting-person updates is on, cancel-event
            // update is forced off and the whole sub-group is hidden.
            if (!updateOrganizerSwitch.isChecked() && !updateAttendeeSwitch.isChecked() && !updateReportingPersonSwitch.isChecked()) {
                cancelEventUpdateSwitch.setChecked(false);
                updateOrganizerText.setVisibility(View.GONE);
                updateAttendeeText.setVisibility(View.GONE);
                updateReportingPersonText.setVisibility(View.GONE);
                updateOrganizerSwitch.setVisibility(View.GONE);
                updateAttendeeSwitch.setVisibility(View.GONE);
                updateReportingPersonSwitch.setVisibility(View.GONE);
                reportingPersonEmailEdit.setVisibility(View.GONE);
            }
            // The attendee email option is hidden whenever both attendee-info switches are off.
            if (!attendeeInfoSwitch.isChecked() && !attendeeInfoEmailSwitch.isChecked()) {
                attendeeInfoEmailText.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setVisibility(View.GONE);
            }
            if (flightBoardState.equalsIgnoreCase("true")) {
                flightBoardSwitch.setChecked(true);
                flightBoardPasswordEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, flightBoardPasswordEdit);
            } else {
                flightBoardPasswordEdit.setEnabled(false);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, flightBoardPasswordEdit);
            }
            // Release and RFID are only ever switched on here; when their state is "false" they
            // keep the unchecked state they start with.
            if (releaseState.equalsIgnoreCase("true")) {
                releaseSwitch.setChecked(true);
            }
            if ("true".equalsIgnoreCase(preferences.getString("ContactInfoPurchased", "false"))) {
                contactInfoEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, contactInfoEdit);
            }
            if (ledStripsState.equalsIgnoreCase("true")) {
                ledStripsSwitch.setChecked(true);
                sportsSpinner.setEnabled(true);
                AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default, ledStripsLayout);
            } else {
                ledStripsSwitch.setChecked(false);
                sportsSpinner.setEnabled(false);
                AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, ledStripsLayout);
            }
            if (rfidAuthState.equalsIgnoreCase("true")) {
                rfidAuthSwitch.setChecked(true);
            }
            if (rearrangeCompanyLogoState.equalsIgnoreCase("true")) {
                displayOnlyLogoSwitch.setChecked(true);
            } else {
                displayOnlyLogoSwitch.setChecked(false);
            }
        }
        // if a package is not purchased
        else {
            // Without package1, every field shows its default text and every paid switch is off.
            // These texts are written before the TextWatchers are attached, so the stored values
            // are not replaced by the defaults.
            checkedInByEdit.setText("");
            currentlyAvailableEdit.setText("");
            currentEventEdit.setText("");
            nextEventEdit.setText("");
            meetBookSubjectEdit.setText(getString(R.string.BookRoomSubject));
            seatCapacityEdit.setText("20");
            flightBoardPasswordEdit.setText("");
            contactInfoEdit.setText("");

            password1Edit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, password1Edit);
            password2Edit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, password2Edit);

            checkedInByEdit.setEnabled(false);
            currentlyAvailableEdit.setEnabled(false);
            currentEventEdit.setEnabled(false);
            nextEventEdit.setEnabled(false);
            contactInfoEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, checkedInByEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, currentlyAvailableEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, currentEventEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, nextEventEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, contactInfoEdit);

            bookRoomSwitch.setChecked(false);
            meetBookSubjectEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, meetBookSubjectEdit);
            seatCapacityEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, seatCapacityEdit);

            checkInSwitch.setChecked(false);
            autoReleaseSpinner.setEnabled(false);
            AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, autoReleaseLayout);
            releaseSwitch.setChecked(false);
            cancelEventUpdateSwitch.setChecked(false);
            updateOrganizerSwitch.setChecked(false);
            updateAttendeeSwitch.setChecked(false);
            updateReportingPersonSwitch.setChecked(false);
            screenOnOffTimerSwitch.setChecked(false);
            acousticSignalSwitch.setChecked(false);
            showDescriptionFromEventSwitch.setChecked(false);
            showOnlyAcceptedEventsSwitch.setChecked(false);
            dailyBlocksSwitch.setChecked(false);
            reportingPersonEmailEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, reportingPersonEmailEdit);

            updateOrganizerText.setVisibility(View.GONE);
            updateAttendeeText.setVisibility(View.GONE);
            updateReportingPersonText.setVisibility(View.GONE);
            updateOrganizerSwitch.setVisibility(View.GONE);
            updateAttendeeSwitch.setVisibility(View.GONE);
            updateReportingPersonSwitch.setVisibility(View.GONE);
            reportingPersonEmailEdit.setVisibility(View.GONE);
            attendeeInfoEmailText.setVisibility(View.GONE);

            hideMenuBarSwitch.setChecked(false);
            displayAttendeesSwitch.setChecked(false);
            attendeesSwitch.setChecked(false);
            organizerSwitch.setChecked(false);
            flightBoardSwitch.setChecked(false);
            flightBoardPasswordEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, flightBoardPasswordEdit);
            ledStripsSwitch.setChecked(false);
            sportsSpinner.setEnabled(false);
            AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, ledStripsLayout);
            rfidAuthSwitch.setChecked(false);
            screenOnTimeText.setEnabled(false);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, screenOnTimeText);
            screenOffTimeText.setEnabled(false);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, screenOffTimeText);
            morningStartHeadingText.setVisibility(View.GONE);
            morningStartTimeText.setVisibility(View.GONE);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, morningStartTimeText);
            morningEndHeadingText.setVisibility(View.GONE);
            morningEndTimeText.setVisibility(View.GONE);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, morningEndTimeText);
            afternoonStartHeadingText.setVisibility(View.GONE);
            afternoonStartTimeText.setVisibility(View.GONE);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, afternoonStartTimeText);
            afternoonEndHeadingText.setVisibility(View.GONE);
            afternoonEndTimeText.setVisibility(View.GONE);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, afternoonEndTimeText);
            fullDayStartHeadingText.setVisibility(View.GONE);
            fullDayStartTimeText.setVisibility(View.GONE);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, fullDayStartTimeText);
            fullDayEndTimeText.setVisibility(View.GONE);
            fullDayEndHeadingText.setVisibility(View.GONE);
            AppHelpers.setTextViewBackground(this, R.drawable.color_edittext_disabled, fullDayEndTimeText);
            displayOnlyLogoSwitch.setChecked(false);

            // A demo still shows its own attendee-info flags. Outside a demo the email option is
            // hidden and unchecked.
            if ("true".equalsIgnoreCase(preferences.getString("demoSelected", ""))) {
                if (attendeeInfoState.equalsIgnoreCase("true")) {
                    attendeeInfoSwitch.setChecked(true);
                } else {
                    attendeeInfoSwitch.setChecked(false);
                }
                if (attendeeInfoEmailState.equalsIgnoreCase("true")) {
                    attendeeInfoEmailSwitch.setChecked(true);
                } else {
                    attendeeInfoEmailSwitch.setChecked(false);
                }
            } else {
                attendeeInfoEmailText.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setChecked(false);
            }
            if (!attendeeInfoSwitch.isChecked() && !attendeeInfoEmailSwitch.isChecked()) {
                attendeeInfoEmailText.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setVisibility(View.GONE);
            }
        }

        // From here on, settings are restored regardless of which package is owned.
        if (hideLocationFromEventsState.equalsIgnoreCase("true")) {
            hideLocationFromEventSwitch.setChecked(true);
        } else {
            hideLocationFromEventSwitch.setChecked(false);
        }

        // set led spinner value
        setLedStripSelection();

        // Orientation treats "portrait" as off and any other value as on. The orientation controls
        // are hidden further down anyway.
        if (mainScreenOrientState.equalsIgnoreCase("portrait")) {
            mainScreenOrientationSwitch.setChecked(false);
        } else {
            mainScreenOrientationSwitch.setChecked(true);
        }
        if (hideEmailsFromSummaryState.equalsIgnoreCase("false")) {
            hideEmailsSummarySwitch.setChecked(false);
        } else {
            hideEmailsSummarySwitch.setChecked(true);
        }
        // displayAttendeesSwitch is set a second time here, after the package branch, so its
        // stored value holds even when the unpurchased branch unchecked it.
        if (attendeeInfoOnScreenState.equalsIgnoreCase("true")) {
            displayAttendeesSwitch.setChecked(true);
        } else {
            displayAttendeesSwitch.setChecked(false);
        }
        if (showTodaysNextEventsState.equalsIgnoreCase("false")) {
            showTodaysNextEventsSwitch.setChecked(false);
        } else {
            showTodaysNextEventsSwitch.setChecked(true);
        }
        if (showPrivateSubjectState.equalsIgnoreCase("false")) {
            showPrivateSubjectSwitch.setChecked(false);
        } else {
            showPrivateSubjectSwitch.setChecked(true);
        }
        if (connDetailsState.equalsIgnoreCase("false")) {
            connDetailsSwitch.setChecked(false);
        } else {
            connDetailsSwitch.setChecked(true);
        }
        if (displayDefaultSubState.equalsIgnoreCase("false")) {
            displayDefaultSubSwitch.setChecked(false);
            displayDefaultSubEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, displayDefaultSubEdit);
        } else {
            displayDefaultSubSwitch.setChecked(true);
            displayDefaultSubEdit.setEnabled(true);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, displayDefaultSubEdit);
        }

        // listeners for switch state changes
        releaseSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 8));
        // From the release switch above onwards, listeners are attached. The byte argument tells
        // instances of one shared class apart, and within each class the values used in this
        // method never repeat, so a new control needs an unused value.
        screenOnOffTimerSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 9));
        // Both PreferenceToggleListener uses come from one class: hideLocation gets the editor
        // with tag 1, and calendarDisconnection gets the activity with tag 0.
        hideLocationFromEventSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(editor, (byte) 1));
        acousticSignalSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 10));
        showDescriptionFromEventSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 0));
        showOnlyAcceptedEventsSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 1));
        dailyBlocksSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 2));
        // Tags 7 to 14 map one-to-one to the eight time texts, in this order: on, off, morning
        // start, morning end, afternoon start, afternoon end, full-day start, full-day end.
        screenOnTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 7));
        screenOffTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 8));
        morningStartTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 9));
        morningEndTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 10));
        afternoonStartTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 11));
        afternoonEndTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 12));
        fullDayStartTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 13));
        fullDayEndTimeText.setOnClickListener(new AdminSettingsActionListener(this, (byte) 14));
        attendeeInfoSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 0));
        attendeeInfoEmailSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 1));
        hideMenuBarSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 2));
        calendarDisconnectionSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, (byte) 0));
        cancelEventUpdateSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 3));
        updateOrganizerSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 4));
        updateAttendeeSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 5));
        updateReportingPersonSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 6));

        // automatic release spinner
        autoReleaseSpinner.setOnItemSelectedListener(new SettingsItemSelectedListener(this, editor, (byte) 0));
        // The listener is in place before the stored label is selected. A stored time that is not
        // an entry gives position -1.
        int position = ((ArrayAdapter) autoReleaseSpinner.getAdapter()).getPosition(autoReleaseTime);
        autoReleaseSpinner.setSelection(position);

        // language spinner
        languageSpinner.setOnItemSelectedListener(new SettingsSelectionListener(this, sharedPref, editor, (byte) 0));
        // The language spinner has both a selection listener and a touch listener, each with tag
        // 0.
        languageSpinner.setOnTouchListener(new FocusTouchListener(this, sharedPref, (byte) 0));

        // date format spinner
        dateFormatSpinner.setOnItemSelectedListener(new SettingsItemSelectedListener(this, editor, (byte) 1));
        int position2 = ((ArrayAdapter) dateFormatSpinner.getAdapter()).getPosition(dateFormat);
        dateFormatSpinner.setSelection(position2);

        // number of events spinners
        regularEventSpinner.setOnItemSelectedListener(new SettingsSelectionListener(this, preferences, editor, (byte) 1));
        int position3 = ((ArrayAdapter) regularEventSpinner.getAdapter()).getPosition(noOfRegularEvents);
        regularEventSpinner.setSelection(position3);

        allDayEventSpinner.setOnItemSelectedListener(new SettingsItemSelectedListener(this, editor, (byte) 2));
        int position4 = ((ArrayAdapter) allDayEventSpinner.getAdapter()).getPosition(noOfAllDayEvents);
        allDayEventSpinner.setSelection(position4);

        // text change listeners for the settings fields
        locationEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 0));
        // These watchers are attached after every field was filled, so only later changes reach
        // them, including the setText calls in onResume.
        seatCapacityEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 1));
        meetBookSubjectEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 2));
        displayDefaultSubEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 3));
        reportingPersonEmailEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 4));
        flightBoardPasswordEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 5));
        checkedInByEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 6));
        currentlyAvailableEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 7));
        currentEventEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 8));
        nextEventEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 9));
        contactInfoEdit.addTextChangedListener(new SettingsTextWatcher(this, editor, (byte) 10));

        // These visibilities and the layout rule below are applied whatever the stored settings
        // are.
        hideEmailsSummarySwitch.setVisibility(View.VISIBLE);
        hideEmailsSummaryText.setVisibility(View.VISIBLE);
        showTodaysNextEventsSwitch.setVisibility(View.VISIBLE);
        showTodaysNextEventsText.setVisibility(View.VISIBLE);
        mainScreenOrientationSwitch.setVisibility(View.GONE);
        mainScreenOrientationText.setVisibility(View.GONE);

        // Places the custom header block under the DisplayDefaultSub field.
        actionBtnParam.addRule(RelativeLayout.BELOW, R.id.DisplayDefaultSub);
        cstmHeadLayout.setLayoutParams(actionBtnParam);

        regularEventLayout.setVisibility(View.VISIBLE);
        allDayEventLayout.setVisibility(View.VISIBLE);

        labelText13.setVisibility(View.VISIBLE);
        labelText14.setVisibility(View.VISIBLE);
        labelText15.setVisibility(View.VISIBLE);

        // state of the registration form
        if (registerButtonState.equalsIgnoreCase("false")) {
            // RegisterButtonPressed "false" means no registration yet, so the code field and the
            // complete and resend buttons stay hidden.
            completeRegisterButton.setVisibility(View.GONE);
            resendCodeButton.setVisibility(View.GONE);
            emailConfCodeEdit.setVisibility(View.GONE);
            helpButton18.setVisibility(View.GONE);
            vsrvr5.setVisibility(View.GONE);
            vsrvr6.setVisibility(View.GONE);
            vsrvr11.setVisibility(View.GONE);
        } else {
            // Once registration has started, the first-registration controls are hidden and
            // registrationMethod picks the stage. A method other than the three handled here
            // leaves only these common changes.
            vsrvr7.setVisibility(View.GONE);
            vsrvr8.setVisibility(View.VISIBLE);
            email2Edit.setVisibility(View.GONE);
            helpButton2.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
            firstNameEdit.setEnabled(false);
            lastNameEdit.setEnabled(false);
            receiveEmailText.setVisibility(View.GONE);
            clearButton1.setVisibility(View.GONE);
            vsrvr15.setVisibility(View.GONE);

            // Activation-code route. CompleteRegisterButtonPressed "true" means registration
            // finished, which shows the password area and the send-web-details controls. Otherwise
            // the code field takes focus so the emailed code can be entered.
            if (preferences.getString("registrationMethod", "").equalsIgnoreCase("activationCode")) {
                if (completeRegButtonState.equalsIgnoreCase("true")) {
                    headerText.setVisibility(View.VISIBLE);
                    hideMenuBarText.setVisibility(View.VISIBLE);
                    rfidAuthText.setVisibility(View.VISIBLE);
                    emailEdit.setEnabled(false);
                    firstNameEdit.setEnabled(false);
                    lastNameEdit.setEnabled(false);
                    email2Edit.setVisibility(View.GONE);
                    helpButton2.setVisibility(View.GONE);
                    registerButton.setVisibility(View.GONE);
                    vsrvr2.setVisibility(View.VISIBLE);
                    vsrvr3.setVisibility(View.VISIBLE);
                    vsrvr5.setVisibility(View.VISIBLE);
                    vsrvr8.setVisibility(View.VISIBLE);
                    vsrvr12.setVisibility(View.VISIBLE);
                    clearButton2.setVisibility(View.VISIBLE);
                    passwordButton.setVisibility(View.VISIBLE);
                    password1Edit.setVisibility(View.VISIBLE);
                    password2Edit.setVisibility(View.VISIBLE);
                    vsrvr4.setVisibility(View.GONE);
                    vsrvr7.setVisibility(View.GONE);
                    emailConfCodeEdit.setVisibility(View.GONE);
                    helpButton18.setVisibility(View.GONE);
                    linLayout1.setVisibility(View.GONE);
                    clearButton1.setVisibility(View.GONE);
                    vsrvr11.setVisibility(View.GONE);
                    vsrvr6.setVisibility(View.GONE);
                    linLayout3.setVisibility(View.VISIBLE);
                    showMoreLessButton.setVisibility(View.GONE);
                    // vsrvr14 is anchored under linearLayout3, the same way showRegisteredLayout
                    // does it.
                    relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);
                    vsrvr14.setLayoutParams(relParam2);
                    sendWebDetailsText.setVisibility(View.VISIBLE);
                    sendWebDetailsIcon.setVisibility(View.VISIBLE);
                    sendWebDetailsButton.setVisibility(View.VISIBLE);
                } else {
                    vsrvr6.setVisibility(View.VISIBLE);
                    emailConfCodeEdit.setVisibility(View.VISIBLE);
                    helpButton18.setVisibility(View.VISIBLE);
                    completeRegisterButton.setVisibility(View.VISIBLE);
                    resendCodeButton.setVisibility(View.VISIBLE);
                    vsrvr11.setVisibility(View.VISIBLE);
                    clearButton1.setVisibility(View.VISIBLE);
                    emailConfCodeEdit.setVisibility(View.VISIBLE);
                    helpButton18.setVisibility(View.VISIBLE);
                    emailConfCodeEdit.requestFocus();
                    receiveEmailText.setVisibility(View.GONE);
                    vsrvr5.setVisibility(View.GONE);
                    vsrvr11.setVisibility(View.VISIBLE);
                }
            } else if (preferences.getString("registrationMethod", "").equalsIgnoreCase("firebaseVerificationLink")
                    || preferences.getString("registrationMethod", "").equalsIgnoreCase("googleSignInApi")) {
                if (preferences.getString("firebaseUserEmailVerified", "false").equalsIgnoreCase("true")) {
                    headerText.setVisibility(View.VISIBLE);
                    hideMenuBarText.setVisibility(View.VISIBLE);
                    rfidAuthText.setVisibility(View.VISIBLE);
                    emailEdit.setEnabled(false);
                    firstNameEdit.setEnabled(false);
                    lastNameEdit.setEnabled(false);
                    email2Edit.setVisibility(View.GONE);
                    helpButton2.setVisibility(View.GONE);
                    registerButton.setVisibility(View.GONE);
                    vsrvr2.setVisibility(View.VISIBLE);
                    vsrvr3.setVisibility(View.VISIBLE);
                    vsrvr5.setVisibility(View.VISIBLE);
                    vsrvr8.setVisibility(View.VISIBLE);
                    vsrvr12.setVisibility(View.VISIBLE);
                    clearButton2.setVisibility(View.VISIBLE);
                    passwordButton.setVisibility(View.VISIBLE);
                    password1Edit.setVisibility(View.VISIBLE);
                    password2Edit.setVisibility(View.VISIBLE);
                    vsrvr4.setVisibility(View.GONE);
                    vsrvr7.setVisibility(View.GONE);
                    emailConfCodeEdit.setVisibility(View.GONE);
                    helpButton18.setVisibility(View.GONE);
                    linLayout1.setVisibility(View.GONE);
                    clearButton1.setVisibility(View.GONE);
                    vsrvr11.setVisibility(View.GONE);
                    vsrvr6.setVisibility(View.GONE);
                    linLayout3.setVisibility(View.VISIBLE);
                    showMoreLessButton.setVisibility(View.GONE);
                    relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);
                    vsrvr14.setLayoutParams(relParam2);
                    sendWebDetailsText.setVisibility(View.VISIBLE);
                    sendWebDetailsIcon.setVisibility(View.VISIBLE);
                    sendWebDetailsButton.setVisibility(View.VISIBLE);
                } else {
                    completeRegisterButton.setVisibility(View.VISIBLE);
                    completeRegisterButton.setEnabled(false);
                    resendCodeButton.setVisibility(View.VISIBLE);
                    resendCodeButton.setText(getString(R.string.verificationEmailResend));
                    completeRegisterButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                    resendCodeButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_small));
                    vsrvr11.setVisibility(View.VISIBLE);
                    clearButton1.setVisibility(View.VISIBLE);
                    receiveEmailText.setVisibility(View.GONE);
                    vsrvr5.setVisibility(View.GONE);
                    vsrvr11.setVisibility(View.VISIBLE);
                }
            }
        }

        // aap_email is preferred over aap_email_adminSetting when both exist. The names are copied
        // whenever an email exists, so names that were never stored show the "empty" sentinel.
        if (!strSettingEmail.equalsIgnoreCase("empty") || !strAppEmail.equalsIgnoreCase("empty")) {
            if (!strAppEmail.equalsIgnoreCase("empty")) {
                emailEdit.setText(strAppEmail);
                email2Edit.setText(strAppEmail);
                firstNameEdit.setText(strFirstName);
                lastNameEdit.setText(strLastName);
            } else if (!strSettingEmail.equalsIgnoreCase("empty")) {
                emailEdit.setText(strSettingEmail);
                email2Edit.setText(strSettingEmail);
                firstNameEdit.setText(strFirstName);
                lastNameEdit.setText(strLastName);
            }
        }

        // An empty stored app password hides the remove-password button and the hide-menu-bar row.
        // A stored one fills both password fields and shows that row.
        if (appPassword.equalsIgnoreCase("")) {
            removePasswordButton.setVisibility(View.GONE);
            vsrvr13.setVisibility(View.GONE);
            hideMenuBarLayout.setVisibility(View.GONE);
        } else {
            passwordButton.setTextColor(Color.WHITE);
            passwordButton.setBackgroundResource(R.drawable.rounded_corner_default);
            password1Edit.setText(appPassword);
            password2Edit.setText(appPassword);
            hideMenuBarLayout.setVisibility(View.VISIBLE);
        }

        // The stored activation code is always put back into the code field, whether or not the
        // field is visible.
        emailConfCodeEdit.setText(strActivationCode);

        // listeners for each feature switch
        checkInSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 3));
        // The feature switches get their listeners only after the registration setup, for the same
        // reason as the block further up.
        showTodaysNextEventsSwitch.setOnCheckedChangeListener(new DisplayOptionToggleListener(this, editor, (byte) 0));
        showPrivateSubjectSwitch.setOnCheckedChangeListener(new DisplayOptionToggleListener(this, editor, (byte) 1));
        organizerSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 4));
        attendeesSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 5));
        connDetailsSwitch.setOnCheckedChangeListener(new DisplayOptionToggleListener(this, editor, (byte) 2));
        displayDefaultSubSwitch.setOnCheckedChangeListener(new DisplayOptionToggleListener(this, editor, (byte) 3));
        // The flight board listener receives the group password as it was read at startup.
        flightBoardSwitch.setOnCheckedChangeListener(new FlightBoardToggleListener(this, sharedPref, strFlightBoardPwd, editor));
        ledStripsSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 6));
        // sportsSpinner holds the LED strip device list. Its listener is the
        // editor-and-preferences form of SettingsSelectionListener.
        sportsSpinner.setOnItemSelectedListener(new SettingsSelectionListener(this, editor, preferences));
        rfidAuthSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 7));
        displayAttendeesSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 8));
        displayOnlyLogoSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener2(this, sharedPref, editor, (byte) 9));
        hideEmailsSummarySwitch.setOnCheckedChangeListener(new DisplayOptionToggleListener(this, editor, (byte) 4));
        bookRoomSwitch.setOnCheckedChangeListener(new AdminSettingsToggleListener(this, sharedPref, (byte) 7));

        // register device, password and help buttons
        passwordButton.setOnClickListener(new AdminSettingsActionListener(this, (byte) 15));
        // Complete registration goes through MultiClickListener tag 2 with the shared editor.
        completeRegisterButton.setOnClickListener(new MultiClickListener(this, editor, (byte) 2));
        helpButton1.setOnClickListener(new AdminSettingsActionListener(this, (byte) 16));
        helpButton2.setOnClickListener(new AdminSettingsActionListener(this, (byte) 17));
        helpButton3.setOnClickListener(new AdminSettingsActionListener(this, (byte) 18));
        helpButton4.setOnClickListener(new AdminSettingsActionListener(this, (byte) 19));
        helpButton5.setOnClickListener(new AdminSettingsActionListener(this, preferences, (byte) 20));
        helpButton6.setOnClickListener(new AdminSettingsActionListener(this, preferences, (byte) 21));
        helpButton7.setOnClickListener(new AdminSettingsActionListener(this, (byte) 22));
        helpButton8.setOnClickListener(new AdminSettingsActionListener(this, (byte) 23));
        helpButton9.setOnClickListener(new AdminSettingsActionListener(this, (byte) 24));
        helpButton10.setOnClickListener(new AdminSettingsActionListener(this, (byte) 25));
        helpButton12.setOnClickListener(new AdminSettingsActionListener(this, (byte) 26));
        helpButton13.setOnClickListener(new AdminSettingsActionListener(this, (byte) 27));
        helpButton14.setOnClickListener(new AdminSettingsActionListener(this, (byte) 28));
        helpButton15.setOnClickListener(new AdminSettingsActionListener(this, (byte) 29));
        helpButton16.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 0));
        helpButton17.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 1));
        helpButton18.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 2));
        helpButton19.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 3));
        displayHelpButton.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 4));
        buttonsHelpButton.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 5));
        attendeesHelpButton.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 6));
        onlyLogoHelpButton.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 7));
        helpButton20.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 8));
        hideLocationHelpButton.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 9));
        helpButton21.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 10));
        helpButton22.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 11));
        helpButton23.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 12));
        helpButton24.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 13));
        helpButton25.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 14));
        helpButton26.setOnClickListener(new AdminSettingsClickHandler(this, preferences, (byte) 15));
        helpButton27.setOnClickListener(new AdminSettingsClickHandler(this, preferences, (byte) 16));
        helpButton28.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 17));
        helpButton30.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 18));
        helpButton31.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 19));
        sendWebDetailsIcon.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 20));
        clearButton1.setOnClickListener(new SettingsClickListener2(this, preferences, (byte) 2));
        clearButton2.setOnClickListener(new AdminSettingsClickHandler(this, (byte) 21));
        resetCustomHeaderButton.setOnClickListener(new SettingsClickListener2(this, sharedPref, (byte) 0));
        removePasswordButton.setOnClickListener(new AdminSettingsActionListener(this, (byte) 0));
        registerButton.setOnClickListener(new AdminSettingsActionListener(this, (byte) 1));
        resendCodeButton.setOnClickListener(new AdminSettingsActionListener(this, (byte) 2));
        readMoreText.setOnClickListener(new AdminSettingsActionListener(this, preferences, (byte) 3));
        showMoreLessButton.setOnClickListener(new AdminSettingsActionListener(this, (byte) 4));
        uploadConfigImage.setOnClickListener(new AdminSettingsActionListener(this, (byte) 5));
        downloadConfigImage.setOnClickListener(new AdminSettingsActionListener(this, (byte) 6));
        // Runs last; it looks up its views by id, which needs the content view set at the start of
        // onCreate.
        setupToggleButtons();
    }

    /**
     * Handles only request code 1. A first grant result of 0 (PackageManager.PERMISSION_GRANTED)
     * writes 20 to the system screen_brightness setting, on Android's 0 to 255 scale. An empty
     * result array, which Android delivers for an interrupted request, counts as denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == 0) {
            Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show();
            Settings.System.putInt(getContentResolver(), "screen_brightness", 20);
            Toast.makeText(this, "settings brightness to 20", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reapplies the labels and the package lock each time the screen returns. The listeners
     * attached in onCreate are live now, so every setChecked that changes a switch, and every
     * setText on a watched field, fires them. It uses the language field read once in onCreate and
     * rereads the attendee flags. It ends with disableFeatures when the logo-only switch is
     * checked, which in this method happens only on the purchased path.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPref = getSharedPreferences("MyPreferenceFile", 0);

        // get/set labels from preferences
        if ("true".equalsIgnoreCase(sharedPref.getString("MultiLanguagePurchased", "false"))) {
            // Same language chain as in onCreate, except that localeCode is not touched here.
            if (language.equalsIgnoreCase("English")) {
                getString(R.string.SAVE);
                cancelButtonLabel = getString(R.string.Cancel);
                okButtonLabel = getString(R.string.OK);
            } else if (language.equalsIgnoreCase("T\u00fcrk\u00e7e")) {
                getString(R.string.SAVE_tr);
                cancelButtonLabel = getString(R.string.Cancel_tr);
                okButtonLabel = getString(R.string.OK_tr);
            } else if (language.equalsIgnoreCase("Deutsch")) {
                getString(R.string.SAVE_de);
                cancelButtonLabel = getString(R.string.Cancel_de);
                okButtonLabel = getString(R.string.OK_de);
            } else if (language.equalsIgnoreCase("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
                getString(R.string.SAVE_ru);
                cancelButtonLabel = getString(R.string.Cancel_ru);
                okButtonLabel = getString(R.string.OK_ru);
            } else if (language.equalsIgnoreCase("Dansk")) {
                getString(R.string.SAVE_da);
                cancelButtonLabel = getString(R.string.Cancel_da);
                okButtonLabel = getString(R.string.OK_da);
            } else if (language.equalsIgnoreCase("Fran\u00e7ais")) {
                getString(R.string.SAVE_fr);
                cancelButtonLabel = getString(R.string.Cancel_fr);
                okButtonLabel = getString(R.string.OK_fr);
            } else if (language.equalsIgnoreCase("Portugu\u00eas")) {
                getString(R.string.SAVE_pr);
                cancelButtonLabel = getString(R.string.Cancel_pr);
                okButtonLabel = getString(R.string.OK_pr);
            } else if (language.equalsIgnoreCase("Norsk")) {
                getString(R.string.SAVE_no);
                cancelButtonLabel = getString(R.string.Cancel_no);
                okButtonLabel = getString(R.string.OK_no);
            } else if (language.equalsIgnoreCase("Espa\u00f1ol")) {
                getString(R.string.SAVE_sp);
                cancelButtonLabel = getString(R.string.Cancel_sp);
                okButtonLabel = getString(R.string.OK_sp);
            } else if (language.equalsIgnoreCase("Dutch")) {
                getString(R.string.SAVE_du);
                cancelButtonLabel = getString(R.string.Cancel_du);
                okButtonLabel = getString(R.string.OK_du);
            } else if (language.equalsIgnoreCase("Czech")) {
                getString(R.string.SAVE_cz);
                cancelButtonLabel = getString(R.string.Cancel_cz);
                okButtonLabel = getString(R.string.OK_cz);
            } else if (language.equalsIgnoreCase("Italiano")) {
                getString(R.string.SAVE_it);
                cancelButtonLabel = getString(R.string.Cancel_it);
                okButtonLabel = getString(R.string.OK_it);
            }
            int position = ((ArrayAdapter) languageSpinner.getAdapter()).getPosition(language);
            languageSpinner.setSelection(position);
        } else {
            getString(R.string.SAVE);
            cancelButtonLabel = getString(R.string.Cancel);
            okButtonLabel = getString(R.string.OK);
            int position = ((ArrayAdapter) languageSpinner.getAdapter()).getPosition("English");
            languageSpinner.setSelection(position);
        }

        String strCheckedInBy = sharedPref.getString("CheckedinBy", "");
        String strCurrentlyAvailable = sharedPref.getString("CurrentlyAvailable", "");
        String strCurrentEvent = sharedPref.getString("CurrentEvent", "");
        String strNextEvent = sharedPref.getString("NextEvents", "");
        String strContactInfo = sharedPref.getString("ContactInfo", "");
        String savedBookRoomSubject = sharedPref.getString("MeetBookFromTabSub", getString(R.string.BookRoomSubject));
        String savedSeatCapacity = sharedPref.getString("seatCapacity", "20");
        sharedPref.getString("autoReleaseTime", "15");
        String strFlightBoardPwd = sharedPref.getString("flightBoardGroupPwd", "");
        // These three are read fresh, unlike the state fields, because the purchased branch
        // restores booking, release and logo-only from them.
        String strBookroomState = sharedPref.getString("bookroomState", "true");
        String strReleaseState = sharedPref.getString("releaseState", "true");
        String strRearrangeDisplay = sharedPref.getString("rearrangeCompanyLogoState", "false");

        if ("true".equalsIgnoreCase(sharedPref.getString("demoSelected", ""))) {
            attendeeInfoState = sharedPref.getString("attendeeInfoStateDemo", "true");
            attendeeInfoEmailState = sharedPref.getString("attendeeInfoEmailStateDemo", "true");
        } else {
            attendeeInfoState = sharedPref.getString("attendeeInfoState", "true");
            attendeeInfoEmailState = sharedPref.getString("attendeeInfoEmailState", "true");
        }

        // if package 1 is purchased
        if ("true".equalsIgnoreCase(sharedPref.getString("package1Purchased", "false"))) {
            // Unlike onCreate, this branch restores only the texts, password fields, purchases,
            // attendee info, booking, release and logo-only. Every other switch keeps its current
            // state.
            checkedInByEdit.setText(strCheckedInBy);
            currentlyAvailableEdit.setText(strCurrentlyAvailable);
            currentEventEdit.setText(strCurrentEvent);
            nextEventEdit.setText(strNextEvent);
            meetBookSubjectEdit.setText(savedBookRoomSubject);
            seatCapacityEdit.setText(savedSeatCapacity);
            flightBoardPasswordEdit.setText(strFlightBoardPwd);
            contactInfoEdit.setText(strContactInfo);

            // enable the locked password fields
            password1Edit.setEnabled(true);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, password1Edit);
            password2Edit.setEnabled(true);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, password2Edit);

            if ("true".equalsIgnoreCase(sharedPref.getString("customHeaderPurchased", "false"))) {
                // enable customized header information
                checkedInByEdit.setEnabled(true);
                currentlyAvailableEdit.setEnabled(true);
                currentEventEdit.setEnabled(true);
                nextEventEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, checkedInByEdit);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, currentlyAvailableEdit);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, currentEventEdit);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, nextEventEdit);
            }
            if ("true".equalsIgnoreCase(sharedPref.getString("MeetBookFromTabSubPurchased", "false"))) {
                meetBookSubjectEdit.setEnabled(true);
                meetBookSubjectEdit.setText(sharedPref.getString("MeetBookFromTabSub", getString(R.string.BookRoomSubject)));
            }
            if ("true".equalsIgnoreCase(sharedPref.getString("seatCapacityPurchased", "false"))) {
                seatCapacityEdit.setEnabled(true);
                seatCapacityEdit.setText(sharedPref.getString("seatCapacity", "20"));
            }
            if ("true".equalsIgnoreCase(sharedPref.getString("ContactInfoPurchased", "false"))) {
                contactInfoEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, contactInfoEdit);
            }
            if (attendeeInfoState.equalsIgnoreCase("true")) {
                attendeeInfoSwitch.setChecked(true);
            } else {
                attendeeInfoSwitch.setChecked(false);
            }
            if (attendeeInfoEmailState.equalsIgnoreCase("true")) {
                attendeeInfoEmailSwitch.setChecked(true);
            } else {
                attendeeInfoEmailSwitch.setChecked(false);
            }
            if (!attendeeInfoSwitch.isChecked() && !attendeeInfoEmailSwitch.isChecked()) {
                attendeeInfoEmailText.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setVisibility(View.GONE);
            }
            if (strBookroomState.equalsIgnoreCase("true")) {
                bookRoomSwitch.setChecked(true);
                meetBookSubjectEdit.setEnabled(true);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext, meetBookSubjectEdit);
            } else {
                meetBookSubjectEdit.setEnabled(false);
                AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, meetBookSubjectEdit);
            }
            // Release is only switched on here, never off.
            if (strReleaseState.equalsIgnoreCase("true")) {
                releaseSwitch.setChecked(true);
            }
            if (strRearrangeDisplay.equalsIgnoreCase("true")) {
                displayOnlyLogoSwitch.setChecked(true);
            } else {
                displayOnlyLogoSwitch.setChecked(false);
            }
        }
        // if a package is not purchased
        else {
            // disable the customization of password, header and meeting info fields
            password1Edit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, password1Edit);
            password2Edit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, password2Edit);
            checkedInByEdit.setEnabled(false);
            currentlyAvailableEdit.setEnabled(false);
            currentEventEdit.setEnabled(false);
            nextEventEdit.setEnabled(false);
            contactInfoEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, checkedInByEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, currentlyAvailableEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, currentEventEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, nextEventEdit);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, contactInfoEdit);
            meetBookSubjectEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, meetBookSubjectEdit);
            seatCapacityEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, seatCapacityEdit);
            // disable those preferences
            checkInSwitch.setChecked(false);
            autoReleaseSpinner.setEnabled(false);
            AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, autoReleaseLayout);
            bookRoomSwitch.setChecked(false);
            meetBookSubjectEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, meetBookSubjectEdit);
            checkInSwitch.setChecked(false);
            autoReleaseSpinner.setEnabled(false);
            AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, autoReleaseLayout);
            releaseSwitch.setChecked(false);
            cancelEventUpdateSwitch.setChecked(false);
            screenOnOffTimerSwitch.setChecked(false);
            acousticSignalSwitch.setChecked(false);
            showDescriptionFromEventSwitch.setChecked(false);
            showOnlyAcceptedEventsSwitch.setChecked(false);
            dailyBlocksSwitch.setChecked(false);
            updateOrganizerSwitch.setChecked(false);
            updateAttendeeSwitch.setChecked(false);
            updateReportingPersonSwitch.setChecked(false);
            reportingPersonEmailEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, reportingPersonEmailEdit);

            updateOrganizerText.setVisibility(View.GONE);
            updateAttendeeText.setVisibility(View.GONE);
            updateReportingPersonText.setVisibility(View.GONE);
            updateOrganizerSwitch.setVisibility(View.GONE);
            updateAttendeeSwitch.setVisibility(View.GONE);
            updateReportingPersonSwitch.setVisibility(View.GONE);
            reportingPersonEmailEdit.setVisibility(View.GONE);

            // Attendee info is switched off first and then, in a demo, set back from the Demo
            // flags.
            attendeeInfoSwitch.setChecked(false);
            attendeeInfoEmailSwitch.setChecked(false);
            attendeeInfoEmailSwitch.setVisibility(View.GONE);
            attendeeInfoEmailText.setVisibility(View.GONE);
            hideMenuBarSwitch.setChecked(false);
            attendeesSwitch.setChecked(false);
            organizerSwitch.setChecked(false);
            flightBoardSwitch.setChecked(false);
            flightBoardPasswordEdit.setEnabled(false);
            AppHelpers.setEditTextBackground(this, R.drawable.color_edittext_disabled, flightBoardPasswordEdit);
            ledStripsSwitch.setChecked(false);
            sportsSpinner.setEnabled(false);
            AppHelpers.setLayoutBackground(this, R.drawable.rounded_corner_default_disabled, ledStripsLayout);
            rfidAuthSwitch.setChecked(false);
            displayOnlyLogoSwitch.setChecked(false);

            if ("true".equalsIgnoreCase(sharedPref.getString("demoSelected", ""))) {
                if (attendeeInfoState.equalsIgnoreCase("true")) {
                    attendeeInfoSwitch.setChecked(true);
                } else {
                    attendeeInfoSwitch.setChecked(false);
                }
                if (attendeeInfoEmailState.equalsIgnoreCase("true")) {
                    attendeeInfoEmailSwitch.setChecked(true);
                } else {
                    attendeeInfoEmailSwitch.setChecked(false);
                }
                if (!attendeeInfoSwitch.isChecked() && !attendeeInfoEmailSwitch.isChecked()) {
                    attendeeInfoEmailText.setVisibility(View.GONE);
                    attendeeInfoEmailSwitch.setVisibility(View.GONE);
                }
            } else {
                attendeeInfoEmailText.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setVisibility(View.GONE);
                attendeeInfoEmailSwitch.setChecked(false);
            }
        }
        // Logo-only mode turns booking, release and check-in off through disableFeatures, both on
        // screen and in preferences.
        if (displayOnlyLogoSwitch.isChecked()) {
            disableFeatures();
        }
    }

    public final void downloadImagesFromUrl(String user, String needToDownload) {
        boolean[] backgroundBoolean = {false};
        boolean[] logoBoolean = {false};
        boolean[] topHeaderBoolean = {false};
        String deviceID = AppContext.getInstance().getDeviceIdentifier();
        user.replace("@", "%40");
        String firebaseBackgroundLink = RoomScheduleHelpers.newBuilderFive(
                "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/images%2F",
                user, "%2F", needToDownload, "%2F").append(deviceID).append("%2FBackground_Image.png?alt=media").toString();
        Log.d("volleyLib", "started");
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        RequestQueue queue = AppContext.getInstance().getRequestQueue();

        // background image
        ImageResponseListener backgroundListener = new ImageResponseListener(this, needToDownload, backgroundBoolean, logoBoolean, topHeaderBoolean, editor, (byte) 0);
        // In both listener classes, tags 0, 1 and 2 mark background, logo and header, matching
        // which flag is passed first.
        ImageErrorListener backgroundErrorListener = new ImageErrorListener(this, backgroundBoolean, logoBoolean, topHeaderBoolean, (byte) 0);
        NetworkRequest backgroundRequest = new BaseRequest(firebaseBackgroundLink, backgroundListener, backgroundErrorListener);

        // company logo
        String companyLogoUrl = ErrorLogger2.appendAndBuild(RoomScheduleHelpers.newBuilderFive(
                "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/images%2F",
                user, "%2F", needToDownload, "%2F"), deviceID, "%2FCompany_Logo.png?alt=media");
        ImageResponseListener logoListener = new ImageResponseListener(this, needToDownload, logoBoolean, backgroundBoolean, topHeaderBoolean, editor, (byte) 1);
        ImageErrorListener logoErrorListener = new ImageErrorListener(this, logoBoolean, backgroundBoolean, topHeaderBoolean, (byte) 1);
        NetworkRequest logoRequest = new BaseRequest(companyLogoUrl, logoListener, logoErrorListener);

        // top header info picture
        String topHeaderImageUrl = ErrorLogger2.appendAndBuild(RoomScheduleHelpers.newBuilderFive(
                "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/images%2F",
                user, "%2F", needToDownload, "%2F"), deviceID, "%2FTop_Header_Info_Picture.png?alt=media");
        ImageResponseListener topHeaderListener = new ImageResponseListener(this, needToDownload, topHeaderBoolean, backgroundBoolean, logoBoolean, editor, (byte) 2);
        ImageErrorListener topHeaderErrorListener = new ImageErrorListener(this, topHeaderBoolean, backgroundBoolean, logoBoolean, (byte) 2);
        NetworkRequest topHeaderRequest = new BaseRequest(topHeaderImageUrl, topHeaderListener, topHeaderErrorListener);

        // Every request gets the same RetryPolicy (5000, 1.0F, 0) before it is queued, so the
        // setting is in place before the queue can dispatch it.
        backgroundRequest.retryPolicy = new RetryPolicy(5000, 1.0F, 0);
        queue.add(backgroundRequest);
        logoRequest.retryPolicy = new RetryPolicy(5000, 1.0F, 0);
        queue.add(logoRequest);
        topHeaderRequest.retryPolicy = new RetryPolicy(5000, 1.0F, 0);
        queue.add(topHeaderRequest);
    }

    /**
     * REST version of the FirebaseAuth calls, used when Play services are unusable. While
     * retryTimes is at most 2, it queues an EmailPasswordRequest with the email and password, an
     * AuthRequestParams for the response, and a VolleyErrorListener that gets retryTimes, signUp,
     * email and password. Above 2 it only posts ActionRunnable2 tag 3 to the UI thread.
     * signInWithPassword starts at 1.
     */
    public final void callFirebaseAuthApi(String email, String password, boolean signUpBoolean, int retryTimes, boolean resendVerification) {
        if (retryTimes <= 2) {
            SharedPreferences sharedPreferences = getSharedPreferences("MyPreferenceFile", 0);
            sharedPreferences.edit();
            String firebaseAuthApiUrl = "";
            String firebaseAuthKey = sharedPreferences.getString("firebaseAPIkey", "");
            RequestQueue queue = AppContext.getInstance().getRequestQueue();
            // resendVerification is tested first and selects verifyPassword even when
            // signUpBoolean is also true. signUpBoolean alone selects signupNewUser, and with both
            // false the URL stays an empty string. The key comes from the "firebaseAPIkey"
            // preference.
            if (resendVerification) {
                firebaseAuthApiUrl = RoomScheduleHelpers.joinTwo(
                        "https://www.googleapis.com/identitytoolkit/v3/relyingparty/verifyPassword?key=", firebaseAuthKey);
            } else if (signUpBoolean) {
                firebaseAuthApiUrl = RoomScheduleHelpers.joinTwo(
                        "https://www.googleapis.com/identitytoolkit/v3/relyingparty/signupNewUser?key=", firebaseAuthKey);
            }
            AuthRequestParams params = new AuthRequestParams(0);
            params.activity = this;
            params.signUp = signUpBoolean;
            params.email = email;
            params.resendVerification = resendVerification;
            VolleyErrorListener errorListener = new VolleyErrorListener(this, retryTimes, signUpBoolean, email, password, (byte) 0);
            queue.add(new EmailPasswordRequest(firebaseAuthApiUrl, params, errorListener, email, password, (byte) 0));
            return;
        }
        runOnUiThread(new ActionRunnable2(this, (byte) 3));
    }

    /**
     * Switches the form to the registered state. It anchors linLayout3 under vsrvr5 and vsrvr14
     * under linLayout3, locks email and names, hides the first-registration controls and shows
     * send-web-details. It then stores the registration markers, the email and the names
     * normalised to one capital followed by lower case ("dE lA" becomes "De la"), and sends the
     * welcome email.
     */
    public final void showRegisteredLayout() {
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        String email = emailEdit.getText().toString();
        String firstName = firstNameEdit.getText().toString();
        String lastName = lastNameEdit.getText().toString();
        String inviteeFirstName = firstName != null && !firstName.equalsIgnoreCase("") && firstName.length() > 0
                ? firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase() : firstName;
        String inviteeLastName = lastName != null && !lastName.equalsIgnoreCase("") && lastName.length() > 0
                ? lastName.substring(0, 1).toUpperCase() + lastName.substring(1).toLowerCase() : lastName;
        relParam.addRule(RelativeLayout.BELOW, R.id.vsrvr5);
        linLayout3.setLayoutParams(relParam);
        relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);
        vsrvr14.setLayoutParams(relParam2);
        emailEdit.clearFocus();
        emailEdit.setEnabled(false);
        email2Edit.clearFocus();
        email2Edit.setVisibility(View.GONE);
        helpButton2.setVisibility(View.GONE);
        firstNameEdit.clearFocus();
        firstNameEdit.setEnabled(false);
        lastNameEdit.clearFocus();
        lastNameEdit.setEnabled(false);
        vsrvr7.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
        clearButton1.setVisibility(View.GONE);
        vsrvr15.setVisibility(View.GONE);
        linLayout3.setVisibility(View.VISIBLE);
        showMoreLessButton.setVisibility(View.GONE);
        receiveEmailText.setVisibility(View.GONE);
        sendWebDetailsText.setVisibility(View.VISIBLE);
        sendWebDetailsIcon.setVisibility(View.VISIBLE);
        sendWebDetailsButton.setVisibility(View.VISIBLE);
        // The press time is stored as Date.toString() text in the default time zone.
        editor.putString("TimeRegButtonPress", new Date().toString());
        editor.putString("RegButtonPress", "true");
        editor.putString("RegisterButtonPressed", "true");
        editor.putString("aap_email_adminSetting", email);
        editor.putString("FirstName", inviteeFirstName);
        editor.putString("LastName", inviteeLastName);
        // commit writes synchronously, so the three keys are stored before sendAdminWelcomeEmail
        // reads them back from preferences.
        editor.commit();
        sendAdminWelcomeEmail();
    }

    /**
     * Moves the form to the waiting-for-verification stage of the link route. The anchoring is the
     * same as in showRegisteredLayout, but email and names stay editable, complete is shown
     * disabled and resend is relabelled. It stores the same markers plus registrationMethod
     * "firebaseVerificationLink", which onCreate uses to restore this stage. The welcome email
     * goes out only when activationCode is not the "verificationEmailResend" sentinel.
     */
    public final void onVerificationLinkRegistered(String activationCode) {
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        String email = emailEdit.getText().toString();
        String firstName = firstNameEdit.getText().toString();
        String lastName = lastNameEdit.getText().toString();
        String inviteeFirstName = firstName != null && !firstName.equalsIgnoreCase("") && firstName.length() > 0
                ? firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase() : firstName;
        String inviteeLastName = lastName != null && !lastName.equalsIgnoreCase("") && lastName.length() > 0
                ? lastName.substring(0, 1).toUpperCase() + lastName.substring(1).toLowerCase() : lastName;

        relParam.addRule(RelativeLayout.BELOW, R.id.vsrvr5);
        linLayout3.setLayoutParams(relParam);
        relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);
        vsrvr14.setLayoutParams(relParam2);

        email2Edit.setVisibility(View.GONE);
        helpButton2.setVisibility(View.GONE);
        completeRegisterButton.setVisibility(View.VISIBLE);
        completeRegisterButton.setEnabled(false);
        completeRegisterButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_default_disabled));

        vsrvr7.setVisibility(View.GONE);
        registerButton.setVisibility(View.GONE);
        // clearButton1 is hidden here and shown again a few lines below, so it ends up visible.
        clearButton1.setVisibility(View.GONE);
        vsrvr15.setVisibility(View.GONE);

        resendCodeButton.setVisibility(View.VISIBLE);
        resendCodeButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_small));
        resendCodeButton.setText(getString(R.string.verificationEmailResend));

        vsrvr11.setVisibility(View.VISIBLE);
        clearButton1.setVisibility(View.VISIBLE);
        vsrvr15.setVisibility(View.GONE);
        receiveEmailText.setVisibility(View.GONE);
        vsrvr5.setVisibility(View.GONE);
        vsrvr11.setVisibility(View.VISIBLE);

        editor.putString("TimeRegButtonPress", new Date().toString());
        editor.putString("RegButtonPress", "true");
        editor.putString("RegisterButtonPressed", "true");
        editor.putString("aap_email_adminSetting", email);
        editor.putString("FirstName", inviteeFirstName);
        RoomScheduleHelpers.putStrings(editor, "LastName", inviteeLastName, "registrationMethod", "firebaseVerificationLink");
        // The sentinel check is case-insensitive, so "VerificationEmailResend" also skips the
        // mail.
        if (!activationCode.equalsIgnoreCase("verificationEmailResend")) {
            sendAdminWelcomeEmail();
        }
    }

    /**
     * Copies the current booking, release and check-in flags into bookRoomOldState,
     * releaseOldState and checkInOldState. It uses the same defaults as onCreate (true, true,
     * false), so a key that was never set is copied as its effective value.
     */
    public final void saveOldStates() {
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bookRoomOldState", preferences.getString("bookroomState", "true"));
        editor.putString("releaseOldState", preferences.getString("releaseState", "true"));
        editor.putString("checkInOldState", preferences.getString("checkInState", "false"));
        editor.apply();
    }

    /**
     * Builds an HTML welcome message from string resources and hands it to a MailSendTask (tag 0)
     * through AsyncTask.execute. The five arguments are the AdminSettingsMailGunMessage1 text, the
     * "mailGunPassword" preference, the admin email from preferences, the
     * AdminSettingsEmailMessage29 text and the body. The greeting uses FirstName and LastName,
     * normalised to one capital followed by lower case.
     */
    public final void sendAdminWelcomeEmail() {
        SharedPreferences preferences = getSharedPreferences("MyPreferenceFile", 0);
        preferences.edit();
        String aap_email = preferences.getString("aap_email_adminSetting", "");
        String FirstName = preferences.getString("FirstName", "");
        String LastName = preferences.getString("LastName", "");
        if (FirstName != null && !FirstName.equalsIgnoreCase("") && FirstName.length() > 0) {
            FirstName = FirstName.substring(0, 1).toUpperCase() + FirstName.substring(1).toLowerCase();
        }
        if (LastName != null && !LastName.equalsIgnoreCase("") && LastName.length() > 0) {
            LastName = LastName.substring(0, 1).toUpperCase() + LastName.substring(1).toLowerCase();
        }
        // Both branches build the same body, with one difference. When Toggle.filterBypassed is
        // false, an extra paragraph with message 27 and a link from messages 28 and 1Temp follows
        // the bullet list; when it is true, the list is followed directly by message 39.
        if (!Toggle.filterBypassed) {
            AsyncTask task = new MailSendTask((byte) 0);
            Object[] mailArgs = new Object[5];
            mailArgs[0] = getString(R.string.AdminSettingsMailGunMessage1);
            mailArgs[1] = preferences.getString("mailGunPassword", "");
            String string1 = getString(R.string.AdminSettingsEmailMessage29);
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(getString(R.string.AdminSettingsEmailMessage30));
            stringBuilder3.append(" ");
            stringBuilder3.append(FirstName);
            AppHelpers.appendThree(stringBuilder3, " ", LastName, ",<br><br>");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage31, stringBuilder3, "<br><br>", R.string.AdminSettingsEmailMessage40);
            // The order of these calls is the order of the text in the mail. Tags opened in one
            // call are closed by fragments passed to later calls, so reordering them breaks the
            // HTML nesting.
            AppHelpers.appendSettingThen(stringBuilder3, "<br><ul style=\"list-style-type:disc\"> <li>", this, R.string.AdminSettingsEmailMessage32, "  <a href=");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage20, stringBuilder3, "target=\"_blank\">", R.string.AdminSettingsEmailMessage21);
            AppHelpers.appendSettingThen(stringBuilder3, "</a></li> <li>", this, R.string.AdminSettingsEmailMessage33, "  <a href=");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage23, stringBuilder3, "target=\"_blank\">", R.string.AdminSettingsEmailMessage22);
            AppHelpers.appendSettingThen(stringBuilder3, "</a> or   <a href=", this, R.string.AdminSettingsEmailMessage25, "target=\"_blank\">");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage24, stringBuilder3, "</a></li> <li>", R.string.AdminSettingsEmailMessage34);
            AppHelpers.appendSettingThen(stringBuilder3, "  <a href=", this, R.string.AdminSettingsEmailMessage35, "target=\"_blank\">");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage21, stringBuilder3, "</a></li> <li>", R.string.AdminSettingsEmailMessage36);
            AppHelpers.appendSettingThen(stringBuilder3, "  <a href=", this, R.string.AdminSettingsEmailMessage26, ">");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage37, stringBuilder3, "</a> ", R.string.AdminSettingsEmailMessage38);
            AppHelpers.appendSettingThen(stringBuilder3, "</li></ul>", this, R.string.AdminSettingsEmailMessage27, "  <a href=");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage28, stringBuilder3, "target=\"_blank\">", R.string.AdminSettingsEmailMessage1Temp);
            AppHelpers.appendSettingThen(stringBuilder3, "</a><br><br>", this, R.string.AdminSettingsEmailMessage39, "<br>");
            AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage41, stringBuilder3, "<br><br>", R.string.AdminSettingsEmailMessage9);
            AppHelpers.appendSettingThen(stringBuilder3, " <a href=", this, R.string.AdminSettingsEmailMessage10, ">");
            String body = stringBuilder3.append(getString(R.string.AdminSettingsEmailMessage11)).append("</a><br>").toString();
            mailArgs[2] = aap_email;
            mailArgs[3] = string1;
            mailArgs[4] = body;
            // execute runs AsyncTasks on the default serial executor, so a second mail waits until
            // the first task finishes.
            task.execute(mailArgs);
            return;
        }
        // Filter-bypassed path: the same body without the paragraph after the list.
        AsyncTask task = new MailSendTask((byte) 0);
        Object[] mailArgs = new Object[5];
        mailArgs[0] = getString(R.string.AdminSettingsMailGunMessage1);
        mailArgs[1] = preferences.getString("mailGunPassword", "");
        String string1 = getString(R.string.AdminSettingsEmailMessage29);
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(getString(R.string.AdminSettingsEmailMessage30));
        stringBuilder3.append(" ");
        stringBuilder3.append(FirstName);
        AppHelpers.appendThree(stringBuilder3, " ", LastName, ",<br><br>");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage31, stringBuilder3, "<br><br>", R.string.AdminSettingsEmailMessage40);
        AppHelpers.appendSettingThen(stringBuilder3, "<br><ul style=\"list-style-type:disc\"> <li>", this, R.string.AdminSettingsEmailMessage32, "  <a href=");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage20, stringBuilder3, "target=\"_blank\">", R.string.AdminSettingsEmailMessage21);
        AppHelpers.appendSettingThen(stringBuilder3, "</a></li> <li>", this, R.string.AdminSettingsEmailMessage33, "  <a href=");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage23, stringBuilder3, "target=\"_blank\">", R.string.AdminSettingsEmailMessage22);
        AppHelpers.appendSettingThen(stringBuilder3, "</a> or   <a href=", this, R.string.AdminSettingsEmailMessage25, "target=\"_blank\">");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage24, stringBuilder3, "</a></li> <li>", R.string.AdminSettingsEmailMessage34);
        AppHelpers.appendSettingThen(stringBuilder3, "  <a href=", this, R.string.AdminSettingsEmailMessage35, "target=\"_blank\">");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage21, stringBuilder3, "</a></li> <li>", R.string.AdminSettingsEmailMessage36);
        AppHelpers.appendSettingThen(stringBuilder3, "  <a href=", this, R.string.AdminSettingsEmailMessage26, ">");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage37, stringBuilder3, "</a> ", R.string.AdminSettingsEmailMessage38);
        AppHelpers.appendSettingThen(stringBuilder3, "</li></ul>", this, R.string.AdminSettingsEmailMessage39, "<br>");
        AppHelpers.appendSettings(this, R.string.AdminSettingsEmailMessage41, stringBuilder3, "<br><br>", R.string.AdminSettingsEmailMessage9);
        AppHelpers.appendSettingThen(stringBuilder3, " <a href=", this, R.string.AdminSettingsEmailMessage10, ">");
        String body = stringBuilder3.append(getString(R.string.AdminSettingsEmailMessage11)).append("</a><br>").toString();
        mailArgs[2] = aap_email;
        mailArgs[3] = string1;
        mailArgs[4] = body;
        task.execute(mailArgs);
    }

    /**
     * Shows a dialog that cannot be cancelled, with message AdminSettingsMessage21 and one OK
     * button whose ClickActionListener (tag 1) gets a preference editor. onActivityResult shows it
     * once overlay permission is granted. The styling matches showHtmlDialog, without clickable
     * links.
     */
    public final void showPermissionDialog() {
        SharedPreferences.Editor editor = getSharedPreferences("MyPreferenceFile", 0).edit();
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertParams params = (AlertParams) builder.alertParams;
        params.cancelable = false;
        params.message = getString(R.string.AdminSettingsMessage21);
        builder.setPositiveButton(okButtonLabel, new ClickActionListener(this, editor, (byte) 1));
        AlertDialog dialog = builder.create();
        dialog.show();
        LinearLayout.LayoutParams param2LayoutParams = AppHelpers.applyTextSize(
                (TextView) AppHelpers.findDialogView(dialog, android.R.id.message), 20.0F, -2, -2);
        param2LayoutParams.setMargins(20, 20, 10, 0);
        Button btn = AppHelpers.styleDialogButton(dialog, -1, 20.0F, param2LayoutParams);
        btn.setPadding(20, 0, 20, 0);
        AppHelpers.setButtonStyle(R.drawable.rounded_corner_gray_backgrnd, btn, "#ffffff");
    }

    /**
     * Maps the stored "LedStripsDevice" id, ignoring case, to the label shown in sportsSpinner.
     * "GeekLand2" becomes "GL new OS" and "hopestar" becomes "HS side leds". A missing, empty or
     * unknown id selects "No led". Each test is a full equalsIgnoreCase match, so "geekland2"
     * never falls into the "geekland" case.
     */
    public final void setLedStripSelection() {
        // preselected device
        String strDevice = getSharedPreferences("MyPreferenceFile", 0).getString("LedStripsDevice", "");
        // match the preselected device to its entry label
        String value = strDevice.equalsIgnoreCase("philips") ? "Philips"
                : strDevice.equalsIgnoreCase("hopestar2") ? "HS all around leds"
                : strDevice.equalsIgnoreCase("hopestar") ? "HS side leds"
                : strDevice.equalsIgnoreCase("qbic") ? "Qbic"
                : strDevice.equalsIgnoreCase("innes") ? "Innes"
                : strDevice.equalsIgnoreCase("geekland2") ? "GL new OS"
                : strDevice.equalsIgnoreCase("geekland") ? "GL"
                : strDevice.equalsIgnoreCase("rockchip_ys") ? "RockchipYs" : "No led";
        // A label that is not in the adapter gives position -1.
        int position = ((ArrayAdapter) sportsSpinner.getAdapter()).getPosition(value);
        sportsSpinner.setSelection(position);
    }

    /**
     * Binds three section toggle buttons (customize content, security, buttons) to their section
     * views through VisibilityToggleListener, with tags 0, 1 and 2. The views are looked up by id
     * at call time, so this has to run after setContentView; onCreate calls it last.
     */
    public final void setupToggleButtons() {
        ToggleButton customizeContentToggleBtn = (ToggleButton) findViewById(R.id.customizeContentToggleButton);
        View customizeContentLayout = findViewById(R.id.customizeContentLayout);
        customizeContentToggleBtn.setOnClickListener(new VisibilityToggleListener(customizeContentLayout, customizeContentToggleBtn, (byte) 0));

        ToggleButton securityToggleBtn = (ToggleButton) findViewById(R.id.securityToggleButton);
        View securityLayout = findViewById(R.id.securityLayout);
        securityToggleBtn.setOnClickListener(new VisibilityToggleListener(securityLayout, securityToggleBtn, (byte) 1));

        ToggleButton buttonsToggleBtn = (ToggleButton) findViewById(R.id.buttonsToggleButton);
        View buttonsLayout = findViewById(R.id.buttonsLayout);
        buttonsToggleBtn.setOnClickListener(new VisibilityToggleListener(buttonsLayout, buttonsToggleBtn, (byte) 2));
    }
}
