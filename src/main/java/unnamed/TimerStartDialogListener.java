/*
 * Dialog button listener that dismisses the dialog and, when timerEnabled, starts a mode-7
 * MultiCaseCountDownTimer built from two preference values.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.MainActivity;

public final class TimerStartDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final boolean timerEnabled;
    public final SharedPreferences preferences;

    public TimerStartDialogListener(final MainActivity activity, final boolean timerEnabled, final SharedPreferences preferences) {
        this.activity = activity;
        this.timerEnabled = timerEnabled;
        this.preferences = preferences;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, so every button behaves alike.
        dialog.dismiss();
        if (this.timerEnabled) {
            // Both values are stored as strings defaulting to "1000"; a non-numeric stored value
            // makes parseInt throw NumberFormatException before the timer starts.
            new MultiCaseCountDownTimer(this,
                    Integer.parseInt(this.preferences.getString("countDownTimerOneSecs", "1000")),
                    Integer.parseInt(this.preferences.getString("countDownTimerInterval", "1000")),
                    (byte) 7
            ).start();
        }
    }
}
