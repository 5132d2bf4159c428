/*
 * Decides whether the room display runs with premium features, from a remote configuration record
 * or, when that record is empty or the app is set to offline mode, from expiry dates saved in
 * shared preferences. The central onResult(MeetingRoomConfigActivity) picks the licence path, the
 * free-trial path or default settings, and then always restarts the activity's background tasks,
 * connection and display. Both paths store the expiry date, send reminder and notice emails
 * through MailSendTask at most once per threshold or day, and unlock or reset features on the
 * shared MainActivity. A second onResult handles booking errors according to the byte the object
 * was built with.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Callback object that holds one MainActivity and one preferences/editor pair; every decision
 * below ends in a call to applyDefaultSettings or unlockPremiumFeatures on that activity.
 */
public final class LicenseManager implements ResultListener, ResultCallback3 {
    /**
     * Selects the branch in onResult(ThrowableError): 1 takes the update-meeting error path, and
     * any other value, including the 2 set by the shorter constructor, takes the create-meeting
     * error path.
     */
    public final byte eventType;
    public final MainActivity activity;
    /**
     * Editor from the caller; handleFreeTrialCallback, handleLicenseCallback and the offline
     * checks open their own editor on "MyPreferenceFile" instead.
     */
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    /**
     * Shorter constructor; it fixes eventType at 2, so booking errors always follow the
     * create-meeting branch.
     */
    public LicenseManager(SharedPreferences.Editor editor, SharedPreferences preferences, MainActivity activity) {
        this.eventType = 2;
        this.activity = activity;
        this.preferences = preferences;
        this.editor = editor;
    }

    /**
     * Full constructor; the byte decides which error branch onResult(ThrowableError) uses.
     */
    public LicenseManager(byte bookingRequestResultListener, SharedPreferences.Editor editor, SharedPreferences preferences, MainActivity activity) {
        this.eventType = bookingRequestResultListener;
        this.activity = activity;
        this.editor = editor;
        this.preferences = preferences;
    }

    /**
     * Rebuilds the static MainActivity.roomsByName map from a built-in demo list of four attendee
     * records, discarding whatever the map held before.
     */
    public static void loadDefaultAttendees() {
        try {
            // Records are separated by the "#newLine#" marker and fields by ";", in this order:
            // name, email, department, then four True/False flags, then a staff ID.
            String demoAttendeesInfo = "Greta Life;attendee1@sample.example;Testing;True;True;True;True;12345#newLine#Brock Lee;attendee2@sample.example;Development;False;True;False;False;23456#newLine#Rick O'Shea;attendee3@sample.example;Production;False;False;True;False;34567#newLine#Sue Vaneer;attendee4@sample.example;Management;False;False;False;True;45678";

            // The map ignores case, so two names that differ only in case share one key, and the
            // later record replaces the earlier one.
            MainActivity.roomsByName = new TreeMap<String, RoomEntry>(String.CASE_INSENSITIVE_ORDER);

            Log.d("defaultAtte", demoAttendeesInfo);

            // Each piece after this split is one record; an empty source would produce one empty
            // record keyed by "".
            String[] attendeeLines = demoAttendeesInfo.split("#newLine#");
            for (int k = 0; k < attendeeLines.length; k++) {
                // A short record gives a short array; each field below is read only when its index
                // exists and is left as "" otherwise.
                String[] attendeeLineArray = attendeeLines[k].split(";");

                RoomEntry RoomEntry = new RoomEntry();

                String attend_name = "";
                if (attendeeLineArray.length > 0) {
                    attend_name = attendeeLineArray[0].trim();
                }

                String attend_email = "";
                if (attendeeLineArray.length > 1) {
                    // Emails are lower-cased so later comparisons do not depend on how the address
                    // was typed.
                    attend_email = attendeeLineArray[1].trim().toLowerCase();
                }

                String attend_dept = "";
                if (attendeeLineArray.length > 2) {
                    attend_dept = attendeeLineArray[2].trim();
                }

                String attend_isOptional = "";
                if (attendeeLineArray.length > 3) {
                    attend_isOptional = attendeeLineArray[3].trim();
                }

                String attend_isRequired = "";
                if (attendeeLineArray.length > 4) {
                    attend_isRequired = attendeeLineArray[4].trim();
                }

                String attend_isVTC = "";
                if (attendeeLineArray.length > 5) {
                    attend_isVTC = attendeeLineArray[5].trim();
                }

                String attend_isIOT = "";
                if (attendeeLineArray.length > 6) {
                    // The seventh field is trimmed and has any leftover line marker removed, so
                    // the flag text matches a plain "True" or "False".
                    attend_isIOT = attendeeLineArray[6].trim().trim().replaceAll("#newLine#", "");
                }

                String staffID = "";

                if (attendeeLineArray.length > 7) {

                    staffID = attendeeLineArray[7].trim();
                    // The staff ID is stripped of raw line breaks and markers, which matters for
                    // the last record, where text that follows the final field would otherwise
                    // stay attached.
                    staffID = staffID.trim().replaceAll("\n", "").trim().replaceAll("\r\n", "").trim().replaceAll("#newLine#", "");
                }


                RoomEntry.name = attend_name;
                RoomEntry.email = attend_email;
                RoomEntry.department = attend_dept;
                RoomEntry.isOptional = attend_isOptional;
                RoomEntry.isRequired = attend_isRequired;
                RoomEntry.isVTC = attend_isVTC;
                RoomEntry.isIOT = attend_isIOT;
                RoomEntry.staffId = staffID;

                // Keyed by name, not email, so a second record with the same name overwrites the
                // first.
                MainActivity.roomsByName.put(attend_name, RoomEntry);
            }

        } catch (Exception e) {
            // Any failure leaves the map partly filled with the records parsed before the error.
            e.printStackTrace();
        }
    }

