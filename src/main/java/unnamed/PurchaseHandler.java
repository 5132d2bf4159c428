/*
 * Handles billing callbacks for the PriceInfo screen. onPurchase first compares the purchase's
 * account id with the device identifier. For a purchase matching foundSku or activeSku, it then
 * grants premium, stores status and expiry dates in preferences, queues notification mail through
 * MailSendTask and calls createSubscriptionBackend. dispatchResults posts inventory results to the
 * UI thread as a PurchaseRunnable. onResult saves subscription details from a successful backend
 * response. All state lives on the shared activity and its preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Billing and backend callbacks for the price info screen.
public final class PurchaseHandler extends ContextHolder implements InventoryListener2, PurchaseListener, ResultListener {
    /**
     * Chooses the byte passed to PurchaseRunnable in dispatchResults: 0 gives 2, and any other
     * value gives 3.
     */
    public final byte mode;
    public final PriceInfo activity;

    public PurchaseHandler(PriceInfo activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPurchase(AlertDialogBuilder result, Purchase purchase) {
        PriceInfo activity = this.activity;
        Context context = activity.self;
        // One editor serves the whole method, and its edits are committed by two apply() calls.
        SharedPreferences.Editor editor = activity.prefs.edit();

        // With no billing helper the method returns before showing anything or writing
        // preferences.
        if (activity.iabHelper == null)
            return;

        // A canceled result only shows a dialog; no preference or mail work happens.
        if (result.isCanceled()) {
            activity.showMessageDialog("Purchase Canceled");
            return;
        } else {
            String obfuscatedAccountId2 = BillingManager.getObfuscatedAccountId(purchase);
            String deviceId = AppContext.getInstance().getDeviceIdentifier();

            // The purchase is handled only if the device identifier equals the purchase's account
            // id, ignoring case; otherwise the method ends silently. A null device identifier
            // throws here.
            if (deviceId.equalsIgnoreCase(obfuscatedAccountId2)) {
                Log.d("PremiumFeature", "Purchase successful.");

                boolean bool = Toggle.sideLoadEnabled;
                // Read once here. Both success branches send their purchase notification to this
                // resource value, not to the user's aap_email.
                String recipMail = activity.getString(R.string.AdminSettingsEmailMessage1Temp);
                // The foundSku branch ends with return, so the activeSku branch runs only when f()
                // lacks foundSku. If f() holds neither, nothing changes.
                if (purchase.f().contains(activity.foundSku)) {
                    // Only a user still marked as on free trial gets this extra mail, sent before
                    // the premium flags are written; a missing key counts as No.
                    // Toggle.filterBypassed chooses between a short body and a longer one with a
                    // bulleted list.
                    if ("Yes".equals(activity.prefs.getString("premiumStatusFreeTrial", "No"))) {

                        if (Toggle.filterBypassed) {

                            AsyncTask mailSendTask1 = new MailSendTask((byte) 0);

                            // Every mail here uses the same five slots. Slot 0 holds the
                            // AdminSettingsMailGunMessage1 string, 1 the mailGunPassword
                            // preference (empty by default), 2 the recipient, 3 the subject and 4
                            // the HTML body.
                            Object[] mailArgs1 = new Object[5];
                            mailArgs1[0] = activity.getString(R.string.AdminSettingsMailGunMessage1);
                            mailArgs1[1] = activity.userPrefs.getString("mailGunPassword", "");
                            // The recipient falls back to the literal text null when aap_email is
                            // unset.
                            mailArgs1[2] = activity.userPrefs.getString("aap_email", "null");
                            mailArgs1[3] = activity.getString(R.string.PriceInfoFreeTrialCancellationSub);

                            // Each appendResourcePair and appendResourceText call places HTML
                            // fragments between resource strings in argument order. Keep opening
                            // and closing tags paired when editing these calls.
                            StringBuilder body = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage4, body, "<br/><br/>", R.string.PriceInfoFreeTrialActivationEmailMessage4);
                            body.append("<br/><br/>Room Name: ");

                            AppHelpers.appendPref(activity.userPrefs, "roomName", "", body, "<br/><br/>");

                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage7, body, "<br><b> ", R.string.AdminSettingsEmailMessage8);
                            ErrorLogger2.appendResourceText(body, "</b><br/>", activity, R.string.AdminSettingsEmailMessage9, " <a href=");

                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessageFreeTrial10, body, ">", R.string.AdminSettingsEmailMessage11);
                            ErrorLogger2.appendResourceText(body, "</a><br/> <a href=", activity, R.string.AdminSettingsEmailMessageFreeTrial26, ">");

                            // The short body closes after one more resource string, with no list.
                            body.append(activity.getString(R.string.AdminSettingsEmailMessage19)).append("</a><br/></p></body></html>");
                            mailArgs1[4] = body.toString();

                            // execute runs the send as an AsyncTask, so the purchase flow does not
                            // wait for the mail.
                            mailSendTask1.execute(mailArgs1);
                        } else {
                            AsyncTask mailSendTask = new MailSendTask((byte) 0);

                            Object[] mailArgs = new Object[5];
                            String s = activity.getString(R.string.AdminSettingsMailGunMessage1);
                            mailArgs[0] = s;

                            String mailGunPassword = activity.userPrefs.getString("mailGunPassword", "");
                            mailArgs[1] = mailGunPassword;

                            String recipient = activity.userPrefs.getString("aap_email", "null");
                            mailArgs[2] = recipient;

                            String subjectLine = activity.getString(R.string.PriceInfoFreeTrialCancellationSub);
                            mailArgs[3] = subjectLine;

                            StringBuilder stringBuilder = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
                            String lineBreaks = "<br/><br/>";

                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage4, stringBuilder, lineBreaks, R.string.PriceInfoFreeTrialActivationEmailMessage4);

                            ErrorLogger2.appendResourceText(stringBuilder, lineBreaks, activity, R.string.AdminSettingsEmailMessage27, "  <a href=");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage28, stringBuilder, "target=\"_blank\">", R.string.AdminSettingsEmailMessage1Temp);

                            stringBuilder.append("</a><br/><br/>Room Name: ");

                            AppHelpers.appendPref(activity.userPrefs, "roomName", "", stringBuilder, lineBreaks);

                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage7, stringBuilder, "<br><b> ", R.string.AdminSettingsEmailMessage8);

                            ErrorLogger2.appendResourceText(stringBuilder, "</b><br/>", activity, R.string.AdminSettingsEmailMessage9, " <a href=");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessageFreeTrial10, stringBuilder, ">", R.string.AdminSettingsEmailMessage11);
                            ErrorLogger2.appendResourceText(stringBuilder, "</a><br/> <a href=", activity, R.string.AdminSettingsEmailMessageFreeTrial26, ">");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage19, stringBuilder, "</a><br/><br>", R.string.AdminSettingsEmailMessage12);
                            ErrorLogger2.appendResourceText(stringBuilder, "<br/></p><ul style=\"list-style-type:disc\"> <li>", activity, R.string.AdminSettingsEmailMessage13, "  <a href=");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessageFreeTrial20, stringBuilder, "target=\"_blank\">", R.string.AdminSettingsEmailMessage21);
                            ErrorLogger2.appendResourceText(stringBuilder, "</a></li> <li>", activity, R.string.AdminSettingsEmailMessage14, "</li> <li>");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage15, stringBuilder, "  <a href=", R.string.AdminSettingsEmailMessageFreeTrial23);
                            ErrorLogger2.appendResourceText(stringBuilder, "target=\"_blank\">", activity, R.string.AdminSettingsEmailMessage22, "</a> or   <a href=");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessageFreeTrial25, stringBuilder, "target=\"_blank\">", R.string.AdminSettingsEmailMessage24);
                            ErrorLogger2.appendResourceText(stringBuilder, "</a></li></ul>", activity, R.string.AdminSettingsEmailMessage16, "  <a href=");
                            ErrorLogger2.appendResourcePair(activity, R.string.AdminSettingsEmailMessage17, stringBuilder, "target=\"_blank\">", R.string.AdminSettingsEmailMessage18);

                            stringBuilder.append("</a><br/></body></html>");

                            String body = stringBuilder.toString();
                            mailArgs[4] = body;

                            mailSendTask.execute(mailArgs);
                        }
                    }

                    // setVisibility(8) is View.GONE, which hides the free trial button once
                    // premium is granted.
                    activity.markAllFeaturesPurchased();
                    activity.freeTrialButton.setVisibility(8);

                    editor.putString("premiumStatus", "Yes");
                    // Clearing the trial flag stops a later purchase from sending the trial mail
                    // again.
                    editor.putString("premiumStatusFreeTrial", "No");
                    editor.putString("subscriptionName", activity.foundSku);
                    // This apply() commits the status and subscription name. The dates below go
                    // into the same editor and are committed by the second apply().
                    editor.apply();

                    // Integer division drops the last three digits of c(): 5,999 becomes 5.
                    long tolerance = purchase.c() / 1000L;

                    activity.saveWeekTolerance(tolerance);

                    // The resource must parse as a long, or this throws NumberFormatException. The
                    // sum is scaled back by 1000: tolerance 5 with a resource value of 7 gives (5
                    // + 7) × 1000 = 12,000, which is stored and also used as the expiry instant.
                    long purchaseTime2 = (tolerance + Long.parseLong(context.getResources().getString(R.string.oneMonthInMillis))) * 1000L;

                    String purchaseTime = String.valueOf(purchaseTime2);

                    editor.putString("subscriptionPurchaseTime", purchaseTime);

                    // Both start-date keys get the current device date, not a value from the
                    // purchase. Locale.US fixes the form: day, short English month, four-digit
                    // year.
                    String simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());

                    editor.putString("LicenseStartDateIAB", simpleDateFormat);

                    String purchaseDateString = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                    editor.putString("dumpFileIABPremPurchaseTime", purchaseDateString);

                    // The expiry reads purchaseTime2 as epoch milliseconds.
                    Date expiryDate = new Date(purchaseTime2);

                    String expiryString2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(expiryDate);

                    editor.putString("LicenseExpiryDate", expiryString2);
                    editor.putString("dumpFileIABPremExpiryTime", expiryString2);

                    editor.apply();

                    Log.d("PremiumFeature", "Premium Feature subscription purchased.");

                    activity.showMessageDialog("Thank you for subscribing to Premium");
                    activity.skuPending = true;
                    activity.licenseChecked = purchase.e();

                    AsyncTask mailSendTask = new MailSendTask((byte) 0);

                    Object[] mailArgs2 = new Object[5];
                    mailArgs2[0] = activity.getString(R.string.AdminSettingsMailGunMessage1);
                    mailArgs2[1] = activity.userPrefs.getString("mailGunPassword", "");

                    // The subject joins two resource strings with a space. The activeSku branch
                    // uses the reactivated string instead, which is how the two notifications
                    // differ.
                    String subject = activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.PriceInfoPremiumPurchasedSub);

                    // The body lists the app id, email, first name, family name, room name and
                    // product id; each appendPref call supplies the label for the next value.
                    StringBuilder builder = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>UID: ");

                    builder.append(MainActivity.appId).append("<br/>EMAIL: ");

                    AppHelpers.appendPref(activity.userPrefs, "aap_email", "null", builder, "<br/>First Name: ");
                    AppHelpers.appendPref(activity.userPrefs, "FirstName", "null", builder, "<br/>Family Name: ");
                    AppHelpers.appendPref(activity.userPrefs, "LastName", "null", builder, "<br/>Room Name: ");
                    AppHelpers.appendPref(activity.userPrefs, "roomName", "", builder, "<br/>Product id: ");

                    // The sku and the closing tags end the body, giving the string for slot 4.
                    String result2 = ErrorLogger2.appendSkuAndClose(builder, activity.foundSku, "<br/></p></body></html>");
                    mailArgs2[2] = recipMail;
                    mailArgs2[3] = subject;
                    mailArgs2[4] = result2;

                    mailSendTask.execute(mailArgs2);

                    // Called last, after the mails are queued and the preferences applied.
                    activity.createSubscriptionBackend(purchase);

                    FirebaseAuth.getInstance().getCurrentUser();

                    return;
                }

                // Repeats the status, tolerance and expiry steps, but names activeSku and sends no
                // trial mail. It leaves LicenseStartDateIAB and dumpFileIABPremPurchaseTime
                // unchanged.
                if (purchase.f().contains(activity.activeSku)) {
                    activity.markAllFeaturesPurchased();
                    activity.freeTrialButton.setVisibility(8);

                    editor.putString("premiumStatus", "Yes");
                    editor.putString("premiumStatusFreeTrial", "No");
                    editor.putString("subscriptionName", activity.activeSku);
                    editor.apply();

                    long tolerance = purchase.c() / 1000L;


                    activity.saveWeekTolerance(tolerance);

                    // Same arithmetic as the foundSku branch: c() / 1000 plus the oneMonthInMillis
                    // resource, times 1000.
                    long purchaseTime2 = (tolerance + Long.parseLong(context.getResources().getString(R.string.oneMonthInMillis))) * 1000L;

                    String purchaseTime = String.valueOf(purchaseTime2);
                    editor.putString("subscriptionPurchaseTime", purchaseTime);

                    Date expiryDate = new Date(purchaseTime2);
                    String expiryString = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(expiryDate);
                    editor.putString("LicenseExpiryDate", expiryString);

                    // Same date and format as LicenseExpiryDate, stored under a second key.
                    String expiryString2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(expiryDate);
                    editor.putString("dumpFileIABPremExpiryTime", expiryString2);

                    editor.apply();

                    Log.d("PremiumFeature", "Premium Feature subscription purchased.");
                    activity.showMessageDialog("Thank you for subscribing to Premium");
                    activity.skuPending = true;
                    activity.licenseChecked = purchase.e();

                    final AsyncTask mailSendTask2 = new MailSendTask((byte) 0);

                    Object[] mailArgs3 = new Object[5];
                    mailArgs3[0] = activity.getString(R.string.AdminSettingsMailGunMessage1);
                    mailArgs3[1] = activity.userPrefs.getString("mailGunPassword", "");

                    // The reactivated subject string lets the recipient tell this case from a new
                    // purchase.
                    String subject = activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.PriceInfoPremiumReactivatedSub);

                    StringBuilder builder = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>UID: ");
                    builder.append(MainActivity.appId).append("<br/>EMAIL: ");

                    AppHelpers.appendPref(activity.userPrefs, "aap_email", "null", builder, "<br/>First Name: ");
                    AppHelpers.appendPref(activity.userPrefs, "FirstName", "null", builder, "<br/>Family Name: ");
                    AppHelpers.appendPref(activity.userPrefs, "LastName", "null", builder, "<br/>Room Name: ");
                    AppHelpers.appendPref(activity.userPrefs, "roomName", "", builder, "<br/>Product id: ");

                    String skuKey = activity.activeSku;
                    String result3 = ErrorLogger2.appendSkuAndClose(builder, skuKey, "<br/></p></body></html>");

                    // The recipient is again the resource value read at the top, not aap_email.
                    mailArgs3[2] = recipMail;
                    mailArgs3[3] = subject;
                    mailArgs3[4] = result3;
                    mailSendTask2.execute(mailArgs3);

                    activity.createSubscriptionBackend(purchase);
                    FirebaseAuth.getInstance().getCurrentUser();
                }
            }
        }
    }


    @Override
    public final void dispatchResults(AlertDialogBuilder result, List skuDetails, List purchases, List purchases2) {

        // Results are posted to the UI thread rather than handled on the calling thread; the two
        // cases differ only in the byte passed.
        switch (this.mode) {
            case 0:
                this.activity.runOnUiThread(new PurchaseRunnable(this, result, skuDetails, purchases, purchases2, (byte) 2));
                return;
            default:
                this.activity.runOnUiThread(new PurchaseRunnable(this, result, skuDetails, purchases, purchases2, (byte) 3));
        }

    }

    @Override
    public final void onResult(final MeetingRoomConfigActivity meetingRoomConfigActivity2) {
        try {
            // A null response, or one whose purchaseSuccess is false, is only logged. Saving
            // happens only on success.
            if (meetingRoomConfigActivity2 != null && meetingRoomConfigActivity2.purchaseSuccess) {
                PriceInfo activity = this.activity;
                int flags = PriceInfo.DEFAULT_FLAGS;

                activity.saveSubscriptionDetails(meetingRoomConfigActivity2);

                return;
            }
            Log.d("createSubsBackend", "Backend response was empty or unsuccessful.");
        } catch (Exception e2) {
            // Any exception, including one from saveSubscriptionDetails, is logged under
            // createSubsBackend and not rethrown.
            StringBuilder error = new StringBuilder("PriceInfo callback exception: ");
            RoomScheduleHelpers.logExceptionBuilder(e2, error, "createSubsBackend");
        }
    }
}
