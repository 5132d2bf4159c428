/*
 * Forwards each click on a slot button to a SlotBookClickListener built once from the same
 * arguments, so the booking behaviour and its state live in that listener and persist across
 * clicks.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A slot button of the event slot list (kinds 0-2 for buttons 1-3): the {@link SlotBookClickListener}
 * step for the same arguments, which takes the chosen slot of the current page for the booking.
 */
public class MeetingClickHandler implements View.OnClickListener {
    public final SlotBookClickListener step;

    public MeetingClickHandler(Activity activity, TextView slotButton, Object slotStates, Object preferences, Object parseFormat,
                               Object displayFormat, Object timer, KeyEvent.Callback dialog, byte kind) {
        step = new SlotBookClickListener(activity, slotButton, slotStates, preferences, parseFormat, displayFormat, timer, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        step.onClick(view);
    }
}
