/*
 * Handles the buttons of a dialog on the PriceInfo screen, and kind picks the action. Kind 0 sends
 * a license activation request, and a user-preference flag makes sure it goes only once. It writes
 * a one-month expiry into prefs, fills the fireBase helper with device, user and install data plus
 * a random key, saves that record, sets the pressed flags and sends notification mails through
 * MailSendTask. Every other kind opens Admin_Settings. The code shares state through PriceInfo's
 * userPrefs and prefs and through static values on MainActivity and Toggle.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.time.DateUtils;

/**
 * One instance serves one button, and its action is fixed at construction by kind, so a dialog
 * needs one listener per button rather than one listener that checks which.
 */
public final class ActivationClickListener implements DialogInterface.OnClickListener {
    /**
     * Zero selects the activation request path; every other value, including negative bytes, falls
     * to the settings path.
     */
    public final byte kind;
    /**
     * Supplies the PriceInfo whose prefs, resources, views and fireBase helper every step below
     * reads or changes.
     */
    public final ActivationOwner owner;

    public ActivationClickListener(ActivationOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent2;
        boolean equalsIgnoreCase;
        switch (this.kind) {
            default:
                // Reached for any kind except 0: the intent is built with the application context
                // but started from the PriceInfo itself, with the given flags set before launch.
                Context applicationContext = this.owner.priceInfo;
                intent2 = new Intent(applicationContext.getApplicationContext(), (Class<?>) Admin_Settings.class);
                intent2.setFlags(67108864);
                applicationContext.startActivity(intent2);
                return;
            case 0:
                PriceInfo priceInfo = this.owner.priceInfo;
                // demoMode is set before the guard below, so it holds even when a repeat press is
                // refused.
                priceInfo.demoMode = true;
                boolean sideLoadEnabled = Toggle.sideLoadEnabled;
                // A stored "true", in any letter case, means a request was already sent; the user
                // only sees the message again and nothing else is written or mailed. A missing key
                // reads as "false", so the first press passes.
                equalsIgnoreCase = "true".equalsIgnoreCase(priceInfo.userPrefs.getString("LicenseActivationButtonPressedFirebase", "false"));
                if (equalsIgnoreCase) {
                    priceInfo.showMessageDialog(priceInfo.getString(R.string.PriceInfoLicenseActivationReqMessage));
                    return;
                }
                SharedPreferences.Editor edit = priceInfo.prefs.edit();
                String string = priceInfo.userPrefs.getString("aap_email", "null");
                String string2 = priceInfo.userPrefs.getString("firebaseAuthenticationPassword", "");
                String string3 = priceInfo.getString(R.string.firebaseAdminEmail);
                SharedPreferences.Editor edit2 = priceInfo.prefs.edit();
                // DateUtils.addMonths clamps to the end of the target month, so a day past the
                // next month's last day yields that last day.
                Date addMonths = DateUtils.addMonths(new Date(), 1);
                edit2.putString("premiumStatusFreeTrialFirebase", "No");
                // Locale.US keeps month abbreviations in English whatever the device locale, so
                // the stored strings always use one format.
                edit2.putString("LicenseExpiryDateFirebase", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(addMonths));
                edit2.putString("StoredExpiryDateFirebase", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(addMonths));
                // apply updates the in-memory prefs at once, which is why the expiry read back
                // into string8 further down already sees this value.
                edit2.apply();
                Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + addMonths + "  + current date:  " + new Date());
                Context context = priceInfo.self;
                fireBase fireBase = priceInfo.firebaseHelper;
                SharedPreferences.Editor edit3 = priceInfo.prefs.edit();
                String deviceId = AppContext.getInstance().getDeviceIdentifier();
                String string4 = priceInfo.userPrefs.getString("aap_email", "null");
                String string5 = priceInfo.userPrefs.getString("FirstName", "null");
                String string6 = priceInfo.userPrefs.getString("LastName", "null");
                String string7 = priceInfo.userPrefs.getString("aap_version", "null");
                String str = "";
                long j = 0;
                long j2 = 0;
                try {
                    // If the package lookup throws, j and j2 stay 0 and str stays empty, so the
                    // install and update dates sent below format the epoch start and
                    // expiryOfInstallUpdate is empty.
                    j = context.getPackageManager().getPackageInfo(priceInfo.getPackageName(), 0).firstInstallTime;
                    j2 = context.getPackageManager().getPackageInfo(priceInfo.getPackageName(), 0).lastUpdateTime;
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(1, 1);
                    str = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                // Reads back the one-month expiry written above; it is sent to the helper as
                // deviceValue.
                String string8 = priceInfo.prefs.getString("LicenseExpiryDateFirebase", "");
                // License keys avoid "l" and "1" so they cannot be misread.
                SecureRandom secureRandom = new SecureRandom();
                String lowerCase;
                do {
                    // The draw is lowercased before the test, so an uppercase L also forces a
                    // retry; the loop repeats until a draw of 8 alphanumerics is free of both
                    // characters.
                    lowerCase = RandomStringUtils.random(8, 0, 0, true, true, null, secureRandom).toLowerCase();
                    Log.d("random", " : " + lowerCase);
                } while (lowerCase.contains("l") || lowerCase.contains("1"));
                String string9 = priceInfo.getString(R.string.PriceInfoUserStatusPremiumSubs);
                String str2 = MainActivity.appId;
                // Every field is assigned before the single saveUserData call, so the saved record
                // reflects all of the values gathered above.
                fireBase.userKey = deviceId;
                fireBase.email = string4;
                fireBase.firstName = string5;
                fireBase.companyName2 = string6;
                fireBase.freeTrialActivated = "License activation request";
                fireBase.licenseActivated = "True";
                fireBase.licenseStartDate = format;
                fireBase.deviceValue = string8;
                fireBase.licenseKey = lowerCase;
                fireBase.userId = str2;
                fireBase.adminEmail = "True";
                fireBase.buildNumber = string7;
                // The millisecond value is boxed because SimpleDateFormat.format(Object) accepts a
                // Number and treats it as epoch milliseconds.
                fireBase.initialInstallDate = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Long.valueOf(j)));
                fireBase.lastUpdateDate = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(Long.valueOf(j2)));
                fireBase.modeOfApp = "online";
                fireBase.flightBoardEnabled = "false";
                fireBase.reportingEnabled = "false";
                fireBase.refreshRateCopy = "20000";
                fireBase.userStatus = string9;
                fireBase.expiryOfInstallUpdate = str;
                fireBase.saveUserData(true, false, false);
                // Setting this flag is what makes the guard at the top refuse any later press.
                edit3.putString("LicenseActivationButtonPressedFirebase", "true");
                edit3.putString("FreeTrialButtonPressedFirebase", "true");
                EditorHelper.putStrings(edit3, "flightBoardEnabled", "false", "reportingEnabled", "false");
                priceInfo.freeTrialFirebaseButton.setVisibility(4);
                priceInfo.resetPremiumPrefs();
                String string10 = priceInfo.getString(R.string.AdminSettingsEmailMessage1Temp);
                // The cancellation mail depends on what resetPremiumPrefs leaves in this key,
                // since this branch itself wrote "No" to it before the reset.
                if ("Yes".equals(priceInfo.prefs.getString("premiumStatusFreeTrialFirebase", "No"))) {
                    // Toggle.filterBypassed selects the short body; the other body adds a
                    // temporary link line, a bulleted list of links and a closing link.
                    if (Toggle.filterBypassed) {
                        // execute takes five strings by position: a resource string, the stored
                        // mail password, the user's email, the subject, then the HTML body.
                        MailSendTask mailSendTask = new MailSendTask((byte) 0);
                        String string11 = priceInfo.getString(R.string.AdminSettingsMailGunMessage1);
                        String string12 = priceInfo.userPrefs.getString("mailGunPassword", "");
                        String string13 = priceInfo.userPrefs.getString("aap_email", "null");
                        String string14 = priceInfo.getString(R.string.PriceInfoFreeTrialCancellationSub);
                        StringBuilder sb = new StringBuilder();
                        sb.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
                        sb.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessage4));
                        sb.append("<br/><br/>");
                        sb.append(priceInfo.getString(R.string.PriceInfoFreeTrialActivationEmailMessage4));
                        sb.append("<br/><br/>Room Name: ");
                        sb.append(priceInfo.userPrefs.getString("roomName", ""));
                        sb.append("<br/><br/>");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessage7));
                        sb.append("<br><b> ");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessage8));
                        sb.append("</b><br/>");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessage9));
                        // Link targets come straight from resources and go into href without
                        // quotes, so their text decides how the attribute parses.
                        sb.append(" <a href=");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial10));
                        sb.append(">");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessage11));
                        sb.append("</a><br/> <a href=");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial26));
                        sb.append(">");
                        sb.append(priceInfo.getString(R.string.AdminSettingsEmailMessage19));
                        sb.append("</a><br/></p></body></html>");
                        mailSendTask.execute(string11, string12, string13, string14, sb.toString());
                    } else {
                        MailSendTask mailSendTask2 = new MailSendTask((byte) 0);
                        String string15 = priceInfo.getString(R.string.AdminSettingsMailGunMessage1);
                        String string16 = priceInfo.userPrefs.getString("mailGunPassword", "");
                        String string17 = priceInfo.userPrefs.getString("aap_email", "null");
                        String string18 = priceInfo.getString(R.string.PriceInfoFreeTrialCancellationSub);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
                        sb2.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage4));
                        sb2.append("<br/><br/>");
                        sb2.append(priceInfo.getString(R.string.PriceInfoFreeTrialActivationEmailMessage4));
                        sb2.append("<br/><br/>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage27));
                        sb2.append("  <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage28));
                        sb2.append("target=\"_blank\">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage1Temp));
                        sb2.append("</a><br/><br/>Room Name: ");
                        sb2.append(priceInfo.userPrefs.getString("roomName", ""));
                        sb2.append("<br/><br/>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage7));
                        sb2.append("<br><b> ");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage8));
                        sb2.append("</b><br/>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage9));
                        sb2.append(" <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial10));
                        sb2.append(">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage11));
                        sb2.append("</a><br/> <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial26));
                        sb2.append(">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage19));
                        sb2.append("</a><br/><br/>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage12));
                        sb2.append("<br/></p><ul style=\"list-style-type:disc\"> <li>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage13));
                        sb2.append("  <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial20));
                        sb2.append("target=\"_blank\">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage21));
                        sb2.append("</a></li> <li>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage14));
                        sb2.append("</li> <li>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage15));
                        sb2.append("  <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial23));
                        sb2.append("target=\"_blank\">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage22));
                        sb2.append("</a> or   <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessageFreeTrial25));
                        sb2.append("target=\"_blank\">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage24));
                        sb2.append("</a></li></ul>");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage16));
                        sb2.append("  <a href=");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage17));
                        sb2.append("target=\"_blank\">");
                        sb2.append(priceInfo.getString(R.string.AdminSettingsEmailMessage18));
                        sb2.append("</a><br/></body></html>");
                        mailSendTask2.execute(string15, string16, string17, string18, sb2.toString());
                    }
                }
                edit2.putString("premiumStatus", "Yes");
                edit2.putString("premiumStatusFreeTrial", "No");
                Log.d("PremiumFeature", "Premium Feature subscription purchased.");
                // The success path shows the same message as the guard, so the user sees one
                // message whether or not this was the first press.
                priceInfo.showMessageDialog(priceInfo.getString(R.string.PriceInfoLicenseActivationReqMessage));
                // This mail is sent on every first press, whatever the branch above did, to the
                // address in AdminSettingsEmailMessage1Temp.
                MailSendTask mailSendTask3 = new MailSendTask((byte) 0);
                String string19 = priceInfo.getString(R.string.AdminSettingsMailGunMessage1);
                String string20 = priceInfo.userPrefs.getString("mailGunPassword", "");
                // The subject is the appTypeInEmailSub resource followed by " OD activation
                // request".
                String str3 = priceInfo.getString(R.string.appTypeInEmailSub) + " OD activation request";
                StringBuilder sb3 = new StringBuilder();
                sb3.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n");
                sb3.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>");
                // Stored user values are inserted into the HTML as they are, and missing names and
                // email show as the text "null".
                sb3.append("UID: ");
                sb3.append(MainActivity.appId);
                sb3.append("<br/>");
                sb3.append("EMAIL: ");
                sb3.append(priceInfo.userPrefs.getString("aap_email", "null"));
                sb3.append("<br/>");
                sb3.append("First Name: ");
                sb3.append(priceInfo.userPrefs.getString("FirstName", "null"));
                sb3.append("<br/>");
                sb3.append("Family Name: ");
                sb3.append(priceInfo.userPrefs.getString("LastName", "null"));
                sb3.append("<br/>");
                sb3.append("Room Name: ");
                sb3.append(priceInfo.userPrefs.getString("roomName", ""));
                sb3.append("<br/></p></body></html>");
                mailSendTask3.execute(string19, string20, string10, str3, sb3.toString());
                return;
        }
    }
}
