/*
 * Runs on demand to bring the booking screen's buttons in line with the flags on the activity's
 * busyStateTask, then acts on that task's message. With no message it stops the check-in timer and
 * its task. With a message it may schedule a reminder, shows the message as a long toast, and,
 * when the settings allow, builds the local and US-English auto-release time. It then passes the
 * organizer email, subject and that time to the presenter's notification email call. Results go
 * into slot 0 of arrays the constructor receives, so whoever holds the same arrays sees them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CheckInReminder implements Runnable {
    public final ActivityPresenter presenter;
    public final SharedPreferences sharedPreferences;
    public final DisplayAppointment appointment;
    /**
     * Only index 0 of these four arrays is read or written. The constructor stores the references,
     * so writes made in run land in the caller's own arrays.
     */
    public final String[] organizerEmailArray0;
    /**
     * Used to persist string flags; each write uses apply, which saves in the background rather
     * than blocking run.
     */
    public final SharedPreferences.Editor sharedPreferencesEdit;
    public final String[] eventSubjectArray0;
    public final String[] autoReleaseTimeArray0;
    public final String[] autoReleaseTimeEngArray0;

    public CheckInReminder(ActivityPresenter presenter, SharedPreferences sharedPreferences, DisplayAppointment appointment, String[] organizerEmailArray0, SharedPreferences.Editor sharedPreferencesEdit, String[] eventSubjectArray0, String[] autoReleaseTimeArray0, String[] autoReleaseTimeEngArray0) {
        this.presenter = presenter;
        this.sharedPreferences = sharedPreferences;
        this.appointment = appointment;
        this.organizerEmailArray0 = organizerEmailArray0;
        this.sharedPreferencesEdit = sharedPreferencesEdit;
        this.eventSubjectArray0 = eventSubjectArray0;
        this.autoReleaseTimeArray0 = autoReleaseTimeArray0;
        this.autoReleaseTimeEngArray0 = autoReleaseTimeEngArray0;
    }

    @Override
    public final void run() {
        Locale localeUS;

        localeUS = Locale.US;
        DisplayAppointment appointment = this.appointment;
        String[] autoReleaseTimeEng = this.autoReleaseTimeEngArray0;
        String[] autoReleaseTime = this.autoReleaseTimeArray0;
        String[] organizerEmail = this.organizerEmailArray0;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        ActivityPresenter presenter = this.presenter;

        // A visibility of 0 is View.VISIBLE. A shown button is also re-enabled; a hidden one keeps
        // whatever enabled state it had.
        if (presenter.mainActivity.busyStateTask.showButtonLabelOne) {
            presenter.mainActivity.updateButtonVisibility(presenter.mainActivity.buttonLabelOne, 0, "29009", presenter.mainActivity.buttonLabelOneContainer);
            presenter.mainActivity.buttonLabelOne.setEnabled(true);

        } else if (!presenter.mainActivity.busyStateTask.showButtonLabelOne) {

            presenter.mainActivity.updateButtonVisibility(presenter.mainActivity.buttonLabelOne, View.GONE, "29009", presenter.mainActivity.buttonLabelOneContainer);
        }
        // The check-in button follows the same show-and-enable or hide rule, driven by
        // showCheckIn.
        if (presenter.mainActivity.busyStateTask.showCheckIn) {

            presenter.mainActivity.updateButtonVisibility(presenter.mainActivity.checkInFab, 0, "28984", presenter.mainActivity.checkInFabContainer);
            presenter.mainActivity.checkInFab.setEnabled(true);

            Log.d("checkinVisible : ", "line 22812 : visible");
        } else if (!presenter.mainActivity.busyStateTask.showCheckIn) {
            presenter.mainActivity.updateButtonVisibility(presenter.mainActivity.checkInFab, View.GONE, "28984", presenter.mainActivity.checkInFabContainer);
        }

        // The book icon is only shown or hidden; its enabled state is never touched here.
        if (presenter.mainActivity.busyStateTask.showBook) {
            presenter.mainActivity.updateButtonVisibility(presenter.mainActivity.bookIcon, View.VISIBLE, "28990", presenter.mainActivity.bookIconContainer);

        } else if (!presenter.mainActivity.busyStateTask.showBook) {
            presenter.mainActivity.updateButtonVisibility(presenter.mainActivity.bookIcon, View.GONE, "28990", presenter.mainActivity.bookIconContainer);
        }

        // A null or empty message means no reminder is due. Both the timer and its task are
        // cancelled and set to null, so later null checks treat the reminder as stopped.
        if (presenter.mainActivity.busyStateTask.message == null || presenter.mainActivity.busyStateTask.message.equalsIgnoreCase("")) {
            // No check-in message: stop the reminder timer
            if (presenter.mainActivity.checkInTimer != null) {
                presenter.mainActivity.checkInTimer.cancel();
                presenter.mainActivity.checkInTimer = null;
            }
            if (presenter.mainActivity.checkInTimerTask != null) {
                presenter.mainActivity.checkInTimerTask.cancel();
                presenter.mainActivity.checkInTimerTask = null;

            }
        } else if (presenter.mainActivity.busyStateTask.message != null && !presenter.mainActivity.busyStateTask.message.equalsIgnoreCase("")) {
            Log.d("reConfirmCheckIn", "23573 : ");
            CharSequence text2;
            try {
                // Settings are stored as the strings "true" or "false", and a missing key reads as
                // "false". The interval is 1000 when shortReminderInterval is "false" and 500
                // otherwise. A null shortReminderInterval throws, and the catch skips scheduling,
                // but the toast below still shows.
                if (sharedPreferences.getString("checkInReminderState",
                        "false").equalsIgnoreCase("true")) {
                    if (presenter.mainActivity.busyStateTask.shortReminderInterval.equalsIgnoreCase("false")) {

                        presenter.scheduleCheckInReminder(1000);
                    } else {

                        presenter.scheduleCheckInReminder(500);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            text2 = presenter.mainActivity.busyStateTask.message;
            Toast makeText2 = Toast.makeText(presenter.mainActivity, text2, Toast.LENGTH_LONG);
            String[] labels = MainActivity.labels;
            // The toast is built in every case but only shown while the activity is not finishing.
            if (presenter.mainActivity.isNotFinishing()) {
                makeText2.show();
            }

            try {
                Log.d("reConfirmCheckIn", "checkInForLongerEventsState : " + sharedPreferences.getString("checkInForLongerEventsState", "false"));
                Log.d("reConfirmCheckIn", "appointment : " + appointment.toString());
                // Email handling needs the longer-events setting on and at least one of the two
                // organizer notification flags set to "true". Otherwise nothing below runs and the
                // arrays keep their old values.
                if (sharedPreferences.getString("checkInForLongerEventsState",
                        "false").equalsIgnoreCase("true")
                        && (presenter.mainActivity.busyStateTask.checkInNotificationToOrganizer.equalsIgnoreCase("true")
                        || presenter.mainActivity.busyStateTask.reCheckInNotificationToOrganizer.equalsIgnoreCase("true"))) {

                    // The appointment's organizer is the default recipient; a matching "created
                    // by" name in the subject can replace it below.
                    organizerEmail[0] = appointment.organizer.getEmailAddress();

                    if (presenter.mainActivity.busyStateTask.checkInNotificationToOrganizer.equalsIgnoreCase("true")) {
                        // Records that a check-in notification is due, so the stored flag and the
                        // in-memory one agree.
                        sharedPreferencesEdit.putString("checkInNotificationEmailToOrganizerSend", "true").apply();
                        Log.d("reConfirmCheckIn", "271 checkInNotificationEmailToOrganizerSend : " + sharedPreferences.getString("checkInNotificationEmailToOrganizerSend",
                                "false"));
                    }
                    if (presenter.mainActivity.busyStateTask.reCheckInNotificationToOrganizer.equalsIgnoreCase("true")) {
                        sharedPreferencesEdit.putString("reCheckInNotificationEmailToOrganizerSend", "true").apply();
                        Log.d("reConfirmCheckIn", "724 reCheckInNotificationEmailToOrganizerSend : " + sharedPreferences.getString("reCheckInNotificationEmailToOrganizerSend",
                                "false"));
                    }




                    // If the subject carries a "created by" tag, use that employee's email as the organizer
                    if (eventSubjectArray0[0].toLowerCase(Locale.getDefault()).contains(presenter.mainActivity.getString(R.string.createdByStartTag).toLowerCase(Locale.getDefault()))
                            && eventSubjectArray0[0].toLowerCase(Locale.getDefault()).contains(presenter.mainActivity.getString(R.string.createdByEndTag).toLowerCase(Locale.getDefault()))) {

                        // Both tags must appear in the subject in any letter case before a name is
                        // cut out of it.
                        String createdBy = eventSubjectArray0[0];
                        // The name runs from the end of the start tag up to where the end tag
                        // begins, the tags found in any letter case.
                        String startTag = presenter.mainActivity.getString(R.string.createdByStartTag).toLowerCase(Locale.getDefault());
                        // For a subject "Demo <Ann Lee>" with start tag "<" and end tag ">", the
                        // cut starts after "<" and stops at ">", giving "Ann Lee" in the subject's
                        // own letter case. If the end tag occurs before the start tag, substring
                        // throws; the outer catch then skips the rest, including the email.
                        createdBy = createdBy.substring(createdBy.toLowerCase(Locale.getDefault()).indexOf(startTag) + startTag.length(), createdBy.toLowerCase(Locale.getDefault()).indexOf(presenter.mainActivity.getString(R.string.createdByEndTag).toLowerCase(Locale.getDefault())));
                        try {
                            // The lookup uses the extracted name as an exact, case-sensitive key.
                            // With no match, or an empty or null map, the appointment organizer's
                            // email stays in place.
                            if (MainActivity.employeeMap != null && MainActivity.employeeMap.size() > 0 && MainActivity.employeeMap.containsKey(createdBy)) {

                                organizerEmail[0] = ((EmployeeEntry) MainActivity.employeeMap.get(createdBy)).email;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    try {
                        // Both 0 and -1 mean no auto-release time. Formatting is then skipped and
                        // autoReleaseTime keeps its previous value, which can block the email
                        // below.
                        if (presenter.mainActivity.busyStateTask.autoReleaseTimeMillis != 0 &&
                                presenter.mainActivity.busyStateTask.autoReleaseTimeMillis != -1) {
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(presenter.mainActivity.busyStateTask.autoReleaseTimeMillis);

                            // The saved format defaults to "Month day" when the key is missing.
                            // Any value other than "Month day", ignoring case, gives day-first
                            // output.
                            presenter.mainActivity.dateFormat = sharedPreferences.getString("dateFormat", "Month day");
                            if (presenter.mainActivity.dateFormat == null) {




                                presenter.mainActivity.dateFormat = "Month day";

                                sharedPreferencesEdit.putString("dateFormat", "Month day").apply();
                            }
                            String format29202 = "";
                            String format29202Eng = "";
                            if (presenter.mainActivity.dateFormat.equalsIgnoreCase("Month day")) {

                                // Each piece is formatted twice, once in the activity's language
                                // and once in US English. For example, "MMM dd" gives "Mar 05" in
                                // US English and "dd MMM" gives "05 Mar".
                                format29202 = new SimpleDateFormat("MMM dd", new Locale(presenter.mainActivity.languageCode)).format(instance.getTime());
                                format29202Eng = new SimpleDateFormat("MMM dd", Locale.US).format(instance.getTime());
                            } else {
                                format29202 = new SimpleDateFormat("dd MMM", new Locale(presenter.mainActivity.languageCode)).format(instance.getTime());
                                format29202Eng = new SimpleDateFormat("dd MMM", Locale.US).format(instance.getTime());
                            }
                            String format;
                            String format2Eng = "";
                            if (presenter.mainActivity.is24HourFormat) {

                                // The time uses the 24-hour pattern "HH:mm" (14:30) or the 12-hour
                                // pattern "h:mm a" (2:30 PM). The local result lands in format,
                                // and format2Eng ends up holding the US-English result.
                                format2Eng = format = new SimpleDateFormat("HH:mm", new Locale(presenter.mainActivity.languageCode)).format(instance.getTime());
                                format2Eng = new SimpleDateFormat("HH:mm", localeUS).format(instance.getTime());
                            } else {
                                format2Eng = format = new SimpleDateFormat("h:mm a", new Locale(presenter.mainActivity.languageCode)).format(instance.getTime());
                                format2Eng = new SimpleDateFormat("h:mm a", localeUS).format(instance.getTime());
                            }
                            // Periods are removed from the date part only, so a date of "Mar. 05"
                            // and a time of "14:30" become "Mar 05 14:30".
                            autoReleaseTime[0] = format29202.replaceAll("\\.", "") + " " + format;

                            autoReleaseTimeEng[0] = format29202Eng.replaceAll("\\.", "") + " " + format2Eng;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        Log.d("reConfirmCheckIn", "organizerEmailToSendCheckInNotification: " + organizerEmail[0]
                                + "; eventSubjectForCheckInNotification: "
                                + eventSubjectArray0[0] + "; autoReleaseTimeForCheckInNotification: " + autoReleaseTime[0]
                                + "; autoReleaseTimeForCheckInNotificationEng: " + autoReleaseTimeEng[0]);
                        // The email goes out only when the organizer email, subject and local
                        // auto-release time are all non-empty; the English time is not checked. A
                        // null in any of the first three throws, and the catch skips sending.
                        if (!(organizerEmail[0].equalsIgnoreCase("") ||
                                eventSubjectArray0[0].equalsIgnoreCase("")
                                || autoReleaseTime[0].equalsIgnoreCase(""))) {
                            presenter.sendCheckInNotificationEmail(
                                    organizerEmail[0],
                                    eventSubjectArray0[0],
                                    autoReleaseTime[0],
                                    autoReleaseTimeEng[0]

                                    );



                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
