/*
 * Runs when the review task succeeds and picks one follow-up in MainActivity, based on isRateNow
 * and checkRoomDetails.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * The in-app review flow has ended: without rating now, the short feedback dialog follows with the
 * same details; after a rating that was asked on leaving the screen ("EXIT" or "BACK"), the stored
 * room status is cleared.
 */
public class ReviewSuccessListener implements OnSuccessListener<Object> {
    public final MainActivity activity;
    public final boolean isRateNow;
    public final String checkRoomDetails;

    public ReviewSuccessListener(MainActivity activity, boolean isRateNow, String checkRoomDetails) {
        this.activity = activity;
        this.isRateNow = isRateNow;
        this.checkRoomDetails = checkRoomDetails;
    }

    @Override
    public void onSuccess(Object result) {
        // When not rating now, the details are not checked at all. When rating now, only EXIT or
        // BACK, in any letter case, clear the status, and checkRoomDetails must then not be null.
        if (!isRateNow) {
            activity.showShortFeedbackDialog(checkRoomDetails);
        } else if (checkRoomDetails.equalsIgnoreCase("EXIT") || checkRoomDetails.equalsIgnoreCase("BACK")) {
            activity.clearStoredRoomStatus();
        }
    }
}
