/*
 * Reacts to a dialog being dismissed with one of several cleanups chosen by the flag byte, and the
 * types of target and payload depend on that flag. Case 0 passes the help dialog and the first
 * timer to a static helper. Case 1 hides the keyboard for a text field and cancels the activity's
 * current timer. Every other case cancels the first timer in a one-element array and sets
 * bookingInProgress on the activity reached through the target, with case 2 also enabling iconOne
 * again.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener
{
    /**
     * Values of 7 and up, and negative values, go to the default branch, which does the same as
     * cases 5 and 6.
     */
    public final byte flag;
    public final Object target;
    /**
     * For most cases this is a CountDownTimer array whose first slot may be null; case 1 takes an
     * EditText instead.
     */
    public final Object payload;

    public DismissHandler(final Object target, final Object payload, final byte flag)
    {
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface)
    {
        final byte flag = this.flag;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (flag) {
        case 0: {
            final MainActivity mainActivity = (MainActivity) target;
            final CountDownTimer[] array2 = (CountDownTimer[]) payload;
            final String[] calendar_SCOPES = MainActivity.CALENDAR_SCOPES;
            // Slot 0 is passed along without a null check.
            MainActivity.dismissDialogAndTimer(mainActivity.accessHelpDialog, array2[0]);
            return;
        }
        case 1: {
            final MainActivity activity = (MainActivity) target;
            final EditText editText = (EditText) payload;
            final String[] calendar_SCOPES2 = MainActivity.CALENDAR_SCOPES;
            activity.getClass();
            try {
                // Focus is requested first because the keyboard is hidden only when the field
                // actually holds focus. Any exception here also skips cancelling the timer and is
                // only printed.
                editText.requestFocus();
                if (editText.hasFocus()) {
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                final CountDownTimer currentTimer = activity.currentTimer;
                if (currentTimer != null) {
                    currentTimer.cancel();
                }
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            return;
        }
        case 2: {
            final RoomActionListener handler = (RoomActionListener) target;
            final CountDownTimer[] array6 = (CountDownTimer[])payload;
            final MainActivity activity2 = handler.activity;
            try {
                // Here the timer handling has its own try, so iconOne is enabled and
                // bookingInProgress is set even when the array is empty or cancelling fails.
                final CountDownTimer countDownTimer5 = array6[0];
                if (countDownTimer5 != null) {
                    countDownTimer5.cancel();
                }
            }
            catch (Exception ex6) {
                ex6.printStackTrace();
            }
            activity2.iconOne.setEnabled(true);
            activity2.bookingInProgress = true;
            return;
        }
        case 3: {
            final MeetingClickListener meetingClickListener = (MeetingClickListener) target;
            final CountDownTimer[] array3 = (CountDownTimer[]) payload;
            try {
                // In this case and the ones after it, one try covers both steps, so an empty array
                // or a failed cancel also skips setting bookingInProgress.
                final CountDownTimer countDownTimer2 = array3[0];
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
                meetingClickListener.task.activity.bookingInProgress = true;
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
            return;
        }
        case 4: {
            final ActionClickListener2 actionClickListener2 = (ActionClickListener2) target;
            final CountDownTimer[] array7 = (CountDownTimer[])payload;
            try {
                final CountDownTimer countDownTimer6 = array7[0];
                if (countDownTimer6 != null) {
                    countDownTimer6.cancel();
                }
                ((ActivityPresenter)actionClickListener2.host).activity.bookingInProgress = true;
            }
            catch (Exception ex7) {
                ex7.printStackTrace();
            }
            return;
        }
        case 5: {
            final AttendeeInfoClickListener attendeeInfoClickListener = (AttendeeInfoClickListener) target;
            final CountDownTimer[] array4 = (CountDownTimer[]) payload;
            try {
                final CountDownTimer countDownTimer3 = array4[0];
                if (countDownTimer3 != null) {
                    countDownTimer3.cancel();
                }
                attendeeInfoClickListener.presenter.activity.bookingInProgress = true;
            }
            catch (Exception ex4) {
                ex4.printStackTrace();
            }
            return;
        }
        case 6: {
            final AttendeeInfoClickListener attendeeInfoClickListener2 = (AttendeeInfoClickListener) target;
            final CountDownTimer[] array5 = (CountDownTimer[]) payload;
            try {
                final CountDownTimer countDownTimer4 = array5[0];
                if (countDownTimer4 != null) {
                    countDownTimer4.cancel();
                }
                attendeeInfoClickListener2.presenter.activity.bookingInProgress = true;
            }
            catch (Exception ex5) {
                ex5.printStackTrace();
            }
            return;
        }
        default: {
            final AttendeeInfoClickListener attendeeInfoClickListener3 = (AttendeeInfoClickListener) target;
            final CountDownTimer[] array8 = (CountDownTimer[]) payload;
            try {
                final CountDownTimer countDownTimer7 = array8[0];
                if (countDownTimer7 != null) {
                    countDownTimer7.cancel();
                }
                attendeeInfoClickListener3.presenter.activity.bookingInProgress = true;
            }
            catch (Exception ex8) {
                ex8.printStackTrace();
            }
            return;
        }
        }
    }
}
