/*
 * Evaluates the result of a billing inventory query and turns it into a premium, free-trial or
 * locked state for one of three screens, or into a subscription choice dialog. A single run()
 * dispatches on the mode byte. Mode 1 walks the queried purchases through handleInventory, which
 * writes status and expiry strings to the "MyPreferenceFile" preferences and ends by refreshing
 * the display. Mode 0 repeats a lighter form of that walk for the Help screen and then launches a
 * purchase flow. Mode 2 hands the result to the PriceInfo screen and builds its single-choice
 * dialog, and any other mode only hands the result over. The owner is cast to a different listener
 * type per mode, so whoever creates an instance must pair each mode with the matching owner.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;

import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Instances run as a Runnable and hold no state of their own beyond the constructor arguments. The
 * preference keys "subscriptionName", "subscriptionPurchaseTime" and "LicenseExpiryDate" carry
 * state from one run to the next, so a value one run writes is what the next run reads back.
 */
public final class PurchaseRunnable implements Runnable {
    private static final String TAG = "PremiumFeature";

    /**
     * Chooses the branch in run(). Modes 0, 1 and 2 have their own handling, and every other value
     * only forwards the query result to the PriceInfo screen.
     */
    public final byte mode;
    /**
     * Only isFailure() and toString() are used on it. A failed query skips the purchase walk, but
     * the unlock or lock decision and the display refresh still run afterwards.
     */
    public final AlertDialogBuilder result;
    /**
     * Cast in run() to PremiumPurchaseListener for mode 0, InventoryListener for mode 1, or
     * PurchaseHandler for mode 2 and the default. A mismatched pairing throws ClassCastException
     * before any work is done.
     */
    public final ContextHolder owner;
    /**
     * Walked by mode 0 and forwarded by modes 2 and the default. handleInventory reads purchases
     * instead of this list.
     */
    public final List ownedPurchases;
    /**
     * Walked only by handleInventory. A null list and an empty list are handled the same way
     * there.
     */
    public final List purchases;
    /**
     * Passed unchanged to launchPurchaseFlow in mode 0 and to onInventoryQueried in mode 2 and the
     * default.
     */
    public final List skus;
    /**
     * Only stores its arguments. Nothing is read or checked until run() executes.
     */
    public PurchaseRunnable(ContextHolder owner, AlertDialogBuilder result, List ownedPurchases, List purchases, List skus, byte mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
        this.ownedPurchases = ownedPurchases;
        this.purchases = purchases;
        this.skus = skus;
    }
    /**
     * Works in three stages on the MainActivity. First it finds the first purchase that validates
     * and derives an expiry for it. Then it unlocks or locks based on that purchase, and when no
     * purchase matched it falls back to the stored free trial. Every path except the early return
     * on a null billingHelper ends in setDisplay(), so the screen is refreshed even after a failed
     * query.
     */
    private final void handleInventory(){
        List purchases = this.purchases;
        MainActivity activity = ((InventoryListener) this.owner).activity;
        // The paid branches share this editor, and each of them calls apply() itself. Values
        // written before a later step throws are therefore already saved.
        SharedPreferences prefs = activity.getSharedPreferences(
                "MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Log.d(TAG, "Query inventory finished.");
        Log.d("Freeze testing : ", "Query inventory finished: ");
        // Returning here skips setDisplay() and leaves every preference untouched.
        if (activity.billingHelper == null) return;
        // Is it a failure?
        if (result.isFailure() ) {
            // In test builds the failure is also passed to a MainThreadTask with mode 4, posted
            // with runOnUiThread.
            if(Toggle.testBuild) {
                activity.runOnUiThread(new MainThreadTask(this, (byte) 4));
            }
            Log.d(TAG, "Failed to query inventory: " + result);
            Log.d("Freeze testing : ", "Failed to query inventory: " + result);

            // The result is matched by substring of its text. Both branches are empty, so every
            // failure continues the same way below.
            if(result.toString().contains("3:Billing Unavailable"))
            {

            }
            else if(result.toString().contains("4:Item unavailable"))
            {

            }
        } else {
            Log.d("Freeze testing : ", "Query inventory was successful: " );
            Log.d(TAG, "Query inventory was successful.");
        }
        // Set only when a validated purchase's first f() entry equals subscriptionName. It stays
        // null otherwise, which sends the later decision to the free-trial branch.
        Purchase premiumPurchaseMonthly = null;
        // true when the subscription is treated as expired
        boolean subscriptionExpired = false;
        // Any exception inside the walk is printed and swallowed, leaving whatever fields were set
        // before it. The unlock decision below still runs on that partial state.
        try {
            if(result.isFailure()) {

            }
            else {
                // Computed before the walk so that, if no subscriber is found, subscriptionName
                // can later be filled from this value.
                activity.subscriptionSku = activity.findUnpurchasedSku(purchases);
                // Reset on every run, and only a validated purchase sets it back to true.
                activity.subscriberFound = false;
                if ("".equals(activity.subscriptionSku)) {
                    Log.d(TAG, "No subscription SKU available.");
                } else {
                    Log.d(TAG, "SKU Found : " + activity.subscriptionSku);
                }
                // With no purchases subscriptionExpired is set, but premiumPurchaseMonthly stays
                // null. The outcome is then decided by the free-trial branch, not by this flag.
                if (purchases == null || purchases.size() == 0) {
                    activity.autoRenew = false;
                    Log.d(TAG, "Subscriber Not Auto Renew : ");
                    subscriptionExpired = true;

                } else {
                    // Only the first purchase that validates is handled. The break at the end of
                    // the valid branch stops the walk, so later purchases are ignored even if they
                    // would also validate.
                    for (int i = 0; i < purchases.size(); i++) {

                        Purchase purchaseYear = (Purchase) purchases.get(i);

                        boolean validPurchase;
                        if ((purchaseYear.a() != null) && (purchaseYear.a().tag != null)) {
                            if ((purchaseYear.a() != null) && (purchaseYear.a().tag != null)) {
                                validPurchase = MainActivity.isPremiumPurchase(BillingManager.getObfuscatedAccountId(purchaseYear));// Validate
                                if (validPurchase) {
                                    purchaseYear.f();
                                    if (purchaseYear.f().size() > 0) {
                                        // subscriptionName is overwritten with the purchase's
                                        // first f() entry only after validation succeeds, so a
                                        // failed check keeps the previous name.
                                        activity.subscriptionName = (String) purchaseYear.f().get(0);
                                    }
                                }
                            } else if ((purchaseYear.b() != null) && !purchaseYear.b().equalsIgnoreCase("") && !purchaseYear.b().equalsIgnoreCase("null")) {
                                validPurchase = MainActivity.isPremiumPurchase(purchaseYear.b());//Validate
                                if (validPurchase) {
                                    purchaseYear.f();
                                    if (purchaseYear.f().size() > 0) {
                                        activity.subscriptionName = (String) purchaseYear.f().get(0);
                                    }
                                }
                            } else if ("".equalsIgnoreCase(prefs.getString("subscriptionName", ""))) {
                                validPurchase = false;
                            } else {
                                activity.subscriptionName = prefs.getString("subscriptionName", "");
                                validPurchase = true;
                            }
                        } else if ("".equalsIgnoreCase(prefs.getString("subscriptionName", ""))) {
                            validPurchase = false;
                        } else {
                            activity.subscriptionName = prefs.getString("subscriptionName", "");
                            validPurchase = true;
                        }
                        if (validPurchase) {
                            // Called before any state is read from the purchase, and at most once
                            // per run because of the break.
                            activity.migrateLegacySubscription(purchaseYear);
                            activity.subscriberFound = true;
                            Log.d(TAG, "Subscriber Found : " + activity.subscriptionName);
                            // Cleared first so that it ends true only when this purchase matches
                            // subscriptionName and its e() returns true.
                            activity.autoRenew = false;
                            purchaseYear.f();
                            // The case-insensitive match against subscriptionName decides whether
                            // this purchase becomes premiumPurchaseMonthly. Without a match
                            // autoRenew stays false, and the non-renewing branch below runs on
                            // this purchase.
                            if (purchaseYear.f().size() > 0
                                    && ((String) purchaseYear.f().get(0)).equalsIgnoreCase(activity.subscriptionName)) {
                                premiumPurchaseMonthly = purchaseYear;
                                if (premiumPurchaseMonthly.e()) {
                                    activity.autoRenew = true;
                                    Log.d(TAG, "Subscriber Auto Renew : ");

                                } else {
                                    activity.autoRenew = false;
                                    Log.d(TAG, "Subscriber Not Auto Renew 6096 ");

                                }
                            }
                            // When autoRenew is true, a projected next date is written as
                            // "subscriptionPurchaseTime". When it is false, that stored value is
                            // compared with now to decide expiry.
                            if (activity.autoRenew) {
                                // The c() value is truncated to local midnight so that both sides
                                // of the comparison below are whole days.
                                Calendar alarmTime = Calendar.getInstance();
                                alarmTime.setTimeInMillis(purchaseYear.c());
                                alarmTime.set(Calendar.HOUR_OF_DAY, 0);
                                alarmTime.set(Calendar.MINUTE, 0);
                                alarmTime.set(Calendar.SECOND, 0);
                                alarmTime.set(Calendar.MILLISECOND, 0);

                                Log.d(TAG, "Expiry date : " + new SimpleDateFormat("dd-MMM-yyyy"
                                        , Locale.US).format(alarmTime.getTimeInMillis()));

                                Calendar currentDateTime = Calendar.getInstance();
                                currentDateTime.set(Calendar.HOUR_OF_DAY, 0);
                                currentDateTime.set(Calendar.MINUTE, 0);
                                currentDateTime.set(Calendar.SECOND, 0);
                                currentDateTime.set(Calendar.MILLISECOND, 0);

                                // Both dates are reduced to whole seconds. The loop then steps by
                                // the value of the oneMonthInMillis string resource, which is
                                // parsed again on every pass.
                                long premiumPurchaseMonthlyDateTimeLong = alarmTime
                                        .getTimeInMillis() / 1000;
                                long currentDateLong = currentDateTime
                                        .getTimeInMillis() / 1000;
                                Log.d(TAG,
                                        "MonthlyPremiumPurchaseDateTimeLong: " +
                                                premiumPurchaseMonthlyDateTimeLong);
                                Log.d(TAG, "currentDateLong: " + currentDateLong);
                                // advance the purchase date month by month until it lies after today
                                while (premiumPurchaseMonthlyDateTimeLong <= currentDateLong) {
                                    // Worked example in seconds: start 100, today 250, step 100
                                    // gives 200 and then 300. 300 is the first value greater than
                                    // 250, so the loop stops there. A date that is already after
                                    // today is left unchanged.
                                    premiumPurchaseMonthlyDateTimeLong = premiumPurchaseMonthlyDateTimeLong
                                            + Long.parseLong(activity.getString(R.string.oneMonthInMillis));
                                }

                                // Converted back to milliseconds before it is saved. A later run
                                // in which autoRenew is false reads this date back as its expiry.
                                long date = premiumPurchaseMonthlyDateTimeLong * 1000;

                                editor.putString("subscriptionPurchaseTime", String.valueOf(date));

                                Log.d(TAG,
                                        "Monthly Premium Purchase Time and Date actual : "+
                                                new SimpleDateFormat("dd-MMM-yyyy"
                                                        , Locale.US).format(date));

                                // Saved as dd-MMM-yyyy text in Locale.US, so the format does not
                                // vary with the device language. The free-trial date is parsed
                                // with the same pattern.
                                editor.putString("LicenseExpiryDate", new SimpleDateFormat("dd-MMM-yyyy"
                                        , Locale.US).format(date));
                                editor.apply();
                            } else {
                                // The purchase's own c() value is used only as the fallback when
                                // no "subscriptionPurchaseTime" has been stored yet.
                                String purchaseTime = String.valueOf(purchaseYear.c());
                                Log.d(TAG, "Monthly Premium Purchase Time and Date actual : " +
                                        new Date(Long.parseLong(purchaseTime)));

                                // A stored value that is not a number makes parseLong throw, which
                                // ends the walk through the outer catch.
                                String purchaseTimeLocal = String.valueOf(prefs.getString("subscriptionPurchaseTime", purchaseTime));
                                Date purchaseTimeNew = new Date(Long.parseLong(purchaseTimeLocal));
                                Log.d(TAG,
                                        "Monthly Premium Purchase Time and Date actual new : " +
                                                purchaseTimeNew);

                                Date currTime = new Date();
                                long timeDifference = 0;
                                try {
                                    timeDifference = currTime.getTime() -
                                            purchaseTimeNew.getTime();
                                    Log.d(TAG, "Monthly Premium Purchase Time Diiference : " +
                                            String.valueOf(timeDifference / 1000));
                                } catch (Exception e) {
                                }

                                // Any positive difference marks the subscription as expired. A
                                // stored time that is still in the future gives a negative
                                // difference and keeps it active. Example: a stored time 5,000 ms
                                // before now gives 5 seconds, which is greater than 0, so it is
                                // expired.
                                if (timeDifference / 1000 > 0) {
                                    Log.d(TAG, "Monthly Premium Purchase Time Difference is greater than one month : ");
                                    subscriptionExpired = true;
                                } else {
                                    subscriptionExpired = false;
                                }
                                editor.putString("LicenseExpiryDate", new SimpleDateFormat("dd-MMM-yyyy"
                                        , Locale.US).format(purchaseTimeNew));
                                editor.apply();
                            }
                            // optBoolean returns true when the key is absent, so a purchase with
                            // no such entry is logged as acknowledged. Nothing else depends on the
                            // result.
                            if (premiumPurchaseMonthly.c.optBoolean("acknowledged", true)) {
                                Log.d(TAG, "Subscriber is acknowledged");
                            } else {
                                Log.d(TAG, "Subscriber is not acknowledged");
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both being empty means there is neither an offerable SKU nor a subscriber name. The code
        // only logs this.
        if ("".equalsIgnoreCase(activity.subscriptionSku) &&
                "".equalsIgnoreCase(activity.subscriptionName)) {
            Log.d(TAG, "Subscriber / SKU Not found : ");
        }
        // Without a validated subscriber the name falls back to the SKU found earlier, which may
        // itself be empty.
        if (!activity.subscriberFound) {
            activity.subscriptionName = activity.subscriptionSku;
        }

        // Diagnostic logging only; nothing in this block changes state.
        if (!result.isFailure() && premiumPurchaseMonthly != null) {
            String purchaseTime = String.valueOf(premiumPurchaseMonthly.c());
            // purchase state 4 means pending (reported as 2), anything else as purchased (1)
            int purchaseState = premiumPurchaseMonthly.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
            // Example: a stored purchaseState of 4 logs 2, a value of 0 logs 1, and a missing key
            // takes the default 1 and logs 1.
            Log.d(TAG, "Monthly Premium Purchase Time : " + purchaseTime);
            Log.d(TAG, "Monthly Premium Purchase state : " + String.valueOf(purchaseState));
            Log.d(TAG, "Monthly Premium Purchase : ".concat(String.valueOf(premiumPurchaseMonthly)));
            String developerpayload;
            // A b() value equal to the text "null" is treated like an empty one, and the stored
            // subscription name is logged in its place.
            if (!premiumPurchaseMonthly.b().equalsIgnoreCase("") && !premiumPurchaseMonthly.b().equalsIgnoreCase("null")) {
                developerpayload = premiumPurchaseMonthly.b();
            } else {
                developerpayload = "not found for: " + prefs.getString("subscriptionName", "");
            }
            RoomScheduleHelpers.logConcatenated("Monthly Premium old Developer payload : ", developerpayload, TAG);
        }

        // A matched purchase unlocks premium only when its b() value passes isPremiumPurchase and
        // the expiry check above left subscriptionExpired false. An empty b() counts as passing.
        if (premiumPurchaseMonthly != null) {
            Log.d("Freeze testing : ", "Premium_Feature_Monthly not null: ");
            boolean validated;
            // An empty or "null" b() is accepted without a check, so isPremiumPurchase is
            // consulted only for non-empty values.
            if (!premiumPurchaseMonthly.b().equalsIgnoreCase("") && !premiumPurchaseMonthly.b().equalsIgnoreCase("null")) {
                validated = MainActivity.isPremiumPurchase(premiumPurchaseMonthly.b());
            } else {
                prefs.getString("subscriptionName", "");
                validated = true;
            }

            if (validated && !subscriptionExpired) {
                Log.d(TAG, "user have purchased premium feature");
                activity.freeLabel = activity.getString(R.string.PriceInfoUserStatusPremiumSubs);
                activity.unlockPremiumFeatures();
                Log.d("Freeze testing : ", "updatingDatabaseLicence 5640");
                // reportDeviceInfo receives "true" here and "False" in the free-trial unlock
                // below. The second argument is false in both cases.
                activity.reportDeviceInfo("true", false);
                editor.putString("premiumStatus", "Yes");
                editor.apply();
            } else {
                // The reason stored in "premiumStatus" tells an expired subscription apart from a
                // failed payload check. In both cases applyDefaultSettings runs after the status
                // is saved.
                if (subscriptionExpired) {
                    Log.d(TAG, "Purchased Expired");
                    editor.putString("premiumStatus", "subscription expired");
                    editor.apply();
                } else {
                    Log.d(TAG, "Developer payload not matched");
                    editor.putString("premiumStatus", "developer payload not matched");
                    editor.apply();
                }
                activity.applyDefaultSettings();
            }
        } else {
            // Reached when no purchase matched subscriptionName, which includes a failed query and
            // an empty purchase list.
            Log.d(TAG, "premium feature is null");
            Log.d("Freeze testing : ", "Premium_Feature_Monthly is null: ");
            Log.d("**storagePermission**", " 7111 freeTrialExpiry : ");
            // A second editor over the same preference file, so its writes land in the same store
            // as the first editor's.
            SharedPreferences prefs1 = activity.getSharedPreferences(
                    "MyPreferenceFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = prefs1.edit();
            // The trial counts only when "FreeTrialActivated" equals "true" in any letter case and
            // a non-empty "FreeTrialExpiryDate" is stored. Every other case locks the features
            // with status "free Trial not activated".
            if ("true".equalsIgnoreCase(prefs1.getString("FreeTrialActivated", ""))) {
                String freeTrialExpiryDate = prefs1.getString("FreeTrialExpiryDate", "");
                if (!"".equalsIgnoreCase(freeTrialExpiryDate)) {
                    Long.parseLong(activity.getString(R.string.oneMonthInMillis));
                    // Both reminder thresholds are read from string resources and parsed. A
                    // non-numeric resource throws here, outside any catch.
                    long oneWeek = Long.parseLong(activity.getString(R.string.oneWeekInMillis));
                    long oneDay = Long.parseLong(activity.getString(R.string.oneDayInMillis));
                    Date FreeTrialExpiryDateTime = null;
                    Date currTime = null;
                    long timeDifference = 0;
                    try {
                        // The stored date must use the dd-MMM-yyyy pattern in Locale.US, the same
                        // pattern used when expiry dates are written above.
                        FreeTrialExpiryDateTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(freeTrialExpiryDate);
                        Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                        // today's date without the time of day
                        currTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(
                                new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
                        // Positive while the trial runs. It is zero on the expiry day itself,
                        // because formatting and reparsing reduced today to midnight.
                        timeDifference = FreeTrialExpiryDateTime.getTime() - currTime.getTime();
                        Log.d("FreeTrialExpiry", "currTime : " + currTime.getTime());
                        Log.d("FreeTrialExpiry", "FreeTrialExpiryDateTime.getTime() : " + FreeTrialExpiryDateTime.getTime());
                        Log.d("FreeTrialExpiry", "timeDifference : " + timeDifference);
                    } catch (Exception exp) {
                        Log.d("**storagePermission**", " 7128 exp : " + exp);
                        Log.d("FreeTrialExpiry", "exception : " + exp);
                    }
                    // after() is strict, so on the expiry day, when both times are equal, the
                    // trial is still unlocked. Only the following day locks it.
                    if (currTime.after(FreeTrialExpiryDateTime)) {
                        Log.d("**storagePermission**", " 7134 lockPremiumFeatures : ");
                        Log.d("FreeTrialExpiry", "FreeTrialExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                        activity.applyDefaultSettings();
                        editor1.putString("premiumStatus", "free trial expired");
                        editor1.apply();
                    } else {
                        // Mirrors the paid unlock but records "premiumStatusFreeTrial" instead of
                        // "premiumStatus".
                        activity.freeLabel = activity.getString(R.string.PriceInfoUserStatusFreeTrial);
                        activity.unlockPremiumFeatures();
                        editor1.putString("premiumStatusFreeTrial", "Yes");
                        editor1.apply();
                        Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + FreeTrialExpiryDateTime);
                        Log.d("Freeze testing : ", "updatingDatabaseLicence 6804");
                        activity.reportDeviceInfo("False", false);

                        // Sent once per trial: "oneWeekLeft" is written as "true" before the mail
                        // is queued, so later runs skip it whether or not sending succeeds. The
                        // difference is divided by 1000 and compared with the oneWeekInMillis
                        // value exactly as read.
                        if (timeDifference / 1000 < oneWeek && timeDifference >= 0
                                && "false".equalsIgnoreCase(prefs1.getString("oneWeekLeft", "false"))) {
                            Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 week " + FreeTrialExpiryDateTime);
                            editor1.putString("oneWeekLeft", "true");
                            editor1.apply();
                            // MailSendTask mode 0 receives, in order: a resource string, a stored
                            // password preference, the admin address from "aap_email_adminSetting"
                            // (the text "null" when unset), the subject, and an HTML body built
                            // from string resources and the stored room name.
                            new MailSendTask((byte) 0).execute(
                                    activity.getString(R.string.AdminSettingsMailGunMessage1),
                                    prefs1.getString("mailGunPassword", ""),
                                    prefs1.getString("aap_email_adminSetting", "null"),
                                    activity.getString(R.string.PriceInfoFreeTrialExpiryWeekSub),
                                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>" +
                                            activity.getString(R.string.AdminSettingsEmailMessage4) +
                                            "<br/><br/>" + activity.getString(R.string.PriceInfoFreeTrialActivationEmailMessage2) +
                                            "<br/><br/>" + activity.getString(R.string.AdminSettingsEmailMessage27) +
                                            "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessage28) + "target=\"_blank\">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage1Temp) +
                                            "</a><br/><br/>Room Name: " + prefs1.getString("roomName", "Room Name") +
                                            "<br/><br/>" + activity.getString(R.string.AdminSettingsEmailMessage7) + "<br><b> " +
                                            activity.getString(R.string.AdminSettingsEmailMessage8) + "</b><br/>" +
                                            activity.getString(R.string.AdminSettingsEmailMessage9) +
                                            " <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial10) + ">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage11) + "</a>" +
                                            "<br/> <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial26) + ">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage19) + "</a><br/><br/>" +
                                            activity.getString(R.string.AdminSettingsEmailMessage12) + "<br/></p><ul style=\"list-style-type:disc\">" +
                                            " <li>" + activity.getString(R.string.AdminSettingsEmailMessage13) +
                                            "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial20) + "target=\"_blank\">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage21) +
                                            "</a></li>" +
                                            " <li>" + activity.getString(R.string.AdminSettingsEmailMessage14) + "</li>" +
                                            " <li>" + activity.getString(R.string.AdminSettingsEmailMessage15) +
                                            "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial23) + "target=\"_blank\">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage22) +
                                            "</a> or" +
                                            "   <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial25) + "target=\"_blank\">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage24) +
                                            "</a></li></ul>" + activity.getString(R.string.AdminSettingsEmailMessage16) +
                                            "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessage17) + "target=\"_blank\">" +
                                            activity.getString(R.string.AdminSettingsEmailMessage18) +
                                            "</a>" + "<br/></body></html>");
                        }
                        // Needs an exact match. It fires only on a run whose whole-second
                        // difference equals the oneDayInMillis value, so any other difference
                        // skips both the mail and the dialog thread.
                        if (timeDifference / 1000 == oneDay) {
                            Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 day : " + FreeTrialExpiryDateTime);
                            // Guarded by its own "oneDayLeft" flag, separate from the weekly one,
                            // so each reminder is sent at most once.
                            if ("false".equalsIgnoreCase(prefs1.getString("oneDayLeft", "false"))) {
                                editor1.putString("oneDayLeft", "true");
                                editor1.apply();
                                new MailSendTask((byte) 0).execute(
                                        activity.getString(R.string.AdminSettingsMailGunMessage1),
                                        prefs1.getString("mailGunPassword", ""),
                                        prefs1.getString("aap_email_adminSetting", "null"),
                                        activity.getString(R.string.PriceInfoFreeTrialExpiryDaySub),
                                        "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                                                "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>" +
                                                activity.getString(R.string.AdminSettingsEmailMessage4) +
                                                "<br/><br/>" + activity.getString(R.string.PriceInfoFreeTrialActivationEmailMessage3) +
                                                "<br/><br/>" + activity.getString(R.string.AdminSettingsEmailMessage27) +
                                                "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessage28) + "target=\"_blank\">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage1Temp) +
                                                "</a><br/><br/>Room Name: " + prefs1.getString("roomName", "Room Name") +
                                                "<br/><br/>" + activity.getString(R.string.AdminSettingsEmailMessage7) + "<br><b> " +
                                                activity.getString(R.string.AdminSettingsEmailMessage8) + "</b><br/>" +
                                                activity.getString(R.string.AdminSettingsEmailMessage9) +
                                                " <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial10) + ">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage11) + "</a>" +
                                                "<br/> <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial26) + ">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage19) + "</a><br/><br/>" +
                                                activity.getString(R.string.AdminSettingsEmailMessage12) + "<br></p><ul style=\"list-style-type:disc\">" +
                                                " <li>" + activity.getString(R.string.AdminSettingsEmailMessage13) +
                                                "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial20) + "target=\"_blank\">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage21) +
                                                "</a></li>" +
                                                " <li>" + activity.getString(R.string.AdminSettingsEmailMessage14) + "</li>" +
                                                " <li>" + activity.getString(R.string.AdminSettingsEmailMessage15) +
                                                "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial23) + "target=\"_blank\">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage22) +
                                                "</a> or" +
                                                "   <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial25) + "target=\"_blank\">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage24) +
                                                "</a></li></ul>" + activity.getString(R.string.AdminSettingsEmailMessage16) +
                                                "  <a href=" + activity.getString(R.string.AdminSettingsEmailMessage17) + "target=\"_blank\">" +
                                                activity.getString(R.string.AdminSettingsEmailMessage18) +
                                                "</a>" + "<br/></body></html>");
                            }
                            // A new PremiumFreeTrialThread is started only when none exists or the
                            // previous one has finished, so this code runs at most one at a time.
                            if ((activity.dialogHelper == null)
                                    || (!activity.dialogHelper.isAlive())
                                    ) {
                                Log.d("Freezetesting : ", "premiumFreeTrialThread thread started");

                                activity.dialogHelper =
                                        new PremiumFreeTrialThread(activity, (byte) 0);
                                activity.dialogHelper.start();
                            }
                        }
                    }
                } else {
                    // An activated trial without a stored expiry date is handled exactly like no
                    // trial.
                    Log.d("**storagePermission**", " 7149 lockPremiumFeatures : ");
                    activity.applyDefaultSettings();
                    editor1.putString("premiumStatus", "free Trial not activated");
                    editor1.apply();
                }
            } else {
                Log.d("**storagePermission**", " 7158 lockPremiumFeatures : ");
                activity.applyDefaultSettings();
                editor1.putString("premiumStatus", "free Trial not activated");
                editor1.apply();
            }
        }

        // Every path that passed the billingHelper check reaches setDisplay, so the UI refresh
        // does not depend on the outcome above.
        Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        Log.d("Freeze testing :5955 ", "setDisplay");

        activity.setDisplay();
    }

    @Override
    public final void run() {
        switch(mode)
        {
            case 0: {
                // Mode 0 repeats the purchase walk for the Help screen using its own fields.
                // userIdentifier takes the SKU's place, emailAddress the name, isProcessing the
                // found flag, and isCancelled is set from e() as autoRenew is in handleInventory.
                // It stores no premium status and ends by launching the purchase flow.
                Help activity = ((PremiumPurchaseListener) this.owner).activity;

                // When billingHelper is null or the query failed, the walk is skipped and control
                // goes straight to the purchase-flow step.
                if (activity.billingHelper != null) {
                    if (result.isFailure()) {
                        Log.d(TAG, "Failed to query inventory: " + result);
                    } else {
                        Log.d(TAG, "Query inventory was successful.");
                        SharedPreferences prefs = activity.getSharedPreferences(
                                "MyPreferenceFile", Context.MODE_PRIVATE);
                        SharedPreferences prefs1 = activity.getSharedPreferences(
                                "MyPreferenceFile", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs1.edit();
                        prefs1.getString("subscriptionName", "");
                        Purchase premiumPurchaseMonthly = null;
                        try {
                            if (result.isFailure()) {

                            } else {
                                // Validation here goes through Help.verifyPurchasePayload instead
                                // of isPremiumPurchase. The fallback to a stored
                                // "subscriptionName" is the same as in handleInventory.
                                activity.userIdentifier = activity.findUnpurchasedFeature(ownedPurchases);
                                activity.isProcessing = false;
                                if ("".equals(activity.userIdentifier)) {
                                    Log.d(TAG, "No subscription SKU available.");
                                } else {
                                    Log.d(TAG, "SKU Found : " + activity.userIdentifier);
                                }
                                // With an empty list, isCancelled is cleared and
                                // premiumPurchaseMonthly stays null. Only the flow-launch step
                                // then runs, using userIdentifier.
                                if (ownedPurchases == null || ownedPurchases.size() == 0) {
                                    activity.isCancelled = false;
                                    Log.d(TAG, "Subscriber Not Auto Renew : ");

                                } else {
                                    // As in handleInventory, the break stops the walk at the first
                                    // validated purchase.
                                    for (int i = 0; i < ownedPurchases.size(); i++) {
                                        boolean validPurchase = false;

                                        Purchase purchaseYear = (Purchase) ownedPurchases.get(i);
                                        if ((purchaseYear.a() != null) && (purchaseYear.a().tag != null)) {
                                            if ((purchaseYear.a() != null) && (purchaseYear.a().tag != null)) {
                                                validPurchase = Help.verifyPurchasePayload(BillingManager.getObfuscatedAccountId(purchaseYear));// Validate
                                                if (validPurchase) {
                                                    purchaseYear.f();
                                                    if (purchaseYear.f().size() > 0) {
                                                        activity.emailAddress = (String) purchaseYear.f().get(0);
                                                    }
                                                }
                                            } else if ((purchaseYear.b() != null) && !purchaseYear.b().equalsIgnoreCase("") && !purchaseYear.b().equalsIgnoreCase("null")) {
                                                validPurchase = Help.verifyPurchasePayload(purchaseYear.b());//Validate
                                                if (validPurchase) {
                                                    purchaseYear.f();
                                                    if (purchaseYear.f().size() > 0) {
                                                        activity.emailAddress = (String) purchaseYear.f().get(0);
                                                    }
                                                }
                                            } else if ("".equalsIgnoreCase(prefs.getString("subscriptionName", ""))) {
                                                validPurchase = false;
                                            } else {
                                                activity.emailAddress = prefs.getString("subscriptionName", "");
                                                validPurchase = true;
                                            }
                                        } else if ("".equalsIgnoreCase(prefs.getString("subscriptionName", ""))) {
                                            validPurchase = false;
                                        } else {
                                            activity.emailAddress = prefs.getString("subscriptionName", "");
                                            validPurchase = true;
                                        }
                                        if (validPurchase) {
                                            // Setting isProcessing makes the flow launch below use
                                            // emailAddress instead of userIdentifier.
                                            activity.isProcessing = true;
                                            Log.d(TAG, "Subscriber Found : " + activity.emailAddress);
                                            activity.isCancelled = false;
                                            purchaseYear.f();
                                            if (purchaseYear.f().size() > 0
                                                    && ((String) purchaseYear.f().get(0)).equalsIgnoreCase(activity.emailAddress)) {
                                                premiumPurchaseMonthly = purchaseYear;
                                                if (premiumPurchaseMonthly.e()) {
                                                    activity.isCancelled = true;
                                                    Log.d(TAG, "Subscriber Auto Renew : ");

                                                } else {
                                                    activity.isCancelled = false;
                                                    Log.d(TAG, "Subscriber Not Auto Renew 6096 ");

                                                }
                                            }
                                            // Uses the same date projection as handleInventory:
                                            // the midnight-truncated c() value is rolled forward
                                            // in oneMonthInMillis steps until it lies after today.
                                            // The result is saved as "subscriptionPurchaseTime"
                                            // and "LicenseExpiryDate".
                                            if (activity.isCancelled) {
                                                Calendar alarmTime = Calendar.getInstance();
                                                alarmTime.setTimeInMillis(((Purchase) ownedPurchases.get(i)).c());
                                                alarmTime.set(Calendar.HOUR_OF_DAY, 0);
                                                alarmTime.set(Calendar.MINUTE, 0);
                                                alarmTime.set(Calendar.SECOND, 0);
                                                alarmTime.set(Calendar.MILLISECOND, 0);

                                                Log.d(TAG, "Expiry date : " + new SimpleDateFormat("dd-MMM-yyyy"
                                                        , Locale.US).format(alarmTime.getTimeInMillis()));

                                                Calendar currentDateTime = Calendar.getInstance();
                                                currentDateTime.set(Calendar.HOUR_OF_DAY, 0);
                                                currentDateTime.set(Calendar.MINUTE, 0);
                                                currentDateTime.set(Calendar.SECOND, 0);
                                                currentDateTime.set(Calendar.MILLISECOND, 0);

                                                long premiumPurchaseMonthlyDateTimeLong = alarmTime
                                                        .getTimeInMillis() / 1000;
                                                long currentDateLong = currentDateTime
                                                        .getTimeInMillis() / 1000;
                                                // advance the purchase date month by month until it lies after today
                                                while (premiumPurchaseMonthlyDateTimeLong <= currentDateLong) {
                                                    premiumPurchaseMonthlyDateTimeLong = premiumPurchaseMonthlyDateTimeLong
                                                            + Long.parseLong(activity.getString(R.string.oneMonthInMillis));
                                                }

                                                long date = premiumPurchaseMonthlyDateTimeLong * 1000;
                                                editor.putString("subscriptionPurchaseTime", String.valueOf(date));
                                                Log.d(TAG,
                                                        "Monthly Premium Purchase Time and Date actual : " +
                                                                new SimpleDateFormat("dd-MMM-yyyy"
                                                                        , Locale.US).format(date));

                                                editor.putString("LicenseExpiryDate", new SimpleDateFormat("dd-MMM-yyyy"
                                                        , Locale.US).format(date));
                                                editor.apply();
                                            } else {

                                                // This non-renewing branch only logs the difference
                                                // and records "LicenseExpiryDate". Unlike
                                                // handleInventory, it sets no expiry flag, so
                                                // nothing here locks features.
                                                String purchaseTime = String.valueOf(((Purchase) ownedPurchases.get(i)).c());
                                                Log.d(TAG, "Monthly Premium Purchase Time and Date actual : " +
                                                        new Date(Long.parseLong(purchaseTime)));

                                                String purchaseTimeLocal = String.valueOf(prefs.getString("subscriptionPurchaseTime", purchaseTime));
                                                Date purchaseTimeNew = new Date(Long.parseLong(purchaseTimeLocal));
                                                Log.d(TAG,
                                                        "Monthly Premium Purchase Time and Date actual new : " +
                                                                purchaseTimeNew);

                                                Date currTime = new Date();
                                                Long.parseLong(activity.getString(R.string.oneMonthInMillis));
                                                long timeDifference = 0;
                                                try {
                                                    timeDifference = currTime.getTime() -
                                                            purchaseTimeNew.getTime();
                                                    Log.d(TAG, "Monthly Premium Purchase Time Diiference : " +
                                                            String.valueOf(timeDifference / 1000));
                                                } catch (Exception e) {
                                                }

                                                if (timeDifference / 1000 > 0) {
                                                    Log.d(TAG, "Monthly Premium Purchase Time Difference is greater than one month : ");
                                                }
                                                editor.putString("LicenseExpiryDate", new SimpleDateFormat("dd-MMM-yyyy"
                                                        , Locale.US).format(purchaseTimeNew));
                                                editor.apply();
                                            }
                                            if (premiumPurchaseMonthly.c.optBoolean("acknowledged", true)) {
                                                Log.d(TAG, "Subscriber is acknowledged");
                                            } else {
                                                Log.d(TAG, "Subscriber is not acknowledged");
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Falls back to the SKU value when no purchase validated, matching the
                        // fallback in handleInventory.
                        if(!activity.isProcessing) {
                            activity.emailAddress = activity.userIdentifier;
                        }

                        if ("".equalsIgnoreCase(activity.userIdentifier) &&
                                "".equalsIgnoreCase(activity.emailAddress)) {
                            Log.d(TAG, "Subscriber / SKU Not found : ");
                        }

                        // Besides the logging, the raw c() value of the matched purchase is saved
                        // as "MonthlyPremiumPurchaseTimeActual".
                        if (premiumPurchaseMonthly != null) {
                            String purchaseTime = String.valueOf(premiumPurchaseMonthly.c());
                            // purchase state 4 means pending (reported as 2), anything else as purchased (1)
                            int purchaseState2 = premiumPurchaseMonthly.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                            Log.d(TAG, "Monthly Premium Purchase Time : " + purchaseTime);
                            Log.d(TAG, "Monthly Premium Purchase state : " + String.valueOf(purchaseState2));
                            Log.d(TAG, "Monthly Premium Purchase : ".concat(String.valueOf(premiumPurchaseMonthly)));
                            String developerpayload;
                            if (!premiumPurchaseMonthly.b().equalsIgnoreCase("") && !premiumPurchaseMonthly.b().equalsIgnoreCase("null")) {
                                developerpayload = premiumPurchaseMonthly.b();
                            } else {
                                developerpayload = "not found for: " + prefs.getString("subscriptionName", "");
                            }
                            RoomScheduleHelpers.logConcatenated("Monthly Premium Developer payload : ", developerpayload, TAG);

                            editor.putString("MonthlyPremiumPurchaseTimeActual", purchaseTime);
                            editor.apply();

                        }
                    }
                }

                // Reached whether or not the walk ran. The flag gates the launch here, just as it
                // gates the dialog in mode 2.
                BillingManager billingHelper = activity.billingHelper;
                billingHelper.checkNotDisposed();
                if (billingHelper.flag) {
                    // After a validated purchase the target comes from emailAddress, otherwise
                    // from userIdentifier. subtitle keeps any value already set and takes this one
                    // only when it is empty.
                    boolean processing = activity.isProcessing;
                    if (!processing) {
                        activity.getString(R.string.subscription_period_monthly);
                        activity.statusText = activity.userIdentifier;
                    } else if (processing) {
                        activity.getString(R.string.subscription_period_monthly);
                        activity.statusText = activity.emailAddress;
                    }
                    // The device identifier from AppContext is passed to the purchase flow as its
                    // payload.
                    String payload = AppContext.getInstance().getDeviceIdentifier();
                    RoomScheduleHelpers.logConcatenated("payload : ", payload, TAG);
                    if (TextUtils.isEmpty(activity.subtitle)) {
                        activity.subtitle = activity.statusText;
                    }
                    // An empty subtitle, meaning no SKU and no name, launches nothing and leaves
                    // both fields as they are.
                    if (!"".equalsIgnoreCase(activity.subtitle)) {
                        Log.d(TAG, "Launching purchase flow for Premium subscription.");
                        try {
                            // Exceptions from the launch are swallowed. subtitle and statusText
                            // are still cleared afterwards, so a later run picks a fresh target.
                            activity.billingHelper.launchPurchaseFlow(activity, activity.subtitle,
                                    skus,
                                    activity.purchaseFinishedListener, payload);

                        } catch (Exception e) {
                        }
                        activity.subtitle = "";
                        activity.statusText = "";
                    }
                }
                return;
            }
            case 1:
                // handleInventory reads purchases rather than ownedPurchases.
                handleInventory();
                return;
            case 2: {
                // The PriceInfo screen is updated first, so the fields read below (skuPending,
                // foundSku, activeSku and the rest) reflect this query.
                PriceInfo activity = ((PurchaseHandler) this.owner).activity;
                activity.onInventoryQueried(result, ownedPurchases, skus);
                BillingManager billingManager = activity.iabHelper;
                billingManager.checkNotDisposed();
                // When flag is false, only a message is shown and no dialog is built.
                if (!billingManager.flag) {
                    activity.showMessageDialog("Subscriptions not supported on your device yet. Sorry!");
                } else {
                    CharSequence[] options = new CharSequence[1];
                    // When skuPending is false, selectedSku takes foundSku and replacedSku takes
                    // previousSku. When it is true, selectedSku takes activeSku and replacedSku is
                    // cleared. Both cases offer the same single option text.
                    boolean subscribed = activity.skuPending;
                    if (!subscribed) {
                        options[0] = activity.getString(R.string.subscription_period_monthly);
                        activity.selectedSku = activity.foundSku;
                        activity.replacedSku = activity.previousSku;
                    } else if (subscribed) {
                        options[0] = activity.getString(R.string.subscription_period_monthly);
                        activity.selectedSku = activity.activeSku;
                        activity.replacedSku = "";
                    }
                    // Example: skuPending true with autoRenewEnabled false selects the re-signup
                    // prompt. Every other combination selects the period prompt.
                    int titleResId = activity.skuPending && !activity.autoRenewEnabled
                            ? R.string.subscription_resignup_prompt
                            : R.string.subscription_period_prompt;
                    Log.d(TAG, "App registered email : " + activity.userEmail);
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    // Title, items and listeners are written directly into the builder's params
                    // object. Setting checkedItem 0 together with isSingleChoice makes the only
                    // option start out selected.
                    DialogParams params = (DialogParams) builder.params;
                    params.title = params.context.getText(titleResId);
                    // Both listeners receive this runnable: mode 1 handles taps on the list item,
                    // and mode 0 handles the continue button.
                    SubscriptionChoiceListener choiceListener = new SubscriptionChoiceListener(this, (byte) 1);
                    params.items = options;
                    params.onClickListener = choiceListener;
                    params.checkedItem = 0;
                    params.isSingleChoice = true;
                    SubscriptionChoiceListener continueListener = new SubscriptionChoiceListener(this, (byte) 0);
                    params.positiveButtonText = params.context.getText(R.string.subscription_prompt_continue);
                    params.positiveButtonListener = continueListener;
                    // DialogCancelListener mode 28 handles the negative button, which is labelled
                    // with the screen's cancelLabel.
                    builder.setNegativeButton(activity.cancelLabel, new DialogCancelListener((byte) 28));
                    // The buttons are styled only after show(). getButton(-1) and getButton(-2)
                    // fetch the ones stored here as positiveButton and negativeButton.
                    AppAlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().getAttributes();
                    // -2 is LinearLayout.LayoutParams.WRAP_CONTENT, used here for both width and
                    // height.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.setMargins(20, 20, 10, 0);
                    Button positiveButton = dialog.getButton(-1);
                    positiveButton.setTextSize(20.0F);
                    positiveButton.setLayoutParams(layoutParams);
                    positiveButton.setPadding(20, 0, 20, 0);
                    positiveButton.setBackgroundResource(R.drawable.rounded_corner_small);
                    // Parsing the string form of the color int gives back the same int.
                    positiveButton.setTextColor(Integer.parseInt(String.valueOf(Color.parseColor("#FFFFFF"))));
                    Button negativeButton = dialog.getButton(-2);
                    // Both buttons are handed the same layoutParams object, so this second
                    // setMargins call also changes the object the positive button holds.
                    layoutParams.setMargins(20, 20, 0, 0);
                    negativeButton.setTextSize(20.0F);
                    negativeButton.setLayoutParams(layoutParams);
                    negativeButton.setPadding(20, 0, 20, 0);
                    negativeButton.setBackgroundResource(R.drawable.rounded_corner_white_backgrnd);
                    negativeButton.setTextColor(Color.parseColor("#2e7971"));
                }
                return;
            }
            default: {
                // Only forwards the query result to the PriceInfo screen; no dialog is built.
                PriceInfo activity = ((PurchaseHandler) this.owner).activity;
                activity.onInventoryQueried(result, ownedPurchases, skus);
                return;
            }
        }
    }
}
