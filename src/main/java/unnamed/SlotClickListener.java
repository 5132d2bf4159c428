/*
 * Subclass of MoreClickListener that hands all eleven constructor arguments, in the same order, to
 * the parent and adds no behaviour of its own, so clicks are handled entirely by
 * MoreClickListener.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Button;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.SimpleDateFormat;

/** "More" button of the event slot list; the same as {@link MoreClickListener}. */
public class SlotClickListener extends MoreClickListener {
    public SlotClickListener(MainActivity activity, Button slot1Button, Button slot2Button, Button slot3Button, int[] slotStates,
                             int slotCount, Button moreButton, SharedPreferences prefs, SimpleDateFormat timeFormat, String dateLabel, byte kind) {
        super(activity, slot1Button, slot2Button, slot3Button, slotStates, slotCount, moreButton, prefs, timeFormat, dateLabel, kind);
    }
}
