/*
 * Robolectric tests that drive the admin settings screen by clicking its views, then check what it
 * left behind: shared preferences, this device's record in the realtime database, toasts, dialogs,
 * mails and the activities it started. Every test opens the screen through
 * StyleSettingsJobsTest.openFromHub, licensed or not, and some call startServers first. The After
 * method sets the sign-in services back to missing, so a test takes the mailed-code registration
 * path unless it turns Play services on itself. Registration, the app password, feature switches,
 * block times and the configuration backup are covered in turn.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TimePicker;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Admin settings, opened from the settings hub of a registered room display. */
@RunWith(RobolectricTestRunner.class)
public class AdminSettingsJobsTest {

    /**
     * Opens the screen with the hub's admin button; tests pass false to reach the purchase screen
     * (PriceInfo) from paid features and true to use those features.
     */
    static Admin_Settings open(boolean licensed) throws Exception {
        return (Admin_Settings) StyleSettingsJobsTest.openFromHub("adminbtnImage", licensed);
    }

    /**
     * Runs after each test, so a Play services status, Google account or Firebase user set by one
     * test does not leak into the next.
     */
    @After
    public void noSignInServices() {
        GoogleApiAvailability.setStatusForTest(ConnectionResult.SERVICE_MISSING);
        GoogleSignIn.setAccountForTest(null);
        FirebaseAuth.resetForTest();
    }

    /** The value stored at the path of this device's record in the realtime database. */
    static Object record(String path) {
        // Joins customer type, device identifier and the given path with slashes, so
        // record("License/Email") reads the License/Email entry under this device.
        return dbValue(AppContext.getCustomerType() + "/" + AppContext.getInstance().getDeviceIdentifier() + "/" + path);
    }

    /**
     * The second address goes into the confirmation field, which registration compares with the
     * first.
     */
    static void fill(Admin_Settings a, String first, String last, String email, String email2) {
        a.firstNameEdit.setText(first);
        a.lastNameEdit.setText(last);
        a.emailEdit.setText(email);
        a.email2Edit.setText(email2);
    }

