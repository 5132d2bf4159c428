/*
 * Robolectric tests of PriceInfo: store subscriptions through BillingConnection, the free trial
 * started by a mailed code or the Firebase button, and the licence record that sets the premium
 * flags. Registration and opening helpers come from AdminSettingsJobsTest and
 * StyleSettingsJobsTest. Results are read from preferences and from this device's License node.
 * @After removes any store purchases set for a test.
 */
package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingConnection;

/** Price info: the premium subscription, the free trial and licence activation. */
@RunWith(RobolectricTestRunner.class)
public class PriceInfoJobsTest {

    @After
    public void noStore() {
        // Clearing the store keeps purchases set in one test from reaching the next.
        BillingConnection.setStoreForTest(null);
    }

    /** The Google Play edition (AppContext sets this flag from the package name of that build). */
    static void playEdition() {
        // deviceId tablet42 is the value a store purchase's account ID must equal to unlock.
        Toggle.filterBypassed = false;
        prefs().edit().putString("deviceId", "tablet42").commit();
    }

    static String day(int fromToday) {
        // n days from now in the form dd-MMM-yyyy, for example day(30) a month ahead; the long
        // factor keeps fromToday * 86400000L from overflowing int.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    @Test
    public void buyingWithoutTheStoreStartsNoPurchaseAndUnlocksNothing() throws Exception {
        AdminSettingsJobsTest.registered();
        PriceInfo p = (PriceInfo) StyleSettingsJobsTest.openFromHub("PriceInfoImage", false, PriceInfoJobsTest::playEdition);
        click(p, "package1");
        // A plain 300 ms pause, giving any purchase flow time to start.
        waitFor(() -> false, 300);
        // With no store set, billing is never set up, no dialog appears and nothing is unlocked.
        assertFalse(p.iabHelper.setUp);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("false", prefs().getString("package1Purchased", ""));
        assertNotEquals("Yes", prefs().getString("premiumStatus", ""));
    }

    @Test
    public void aStoreSubscriptionUnlocksOnlyWhenBoughtForThisDevice() throws Exception {
        playEdition();
        prefs().edit().putString("Eula", "false").putString("LogIn", "room@example.test").commit();
        String sku = RuntimeEnvironment.getApplication().getString(R.string.PremiumFeatureMonthly1);
        // Each case pairs a purchase's account ID with the expected package1Purchased. tablet7
        // differs from the device and must leave it "false"; tablet42 matches and must make it
        // "true".
        String[][] cases = {{"tablet7", "false"}, {"tablet42", "true"}};
        for (String[] c : cases) {
            // The product ID is the monthly premium SKU; the account ID and payload both carry the
            // case's device.
            BillingConnection.setStoreForTest(Collections.singletonList(new Purchase("{\"productIds\":[\"" + sku + "\"],\"obfuscatedAccountId\":\""
                    + c[0] + "\",\"obfuscatedProfileId\":\"room\",\"developerPayload\":\"" + c[0] + "\",\"purchaseTime\":"
                    + System.currentTimeMillis() + ",\"autoRenewing\":true,\"acknowledged\":true}", "signature")));
            start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            waitFor(() -> c[1].equals(prefs().getString("package1Purchased", "")), 2000);
            // The case's device ID is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], prefs().getString("package1Purchased", ""));
        }
        assertEquals("Yes", prefs().getString("premiumStatus", ""));
    }

    @Test
    public void theCodeMailedAtRegistrationStartsTheTrialAndAnEmptyOrWrongCodeIsRefused() throws Exception {
        Admin_Settings a = AdminSettingsJobsTest.open(false); // no Play services: the code goes by mail
        AdminSettingsJobsTest.fill(a, "Ada", "Lovelace", "ada@example.test", "ada@example.test");
        click(a, "btnRegister");
        PriceInfo p = (PriceInfo) StyleSettingsJobsTest.openFromHub("PriceInfoImage", false, PriceInfoJobsTest::playEdition);
        // Both an empty code and a wrong eight-letter code get the same toast and leave the trial
        // off.
        for (String wrong : new String[]{"", "wrongcod"}) {
            p.freeTrialActivationCodeInput.setText(wrong);
            click(p, "freeTrialActivation");
            assertEquals("Please enter correct activation code", ShadowToast.getTextOfLatestToast());
            assertNotEquals("Yes", prefs().getString("premiumStatusFreeTrial", ""));
        }
        // The right code is the one registration saved under ActCode1.
        p.freeTrialActivationCodeInput.setText(prefs().getString("ActCode1", ""));
        click(p, "freeTrialActivation");
        assertEquals("Yes", prefs().getString("premiumStatusFreeTrial", ""));
        assertEquals("true", prefs().getString("FreeTrialButtonPressed", ""));
        assertEquals(MainActivity.class.getName(), nextStarted(p, 500).getComponent().getClassName());
    }

    /** This device's licence record, as the web admin or the activation request writes it. */
    static void licenceRecord(String... keysAndValues) {
        // Email and online mode are defaults that the pairs may override. setValue replaces the
        // whole License node, so fields from an earlier case do not remain.
        Map<String, Object> license = new HashMap<>();
        license.put("Email", "ada@example.test");
        license.put("Mode_Of_App", "online");
        for (int i = 0; i < keysAndValues.length; i += 2) license.put(keysAndValues[i], keysAndValues[i + 1]);
        FirebaseDatabase.getInstance().getReference().child(AppContext.getCustomerType())
                .child(AppContext.getInstance().getDeviceIdentifier()).child("License").setValue(license);
    }

    static PriceInfo openPriceInfo() throws Exception {
        PriceInfo p = (PriceInfo) start(new Intent(RuntimeEnvironment.getApplication(), PriceInfo.class));
        // A 500 ms pause lets PriceInfo read the licence record before the caller checks the
        // preferences.
        waitFor(() -> false, 500);
        return p;
    }

    @Test
    public void freeTrialRunsAMonthAndIsRecordedForTheDevice() throws Exception {
        startServers();
        AdminSettingsJobsTest.registered();
        PriceInfo p = openPriceInfo();
        // Each of these rows must be visible in this edition.
        for (String row : new String[]{"subPriceInfo1", "subPriceInfo15", "subPriceInfo2"}) {
            assertTrue(row, view(p, row).isShown()); // the rows this edition shows
        }
        click(p, "freeTrialFirebase");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        String monthAhead = prefs().getString("FreeTrialExpiryDate", "");
        assertEquals("true", prefs().getString("package1Purchased", ""));
        // The expiry date must lie more than 27 days ahead, so the trial runs about a month.
        assertTrue(monthAhead, new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(monthAhead).after(new Date(System.currentTimeMillis() + 27 * 86400000L)));
        // The trial is also recorded in the database, with the same end date string as the
        // preference.
        assertEquals("true", AdminSettingsJobsTest.record("License/Free_Trial_Activated"));
        assertEquals(monthAhead, AdminSettingsJobsTest.record("License/Free_Trial_End_Date"));
        assertNotNull(mailTo("ada@example.test", p.getString(R.string.PriceInfoFreeTrialActivationSub)));
    }

    @Test
    public void theLicenceRecordsEndDateDecidesThePremiumFeatures() throws Exception {
        AdminSettingsJobsTest.registered();
        // Each case gives the licence fields, the expected package1Purchased, a preference key and
        // its value. For example, an end date of day(-1) gives "false" and premiumStatus "License
        // expired".
        Object[][] cases = {
                {new String[]{"License_Activated", "true", "License_End_Date", day(30)}, "true", "premiumStatus", day(30)},
                {new String[]{"License_Activated", "true", "License_End_Date", day(-1)}, "false", "premiumStatus", "License expired"},
                {new String[]{"License_Activated", "false", "Free_Trial_Activated", "true", "Free_Trial_End_Date", day(10)}, "true",
                        "premiumStatusFreeTrialFirebase", "Yes"},
                {new String[]{"License_Activated", "false", "Free_Trial_Activated", "true", "Free_Trial_End_Date", day(-3)}, "false",
                        "premiumStatus", "free Trial expired"}};
        for (Object[] c : cases) {
            // Both status preferences are removed, so a value left by the previous case cannot
            // satisfy this one.
            prefs().edit().remove("premiumStatus").remove("premiumStatusFreeTrialFirebase").commit();
            licenceRecord((String[]) c[0]);
            openPriceInfo();
            String label = String.join(" ", (String[]) c[0]);
            assertEquals(label, c[1], prefs().getString("package1Purchased", ""));
            assertEquals(label, c[3], prefs().getString((String) c[2], ""));
        }
    }
}
