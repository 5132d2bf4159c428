/*
 * Handles a click that stops any running booking countdown on the owner's activity, flips the
 * stored "minsOrBlocksStr" preference between "mins" and "blocks", and restarts the connection
 * check with the new value. The owner supplies both the current setting and the activity. The
 * editor and preferences must refer to the same store, because the new value is written through
 * one and read back through the other.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class BlocksMinsToggleListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; case 0 and the default branch run identical steps, so
     * every value behaves the same.
     */
    public final byte mode;

    public final BookRoomDialogTask owner;

    public final SharedPreferences.Editor editor;

    public final SharedPreferences preferences;

    public BlocksMinsToggleListener(BookRoomDialogTask owner, SharedPreferences.Editor editor, SharedPreferences preferences, byte b) {
        this.mode = b;
        this.owner = owner;
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        SharedPreferences preferences = this.preferences;
        BookRoomDialogTask owner = this.owner;
        SharedPreferences.Editor editor = this.editor;
        switch (mode) {
            case 0:
                // The toggle starts from the owner's copy of the setting, not from the stored
                // preference, so if the two differ the owner's value decides the result.
                String minsOrBlocksStr = owner.minsOrBlocks;
                MainActivity activity = owner.activity;
                activity.postUiUpdate();
                activity.bookIcon.setEnabled(true);
                activity.timerActive = false;
                Thread thread = activity.backgroundTask;
                // Only a live background thread is interrupted, and only then is the active dialog
                // dismissed, plus the Exchange booking dialog when invites were added. The UI
                // refresh, icon enable and timer flag reset above run whether or not a thread was
                // alive.
                if (thread != null && thread.isAlive()) {
                    activity.backgroundTask.interrupt();
                    activity.activeDialog.dismiss();
                    if (activity.invitesAdded) {
                        activity.exchangeBookingCallback.dismiss();
                    }
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                // Matching ignores case; a value that is neither "blocks" nor "mins" writes
                // nothing and leaves the preference as it was.
                if (minsOrBlocksStr.equalsIgnoreCase("blocks")) {
                    editor.putString("minsOrBlocksStr", "mins").apply();
                } else if (minsOrBlocksStr.equalsIgnoreCase("mins")) {
                    editor.putString("minsOrBlocksStr", "blocks").apply();
                }
                // apply() updates the in-memory preferences before returning, so this read sees
                // the flipped value: an owner holding "blocks" leads to runConnectionCheck("mins",
                // true). A missing key falls back to "mins".
                activity.runConnectionCheck(preferences.getString("minsOrBlocksStr", "mins"), true);
                return;
            default:
                String minsOrBlocksStr2 = owner.minsOrBlocks;
                MainActivity activity2 = owner.activity;
                activity2.postUiUpdate();
                activity2.bookIcon.setEnabled(true);
                activity2.timerActive = false;
                Thread thread2 = activity2.backgroundTask;
                if (thread2 != null && thread2.isAlive()) {
                    activity2.backgroundTask.interrupt();
                    activity2.activeDialog.dismiss();
                    if (activity2.invitesAdded) {
                        activity2.exchangeBookingCallback.dismiss();
                    }
                    Log.d("countDownTimerBookRoom", "timerThreadBookRoom.interrupt : ");
                }
                if (minsOrBlocksStr2.equalsIgnoreCase("blocks")) {
                    editor.putString("minsOrBlocksStr", "mins").apply();
                } else if (minsOrBlocksStr2.equalsIgnoreCase("mins")) {
                    editor.putString("minsOrBlocksStr", "blocks").apply();
                }
                activity2.runConnectionCheck(preferences.getString("minsOrBlocksStr", "mins"), true);
                return;
        }
    }
}