    @Test
    public void registerTheAdministratorWithAMailedActivationCode() throws Exception {
        startServers();
        // Stored before the screen opens, as in each registration test that calls startServers.
        prefs().edit().putString("firebaseAuthenticationPassword", "app-key").commit();
        Admin_Settings a = open(false); // no Play services on this device: the code goes by mail
        fill(a, "ada", "LOVELACE", "Ada@example.test", "ada@example.test");
        click(a, "btnRegister");
        String code = prefs().getString("ActCode1", "");
        // The activation code is kept in ActCode1: eight lower-case letters or digits, with
        // neither l nor 1 among them.
        assertTrue(code, code.matches("[a-z0-9]{8}") && !code.contains("l") && !code.contains("1"));
        // The last name, typed in capitals, is stored with only its first letter upper case.
        assertEquals("Lovelace", prefs().getString("LastName", ""));
        // The mixed-case address passed the comparison with the lower-case confirmation and
        // reaches the database in lower case.
        assertEquals("ada@example.test", record("License/Email"));
        // Once a code has gone out, the complete-registration button is shown.
        assertEquals(View.VISIBLE, a.completeRegisterButton.getVisibility());
        assertNotNull(mailTo("ada@example.test", a.getString(R.string.AdminSettingsEmailMessage3)));

        // Entering the mailed code completes the registration: the flag, the stored admin address
        // and the visible password button follow from it.
        a.emailConfCodeEdit.setText(code);
        click(a, "btnCompRegister");
        assertEquals("true", prefs().getString("CompleteRegisterButtonPressed", ""));
        assertEquals("ada@example.test", prefs().getString("aap_email", ""));
        assertEquals(View.VISIBLE, a.passwordButton.getVisibility());
        // Signed in over the REST API: the sign-in finds no account, so the administrator is signed up and welcomed.
        assertNotNull(mailTo("ada@example.test", a.getString(R.string.AdminSettingsEmailMessage29)));
        assertNotEquals(a.getString(R.string.AdminSettingsToast13), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThirdResendWithinTheHourOnlyAsksToWait() throws Exception {
        startServers();
        prefs().edit().putString("firebaseAuthenticationPassword", "app-key").commit();
        Admin_Settings a = open(false);
        fill(a, "Ada", "Lovelace", "ada@example.test", "ada@example.test");
        click(a, "btnRegister");
        // Registering sent the first code; the second resend within the same hour already brings
        // AdminSettingsToast10.
        click(a, "btnResendCode");
        click(a, "btnResendCode");
        assertEquals(a.getString(R.string.AdminSettingsToast10), ShadowToast.getTextOfLatestToast());
        // The third resend in the same hour.
        click(a, "btnResendCode");
        // The wait message is the last word: no code mail goes out, so no "code sent" toast follows.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry! the server problem persistent."));
    }

    @Test
    public void registrationRefusesMissingNamesBadOrDifferingEmailsAndAWrongCode() throws Exception {
        Admin_Settings a = open(false);
        // Each case pairs by index with the toast it must raise: an empty first name with Toast11,
        // an address without @ with Toast8, and differing addresses with Toast7.
        String[][] cases = {{"", "Lovelace", "ada@example.test", "ada@example.test"}, {"Ada", "Lovelace", "ada.example.test", "ada.example.test"},
                {"Ada", "Lovelace", "ada@example.test", "ada@example.org"}};
        int[] toasts = {R.string.AdminSettingsToast11, R.string.AdminSettingsToast8, R.string.AdminSettingsToast7};
        for (int i = 0; i < cases.length; i++) {
            fill(a, cases[i][0], cases[i][1], cases[i][2], cases[i][3]);
            click(a, "btnRegister");
            assertEquals(a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            // A refused registration never stores an activation code.
            assertEquals("", prefs().getString("ActCode1", ""));
        }
        fill(a, "Ada", "Lovelace", "ada@example.test", "ada@example.test");
        click(a, "btnRegister");
        // A code that does not match the stored one is refused with Toast3 and leaves the
        // registration incomplete.
        a.emailConfCodeEdit.setText("wrongcod");
        click(a, "btnCompRegister");
        assertEquals(a.getString(R.string.AdminSettingsToast3), ShadowToast.getTextOfLatestToast());
        assertNotEquals("true", prefs().getString("CompleteRegisterButtonPressed", ""));
    }

    @Test
    public void registerWithAGoogleAccount() throws Exception {
        // With Play services available and a test account signed in, registering starts the Google
        // sign-in activity instead of mailing a code.
        GoogleApiAvailability.setStatusForTest(ConnectionResult.SUCCESS);
        GoogleSignIn.setAccountForTest(new GoogleSignInAccount("g1", "grace@gmail.com", "Grace", "Hopper", null));
        Admin_Settings a = open(false);
        // The typed names are placeholders; the account's names replace them, as the last-name
        // check below shows.
        fill(a, "x", "y", "grace@gmail.com", "grace@gmail.com");
        click(a, "btnRegister");
        Intent signIn = shadowOf(a).getNextStartedActivityForResult().intent;
        // The sign-in activity returns RESULT_OK; idling the main looper afterwards lets the
        // screen read the account.
        shadowOf(a).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        idle();
        // The method is recorded locally as googleSignInApi and in the database as Google API.
        assertEquals("googleSignInApi", prefs().getString("registrationMethod", ""));
        assertEquals("grace@gmail.com", prefs().getString("aap_email_adminSetting", ""));
        assertEquals("Hopper", a.lastNameEdit.getText().toString());
        assertEquals("Google API", record("License/Registration_Method"));
    }

    @Test
    public void registerWithPlayServicesMailsTheVerificationLink() throws Exception {
        startServers();
        GoogleApiAvailability.setStatusForTest(ConnectionResult.SUCCESS);
        FirebaseAuth.registerUserForTest("someone@example.test", "other"); // the auth server is reachable
        prefs().edit().putString("firebaseAuthenticationPassword", "app-key").commit();
        Admin_Settings a = open(false);
        fill(a, "Ada", "Lovelace", "ada@example.test", "ada@example.test");
        click(a, "btnRegister");
        // Idling lets the queued completion listeners run, so account creation and the
        // verification mail finish before the checks.
        idle();
        assertEquals("ada@example.test", prefs().getString("aap_email_adminSetting", ""));
        assertTrue(FirebaseAuth.verificationMailsForTest().contains("ada@example.test"));
    }

    /** An administrator who registered and connected a calendar (no longer the demo). */
    static void registered() {
        // Four preferences stand for a finished registration: both admin addresses, the completed
        // flag and demo mode off.
        prefs().edit().putString("aap_email", "ada@example.test").putString("aap_email_adminSetting", "ada@example.test")
                .putString("CompleteRegisterButtonPressed", "true").putString("demoSelected", "false").commit();
    }

    @Test
    public void appPasswordLocksTheDisplayAsHomeAppAndRemovingItUnlocks() throws Exception {
        registered();
        Admin_Settings a = open(true);
        click(a, "securityToggleButton"); // the app password settings are folded away until then
        a.password1Edit.setText("2468");
        a.password2Edit.setText("2468");
        click(a, "btnpwd");
        // The first OK is the password dialog's own button; the positive button of the dialog that
        // follows confirms the choice.
        a.alertDialog.findViewById(R.id.ok).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2468", prefs().getString("aap_password", ""));
        // Setting a password also hides the menu bar and starts MainActivity within nextStarted's
        // wait of 500.
        assertEquals("true", prefs().getString("hideMenuBarState", ""));
        assertEquals(MainActivity.class.getName(), nextStarted(a, 500).getComponent().getClassName());
        // The effect shows only at a fresh launch: with a password set, the launcher leaves the
        // home alias enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, homeAliasStateAfterLaunch());

        click(a, "btnRemovePass");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // The "?" default tells a stored empty password from a missing key: removing the password
        // writes "" rather than deleting the key.
        assertEquals("", prefs().getString("aap_password", "?"));
        // Without a password, the next launch leaves the home alias disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, homeAliasStateAfterLaunch());
    }

    /** The launcher runs (as at the next start) and leaves the home-screen alias enabled or not. */
    static int homeAliasStateAfterLaunch() throws Exception {
        // LauncherActivity is taken through create, start and resume as at an app start, and the
        // alias state is read from the package manager afterwards.
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, app.getPackageName() + ".StartScreenWithHomeLauncher"));
    }

    @Test
    public void appPasswordNeedsKioskPurchaseNoDemoAndTwoEqualPasswordsOfFourCharacters() throws Exception {
        registered();
        Admin_Settings a = open(false);
        click(a, "securityToggleButton");
        click(a, "btnpwd");
        // Unlicensed, the password button leads to the price screen before any input is checked.
        assertEquals(PriceInfo.class.getName(), nextStarted(a, 500).getComponent().getClassName());

        a = open(true);
        click(a, "securityToggleButton");
        // By index: three characters give Toast1, and two different passwords give Toast5.
        String[][] cases = {{"123", "123"}, {"1234", "1235"}};
        int[] toasts = {R.string.AdminSettingsToast1, R.string.AdminSettingsToast5};
        for (int i = 0; i < cases.length; i++) {
            a.password1Edit.setText(cases[i][0]);
            a.password2Edit.setText(cases[i][1]);
            click(a, "btnpwd");
            assertEquals(a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // password1 still holds 1234 from the last case, so the pair becomes equal and valid; demo
        // mode alone refuses it with a dialog showing Toast15, and nothing is stored.
        prefs().edit().putString("demoSelected", "true").commit();
        a.password2Edit.setText("1234");
        click(a, "btnpwd");
        assertEquals(a.getString(R.string.AdminSettingsToast15), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals("", prefs().getString("aap_password", ""));
    }
    @Test
    public void featureSwitchesAndRoomTextsAreStored() throws Exception {
        registered();
        // Receives the MainActivity that openFromHub started, so the test can check that the same
        // instance is shown after returning.
        MainActivity[] running = new MainActivity[1];
        Admin_Settings a = (Admin_Settings) StyleSettingsJobsTest.openFromHub("adminbtnImage", true, () -> { }, running);
        StyleSettingsJobsTest.select(a.regularEventSpinner, "2");
        a.checkInSwitch.performClick();
        a.cancelEventUpdateSwitch.performClick();
        a.locationEdit.setText("Room Ada");
        a.seatCapacityEdit.setText("8");
        a.nextEventEdit.setText("Coming up");
        // Each switch and text field writes its preference at once, before the screen is left.
        assertEquals("true", prefs().getString("checkInState", ""));
        assertEquals("true", prefs().getString("cancelEventUpdateState", ""));
        assertEquals("Room Ada", prefs().getString("location", ""));
        assertEquals("8", prefs().getString("seatCapacity", ""));

        // Back on the room display that runs: it shows the room, the next events header and two running meetings at a time;
        // the organizer switch, never set, is off there too.
        localCalendar(event("Design review", -10, 60), event("Walk-in", -5, 30), event("Planning", 60, 30));
        // Leaving the screen returns to the display, which must be the same activity and not a new
        // one.
        a.onBackPressed();
        MainActivity main = StyleSettingsJobsTest.backToTheDisplay();
        assertSame(running[0], main);
        assertEquals("Room Ada", main.topHeaderView.getText().toString());
        // Waits up to 10000 for the refreshed display: the next-events text starts with the header
        // typed above, and the first running meeting shown is the one that started earliest.
        assertTrue(waitFor(() -> nextEvents(main).startsWith("Coming up\n") && main.currentMeetingLayout.getChildCount() == 2
                && ((android.widget.TextView) main.currentMeetingLayout.getChildAt(0)).getText().toString().contains("Design review"), 10000));
        // The organizer's name appears nowhere in the first meeting's text.
        assertFalse(((android.widget.TextView) main.currentMeetingLayout.getChildAt(0)).getText().toString().contains("Ann"));
        assertEquals("", main.nextLabelText.getText().toString());
        // Stops the display's timers before the test ends.
        main.stopAllTimers(false);
    }

    @Test
    public void unpurchasedFeatureSwitchesGoBackOffAndOpenThePriceScreen() throws Exception {
        registered();
        Admin_Settings a = open(false);
        // Each pair is a switch's view id and the preference it sets; the id is used as the
        // assertion message, so a failure names the switch.
        String[][] switches = {{"check_In_Switch", "checkInState"}, {"sw_dailyBlocks", "dailyBlocksState"},
                {"release_Switch", "releaseState"}, {"CancelEventUpdate_Switch", "cancelEventUpdateState"}};
        for (String[] sw : switches) {
            click(a, sw[0]);
            assertFalse(sw[0], ((android.widget.Switch) view(a, sw[0])).isChecked());
            assertNotEquals(sw[0], "true", prefs().getString(sw[1], ""));
            assertEquals(sw[0], PriceInfo.class.getName(), nextStarted(a, 500).getComponent().getClassName());
        }
    }

    @Test
    public void languageDateFormatEventCountsAutoReleaseAndBlockTimesReachTheRoomDisplay() throws Exception {
        registered();
        MainActivity[] running = new MainActivity[1];
        Admin_Settings a = (Admin_Settings) StyleSettingsJobsTest.openFromHub("adminbtnImage", true, () -> { }, running);
        StyleSettingsJobsTest.select(a.autoReleaseSpinner, "10");
        StyleSettingsJobsTest.select(a.regularEventSpinner, "3");
        StyleSettingsJobsTest.select(a.allDayEventSpinner, "2");
        // Choosing Deutsch also sets dateFormat to "Day month", as the check below shows.
        StyleSettingsJobsTest.select(a.languageSpinner, "Deutsch");
        pickTime(a, "tv_morningStartTime", 7, 30);
        assertEquals("10", prefs().getString("autoReleaseTime", ""));
        assertEquals("3", prefs().getString("NoOfRegularEvents", ""));
        assertEquals("2", prefs().getString("NoOfAllDayEvents", ""));
        assertEquals("Day month", prefs().getString("dateFormat", ""));
        assertEquals("07:30", prefs().getString("morningBlockStartTime", ""));

        a.onBackPressed();
        MainActivity main = StyleSettingsJobsTest.backToTheDisplay();
        assertSame(running[0], main);
        // Advances the main looper by one second so the clock redraws in the new language.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the clock's next second
        String today = new SimpleDateFormat("EEE, d MMM", Locale.GERMAN).format(new Date());
        assertTrue(main.clockText.getText().toString(), main.clockText.getText().toString().startsWith(today));
        // The chosen morning block start reaches the display's morningStart field.
        assertEquals("07:30", main.morningStart);
    }

    @Test
    public void blockTimesKeepStartBeforeEnd() throws Exception {
        registered(); // no block time stored: the defaults 08:00 - 12:00 are in use
        Admin_Settings a = open(true);
        // 12:00 equals the default end, so a start that is not strictly before the end is refused.
        pickTime(a, "tv_morningStartTime", 12, 0);
        assertEquals("Morning block start time should be less than the morning block end time", ShadowToast.getTextOfLatestToast());
        // 07:45 lies before the default start of 08:00, so the end is refused too.
        pickTime(a, "tv_morningEndTime", 7, 45);
        assertEquals("Morning block end time should be greater than the morning block start time", ShadowToast.getTextOfLatestToast());
        // Refused times store neither key.
        assertFalse(prefs().contains("morningBlockStartTime") || prefs().contains("morningBlockEndTime"));
    }

    /** Opens the time picker of a time field and confirms the given time. */
    static void pickTime(Admin_Settings a, String field, int hour, int minute) {
        click(a, field);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The TimePicker is searched for within the dialog's decor view.
        TimePicker time = (TimePicker) StyleSettingsJobsTest.find(picker.getWindow().getDecorView(), TimePicker.class);
        time.setHour(hour);
        time.setMinute(minute);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets the dialog's callback finish before the caller checks its result.
        idle();
    }
    @Test
    public void configurationBackupIsRestoredFromTheDatabase() throws Exception {
        GoogleApiAvailability.setStatusForTest(ConnectionResult.SUCCESS); // images go through the storage stand-in
        registered();
        // group7 is the flight board group the backup is stored under; 20 and 12 are the values
        // the restore must bring back.
        prefs().edit().putString("flightBoardGroupPwd", "group7").putString("autoReleaseTime", "20").putString("seatCapacity", "12").commit();
        prefs().edit().putString("LedStripsPurchased", "true").putString("LedStripsState", "true").commit();
        Admin_Settings a = open(true);
        // The images are written with known text so that their content can be compared after the
        // restore.
        java.io.File logo = new java.io.File(a.getFilesDir(), "logo.png"), background = new java.io.File(a.getFilesDir(), "background.png");
        java.nio.file.Files.writeString(logo.toPath(), "logo");
        java.nio.file.Files.writeString(background.toPath(), "background");
        prefs().edit().putString("filepath2", logo.getPath()).putString("filepath", background.getPath()).commit();
        // Upload asks for confirmation in a dialog, and its positive button starts the upload.
        click(a, "uploadConfigBtnImage");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(a.getString(R.string.InfoAdmin11), ShadowToast.getTextOfLatestToast());
        // The upload has put the settings into this device's database record.
        assertEquals("20", record("Settings/Auto_Release_Time"));

        // Changing the local values makes the restore visible.
        prefs().edit().putString("autoReleaseTime", "5").putString("seatCapacity", "30").putString("LedStripsState", "false").commit();
        click(a, "downloadConfigBtnImage");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The restore finishes asynchronously; this waits up to 3000 for auto release to read 20
        // again, and the assertion below checks the outcome.
        waitFor(() -> "20".equals(prefs().getString("autoReleaseTime", "")), 3000);
        assertEquals("20", prefs().getString("autoReleaseTime", ""));
        assertEquals("12", prefs().getString("seatCapacity", ""));
        // The LED strips, on in the backup, come back on with their device spinner.
        assertEquals("true", prefs().getString("LedStripsState", ""));
        assertTrue(a.ledStripsSwitch.isChecked());
        assertTrue(a.sportsSpinner.isEnabled());
        // The logo and background come back from the cloud, in the group's folder.
        assertEquals("logo", java.nio.file.Files.readString(java.nio.file.Path.of(prefs().getString("filepath2", ""))));
        assertEquals("background", java.nio.file.Files.readString(java.nio.file.Path.of(prefs().getString("filepath", ""))));
        // The restored background lands in a folder named after the group.
        assertTrue(prefs().getString("filepath", "").endsWith("/group7/Background_Image.png"));
    }

    @Test
    public void backupNeedsAFlightBoardGroupAndWebDetailsNeedARegisteredAdmin() throws Exception {
        startServers();
        // Here there is neither a registered admin nor a flight board group password.
        Admin_Settings a = open(true);
        for (String button : new String[]{"uploadConfigBtnImage", "downloadConfigBtnImage"}) {
            click(a, button);
            // Both backup buttons answer with AdminSettingsMessage23; line breaks are removed on
            // both sides before the texts are compared.
            assertEquals(a.getString(R.string.AdminSettingsMessage23).replace("\n", ""),
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().replace("\n", ""));
        }
        click(a, "b_sendAdminWebDetails");
        // Sending web details needs a registered admin; without one, the appRegTitle text comes as
        // a toast.
        assertEquals(a.getString(R.string.appRegTitle).replace("\n", ""), ShadowToast.getTextOfLatestToast());

        registered();
        // Once registered, the same button mails AdminSettingsEmailMessage42 to the admin and
        // toasts sendAdminEmailFeedback.
        click(a, "b_sendAdminWebDetails");
        waitFor(() -> a.getString(R.string.sendAdminEmailFeedback).equals(ShadowToast.getTextOfLatestToast()), 2000);
        assertEquals(a.getString(R.string.sendAdminEmailFeedback), ShadowToast.getTextOfLatestToast());
        assertNotNull(mailTo("ada@example.test", a.getString(R.string.AdminSettingsEmailMessage42)));
    }
}
