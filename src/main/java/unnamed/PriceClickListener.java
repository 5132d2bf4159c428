/*
 * One listener type for three price-screen buttons, told apart by kind: kind 1 starts Help, and
 * every other kind builds a FreeTrialClickListener2 and forwards the click to it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.PriceInfo;

/**
 * Buttons of the price screen: 2 ask for a free trial, 0 ask for licence activation (both the
 * same requests as the free-trial buttons, FreeTrialClickListener2 actions 0 and 1), 1 "read
 * more": opens the help screen.
 */
public final class PriceClickListener implements View.OnClickListener {
    public final PriceInfo activity;
    public final byte kind;

    public PriceClickListener(PriceInfo activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.startActivity(new Intent(activity, Help.class));
            return;
        }
        // Kind 2 maps to action 0 and any other kind to action 1; a new delegate and a new
        // preferences lookup are made on every click.
        new FreeTrialClickListener2(activity, activity.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE),
                kind == 2 ? (byte) 0 : (byte) 1).onClick(view);
    }
}
