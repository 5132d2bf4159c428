/*
 * Runs on behalf of a PremiumFreeTrialThread and updates that thread's activity; mode selects the
 * action. Mode 0 ends the booking dialog and starts meeting creation. It restores the book flags
 * and icon, dismisses activeDialog and reads the attendee and organizer text from the dialog
 * fields. It then fills activity.roomList, starts a DelayedActionThread with the organizer text
 * and shows a progress dialog. Any other mode only re-enables the book icon and dismisses the
 * dialog.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.ArrayList;

public final class BookRoomRunnable implements Runnable {
    /**
     * 0 selects the booking path; any other value selects the dismiss-only path.
     */
    public final byte mode;
    public final PremiumFreeTrialThread owner;

    public BookRoomRunnable(PremiumFreeTrialThread co, byte b) {
        this.mode = b;
        this.owner = co;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        PremiumFreeTrialThread owner = this.owner;
        switch (mode) {
            case 0:
                MainActivity activity = owner.activity;
                activity.bookRoomButtonVisible = Boolean.TRUE;
                Log.d("BookRoomVisible : ", "line 5451 : invisible");
                activity.bookRoomVisible = Boolean.FALSE;
                activity.bookIcon.setEnabled(true);
                activity.postUiUpdate();
                // The dialog is dismissed before its fields are read; the activity still holds the
                // views, so their text stays readable.
                activity.activeDialog.dismiss();
                String str = "";
                try {
                    View view = activity.inviteesInput;
                    String obj;
                    // Attendee text comes from whichever field is visible. When both are visible,
                    // attendeesHalfField wins because it is read second; a null or hidden field
                    // contributes an empty string.
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        obj = activity.inviteesInput.getText().toString();
                    } else {
                        obj = "";
                    }
                    View view2 = activity.attendeesHalfField;
                    if (view2 != null && view2.getVisibility() == View.VISIBLE) {
                        obj = activity.attendeesHalfField.getText().toString();
                    }
                    EditText editText = activity.organizerField;
                    if (editText != null) {
                        str = editText.getText().toString();
                    } else {
                        str = "";
                    }
                    // With attendeeFetchFlag set, typed attendees are not used: non-empty text
                    // only triggers demoModeMessage, and roomList is emptied.
                    if (activity.attendeeFetchFlag) {
                        Log.d("defaultAtten: ", "demoSelected 6379: ");
                        if (!obj.equalsIgnoreCase("")) {
                            activity.showToast(activity.demoModeMessage);
                        }
                        activity.roomList.clear();
                    } else {
                        Log.d("defaultAtten: ", "no demoSelected 6387: ");
                        if (!obj.equalsIgnoreCase("")) {
                            // Otherwise, non-empty text is split into addresses. A null or empty
                            // result shows invalidEmailMessage, but booking still continues.
                            activity.roomList = MainActivity.splitEmailList(obj);
                            ArrayList list = activity.roomList;
                            if (list == null || list.size() <= 0) {
                                activity.showToast(activity.invalidEmailMessage);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors while reading the fields are logged, and the flow still reaches the
                    // thread start with whatever organizer text was read.
                    ErrorLogger.logExceptionBuilder(e, AppHelpers.printAndWrap(e, "exp 6408: "), "defaultAtten: ");
                }
                // The organizer text goes to the thread with code 2; the button flag is then
                // cleared and a progress dialog with creatingMeetingLabel is shown.
                new DelayedActionThread(this, str, (byte) 2).start();
                activity.bookRoomButtonVisible = Boolean.FALSE;
                activity.showProgressDialog(activity.creatingMeetingLabel, false);
                return;
            default:
                Log.d("countDownTimerBookRoom", "runOnUiThread : ");
                MainActivity activity2 = owner.activity;
                activity2.bookIcon.setEnabled(true);
                activity2.activeDialog.dismiss();
                return;
        }
    }
}
