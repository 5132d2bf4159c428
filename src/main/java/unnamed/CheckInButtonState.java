/*
 * A mutable bag of public fields with no logic: whoever works out the state writes them and the
 * screen reads them. The string fields default to "" or "false", never null. The two dates start
 * null, and both auto-release times start at 0.
 */
package unnamed;

import java.util.Date;

/**
 * Check-in state of the meeting the room screen shows as busy (MainActivity.busyStateTask): its
 * times and subject, which action buttons show, the reminder message and timing, when it is
 * auto-released, and whether the organizer is notified by e-mail ("true"/"false") at check-in
 * and at re-check-in. running is true while the state is being worked out.
 * <p>The check-in reminder of Google rooms reads its state (MainActivity.checkInStatus) under other
 * names, listed last.
 */
public class CheckInButtonState {
    public Date eventStartDate;
    public Date eventEndDate;
    public String meetingSubject = "";
    public boolean showButtonLabelOne;
    public boolean showCheckIn;
    public boolean showBook;
    /** Reminder text shown on the screen; empty for the default text. */
    public String message = "";
    /** "true" when the reminder repeats at the short interval. */
    public String shortReminderInterval = "false";
    /** When the meeting is released without check-in, in epoch milliseconds; 0 or -1 for never. */
    public long autoReleaseTimeMillis;
    public String checkInNotificationToOrganizer = "false";
    public String reCheckInNotificationToOrganizer = "false";
    /**
     * Starts false; this class never changes it.
     */
    public boolean running;

    /**
     * The Google-room fields below are separate from the ones above; writing one set does not
     * update the other.
     */
    public boolean actionButtonVisible;
    public boolean checkInVisible;
    public boolean bookVisible;
    public String checkInMessage = "";
    /** "false" for the normal reminder interval. */
    public String reminderMode = "false";
    public long autoReleaseTime;
    public String sendCheckInNotificationEmailToOrganizer = "false";
    public String sendReCheckInNotificationEmailToOrganizer = "false";
}
