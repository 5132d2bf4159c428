/*
 * Reacts to edits in booking-dialog text fields by restarting the activity's booking countdown,
 * with kind choosing which field's rules apply. After each change it interrupts
 * timerThreadBookRoom if that thread is still alive, then calls startBackgroundTask, but only when
 * the thread has been created. Kind 0 also counts the entered attendees and warns past a limit.
 * Kinds 1 and 2 first consume a one-shot skip flag held in the task.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class EditWatcher implements TextWatcher {
    public final byte kind;
    /**
     * Supplies the activity and the two skip-flag arrays read in afterTextChanged.
     */
    public final BookRoomDialogTask task;

    public EditWatcher(BookRoomDialogTask bookRoomDialogTask, byte kind) {
        this.kind = kind;
        this.task = bookRoomDialogTask;
    }

    private final void onChangeStart(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeEnd(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStep(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeCommit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeRevert(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeIdle(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        MainActivity mainActivity;
        // Only afterTextChanged acts; the before-change and on-change callbacks are empty.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity2 = this.task.activity;
                Thread thread = mainActivity2.timerThreadBookRoom;
                // With no thread yet, nothing restarts; an existing thread leads to a restart even
                // when it has already finished.
                if (thread != null) {
                    if (thread.isAlive()) {
                        mainActivity2.timerThreadBookRoom.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt after text changed: ");
                    }
                    mainActivity2.startBackgroundTask();
                }
                try {
                    // Attendees are separated by a comma and a space, so "a, b" counts 2 and an
                    // empty field counts 1.
                    String[] strArr = mainActivity2.activeAttendeesField.getText().toString().split(", ");
                    // The warning shows at 12 or more entries. Any exception while reading the
                    // field is logged and typing carries on.
                    if (strArr != null && strArr.length > 11) {
                        mainActivity2.showToast(mainActivity2.inviteeLimitMessage);
                        Log.d("defaultAtten: ", "emailCounter 29383: " + strArr.length);
                    }
                } catch (Exception e) {
                    RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e, "exp 29386: "), "defaultAtten: ");
                }
                return;
            case 1:
                mainActivity = this.task.activity;
                boolean[] zArr = this.task.enabledFlags;
                // A set flag is cleared and this change is skipped, so setting enabledFlags[0]
                // lets exactly the next edit pass without restarting the countdown.
                if (zArr[0]) {
                    zArr[0] = false;
                    return;
                }
                Thread thread2 = mainActivity.timerThreadBookRoom;
                if (thread2 != null) {
                    if (thread2.isAlive()) {
                        mainActivity.timerThreadBookRoom.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt after text changed 26085: ");
                    }
                    mainActivity.startBackgroundTask();
                    return;
                }
                return;
            default:
                mainActivity = this.task.activity;
                // Same one-shot skip as kind 1, using pendingFlags[0].
                boolean[] zArr2 = this.task.pendingFlags;
                if (zArr2[0]) {
                    zArr2[0] = false;
                    return;
                }
                Thread thread3 = mainActivity.timerThreadBookRoom;
                if (thread3 != null) {
                    if (thread3.isAlive()) {
                        mainActivity.timerThreadBookRoom.interrupt();
                        Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt after text changed 28792: ");
                    }
                    mainActivity.startBackgroundTask();
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
