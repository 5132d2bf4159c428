/*
 * Refreshes the check-in controls on the main screen and, when a check-in message is set, reminds
 * the user and may send a check-in notification for one event. run() first shows or hides the
 * action button, check-in button and book icon from the activity's checkInStatus flags. With no
 * message it cancels and clears the activity's check-in Timer and TimerTask instead. Otherwise it
 * may play a reminder and shows the message as a toast. When the longer-events preference and
 * either organizer-email flag are on, it works out an organizer email and a release time and calls
 * sendCheckInNotification, storing its results in the first slot of the caller's one-element
 * arrays.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public final class CheckInReminderTask implements Runnable {
    /**
     * Gives access to the MainActivity whose controls and checkInStatus are read, and to the
     * reminder and notification calls.
     */
    public final ActivityPresenter presenter;
    /**
     * Position in the activity's eventCache of the event whose organizer is looked up.
     */
    public final int eventIndex;
    /**
     * Writes the two notification-sent flags and a reset date format, each time with apply().
     */
    public final SharedPreferences.Editor editor;
    /**
     * One-element holder shared with the caller. run() touches only index 0, filling it first with
     * the calendar organizer's email and then possibly with a room's email, so the caller sees
     * what was found.
     */
    public final String[] organizerEmail;
    /**
     * Only index 0 is used. It is lowercased, so a null there ends the notification step through
     * the outer catch.
     */
    public final String[] eventSubject;
    /**
     * Used only in a log line.
     */
    public final int eventCounter;
    /**
     * Receives the release time formatted with countryCode's locale; the Eng twin gets the same
     * moment formatted with Locale.US.
     */
    public final String[] autoReleaseTime;
    public final String[] autoReleaseTimeEng;
    public final SharedPreferences preferences;

    public CheckInReminderTask(ActivityPresenter activityPresenter, SharedPreferences sharedPreferences, SharedPreferences.Editor editor, int eventIndex, String[] organizerEmail, String[] eventSubject, String[] autoReleaseTime, String[] autoReleaseTimeEng, int eventCounter) {
        this.presenter = activityPresenter;
        this.preferences = sharedPreferences;
        this.editor = editor;
        this.eventIndex = eventIndex;
        this.organizerEmail = organizerEmail;
        this.eventSubject = eventSubject;
        this.eventCounter = eventCounter;
        this.autoReleaseTime = autoReleaseTime;
        this.autoReleaseTimeEng = autoReleaseTimeEng;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Locale locale = Locale.US;
        String[] releaseTimeEng = this.autoReleaseTimeEng;
        String[] releaseTime = this.autoReleaseTime;
        int i = this.eventIndex;
        String[] subject = this.eventSubject;
        SharedPreferences sharedPreferences = this.preferences;
        ActivityPresenter activityPresenter = this.presenter;
        MainActivity mainActivity = activityPresenter.activity;
        // Visibility 0 shows a control and 8 (View.GONE) hides it. Shown controls are also
        // re-enabled, except the book icon.
        boolean z = mainActivity.checkInStatus.actionButtonVisible;
        if (z) {
            mainActivity.updateButtonVisibility(mainActivity.actionButton, 0, "23120", mainActivity.actionButtonLabel);
            mainActivity.actionButton.setEnabled(true);
        } else if (!z) {
            mainActivity.updateButtonVisibility(mainActivity.actionButton, 8, "23120", mainActivity.actionButtonLabel);
        }
        boolean z2 = mainActivity.checkInStatus.checkInVisible;
        if (z2) {
            mainActivity.updateButtonVisibility(mainActivity.checkInFab, 0, "23097", mainActivity.checkInFabLabel);
            mainActivity.checkInFab.setEnabled(true);
        } else if (!z2) {
            mainActivity.updateButtonVisibility(mainActivity.checkInFab, 8, "23097", mainActivity.checkInFabLabel);
        }
        boolean z3 = mainActivity.checkInStatus.bookVisible;
        if (z3) {
            mainActivity.updateButtonVisibility(mainActivity.bookIcon, 0, "23097", mainActivity.bookIconLabel);
        } else if (!z3) {
            mainActivity.updateButtonVisibility(mainActivity.bookIcon, 8, "23097", mainActivity.bookIconLabel);
        }
        String str = mainActivity.checkInStatus.checkInMessage;
        // A null or empty message means nothing is shown, so the check-in timer and its task are
        // cancelled and nulled, and run() ends before any reminder.
        if (str == null || str.equalsIgnoreCase("")) {
            Timer timer = mainActivity.checkInTimer;
            if (timer != null) {
                timer.cancel();
                mainActivity.checkInTimer = null;
            }
            TimerTask timerTask = mainActivity.checkInTimerTask;
            if (timerTask != null) {
                timerTask.cancel();
                mainActivity.checkInTimerTask = null;
                return;
            }
            return;
        }
        try {
            StringBuilder sb = new StringBuilder("checkInReminderState : ");
            sb.append(sharedPreferences.getString("checkInReminderState", "false"));
            Log.d("reConfirmCheckIn", sb.toString());
            // The reminder plays only when the preference is "true". playReminder gets 1000 when
            // reminderMode is "false" and 500 otherwise.
            if (sharedPreferences.getString("checkInReminderState", "false").equalsIgnoreCase("true")) {
                if (mainActivity.checkInStatus.reminderMode.equalsIgnoreCase("false")) {
                    activityPresenter.playReminder(1000);
                } else {
                    activityPresenter.playReminder(500);
                }
            }
            Toast makeText = Toast.makeText(mainActivity, mainActivity.checkInStatus.checkInMessage, Toast.LENGTH_LONG);
            // The toast is built either way but shown only while the activity is not finishing.
            if (mainActivity.isNotFinishing()) {
                makeText.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is a separate try, so a failure in the reminder or toast step does not stop the
        // notification step.
        try {
            StringBuilder sb2 = new StringBuilder("checkInForLongerEventsState : ");
            sb2.append(sharedPreferences.getString("checkInForLongerEventsState", "false"));
            Log.d("reConfirmCheckIn", sb2.toString());
            if (sharedPreferences.getString("checkInForLongerEventsState", "false").equalsIgnoreCase("true")) {
                StringBuilder sb3 = new StringBuilder("getSendCheckInNotificationEmailToOrganizer: ");
                sb3.append(mainActivity.checkInStatus.sendCheckInNotificationEmailToOrganizer);
                sb3.append(" getSendReCheckInNotificationEmailToOrganizer: ");
                sb3.append(mainActivity.checkInStatus.sendReCheckInNotificationEmailToOrganizer);
                Log.d("reConfirmCheckIn", sb3.toString());
                // Nothing is sent unless at least one of the two organizer-email flags in
                // checkInStatus is "true", and each true flag is recorded in preferences before
                // sending.
                if (mainActivity.checkInStatus.sendCheckInNotificationEmailToOrganizer.equalsIgnoreCase("true") || mainActivity.checkInStatus.sendReCheckInNotificationEmailToOrganizer.equalsIgnoreCase("true")) {
                    if (mainActivity.checkInStatus.sendCheckInNotificationEmailToOrganizer.equalsIgnoreCase("true")) {
                        this.editor.putString("checkInNotificationEmailToOrganizerSend", "true").apply();
                        // apply() updates the in-memory preferences at once, so this read already
                        // sees "true".
                        Log.d("reConfirmCheckIn", "271 checkInNotificationEmailToOrganizerSend : " + sharedPreferences.getString("checkInNotificationEmailToOrganizerSend", "false"));
                    }
                    if (mainActivity.checkInStatus.sendReCheckInNotificationEmailToOrganizer.equalsIgnoreCase("true")) {
                        this.editor.putString("reCheckInNotificationEmailToOrganizerSend", "true").apply();
                        Log.d("reConfirmCheckIn", "724 reCheckInNotificationEmailToOrganizerSend : " + this.preferences.getString("reCheckInNotificationEmailToOrganizerSend", "false"));
                    }
                    // The calendar organizer's email becomes the recipient when present; otherwise
                    // organizerEmail keeps the value it was given.
                    if (((CalendarClient) mainActivity.eventCache.get(i)).organizer == null || ((CalendarClient) mainActivity.eventCache.get(i)).organizer.getEmail() == null) {
                        Log.d("reConfirmCheckIn", "googleEvents.get( finalEventCounter ).getOrganizer().getEmail(): empty");
                    } else {
                        Log.d("reConfirmCheckIn", "googleEvents.get( finalEventCounter ).getOrganizer().getEmail(): " + ((CalendarClient) mainActivity.eventCache.get(i)).organizer.getEmail());
                        this.organizerEmail[0] = ((CalendarClient) mainActivity.eventCache.get(i)).organizer.getEmail();
                    }
                    // Both tags are matched ignoring case, and the tagged name is looked up only
                    // when both occur.
                    if (subject[0].toLowerCase().contains(mainActivity.getString(R.string.createdByStartTag).toLowerCase()) && subject[0].toLowerCase().contains(mainActivity.getString(R.string.createdByEndTag).toLowerCase())) {
                        // The creator's name sits between the start and end tags in the subject
                        String lowerSubject = subject[0].toLowerCase();
                        String startTag = mainActivity.getString(R.string.createdByStartTag).toLowerCase();
                        // Positions are found in the lowercased subject but the text is cut from
                        // the original, so the name keeps its case. If the end tag comes first,
                        // substring throws and the outer catch ends run() without sending.
                        String substring = subject[0].substring(lowerSubject.indexOf(startTag) + startTag.length(), lowerSubject.indexOf(mainActivity.getString(R.string.createdByEndTag).toLowerCase()));
                        try {
                            TreeMap treeMap = MainActivity.roomsByName;
                            // A name found as a key in roomsByName replaces the organizer email
                            // with that room's email; an empty or null map leaves it unchanged.
                            if (treeMap != null && treeMap.size() > 0 && MainActivity.roomsByName.containsKey(substring)) {
                                this.organizerEmail[0] = ((RoomEntry) MainActivity.roomsByName.get(substring)).email;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    try {
                        long j = mainActivity.checkInStatus.autoReleaseTime;
                        // autoReleaseTime is in epoch milliseconds. The values 0 and -1 skip
                        // formatting and leave both release-time slots as passed in.
                        if (j != 0 && j != -1) {
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(j);
                            // Reloads the date-order setting, defaulting to "Month day". A null
                            // value is written back as "Month day" so later reads agree.
                            mainActivity.monthDayLabel = sharedPreferences.getString("dateFormat", "Month day");
                            String str2 = mainActivity.monthDayLabel;
                            if (str2 == null) {
                                mainActivity.monthDayLabel = "Month day";
                                this.editor.putString("dateFormat", "Month day").apply();
                            }
                            String format = mainActivity.monthDayLabel.equalsIgnoreCase("Month day") ? new SimpleDateFormat("MMM dd", new Locale(mainActivity.countryCode)).format(instance.getTime()) : new SimpleDateFormat("dd MMM", new Locale(mainActivity.countryCode)).format(instance.getTime());
                            String format2 = mainActivity.monthDayLabel.equalsIgnoreCase("Month day") ? new SimpleDateFormat("MMM dd", locale).format(instance.getTime()) : new SimpleDateFormat("dd MMM", locale).format(instance.getTime());
                            // Periods are removed, so abbreviated month names that some locales
                            // end with a dot read without it.
                            String replaceAll = format.replaceAll("\\.", "");
                            String replaceAll2 = format2.replaceAll("\\.", "");
                            String format3 = mainActivity.use24HourFormat ? new SimpleDateFormat("HH:mm", new Locale(mainActivity.countryCode)).format(instance.getTime()) : new SimpleDateFormat("h:mm a", new Locale(mainActivity.countryCode)).format(instance.getTime());
                            String format4 = mainActivity.use24HourFormat ? new SimpleDateFormat("HH:mm", locale).format(instance.getTime()) : new SimpleDateFormat("h:mm a", locale).format(instance.getTime());
                            // Date and time are joined by one space, and a 12-hour clock adds the
                            // AM/PM marker after the minutes.
                            releaseTime[0] = replaceAll + " " + format3;
                            releaseTimeEng[0] = replaceAll2 + " " + format4;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    Log.d("reConfirmCheckIn", "eventCounter: " + this.eventCounter);
                    Log.d("reConfirmCheckIn", "organizerEmailToSendCheckInNotification: " + this.organizerEmail[0] + "; eventSubjectForCheckInNotification: " + subject[0] + "; autoReleaseTimeForCheckInNotification: " + releaseTime[0] + "; autoReleaseTimeForCheckInNotificationEng: " + releaseTimeEng[0]);
                    // The notification is sent only when the email, subject and localized release
                    // time are all non-empty; the English release time is not checked.
                    if (this.organizerEmail[0].equalsIgnoreCase("") || subject[0].equalsIgnoreCase("") || releaseTime[0].equalsIgnoreCase("")) {
                        return;
                    }
                    activityPresenter.sendCheckInNotification(this.organizerEmail[0], subject[0], releaseTime[0], releaseTimeEng[0]);
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
