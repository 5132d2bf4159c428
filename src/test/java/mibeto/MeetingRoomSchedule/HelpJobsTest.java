/*
 * Drives the Help screen and the flight-board Settings screen through clicks on a device with an
 * id and androidId already stored. Link dialogs are read from their URLSpans and the mail intents
 * they start. The dump file is checked by the two mails sent to support. Licence validation runs
 * against purchases handed to BillingConnection. Flight-board settings and the cloned
 * configuration are checked in the preferences and the cloud database. The @After hook resets the
 * store and account statics, because the test methods change them.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;

import mibeto.FlightBoard.Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;
import unnamed.BillingConnection;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Help screen: support links and mails, the diagnostic dump, licence validation, flight board and config cloning. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    @Before
    public void registeredDevice() {
        // androidId a1b2c3 is the value a subscription must carry to be restored in the licence
        // test.
        prefs().edit().putString("Eula", "false").putString("aap_email", "admin@example.test").putString("deviceId", "device-1")
                .putString("androidId", "a1b2c3").commit();
    }

    @After
    public void forgetStoreAndAccounts() {
        // Clears the purchases and registered accounts, so they don't leak into the next test.
        BillingConnection.setStoreForTest(null);
        FirebaseAuth.resetForTest();
    }

    private static Help openHelp() throws Exception {
        return (Help) start(new Intent(RuntimeEnvironment.getApplication(), Help.class));
    }

    /** The links of the dialog shown last. */
    private static List<URLSpan> dialogLinks() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The message of the latest dialog is assumed to exist and to be Spanned text.
        TextView message = d.findViewById(android.R.id.message);
        List<URLSpan> links = new ArrayList<>();
        // Collects every URLSpan over the whole message, in text order, so tests address links by
        // index.
        Collections.addAll(links, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class));
        return links;
    }

    @Test
    public void supportLinksMailsAndTheUserAgreementOpen() throws Exception {
        Help help = openHelp();
        click(help, "hardwareBtnImage");
        List<URLSpan> links = dialogLinks();
        // The hardware dialog has five links: the first is the tablets page, the last the support
        // mail.
        assertEquals(5, links.size());
        assertTrue(links.get(0).getURL().startsWith("http://signage.example/commercial-tablets"));
        URLSpan support = links.get(4);
        assertTrue(support.getURL().startsWith("mailto:support@signage.example"));
        // Clicking a URLSpan starts an ACTION_VIEW intent for its URL, which nextStarted then
        // picks up.
        support.onClick(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
        Intent mail = nextStarted(help, 100);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        click(help, "chatBtnImage");
        assertTrue(dialogLinks().get(0).getURL().startsWith("http://signage.example/"));

        click(help, "contactBtnImage");
        // The started intent wraps the real mail intent in EXTRA_INTENT, and the test unwraps it.
        Intent contact = nextStarted(help, 100).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        // The subject is part of the mailto URI, with its space encoded as %20.
        assertEquals("mailto:support@signage.example?subject=Contact%20request", contact.getDataString());

        click(help, "userAgreementBtnImage");
        Intent agreement = nextStarted(help, 100);
        assertEquals(OpenSourceLicenses.class.getName(), agreement.getComponent().getClassName());
        // The user-agreement screen must actually start, not just be requested.
        assertNotNull(start(agreement));
    }

    @Test
    public void dumpFileMailsReachSupport() throws Exception {
        // Mail to support needs the servers started here before the button is clicked.
        startServers();
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "debugLog.txt");
        Files.writeString(log.toPath(), "sync failed\n");
        // debugExpLog "true" with filePathDebugExpLog pointing at the file makes the dump mail
        // include that log.
        prefs().edit().putString("dumpFileException", "timeout").putString("debugExpLog", "true")
                .putString("filePathDebugExpLog", log.getPath()).commit();
        Help help = openHelp();
        click(help, "dumpFileBtnImage");
        assertEquals("Dump file sent", ShadowToast.getTextOfLatestToast());
        // The report, then the debug log as an attachment.
        String support = help.getString(R.string.AdminSettingsEmailMessage1Temp);
        // First mail: the report, with the app type in front of the dump subject.
        assertNotNull(mailTo(support, help.getString(R.string.appTypeInEmailSub) + " " + help.getString(R.string.dumpFileSendSub)));
        MimeMessage withLog = mailTo(support, help.getString(R.string.dumpFileSendSub));
        // Second mail: the subject alone, with the log file as its first attachment.
        assertEquals("debugLog.txt", ((Multipart) withLog.getContent()).getBodyPart(0).getFileName());
    }

    /** A subscription as the Play Store reports it, bought for the device whose id the purchase carries. */
    private static Purchase subscription(String sku, String deviceId) throws Exception {
        // purchaseTime is 40 days back. 40L keeps it in long, because 40 * 86400000 =
        // 3,456,000,000 would overflow an int.
        return new Purchase(new JSONObject().put("productId", sku).put("obfuscatedAccountId", deviceId)
                .put("obfuscatedProfileId", "profile").put("purchaseTime", System.currentTimeMillis() - 40L * 86400000)
                .put("autoRenewing", true).put("purchaseToken", "token-1").toString(), "signature");
    }

    @Test
    public void validatingTheLicenceRestoresOnlyASubscriptionOfThisDevice() throws Exception {
        // The Play edition, the one that sells subscriptions in the app; its store answers with the purchases given here.
        Toggle.filterBypassed = false;
        // An empty purchase list means the store reports nothing owned.
        BillingConnection.setStoreForTest(new ArrayList<>());
        Help help = openHelp();
        // Billing has to be set up when Help opens, before any validation click.
        assertTrue(help.billingHelper.setUp);
        String sku = help.getString(R.string.PremiumFeatureMonthly1);

        // Each validation queries the store; the first subscription not owned yet is the one offered.
        click(help, "validateLicBtnImage");
        // With nothing owned, the first subscription offered is the monthly SKU, and it lands in
        // userIdentifier.
        assertTrue(waitFor(() -> sku.equals(help.userIdentifier), 5000));
        assertFalse(help.isProcessing);
        // No expiry is stored when no purchase matches.
        assertFalse(prefs().contains("LicenseExpiryDate"));

        BillingConnection.setStoreForTest(List.of(subscription(sku, "other-device")));
        // Cleared so the wait below sees this validation's write, not the last one.
        help.userIdentifier = "";
        click(help, "validateLicBtnImage");
        assertTrue(waitFor(() -> !help.userIdentifier.isEmpty(), 5000));
        assertFalse(help.isProcessing);
        // A subscription carrying another device's id is not restored.
        assertFalse(prefs().contains("LicenseExpiryDate"));

        BillingConnection.setStoreForTest(List.of(subscription(sku, "a1b2c3")));
        click(help, "validateLicBtnImage");
        assertTrue(waitFor(() -> help.isProcessing, 5000));
        assertEquals(sku, help.emailAddress);
        Date expiry = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(prefs().getString("LicenseExpiryDate", ""));
        // The expiry, stored as dd-MMM-yyyy in the US locale, must lie after now even though the
        // purchase is 40 days old.
        assertTrue(expiry.after(new Date()));
    }

    @Test
    public void flightBoardSettingsAreSavedAndTheConfigurationClonedToTheCloud() throws Exception {
        prefs().edit().putString("CompanyName", "Acme HQ").putString("firebaseAuthenticationPassword", "admin-pw").commit();
        Help help = openHelp();
        click(help, "flightBoardBtnImage");
        // The flight-board button opens Settings, started here from the intent Help fired.
        Settings settings = (Settings) start(nextStarted(help, 100));
        ((EditText) view(settings, "flightBoardPassword")).setText("board-pw");
        ((EditText) view(settings, "flightBoardRePassword")).setText("board-pw");
        // The time views are set directly rather than through a picker.
        settings.openingTimeView.setText("08:00");
        settings.closingTimeView.setText("17:00");
        click(settings, "flightBoardSave");
        assertEquals("Settings updated", ShadowToast.getTextOfLatestToast());
        assertEquals("board-pw", prefs().getString("flightBoardGroupPwd", ""));
        assertEquals("08:00", prefs().getString("flightBoardOfficeOpenHour", ""));
        // A successful save returns to Help.
        assertEquals(Help.class.getName(), nextStarted(settings, 100).getComponent().getClassName());

        // Cloning the configuration: the app's admin account signs in, then the settings go to the cloud.
        String device = AppContext.getCustomerType() + "/device-1";
        click(help, "shiftConfigBtnImage");
        // The first clone click has no registered admin account to sign in with, so nothing is
        // written.
        assertNull(dbValue(device));
        // Registers the admin email with the password stored in firebaseAuthenticationPassword, so
        // the second click can sign in.
        FirebaseAuth.registerUserForTest(help.getString(R.string.firebaseAdminEmail), "admin-pw");
        click(help, "shiftConfigBtnImage");
        // The upload is asynchronous, so the test polls until Company_Name arrives.
        assertTrue(waitFor(() -> "Acme HQ".equals(dbValue(device + "/Settings/Company_Name")), 5000));
        assertEquals("08:00", dbValue(device + "/Flight_Board/Office_Opening_Hours"));
    }

    @Test
    public void clonedCheckInNotificationStatesAreStoredUnderTheNamesTheSettingsAreReadBackBy() throws Exception {
        // Both states are "false", so the test can tell the written values from absent ones.
        prefs().edit().putString("checkInNotificationEmailToOrganizerState", "false")
                .putString("reCheckInNotificationEmailToOrganizerState", "false").putString("firebaseAuthenticationPassword", "admin-pw").commit();
        Help help = openHelp();
        FirebaseAuth.registerUserForTest(help.getString(R.string.firebaseAdminEmail), "admin-pw");
        click(help, "shiftConfigBtnImage");
        String settings = AppContext.getCustomerType() + "/device-1/Settings/";
        assertTrue(waitFor(() -> "false".equals(dbValue(settings + "Check_In_Notification_Email_To_Organizer_State")), 5000));
        // The recheck state goes under Recheck_In_…, spelled differently from the preference key
        // reCheckIn….
        assertEquals("false", dbValue(settings + "Recheck_In_Notification_Email_To_Organizer_State"));
    }

    @Test
    public void flightBoardSettingsRefuseMismatchedPasswordsAndClosingBeforeOpening() throws Exception {
        Settings settings = (Settings) start(new Intent(RuntimeEnvironment.getApplication(), Settings.class));
        ((EditText) view(settings, "flightBoardPassword")).setText("board-pw");
        ((EditText) view(settings, "flightBoardRePassword")).setText("board-pq");
        click(settings, "flightBoardSave");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        ((EditText) view(settings, "flightBoardRePassword")).setText("Board-PW");
        click(settings, "flightBoardSave");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());

        ((EditText) view(settings, "flightBoardRePassword")).setText("board-pw");
        settings.openingTimeView.setText("18:00");
        // Closing at 09:00 before opening at 18:00 is refused even with matching passwords.
        settings.closingTimeView.setText("09:00");
        click(settings, "flightBoardSave");
        assertEquals("Closing hour should be greater than opening hour", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("flightBoardGroupPwd"));
        // A refused save stores no password and does not leave the screen.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
