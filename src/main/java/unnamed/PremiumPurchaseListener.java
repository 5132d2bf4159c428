/*
 * Handles billing and upload callbacks for the Help activity, which supplies the preferences,
 * billing helper, dialogs, identifiers and flags these methods use. A finished purchase is acted
 * on only when its account id matches the stored device id. On success it grants premium features,
 * writes subscription status and dates to the MyPreferenceFile preferences, shows a thank-you
 * dialog and queues notification emails through EmailTask. The reactivation path also builds a
 * fireBase record and saves it. Inventory results are posted to the UI thread, setup results are
 * only logged, and upload errors become a toast chosen by the kind byte given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class PremiumPurchaseListener extends ContextHolder implements ResultCallback3, Callback2, InventoryListener2, PurchaseListener {
    /**
     * Chooses the upload error toast in onResult(ThrowableError): 0 gives the background picture
     * message, 2 the company logo message, and anything else the room amenities message.
     */
    public final byte kind;
    /**
     * Activity whose preferences, billing helper, dialogs, identifiers and processing flags every
     * callback here reads or writes.
     */
    public final Help activity;

    public PremiumPurchaseListener(Help activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPurchase(AlertDialogBuilder result, Purchase purchase) {
        Help helps = activity;

        // Used only on the success paths, to read the oneMonthInMillis resource and to query the
        // package manager.
        Context context = helps.helpActivity;
        // All reads and writes use the MyPreferenceFile store. Edits collect in one editor and
        // only take effect at the apply calls.
        SharedPreferences sharedPref = helps.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor pref = sharedPref.edit();
        Log.d("PremiumFeature", "Purchase finished: " + result + ", purchase: " + purchase);
        BillingManager billingHelpers = helps.billingHelper;
        // Without a billing helper the purchase is ignored entirely, and that includes failed
        // purchases.
        if (billingHelpers != null) {
            String accountId = BillingManager.getObfuscatedAccountId(purchase);

            String id = sharedPref.getString("deviceId", "");
            // The purchase is acted on only when the deviceId saved in preferences equals the
            // purchase's account id, ignoring case. A mismatch changes nothing and shows no
            // dialog.
            if (id.equalsIgnoreCase(accountId)) {
                if (result.isFailure()) {
                    // On failure the licenseValidated flag decides the outcome. Unless it reads
                    // "true" (case ignored, missing counts as "false"), a cancellation dialog is
                    // shown. Otherwise premium features are granted anyway.
                    if (!"true".equalsIgnoreCase(sharedPref.getString("licenseValidated", "false"))) {

                        helps.showMessageDialog("Purchase/Validation Canceled", false);
                    } else {
                        helps.grantAllPremiumFeatures();
                        helps.showMessageDialog("License validated", false);

                        // Resetting the flag to "false" makes the grant-on-failure path a one-time
                        // case until something sets the flag back to "true".
                        pref.putString("licenseValidated", "false");
                        pref.apply();
                    }
                } else {
                    Log.d("PremiumFeature", "Purchase successful.");
                    // The branch depends on whether purchase.f() contains userIdentifier or,
                    // failing that, emailAddress. If it contains neither, nothing is granted or
                    // stored.
                    if (purchase.f().contains(helps.userIdentifier)) {
                        // The trial email is sent only when premiumStatusFreeTrial is "Yes". The
                        // flag is set to "No" further down, so later purchases skip this block.
                        String freeTrialStatus = sharedPref.getString("premiumStatusFreeTrial", "No");
                        StringBuilder length = new StringBuilder();
                        if ("Yes".equalsIgnoreCase(freeTrialStatus)) {
                            // Toggle.filterBypassed chooses between a short email and a longer one
                            // that adds a link paragraph, a bullet list and a closing link.
                            boolean isLoadEnabled = Toggle.filterBypassed;
                            StringBuilder body;
                            if (isLoadEnabled) {
                                // EmailTask arguments, in order: the sender resource, the stored
                                // password preference, the recipient aap_email (default "null"),
                                // the subject, and the HTML body. The body slot stays null until
                                // the text is built.
                                Object[] emailArgs = new Object[]{
                                        helps.getString(R.string.AdminSettingsMailGunMessage1), sharedPref.getString("mailGunPassword", ""), sharedPref.getString("aap_email", "null"), helps.getString(R.string.PriceInfoFreeTrialCancellationSub),
                                        null
                                };
                                length.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
                                length.append("<html>"
                                        + "<head>"
                                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                                        + "</head>"
                                        + "<body>" + "<p>");

                                // append returns the same builder, so body and length are one
                                // object and every append on body lands in the same text.
                                body = length.append(helps.getString(R.string.AdminSettingsEmailMessage4)).append("<br/><br/>");
                                body.append(helps.getString(R.string.PriceInfoFreeTrialActivationEmailMessage4));
                                // The short body is finished in one chain (room name, contact
                                // lines, two resource-based links, closing tags) and stored in
                                // slot 4.
                                emailArgs[4] = length.append("<br/><br/>").append("Room Name: ").append(sharedPref.getString("roomName", "")).append("<br/><br/>")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage7)).append("<br>" +
                                                "<b> ").append(helps.getString(R.string.AdminSettingsEmailMessage8)).append("</b><br/>" +
                                                helps.getString(R.string.AdminSettingsEmailMessage9)).append(" <a href=")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial10)).append(">")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage11)).append("</a><br/> <a href=")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial26)).append(">")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage19)).append("</a><br/></p></body></html>").toString();

                                (new EmailTask((byte) 0)).execute(emailArgs);
                            } else if (!isLoadEnabled) {
                                // Same argument layout and header as the short email. This variant
                                // adds an extra paragraph, a three-item bullet list and a closing
                                // link before the tags close.
                                Object[] emailArgs = new Object[]{
                                        helps.getString(R.string.AdminSettingsMailGunMessage1), sharedPref.getString("mailGunPassword", ""), sharedPref.getString("aap_email", "null"), helps.getString(R.string.PriceInfoFreeTrialCancellationSub),
                                        null
                                };

                                length.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
                                length.append("<html>"
                                        + "<head>"
                                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                                        + "</head>"
                                        + "<body>"
                                        + "<p>");
                                length.append(helps.getString(R.string.AdminSettingsEmailMessage4)).append("<br/><br/>");

                                length.append(helps.getString(R.string.PriceInfoFreeTrialActivationEmailMessage4)).append("<br/><br/>");

                                length.append(helps.getString(R.string.AdminSettingsEmailMessage27))
                                        .append("  <a href=").append(helps.getString(R.string.AdminSettingsEmailMessage28))
                                        .append("target=\"_blank\">").append(helps.getString(R.string.AdminSettingsEmailMessage1Temp));

                                length.append("</a><br/><br/>").append("Room Name: ").append(sharedPref.getString("roomName", "")).append("<br/><br/>")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage7)).append("<br>" +
                                                "<b> ").append(helps.getString(R.string.AdminSettingsEmailMessage8)).append("</b><br/>" +
                                                helps.getString(R.string.AdminSettingsEmailMessage9)).append(" <a href=")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial10)).append(">")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage11)).append("</a><br/> <a href=")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial26)).append(">")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage19)).append("</a><br/><br/>")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage12))
                                        .append("<br/></p><ul style=\"list-style-type:disc\"> <li>").append(helps.getString(R.string.AdminSettingsEmailMessage13))
                                        .append("  <a href=").append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial20))
                                        .append("target=\"_blank\">").append(helps.getString(R.string.AdminSettingsEmailMessage21));
                                length.append("</a></li> <li>").append(helps.getString(R.string.AdminSettingsEmailMessage14)).append("</li> <li>")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage15))
                                        .append("  <a href=").append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial23))
                                        .append("target=\"_blank\">").append(helps.getString(R.string.AdminSettingsEmailMessage22))
                                        .append("</a> or   <a href=")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessageFreeTrial25))
                                        .append("target=\"_blank\">")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage24));
                                length.append("</a></li></ul>").append(helps.getString(R.string.AdminSettingsEmailMessage16))
                                        .append("  <a href=").append(helps.getString(R.string.AdminSettingsEmailMessage17))
                                        .append("target=\"_blank\">")
                                        .append(helps.getString(R.string.AdminSettingsEmailMessage18))
                                        .append("</a><br/>")
                                        .append("</body></html>");

                                // The body is converted to a string only after every part has been
                                // appended, then placed in the reserved slot before the task runs.
                                emailArgs[4] = length.toString();

                                (new EmailTask((byte) 0))
                                        .execute(emailArgs);
                            }
                        }

                        // Features are granted after the trial email step whether or not an email
                        // was sent. The status values share the editor with the cleared trial
                        // flag.
                        helps.grantAllPremiumFeatures();
                        pref.putString("premiumStatus", "Yes");

                        pref.putString("premiumStatusFreeTrial", "No");
                        // subscriptionName records whichever identifier matched the purchase; on
                        // this branch that is userIdentifier.
                        pref.putString("subscriptionName", helps.userIdentifier);

                        long premiumPur = purchase.c();

                        // Integer division drops the last three digits, so 5,432 becomes 5. That
                        // truncated value is what saveOneWeekTolerance receives.
                        premiumPur = premiumPur / 1000;
                        helps.saveOneWeekTolerance(premiumPur);
                        boolean isLoad = Toggle.sideLoadEnabled;
                        // Expiry: purchase time in seconds plus one month, converted back to milliseconds
                        long oneMonth = Long.parseLong(context.getResources().getString(R.string.oneMonthInMillis));
                        // Continuing the example with a oneMonth value of N, the expiry is (5 + N)
                        // * 1000, so any remainder under 1000 is lost. A non-numeric resource
                        // string would throw NumberFormatException before anything is applied.
                        long subscriptionExpirationInMilliSec = ((premiumPur + oneMonth) * 1000);
                        // Despite its key name, subscriptionPurchaseTime stores this computed
                        // expiry in milliseconds as a decimal string.
                        pref.putString("subscriptionPurchaseTime", String.valueOf(subscriptionExpirationInMilliSec));
                        long totalpurchase = Long.parseLong(String.valueOf(subscriptionExpirationInMilliSec));
                        // The start date is the device's current date, formatted dd-MMM-yyyy with
                        // US month names, not the purchase time.
                        pref.putString("LicenseStartDateIAB", (new SimpleDateFormat("dd-MMM-yyyy", Locale.US)).format(new Date()));
                        Date dates = new Date(totalpurchase);
                        pref.putString("LicenseExpiryDate", (new SimpleDateFormat("dd-MMM-yyyy", Locale.US)).format(dates));
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so later reads of this file already see these values.
                        pref.apply();

                        Log.d("PremiumFeature", "Premium Feature subscription purchased.");
                        helps.showMessageDialog("Thank you for subscribing to Premium", false);

                        // Both activity fields are set after the dialog is requested; isCancelled
                        // copies purchase.e() unchanged.
                        helps.isProcessing = true;
                        helps.isCancelled = purchase.e();

                        // This notification goes to the address in the
                        // AdminSettingsEmailMessage1Temp resource, not to the user. The body lists
                        // UID, email, first and family name, room and the matched product id.
                        String emailAddress = helps.getString(R.string.AdminSettingsEmailMessage1Temp);
                        (new EmailTask((byte) 0))
                                .execute(helps.getString(R.string.AdminSettingsMailGunMessage1), sharedPref.getString("mailGunPassword", ""), emailAddress,
                                        helps.getString(R.string.appTypeInEmailSub) + " " + helps.getString(R.string.PriceInfoPremiumPurchasedSub),
                                        "" + (new StringBuilder()
                                                .append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" + "<html>"
                                                + "<head>"
                                                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                                                + "</head>"
                                                + "<body>" + "<p>UID: ").append(MainActivity.appId).append("<br/>EMAIL: ").append(sharedPref.getString("aap_email", "null")).append("<br/>First Name: ").append(sharedPref.getString("FirstName", "null")).append("<br/>Family Name: ").append(sharedPref.getString("LastName", "null")).append("<br/>Room Name: ").append(sharedPref.getString("roomName", "")).append("<br/>Product id: ")
                                                .append(helps.userIdentifier).append("<br/></p></body></html>").toString())
                                );
                    } else if (purchase.f().contains(helps.emailAddress)) {
                        // Reactivation branch. It makes the same grant and status writes as above,
                        // but writes no start date, sends no trial email and sets subscriptionName
                        // to emailAddress.
                        helps.grantAllPremiumFeatures();
                        pref.putString("premiumStatus", "Yes");
                        pref.putString("premiumStatusFreeTrial", "No");
                        pref.putString("subscriptionName", helps.emailAddress);

                        long premiumPur = purchase.c();
                        premiumPur = premiumPur / 1000;

                        // Same seconds conversion and expiry arithmetic as the first branch, so
                        // the same truncation applies.
                        helps.saveOneWeekTolerance(premiumPur);
                        boolean isLoad = Toggle.sideLoadEnabled;
                        long oneMonth = Long.parseLong(context.getResources().getString(R.string.oneMonthInMillis));
                        long subscriptionExpirationInMilliSec = ((premiumPur + oneMonth) * 1000);
                        pref.putString("subscriptionPurchaseTime", String.valueOf(subscriptionExpirationInMilliSec));
                        long totalpurchase = Long.parseLong(String.valueOf(subscriptionExpirationInMilliSec));

                        Date dates = new Date(totalpurchase);
                        pref.putString("LicenseExpiryDate", (new SimpleDateFormat("dd-MMM-yyyy", Locale.US)).format(dates));
                        pref.apply();

                        Log.d("PremiumFeature", "Premium Feature subscription purchased.");
                        helps.showMessageDialog("Thank you for subscribing to Premium", false);

                        helps.isProcessing = true;
                        helps.isCancelled = purchase.e();

                        // The subject uses the reactivated string, and the body lists emailAddress
                        // as the product id.
                        String emailAddress = helps.getString(R.string.AdminSettingsEmailMessage1Temp);
                        (new EmailTask((byte) 0))
                                .execute(helps.getString(R.string.AdminSettingsMailGunMessage1), sharedPref.getString("mailGunPassword", ""), emailAddress,
                                        helps.getString(R.string.appTypeInEmailSub) + " " + helps.getString(R.string.PriceInfoPremiumReactivatedSub),
                                        "" + (new StringBuilder()
                                                .append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" + "<html>"
                                                + "<head>"
                                                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                                                + "</head>"
                                                + "<body>" + "<p>UID: ").append(MainActivity.appId).append("<br/>EMAIL: ").append(sharedPref.getString("aap_email", "null")).append("<br/>First Name: ").append(sharedPref.getString("FirstName", "null")).append("<br/>Family Name: ").append(sharedPref.getString("LastName", "null")).append("<br/>Room Name: ").append(sharedPref.getString("roomName", "")).append("<br/>Product id: ")
                                                .append(helps.emailAddress).append("<br/></p></body></html>").toString())
                                );

                        // Re-reading the same file after apply sees the values just written,
                        // including the LicenseExpiryDate read below.
                        SharedPreferences prefs = helps.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
                        prefs.edit();
                        String deviceId = AppContext.getInstance().getDeviceIdentifier();
                        String emailGot = prefs.getString("aap_email", "null");
                        String firstName = prefs.getString("FirstName", "null");
                        String familyName = prefs.getString("LastName", "null");
                        String buildNumber = prefs.getString("aap_version", "null");
                        // Install and update times stay 0 if the package lookup fails, and
                        // formatting 0 gives the epoch date rather than an error.
                        long instDate = 0;
                        long updDate = 0;
                        try {
                            PackageInfo info = context.getPackageManager().getPackageInfo(helps.getPackageName(), 0);
                            instDate = info.firstInstallTime;

                            info = context.getPackageManager().getPackageInfo(helps.getPackageName(), 0);
                            updDate = info.lastUpdateTime;

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Fills a fireBase record from preferences and package data. Some fields
                        // hold values their names do not suggest: companyName2 gets the family
                        // name and deviceValue gets the expiry date string.
                        fireBase objects = new fireBase();
                        objects.userKey = deviceId;
                        objects.email = emailGot;
                        objects.firstName = firstName;
                        objects.companyName2 = familyName;
                        objects.freeTrialActivated = "License activated";
                        objects.licenseActivated = "true";
                        String expiry = prefs.getString("LicenseExpiryDate", "");
                        objects.deviceValue = expiry;
                        String activationCode = MainActivity.appId;
                        objects.userId = activationCode;
                        String adminNtf = "true";
                        objects.adminEmail = adminNtf;
                        objects.buildNumber = buildNumber;
                        // DateFormat.format accepts a Number as milliseconds, so the long install
                        // and update times are formatted without wrapping them in a Date.
                        objects.initialInstallDate = String.valueOf((new SimpleDateFormat("dd-MMM-yyyy", Locale.US)).format(instDate));

                        objects.lastUpdateDate = String.valueOf((new SimpleDateFormat("dd-MMM-yyyy", Locale.US)).format(updDate));
                        objects.modeOfApp = "online";

                        String oneMonth2 = "monthly";
                        // Duration, admin flag, mode and refresh rate are fixed strings; only the
                        // price comes from the activity, via its placeholder field.
                        objects.subscriptionDuration = oneMonth2;
                        objects.subscriptionName = prefs.getString("subscriptionName", "");
                        objects.subscriptionPrice = helps.placeholder;
                        String refresh = "20000";
                        objects.refreshRate = refresh;
                        // Only this reactivation branch builds and saves the record; the first
                        // success branch never does.
                        objects.saveUserData(true, false, false);
                    }
                }
            }
        }
    }

    @Override
    public void onInventoryQueried(AlertDialogBuilder result, List purchased, List availableOffers, List ineligibleOffers) {
        // Wraps the four results, together with this listener, in an InventoryRunnable and posts
        // it so its work runs on the activity's UI thread.
        Runnable runnable = new InventoryRunnable(this, result, purchased, availableOffers, ineligibleOffers, (byte) 0);
        activity.runOnUiThread(runnable);
    }

    @Override
    public void onResult(AlertDialogBuilder result) {
        // A non-zero response code is logged as a setup problem but does not stop the method.
        if (result.responseCode != 0) {
            Log.d("PremiumFeature", "Problem setting up In-app Billing: " + result);
        }

        // The success line is logged whenever a billing helper exists, even after a non-zero code
        // was logged above.
        if (activity.billingHelper == null) {
            return;
        }
        Log.d("PremiumFeature", "Setup successful. Querying inventory.");
    }

    @Override
    public void onResult(ThrowableError error) {
        // Every upload error is logged under the volleyLib tag before the toast is shown.
        Log.d("volleyLib", error.toString());
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity.getApplicationContext(), "Error in uploading background picture: " + error.toString(), Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this.activity.getApplicationContext(), "Error in uploading company logo: " + error.toString(), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.activity.getApplicationContext(), "Error in uploading room amenities: " + error.toString(), Toast.LENGTH_LONG).show();
        }

    }
}