    /**
     * Sends expiry reminder emails for the date passed in, each at most once, and records in
     * preferences which reminders have gone out. The handleFreeTrialCallback and
     * handleLicenseCallback methods call it before deciding whether to unlock.
     */
    public void checkFreeTrialExpiry(String freeTrialExpiryDateString, SharedPreferences preferences, SharedPreferences.Editor editor) {
        // The three thresholds are read from string resources and parsed as longs; a non-numeric
        // resource would throw here, before the try block.
        long forThreeWeeksInMillis = Long.parseLong(activity.getString(R.string.threeWeeksInMillis));
        long oneWeekInMillis = Long.parseLong(activity.getString(R.string.oneWeekInMillis));
        long oneDayInMillis = Long.parseLong(activity.getString(R.string.oneDayInMillis));
        Date freeTrialExpiryDateTime = null;
        Date currTime;
        // This stays 0 if parsing fails, which still passes every calcTime >= 0 test below.
        long calcTime = 0;

        try {
            // The format is day, short English month name, year; Locale.US keeps the month names
            // in English whatever the device locale is.
            SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            freeTrialExpiryDateTime = sourceFormat.parse(freeTrialExpiryDateString);
            Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + freeTrialExpiryDateTime);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            // Formatting today's date and parsing it back drops the time of day, so both dates are
            // midnight values and the difference is whole days in milliseconds.
            currTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf.format(new Date()));
            // Positive while the expiry is in the future, 0 on the expiry day itself, negative
            // after it; for an expiry three days away it is 259,200,000.
            calcTime = (freeTrialExpiryDateTime.getTime() - currTime.getTime());
            Log.d("FreeTrialExpiry", "currTime : " + currTime.getTime());
            Log.d("FreeTrialExpiry", "FreeTrialExpiryDateTime.getTime() : " + freeTrialExpiryDateTime.getTime());
            Log.d("FreeTrialExpiry", "timeDifference : " + calcTime);
        } catch (Exception e) {
            UnnamedHelpers.logException(e, "exception : ", "FreeTrialExpiry");
        }
        // On the first call no expiry is stored yet, so the date passed in is saved, and the check
        // below then finds it equal and sends no change notice.
        if (preferences.getString("StoredExpiryDateFirebase", "").equalsIgnoreCase("")) {
            editor.putString("StoredExpiryDateFirebase", freeTrialExpiryDateString);
            editor.apply();
        }
        // apply() updates the in-memory preferences at once, so this re-read sees a value just
        // saved above.
        if (!preferences.getString("StoredExpiryDateFirebase", "").equalsIgnoreCase(freeTrialExpiryDateString)) {
            editor.putString("StoredExpiryDateFirebase", freeTrialExpiryDateString);
            editor.putString("threeWeeksLeftFirebase","false" );
            AppHelpers.putTwoStrings(editor, "oneWeekLeftFirebase", "false", "oneDayLeftFirebase", "false");
            // The recipient comes from a resource string rather than from the admin's stored
            // address, and the body lists the device's stored identity fields and the new expiry
            // date.
            String freeTrialExpiryDateEmail = activity.getString(R.string.AdminSettingsEmailMessage1Temp);
            MailSendTask mailSendTask = new MailSendTask((byte) 0);
            mailSendTask.execute(activity.getString(R.string.AdminSettingsMailGunMessage1),
                    preferences.getString("mailGunPassword", ""),
                    freeTrialExpiryDateEmail,
                    activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.PriceInfoFreeTrialActivationEmailMessage6),
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>Build no: " + this.preferences.getString("aap_version", "") +
                            "<br/>UID: " + this.preferences.getString("aap_UserID", "") +
                            "<br/>EMAIL: " + this.preferences.getString("aap_email_adminSetting", "") +
                            "<br/>First Name: " + this.preferences.getString("FirstName", "") +
                            "<br/>Family Name: " + this.preferences.getString("LastName", "") +
                            "<br/>Room Name: " + this.preferences.getString("roomName", "Room Name") +
                            "<br/>New expiry date: " + freeTrialExpiryDateString +
                            "<br/></p></body></html>");
        }
        // The millisecond difference is divided by 1000 before it is compared with each threshold;
        // for an expiry three days away this gives 259,200.
        if ((calcTime / 1000) < oneDayInMillis && calcTime >= 0 && "false".equalsIgnoreCase(preferences.getString("oneDayLeftFirebase", "false"))) {
            Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 day " + freeTrialExpiryDateTime);
            editor.putString("oneDayLeftFirebase", "true");
            editor.apply();
            MailSendTask mailSendTask = new MailSendTask((byte) 0);
            // The first mail goes to the stored admin address, with a link whose query string
            // carries the app type, build, uid, account and room details and the expiry date.
            mailSendTask.execute(activity.getString(R.string.AdminSettingsMailGunMessage1), preferences.getString("mailGunPassword", ""), preferences.getString("aap_email_adminSetting", "null"),
                    activity.getString(R.string.PriceInfoExpiryTomorrowSub), "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>" + activity.getString(R.string.AdminSettingsEmailMessage4) +
                            "<br/><br/>" + activity.getString(R.string.PriceInfoFreeTrialActivationEmailMessage3) +
                            "<br/><br/>Room Name: " + this.preferences.getString("roomName", "Room Name") +
                            "<br/><br/><a href= https://functions.example/emailTosupportForLicenseExtension?appType=" + activity.getString(R.string.appTypeInEmailSub) +
                            "&buildNo=" + this.preferences.getString("aap_version", "") +
                            "&uid=" + MainActivity.uid +
                            "&email=" + preferences.getString("aap_email_adminSetting", "null") +
                            "&firstName=" + this.preferences.getString("FirstName", "") +
                            "&lastName=" + this.preferences.getString("LastName", "") +
                            "&roomName=" + this.preferences.getString("roomName", "") +
                            "&expiryDate=" + freeTrialExpiryDateString + "><font color=#FF0000>Contact me for extension</font></a><br/><br/>" +
                            activity.getString(R.string.AdminSettingsEmailMessage7) +
                            "<br><b> " + activity.getString(R.string.AdminSettingsEmailMessage8) +
                            "</b><br/>" + activity.getString(R.string.AdminSettingsEmailMessage9) +
                            " <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial10) +
                            ">" + activity.getString(R.string.AdminSettingsEmailMessage11) + "</a>" +
                            "<br/> <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial26) +
                            ">" + activity.getString(R.string.AdminSettingsEmailMessage19) + "</a>" +
                            "<br/></p></body></html>");
            // The second mail sends the same event, with the device details, to the resource
            // address.
            String freeTrialExpiryDateEmail = activity.getString(R.string.AdminSettingsEmailMessage1Temp);
            MailSendTask mailSendTask1 = new MailSendTask((byte) 0);
            mailSendTask1.execute(activity.getString(R.string.AdminSettingsMailGunMessage1),
                    preferences.getString("mailGunPassword", ""),
                    freeTrialExpiryDateEmail,
                    activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.PriceInfoExpiryTomorrowSub),
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>Build no: " + this.preferences.getString("aap_version", "") +
                            "<br/>UID: " + this.preferences.getString("aap_UserID", "") +
                            "<br/>EMAIL: " + this.preferences.getString("aap_email_adminSetting", "") +
                            "<br/>First Name: " + this.preferences.getString("FirstName", "") +
                            "<br/>Family Name: " + this.preferences.getString("LastName", "") +
                            "<br/>Room Name: " + this.preferences.getString("roomName", "Room Name") +
                            "<br/>Expiry date: " + freeTrialExpiryDateString +
                            "<br/></p></body></html>");
        }
        // The three blocks are independent ifs, not else-ifs; with an expiry today and all flags
        // "false", the one-day, one-week and three-week mails all go out on the same call.
        if ((calcTime / 1000) < oneWeekInMillis && calcTime >= 0 && "false".equalsIgnoreCase(preferences.getString("oneWeekLeftFirebase", "false"))) {
            Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 week " + freeTrialExpiryDateTime);
            editor.putString("oneWeekLeftFirebase", "true");
            editor.apply();
            MailSendTask mailSendTask = new MailSendTask((byte) 0);
            mailSendTask.execute(activity.getString(R.string.AdminSettingsMailGunMessage1),
                    preferences.getString("mailGunPassword", ""),
                    preferences.getString("aap_email_adminSetting", "null"),
                    activity.getString(R.string.PriceInfoExpiryWeekSub),
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>" + activity.getString(R.string.AdminSettingsEmailMessage4) +
                            "<br/><br/>" + activity.getString(R.string.PriceInfoFreeTrialActivationEmailMessage5) +
                            "<br/><br/>Room Name: " + this.preferences.getString("roomName", "Room Name") +
                            "<br/><br/><a href= https://functions.example/emailTosupportForLicenseExtension?appType=" + activity.getString(R.string.appTypeInEmailSub) +
                            "&buildNo=" + this.preferences.getString("aap_version", "") +
                            "&uid=" + MainActivity.uid +
                            "&email=" + preferences.getString("aap_email_adminSetting", "null") +
                            "&firstName=" + this.preferences.getString("FirstName", "") +
                            "&lastName=" + this.preferences.getString("LastName", "") +
                            "&roomName=" + this.preferences.getString("roomName", "") +
                            "&expiryDate=" + freeTrialExpiryDateString + "><font color=#FF0000>Contact me for extension</font></a><br/><br/>" +
                            activity.getString(R.string.AdminSettingsEmailMessage7) +
                            "<br><b> " + activity.getString(R.string.AdminSettingsEmailMessage8) +
                            "</b><br/>" + activity.getString(R.string.AdminSettingsEmailMessage9) +
                            " <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial10) +
                            ">" + activity.getString(R.string.AdminSettingsEmailMessage11) +
                            "</a>" +
                            "<br/> <a href=" + activity.getString(R.string.AdminSettingsEmailMessageFreeTrial26) +
                            ">" + activity.getString(R.string.AdminSettingsEmailMessage19) +
                            "</a>" +
                            "<br/></p></body></html>");
            String freeTrialExpiryDateEmail = activity.getString(R.string.AdminSettingsEmailMessage1Temp);
            MailSendTask mailSendTask1 = new MailSendTask((byte) 0);
            mailSendTask1.execute(activity.getString(R.string.AdminSettingsMailGunMessage1),
                    preferences.getString("mailGunPassword", ""),
                    freeTrialExpiryDateEmail,
                    activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.PriceInfoExpiryWeekSub),
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>Build no: " + this.preferences.getString("aap_version", "") +
                            "<br/>UID: " + this.preferences.getString("aap_UserID", "") +
                            "<br/>EMAIL: " + this.preferences.getString("aap_email_adminSetting", "") +
                            "<br/>First Name: " + this.preferences.getString("FirstName", "") +
                            "<br/>Family Name: " + this.preferences.getString("LastName", "") +
                            "<br/>Room Name: " + this.preferences.getString("roomName", "Room Name") +
                            "<br/>Expiry date: " + freeTrialExpiryDateString +
                            "<br/></p></body></html>");
        }
        // The three-week threshold sends only the message to the resource address, not one to the
        // admin.
        if ((calcTime / 1000) < forThreeWeeksInMillis && calcTime >= 0 && "false".equalsIgnoreCase(preferences.getString("threeWeeksLeftFirebase", "false"))) {
            Log.d("FreeTrialExpiry", "FreeTrialExpiry in 3 weeks : " + freeTrialExpiryDateTime);
            editor.putString("threeWeeksLeftFirebase","true");
            editor.apply();
            String freeTrialExpiryDateEmail = activity.getString(R.string.AdminSettingsEmailMessage1Temp);
            MailSendTask mailSendTask = new MailSendTask((byte) 0);
            mailSendTask.execute(activity.getString(R.string.AdminSettingsMailGunMessage1),
                    preferences.getString("mailGunPassword", ""),
                    freeTrialExpiryDateEmail,
                    activity.getString(R.string.appTypeInEmailSub) + " " + activity.getString(R.string.PriceInfoExpiryThreeWeekSub),
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>Build no: " + this.preferences.getString("aap_version", "") +
                            "<br/>UID: " + this.preferences.getString("aap_UserID", "") +
                            "<br/>EMAIL: " + this.preferences.getString("aap_email_adminSetting", "") +
                            "<br/>First Name: " + this.preferences.getString("FirstName", "") +
                            "<br/>Family Name: " + this.preferences.getString("LastName", "") +
                            "<br/>Room Name: " + this.preferences.getString("roomName", "Room Name") +
                            "<br/>Expiry date: " + freeTrialExpiryDateString +
                            "<br/></p></body></html>");
        }
    }

    /**
     * Takes the free-trial path for a configuration record: it stores the trial expiry, sends any
     * reminders, and then either unlocks premium features or applies default settings.
     */
    public void handleFreeTrialCallback(MeetingRoomConfigActivity user) {
        // Opens "MyPreferenceFile" with mode 0, the private mode, on the activity rather than
        // using the editor held by this object.
        SharedPreferences mPrefs = activity.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        Date currTime = null;
        Date FreeTrialExpiryDateTime = null;

        // "true" and "License activation request" in roomEmail both count as an active trial; any
        // other value resets to default settings.
        if ((user.roomEmail.equalsIgnoreCase("true")) || (user.roomEmail.equalsIgnoreCase("License activation request"))) {
            // The trial expiry date text comes from the record's openHour field, in the
            // dd-MMM-yyyy format.
            String FreeTrialExpiryDate = user.openHour;
            // An empty date skips everything, so features keep their current state.
            if (!"".equalsIgnoreCase(FreeTrialExpiryDate)) {
                editor.putString("expiryDateFirebase", FreeTrialExpiryDate);
                editor.apply();
                // Reminder emails are handled before the unlock decision and use the same freshly
                // opened preferences and editor.
                checkFreeTrialExpiry(FreeTrialExpiryDate, mPrefs, editor);

                try {
                    SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    FreeTrialExpiryDateTime = sourceFormat.parse(FreeTrialExpiryDate);
                    Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    // Both dates are midnight values, so the comparison works in whole days.
                    currTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf.format(new Date()));
                    Log.d("FreeTrialExpiry", "currTime : " + currTime.getTime());
                    Log.d("FreeTrialExpiry", "FreeTrialExpiryDateTime.getTime() : " + FreeTrialExpiryDateTime.getTime());
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "exception : ", "FreeTrialExpiry");
                }

                // Expiry on day D: today D is not after D, so the trial stays active; from day D+1
                // it counts as expired. No grace period applies on this online path.
                if (currTime.after(FreeTrialExpiryDateTime)) {
                    Log.d("FreeTrialExpiry", "FreeTrialExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                    activity.applyDefaultSettings();
                    editor.putString("premiumStatus", "Free trial expired");
                    editor.apply();
                    // The toast is shown only while the activity is not finishing.
                    if (activity.isNotFinishing())
                    Toast.makeText(activity, "free Trial expired", Toast.LENGTH_LONG).show();

                } else {
                    // The label shown for the user's status is set before unlocking.
                    activity. freeLabel = activity.getString(R.string.PriceInfoUserStatusFreeTrial);
                    activity.unlockPremiumFeatures();
                    editor.putString("premiumStatusFreeTrialFirebase", "Yes");
                    editor.apply();
                    Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + FreeTrialExpiryDateTime);
                }
            }
        }
        else {
            activity.applyDefaultSettings();
            editor.putString("premiumStatus", "free trial not activated");
            editor.apply();
        }
    }

    /**
     * Decides trial access from the stored expiry date alone, for cases where no fresh
     * configuration is used; with the flag set, two extra days of access follow the expiry date.
     */
    public void checkFreeTrialExpiryOffline(boolean withTwoDaysGracePeriod) {
        Log.d("firebasevaluesadmin : ", "freeTrialExpiryFirebaseOffline gracePeriodOfTwoDays: " + withTwoDaysGracePeriod);

        SharedPreferences mPrefs = activity.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        // The stored expiry is read, falling back to a fixed default date when none has been
        // saved.
        String FreeTrialExpiryDate = mPrefs.getString("expiryDateFirebase", "01-May-2019");
        Date currTime;
        Date FreeTrialExpiryDateTime = null;
        Date FreeTrialExpiryDateWithTwoDaysGracePeriod = null;
        // An empty stored string skips the whole check, leaving features as they are.
        if (!"".equalsIgnoreCase(FreeTrialExpiryDate)) {

            try {
                SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                FreeTrialExpiryDateTime = sourceFormat.parse(FreeTrialExpiryDate);

                // The calendar starts at the current time and is moved to the expiry date only
                // when parsing produced one.
                Calendar calBillPurchaseDate = Calendar.getInstance();
                if (FreeTrialExpiryDateTime != null) {
                    calBillPurchaseDate.setTime(FreeTrialExpiryDateTime);
                }

                // Grace period: two days past the expiry date.
                if (withTwoDaysGracePeriod) {
                    // Calendar arithmetic carries over month and year ends, so an expiry on a
                    // month's last day gives a grace end of the second day of the next month.
                    calBillPurchaseDate.add(Calendar.DAY_OF_MONTH, 2);

                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    // The round trip through the formatter gives a midnight value, matching
                    // currTime.
                    FreeTrialExpiryDateWithTwoDaysGracePeriod = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf2.format(calBillPurchaseDate.getTime()));
                }

                Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                // A parse failure anywhere above lands in the catch, which nulls currTime and
                // leads to the unreadable-date branch.
                currTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf.format(new Date()));
            } catch (Exception e) {
                AppHelpers.logExceptionWithTag(e, "exception : ",e, "FreeTrialExpiry");
                currTime = null;
            }

            // Inside the grace window: expiry on day D, grace end D+2, so today D+1 or D+2 matches
            // here; D+3 is after the grace end and falls to the expired branch. Without the flag
            // the grace date is null, so this branch never runs.
            if (currTime != null && currTime.after(FreeTrialExpiryDateTime) && FreeTrialExpiryDateWithTwoDaysGracePeriod != null && !currTime.after(FreeTrialExpiryDateWithTwoDaysGracePeriod)) {
                Log.d("firebasevaluesadmin : ", "FreeTrialExpiryDateWithTwoDaysGracePeriod : " + FreeTrialExpiryDateWithTwoDaysGracePeriod);
                activity. freeLabel = activity.getString(R.string.PriceInfoUserStatusFreeTrial);
                activity.unlockPremiumFeatures();
                editor.putString("premiumStatusFreeTrialFirebase", "Yes");
                editor.apply();
                Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month with 2 days grace period: " + FreeTrialExpiryDateWithTwoDaysGracePeriod);
                // The day of the last grace email is kept as a formatted date, so the email goes
                // out at most once per calendar day even if this runs many times.
                String stored3value = preferences.getString("dateCheckToSendEmail", "");
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                String todayDateString = sdf1.format(currTime);
                Log.d("firebasevaluesadmin : ", "dateCheckToSendEmail 16172: " + stored3value);
                // The date is saved before sending, so a failed send is not retried the same day.
                if (!stored3value.equalsIgnoreCase(todayDateString)) {
                    editor.putString("dateCheckToSendEmail", todayDateString).apply();
                    sendGracePeriodEmail();
                }
            } else if (currTime != null && currTime.after(FreeTrialExpiryDateTime)) {
                Log.d("firebasevaluesadmin : ", "FreeTrialExpiryDateTime : " + FreeTrialExpiryDateTime);
                Log.d("FreeTrialExpiry", "FreeTrialExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                activity.applyDefaultSettings();
                editor.putString("premiumStatus", "free trial expired");
                editor.apply();
            } else if (currTime == null) {
                Log.d("FreeTrialExpiry", "FreeTrialExpiry date could not be read : " + FreeTrialExpiryDate);
                activity.applyDefaultSettings();
            } else {
                Log.d("firebasevaluesadmin : ", "FreeTrialExpiryDateTime : " + FreeTrialExpiryDateTime);
                activity. freeLabel = activity.getString(R.string.PriceInfoUserStatusFreeTrial);
                activity.unlockPremiumFeatures();
                editor.putString("premiumStatusFreeTrialFirebase", "Yes");
                editor.apply();
                Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + FreeTrialExpiryDateTime);
            }
        }
    }

    /**
     * Handles the remote configuration record: it saves its settings, chooses the licence, trial
     * or default path, and always restarts background tasks, connection and display at the end.
     */
    @Override
    public void onResult(MeetingRoomConfigActivity meetingRoomConfigActivity) {
        try {
            Log.d("firebasevaluesadmin : ", "fireBase on call back 15873");
            // An empty account name is taken as no usable record, and the stored flags are checked
            // with the two-day grace period in the else branch below.
            if (!meetingRoomConfigActivity.accountName.isEmpty()) {
                Log.d("firebasevaluesadmin : ", "fireBase on call back if block");
                // Several record fields are reused for other meanings: headerFont holds the app
                // mode, showTentative and showPrivate the flight-board and reporting switches, and
                // customHeader and welcomeText the hot-desk resources and floor layout.
                editor.putString("modeOfAppFirebase", meetingRoomConfigActivity.headerFont);
                editor.putString("flightBoardEnabled", meetingRoomConfigActivity.showTentative);
                editor.putString("reportingEnabled", meetingRoomConfigActivity.showPrivate);
                editor.putString("listOfResourcesForHotDesks", meetingRoomConfigActivity.customHeader);
                editor.putString("floorLayout", meetingRoomConfigActivity.welcomeText);
                Log.d("FloorPlan: ", "firebase call back 15046");
                Log.d("FloorPlan: ", "list : " + meetingRoomConfigActivity.customHeader);
                Log.d("FloorPlan: ", "layout : " + meetingRoomConfigActivity.welcomeText);
                // commit() writes these values synchronously before the mode is read back below,
                // unlike apply().
                editor.commit();
                // headerSize holds a page index; "" and "0" keep the current one. A non-numeric
                // value throws NumberFormatException, which the outer catch handles, so nothing
                // after this line runs.
                if (!"".equalsIgnoreCase(meetingRoomConfigActivity.headerSize) && !"0".equalsIgnoreCase(meetingRoomConfigActivity.headerSize)) {
                    activity.pageIndex = Integer.valueOf(meetingRoomConfigActivity.headerSize);
                }
                // A non-empty footerText replaces the status label; the licence or trial paths may
                // overwrite it again later.
                if (!"".equalsIgnoreCase(meetingRoomConfigActivity.footerText)) {
                    activity. freeLabel = meetingRoomConfigActivity.footerText;
                }
                // With no stored mode, "online" is assumed, and the record's own flags decide the
                // path.
                if (preferences.getString("modeOfAppFirebase", "online").equalsIgnoreCase("online")) {
                    activity.flightBoardEnabled = meetingRoomConfigActivity.showTentative;
                    activity.reportingEnabled = meetingRoomConfigActivity.showPrivate;
                    // The licence is checked first, so a licensed device takes the licence path
                    // even when a trial is also flagged.
                    if (meetingRoomConfigActivity.closeHour.equalsIgnoreCase("true")) {
                        editor.putString("LicenseActivatedFirebase", "true");
                        handleLicenseCallback(meetingRoomConfigActivity);
                    } else if((meetingRoomConfigActivity.closeHour.equalsIgnoreCase("false")) && ((meetingRoomConfigActivity.roomEmail.equalsIgnoreCase("true")) || (meetingRoomConfigActivity.roomEmail.equalsIgnoreCase("License activation request")))){
                        editor.putString("LicenseActivatedFirebase", "false");
                        editor.putString("FreeTrialActivatedFirebase", "true");
                        handleFreeTrialCallback(meetingRoomConfigActivity);
                    }
                    else {
                        editor.putString("LicenseActivatedFirebase", "false");
                        editor.putString("FreeTrialActivatedFirebase", "false");
                        activity.applyDefaultSettings();
                    }
                } else {
                    activity.flightBoardEnabled = preferences.getString("flightBoardEnabled", "false");
                    activity.reportingEnabled = preferences.getString("reportingEnabled", "false");
                    // These activation flags are the ones written in the online branch, so offline
                    // mode repeats the last online decision against the stored expiry.
                    if (preferences.getString("LicenseActivatedFirebase", "false").equalsIgnoreCase("true")) {
                        checkLicenseExpiryOffline(false);
                    } else if(preferences.getString("LicenseActivatedFirebase", "false").equalsIgnoreCase("false") && (preferences.getString("FreeTrialActivatedFirebase", "false").equalsIgnoreCase("true") || (preferences.getString("FreeTrialActivatedFirebase", "false").equalsIgnoreCase("License activation request")))){
                        checkFreeTrialExpiryOffline(false);
                    }
                    else {
                        activity.applyDefaultSettings();
                    }
                }
                // The flight board is queried again only when the stored group password differs
                // from the one last recorded, and recording the new one first stops a repeat query
                // on the next callback.
                String stored2value = preferences.getString("FlightBoardPasswordStored", "");
                String fbGroupPwd = preferences.getString("flightBoardGroupPwd", "");
                if (!stored2value.equals(fbGroupPwd)) {
                    editor.putString("FlightBoardPasswordStored", fbGroupPwd).apply();

                    // The controller's fields are set from the activity's host, the activity and
                    // the preferences before its query runs.
                    LedControllerFactory led = new LedControllerFactory((byte)2);
                    led.preferences = activity.hostActivity;
                    led.colorName = activity;
                    led.activity = preferences;
                    Log.d("roomview", " : updateFlightBoardGroup mainactivity ");
                    led.queryFlightBoardByOrder();
                }
                // Demo attendees are loaded only when the activity requests it, replacing the
                // whole room map.
                if(activity.attendeeFetchFlag) {
                    loadDefaultAttendees();
                }
                // After registration is completed, the record's account name becomes the stored
                // admin email and the static account email.
                String registerBtnPressed = preferences.getString("CompleteRegisterButtonPressed", "false");
                if ("true".equalsIgnoreCase(registerBtnPressed)) {
                    editor.putString("aap_email", meetingRoomConfigActivity.accountName);
                    editor.putString("aap_email_adminSetting", meetingRoomConfigActivity.accountName);
                    MainActivity.accountEmail = meetingRoomConfigActivity.accountName;
                    Log.d("emailCheck", "16129 email : " + meetingRoomConfigActivity.accountName);
                }
                // A single apply() saves the licence flags and email entries that were put above.
                editor.apply();

                Log.d("Freeze testing : ", "updatingDatabaseLicence 15708");
                // The device is reported on every callback that carries a record, whichever path
                // was taken.
                activity.reportDeviceInfo("", true);
                // footerColor "true" asks for manual registration, but only until the stored flag
                // shows it has been done.
                if (meetingRoomConfigActivity.footerColor.equalsIgnoreCase("true")
                        && preferences.getString("manuallyRegisterUserDone", "false").equalsIgnoreCase("false")) {
                    activity.manualRegistrationRequested = true;
                    Log.d("manualReg", " 14194 ");
                    activity.showManualRegistration();
                }

            } else {
                // Without an account, the two-day grace period is allowed, because the stored
                // expiry may be stale.
                Log.d("firebasevaluesadmin : ", "fireBase on call back else block");
                if (preferences.getString("LicenseActivatedFirebase", "false").equalsIgnoreCase("true")) {
                    checkLicenseExpiryOffline(true);
                } else if(preferences.getString("LicenseActivatedFirebase", "false").equalsIgnoreCase("false") && (preferences.getString("FreeTrialActivatedFirebase", "false").equalsIgnoreCase("true") || (preferences.getString("FreeTrialActivatedFirebase", "false").equalsIgnoreCase("License activation request")))){
                    checkFreeTrialExpiryOffline(true);
                }
                else {
                    Log.d("firebasevaluesadmin : ", "lockPremiumFeatures 16045");
                    activity.applyDefaultSettings();
                }
            }
            Log.d("reporting", "reporting enabled : " + activity.reportingEnabled);
            Log.d("authtoken", " setRefreshRate line 10647: ");
            Log.d("Freeze testing : ", "setRefreshRate");
            Log.d("authtoken", " setRefreshRate line 10651: ");
            activity.startBackgroundTasks(activity.pageIndex); // the licence's period first: the sync runs at it from the start
            Log.d("Freeze testing : ", "setConnection");
            activity.setConnection();
            Log.d("Freeze testing :16167 ", "setDisplay");
            activity.setDisplay();


        } catch (Exception e) {
            // Any exception above, including the page-index parse, skips the rest of the setup,
            // and the error is passed to the UI thread through BackgroundTask4 with code 18.
            Log.d("Freeze testing : ", "excep: " + e.toString());
            activity.runOnUiThread(new BackgroundTask4(this, e, (byte) 18, false));
        }
    }

    /**
     * Handles a failed booking call; eventType chooses between the create and the update error
     * handling.
     */
    @Override
    public void onResult(ThrowableError result) {
        switch (eventType) {
            default: {

                Log.d("createMeetExc", " Error: " + result.toString());
                // The error text is kept in preferences, and the book button is made visible again
                // so the user can retry.
                editor.putString("createMeetingExchange", result.toString()).apply();
                activity.bookRoomVisible = Boolean.TRUE;

                activity.runOnUiThread(new BackgroundTask5(this, (byte) 0));

                // Only test builds post the error itself to the UI thread.
                if (Toggle.testBuild)
                    activity.runOnUiThread(new BackgroundTask4(this, result, (byte) 23, false));

                // With "debugExpLog" set to "true", the error text is also saved under a separate
                // key for later inspection.
                if(preferences.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                    editor.putString("expAt33157", result.toString()).apply();

                // Clearing these two web-booking values means a failed create does not carry the
                // organizer or other-room choice into the next booking.
                editor.putString("eventOrganizerFromWeb", "").apply();
                editor.putString("bookOtherRoomFromWeb", "false").apply();

                break;
            }
            case 1: {

                // The update branch saves the error under its own key and posts a different UI
                // action; it leaves the web-booking values untouched.
                editor.putString("updateMeetingExchange", result.toString()).apply();
                Log.d("updateingEvent", " Error: " + result.toString());
                activity.bookRoomVisible = Boolean.TRUE;

                activity.runOnUiThread(new ActionRunnable2(this, (byte) 27));

                if (Toggle.testBuild)
                    activity.runOnUiThread(new BackgroundTask4(this, result, (byte) 19, false));

                if(preferences.getString("debugExpLog", "false").equalsIgnoreCase("true"))
                    editor.putString("expAt32028", result.toString()).apply();

                break;
            }
        }
    }

    /**
     * Takes the licence path for a configuration record: it stores the licence expiry, sends
     * reminders, manages the automatic update timer, and unlocks or resets features.
     */
    public void handleLicenseCallback(MeetingRoomConfigActivity user) {
        SharedPreferences mPrefs = activity.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        Date currTime = null;
        Date FreeTrialExpiryDateTime = null;

        if (user.closeHour.equalsIgnoreCase("true")) {
            // The licence expiry date comes from the record's displayName field, not from openHour
            // as on the trial path.
            String FreeTrialExpiryDate = user.displayName;
            if (!"".equalsIgnoreCase(FreeTrialExpiryDate)) {
                editor.putString("expiryDateFirebase", FreeTrialExpiryDate);
                editor.apply();
                // The licence reuses the trial reminder logic, so the same once-per-threshold
                // flags and emails apply.
                checkFreeTrialExpiry(FreeTrialExpiryDate, mPrefs, editor);
                try {
                    SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    FreeTrialExpiryDateTime = sourceFormat.parse(FreeTrialExpiryDate);
                    Log.d("licenseExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                    currTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf.format(new Date()));
                    Log.d("licenseExpiry", "currTime : " + currTime.getTime());

                    Log.d("licenseExpiry", "FreeTrialExpiryDateTime.getTime() : " + FreeTrialExpiryDateTime.getTime());
                    // The update decision has its own try, so a bad update date does not stop the
                    // licence check; on a parse failure neither branch runs and the timer stays as
                    // it is.
                    try {
                        Log.d("odupdate", " searchAndInstallUpdateFlag: " + user.bookingFont);
                        Log.d("odupdate", " getExpiryOfInstallUpdateOD: " + user.bookingSize);
                        Date currTimeLocal = currTime;
                        SimpleDateFormat sourceFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        // bookingSize holds the date until which automatic updates are allowed,
                        // and bookingFont holds whether they are enabled.
                        Date odUpdateDate = sourceFormat1.parse(user.bookingSize);

                        // Daily updates start only when enabled and today is strictly before the
                        // update date; on that date itself they stop.
                        if ("true".equalsIgnoreCase(user.bookingFont) && currTimeLocal.before(odUpdateDate)) {
                            activity.startDailyAutoUpdate();
                        } else {
                            Log.d("odupdate", " No OD update: ");
                            // The timer is cancelled and nulled so a later start does not find a
                            // stale timer.
                            if (activity.odUpdateTimer != null) {
                                Log.d("odupdate : ", "autoUpdateOD 14580: ");
                                activity.odUpdateTimer.cancel();
                                activity.odUpdateTimer = null;
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "exception : ", "licenseExpiry");
                }
                // As on the trial path, the licence stays valid through its expiry day and ends on
                // the day after.
                if (currTime.after(FreeTrialExpiryDateTime)) {
                    Log.d("licenseExpiry", "FreeTrialExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                    activity.applyDefaultSettings();
                    editor.putString("premiumStatus", "License expired");
                    editor.apply();
                    if (activity.isNotFinishing())
                    Toast.makeText(activity, "license expired", Toast.LENGTH_LONG).show();
                } else {
                    activity. freeLabel = activity.getString(R.string.PriceInfoUserStatusPremiumSubs);

                    activity.unlockPremiumFeatures();
                    Log.d("Freeze testing : ", "updatingDatabaseLicence 15941");
                    // An active licence is reported to the server, and the stored status switches
                    // from trial to premium.
                    activity.reportDeviceInfo("true", false);
                    editor.putString("premiumStatusFreeTrialFirebase", "No");
                    editor.putString("premiumStatus", "Yes");
                    editor.apply();

                    Log.d("licenseExpiry", "FreeTrialExpiry less than 1 month : " + FreeTrialExpiryDateTime);
                }
            }
        } else {
            // Reached when closeHour is anything other than "true"; features are reset and the
            // status records that no licence is active.
            activity.applyDefaultSettings();
            editor.putString("premiumStatus", "License not activated");
            editor.apply();
            if (activity.isNotFinishing())
            Toast.makeText(activity, "license not activated", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Works like checkFreeTrialExpiryOffline but for the licence: the same stored date, the same
     * two-day grace window and the same once-per-day grace email, with the premium label instead
     * of the trial label.
     */
    public void checkLicenseExpiryOffline(boolean withTwoDaysGracePeriod) {
        Log.d("firebasevaluesadmin : ", "licenseActivationExpiryFirebaseOffline gracePeriodOfTwoDays: " + withTwoDaysGracePeriod);
        SharedPreferences mPrefs = activity.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor editor = mPrefs.edit();
        // Licence and trial share the "expiryDateFirebase" entry, so whichever path ran last
        // decides the date used here.
        String FreeTrialExpiryDate = mPrefs.getString("expiryDateFirebase", "01-May-2019");
        Date currTime;
        Date FreeTrialExpiryDateTime = null;
        Date FreeTrialExpiryDateWithTwoDaysGracePeriod = null;
        if (!"".equalsIgnoreCase(FreeTrialExpiryDate)) {
            try {
                SimpleDateFormat sourceFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                FreeTrialExpiryDateTime = sourceFormat.parse(FreeTrialExpiryDate);

                Calendar calBillPurchaseDate = Calendar.getInstance();
                if (FreeTrialExpiryDateTime != null) {
                    calBillPurchaseDate.setTime(FreeTrialExpiryDateTime);
                }

                // Grace period: two days past the expiry date.
                if (withTwoDaysGracePeriod) {
                    // The grace end is two calendar days after expiry and is computed only when
                    // the flag is set.
                    calBillPurchaseDate.add(Calendar.DAY_OF_MONTH, 2);

                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    FreeTrialExpiryDateWithTwoDaysGracePeriod = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf2.format(calBillPurchaseDate.getTime()));
                }

                Log.d("licenseExpiry", "Monthly Premium Purchase Time and Date actual : " + FreeTrialExpiryDateTime);
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                currTime = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(sdf.format(new Date()));

            } catch (Exception e) {
                AppHelpers.logExceptionWithTag(e, "exception : ",e, "licenseExpiry");
                currTime = null;
            }

            // Expiry day D with the grace flag set: today D+1 or D+2 keeps premium and sends at
            // most one grace email per day; D+3 falls to the expired branch.
            if (currTime != null && currTime.after(FreeTrialExpiryDateTime) && FreeTrialExpiryDateWithTwoDaysGracePeriod != null && !currTime.after(FreeTrialExpiryDateWithTwoDaysGracePeriod)) {
                Log.d("firebasevaluesadmin : ", "licenseExpiryDateWithTwoDaysGracePeriod : " + FreeTrialExpiryDateWithTwoDaysGracePeriod);
                activity. freeLabel = activity.getString(R.string.PriceInfoUserStatusPremiumSubs);
                activity.unlockPremiumFeatures();
                // While active, premiumStatus holds the expiry date text rather than "Yes".
                editor.putString("premiumStatus", FreeTrialExpiryDate);
                editor.apply();

                Log.d("firebasevaluesadmin", "licenseExpiry less than 1 month with grace period: " + FreeTrialExpiryDateTime);

                String stored3value = preferences.getString("dateCheckToSendEmail", "");
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                String todayDateString = sdf1.format(currTime);
                Log.d("firebasevaluesadmin : ", "dateCheckToSendEmail 16248: " + stored3value);
                if (!stored3value.equalsIgnoreCase(todayDateString)) {
                    // Today's date is saved before sending, so repeated calls on the same day send
                    // only once.
                    editor.putString("dateCheckToSendEmail", todayDateString).apply();
                    sendGracePeriodEmail();
                }
            } else if (currTime != null && currTime.after(FreeTrialExpiryDateTime)) {
                Log.d("firebasevaluesadmin : ", "licenseExpiryDateTime 16266: " + FreeTrialExpiryDateTime);
                Log.d("licenseExpiry", "licenseExpiry more than 1 month : " + FreeTrialExpiryDateTime);
                // Expired without grace, or after the grace end, so features reset and the status
                // records the expiry.
                activity.applyDefaultSettings();
                editor.putString("premiumStatus", "License expired");
                editor.apply();
            } else if (currTime == null) {
                // currTime is null only after a parse failure, and then default settings apply.
                Log.d("licenseExpiry", "licenseExpiry date could not be read : " + FreeTrialExpiryDate);
                activity.applyDefaultSettings();
            } else {
                Log.d("firebasevaluesadmin : ", "licenseExpiryDateTime 16274: " + FreeTrialExpiryDateTime);
                // Today is on or before the expiry day, so the licence is active.
                activity. freeLabel = activity.getString(R.string.PriceInfoUserStatusPremiumSubs);
                activity.unlockPremiumFeatures();
                editor.putString("premiumStatus", FreeTrialExpiryDate);
                editor.apply();
                Log.d("licenseExpiry", "licenseExpiry less than 1 month : " + FreeTrialExpiryDateTime);
            }
        }
    }

    /**
     * Records connection loss and recovery and passes the localized status text to the activity.
     */
    public void onDatabaseConnectionChanged(String formattedDate, boolean connected) {
        Log.d("databaseConnection", "\nattachListenerForDatabaseConnection");
        Log.d("databaseConnection", "databaseConnectionStatus 1: "  + connected);
        AppHelpers.logConcatenated("timeStamp 1: " ,formattedDate, "databaseConnection");
        String databaseConnectionStatus = activity.getString(R.string.connected);
        // The first disconnect saves its time, and later disconnects keep that earliest time,
        // because the key is written only while it is empty.
        if(!connected) {
            databaseConnectionStatus =  activity.getString(R.string.disconnected);
            if (preferences.getString("databaseConnectionLostTimeStamp", "").equalsIgnoreCase("")) {
                 editor.putString("databaseConnectionLostTimeStamp",formattedDate);
            }
             editor.apply();
        } else {
            // On reconnect the loss time is cleared and the more-than-one-week flag is set to
            // "true".
            AppHelpers.putTwoStrings(editor, "databaseConnectionLostMoreThanOneWeek", "true", "databaseConnectionLostTimeStamp", "");
        }
        Log.d("databaseConnection", "databaseConnectionLostMoreThanOneWeek 1: "  +  preferences.getString("databaseConnectionLostMoreThanOneWeek","true"));
        UnnamedHelpers.logPreference(preferences, "databaseConnectionLostTimeStamp", "", new StringBuilder("databaseConnectionLostTimeStamp 1: "), "databaseConnection");
        // The activity receives the status text from the connected or disconnected string
        // resource.
        activity.checkDatabaseConnectivity(databaseConnectionStatus);

    }

    /**
     * Sends the grace-period notice to the resource recipient with the device details; the offline
     * checks call it at most once per day.
     */
    public void sendGracePeriodEmail() {
        Context mContext = activity;
        SharedPreferences preferences = this.preferences;
        try {
            Log.d("firebasevaluesadmin : ", "sendGracePeriodEmail : ");
            // The recipient comes from a resource, as in the other device-detail emails.
            String freeTrialExpiryDateEmail = mContext.getString(R.string.AdminSettingsEmailMessage1Temp);
            MailSendTask mailSendTask1 = new MailSendTask((byte) 0);
            // The UID here comes from the static MainActivity.uid, and the expiry is read from the
            // stored "expiryDateFirebase" value, not passed in.
            mailSendTask1.execute(mContext.getString(R.string.AdminSettingsMailGunMessage1), preferences.getString("mailGunPassword", ""), freeTrialExpiryDateEmail,
                    mContext.getString(R.string.appTypeInEmailSub) + " " + mContext.getString(R.string.PriceInfoFreeTrialActivationEmailMessage8), "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head>" +
                            "<body><p>Build no: " + preferences.getString("aap_version", "") +
                            "<br/>UID: " + MainActivity.uid +
                            "<br/>EMAIL: " + preferences.getString("aap_email_adminSetting", "") +
                            "<br/>First Name: " + preferences.getString("FirstName", "") +
                            "<br/>Family Name: " + preferences.getString("LastName", "") +
                            "<br/>Room Name: " + preferences.getString("roomName", "Room Name") +
                            "<br/>Expiry date: " + preferences.getString("expiryDateFirebase", "") +
                            "<br/></p></body></html>");
        } catch (Exception e) {
            // A failure to build or start the mail task is only printed; the day is already saved
            // as sent, so no retry happens that day.
            e.printStackTrace();
        }
    }
}
