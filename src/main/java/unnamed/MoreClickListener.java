/*
 * Each tap reads the page from the shared slotStates array, fills the three buttons from
 * preferences for that page, and stores page + 1 back. The next tap therefore continues where this
 * one stopped. Times are reformatted with the activity's locale and its 24-hour setting.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * "More" button of the free-slot lists: shows the next three of the stored free slots
 * (bookRoomOtherTimeMeetStart/End1..N) on the three slot buttons and advances the shared page
 * counter (slotStates[0], 1 for slots 1-3), which the back button walks down again. The button
 * hides itself when no slots are left. Kind 0 serves the event slot list, kind 1 the other-time
 * list; both work the same.
 */
public class MoreClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Button slot1Button;
    public final Button slot2Button;
    public final Button slot3Button;
    /**
     * A one-element array, so the counter can be changed here and read by any other listener that
     * holds the same array.
     */
    public final int[] slotStates;
    public final int slotCount;
    public final Button moreButton;
    public final SharedPreferences prefs;
    public final SimpleDateFormat timeFormat;
    public final String dateLabel;
    public final byte kind;

    public MoreClickListener(MainActivity activity, Button slot1Button, Button slot2Button, Button slot3Button, int[] slotStates,
                             int slotCount, Button moreButton, SharedPreferences prefs, SimpleDateFormat timeFormat, String dateLabel, byte kind) {
        this.activity = activity;
        this.slot1Button = slot1Button;
        this.slot2Button = slot2Button;
        this.slot3Button = slot3Button;
        this.slotStates = slotStates;
        this.slotCount = slotCount;
        this.moreButton = moreButton;
        this.prefs = prefs;
        this.timeFormat = timeFormat;
        this.dateLabel = dateLabel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int page = slotStates[0];
        // Page p shows slots 3p+1 to 3p+3, so page 1 gives slots 4, 5 and 6.
        int first = page * 3 + 1;
        // Past the last slot the tap does nothing. With slotCount 5, page 2 starts at 7 and
        // returns without touching the buttons or the counter.
        if (first > slotCount) {
            return;
        }
        Button[] buttons = {slot1Button, slot2Button, slot3Button};
        // countryCode is used as the language of the Locale for all of the formatting below.
        Locale locale = new Locale(activity.countryCode);
        for (int n = 0; n < 3; n++) {
            int slot = first + n;
            // Buttons beyond the last slot are removed from the layout. With slotCount 5 on page
            // 1, slots 4 and 5 show and the third button is GONE.
            if (slot > slotCount) {
                buttons[n].setVisibility(View.GONE);
                continue;
            }
            // Reads the slot's stored start and end strings, with an empty default when either is
            // absent.
            String start = ErrorLogger2.getIndexedString(slot, new StringBuilder("bookRoomOtherTimeMeetStart"), prefs, "");
            String end = ErrorLogger2.getIndexedString(slot, new StringBuilder("bookRoomOtherTimeMeetEnd"), prefs, "");
            String day;
            // Times that do not parse are shown as stored, without a day.
            try {
                // Both times are parsed before either is reformatted, so one failed parse leaves
                // both start and end in their stored form.
                Date startDate = timeFormat.parse(start);
                Date endDate = timeFormat.parse(end);
                // The pattern follows the activity's use24HourFormat flag, giving for example
                // 14:05 or 2:05 PM.
                SimpleDateFormat clock = new SimpleDateFormat(activity.use24HourFormat ? "HH:mm" : "h:mm a", locale);
                start = clock.format(startDate);
                end = clock.format(endDate);
                // The day comes from the start time alone, so a slot that crosses midnight still
                // shows the start day.
                day = new SimpleDateFormat("dd-MMM-yyyy", locale).format(startDate);
            } catch (Exception e) {
                e.printStackTrace();
                day = "";
            }
            // Set to VISIBLE again because an earlier page may have hidden this button.
            buttons[n].setVisibility(View.VISIBLE);
            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(buttons[n], 0, start, "-", end), dateLabel, day, buttons[n]);
        }
        // The counter advances only when the early return above was not taken.
        slotStates[0] = page + 1;
        // Hides once this page has reached the last slot: slotCount 6 on page 1 covers slots 4 to
        // 6, and 6 <= 6 hides it. INVISIBLE keeps the button's space in the layout, unlike the
        // GONE slot buttons.
        if (slotCount <= (page + 1) * 3) {
            moreButton.setVisibility(View.INVISIBLE);
        }
    }
}
