/*
 * Click handler that passes every click to one SlotListBackClickListener built from the same
 * arguments. All behaviour lives in that step, including what mode selects.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.SimpleDateFormat;

/**
 * "Back" button of the other-time slot list: the {@link SlotListBackClickListener} step for the same
 * arguments (previous page of slots, or back to the time choice from the first page).
 */
public class BackClickListener implements View.OnClickListener {
    /**
     * Built once in the constructor and never replaced, so repeated clicks reuse the same step
     * object and any state it keeps.
     */
    public final SlotListBackClickListener step;

    public BackClickListener(MainActivity activity, Button moreButton, int[] slotStates, int slotCount, SharedPreferences prefs,
                             SimpleDateFormat timeFormat, Button slot1Button, String dateLabel, Button slot2Button, Button slot3Button,
                             Button backButton, AlertDialog dialog, CountDownTimer timer, byte mode) {
        // The arguments are passed on in the order they were received.
        step = new SlotListBackClickListener(activity, moreButton, slotStates, slotCount, prefs, timeFormat, slot1Button, dateLabel,
                slot2Button, slot3Button, backButton, dialog, timer, mode);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        step.onClick(view);
    }
}
