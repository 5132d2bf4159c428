/*
 * Runnable whose kind byte picks its job: kind 0 writes a seconds countdown into a MainActivity
 * label and sets the mic icon background on some ticks while the timer is active, and any other
 * kind adds the payload and seconds to an ImageRequest's event sink and finishes it.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.io.Serializable;

public final class CountdownRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public final Serializable payload;
    public final long seconds;

    public CountdownRunnable(Object owner, Serializable args, long timeout, byte type) {
        this.kind = type;
        this.target = owner;
        this.payload = args;
        this.seconds = timeout;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PremiumFreeTrialThread owner = (PremiumFreeTrialThread) target;
                MainActivity activity = owner.activity;
                Log.d("countDownTimerBookRoom", "runOnUiThread : ");
                // The payload must be the same one-element int array on every run, because the
                // tick count is carried in it from one run to the next.
                int[] counter = (int[]) payload;
                // Every second tick resets the microphone icon and the tick counter
                if (counter[0] == 2) {
                    if (activity.timerActive) {
                        activity.imageView.setBackgroundResource(R.drawable.ic_mic_green_24dp);
                    }
                    counter[0] = 0;
                }
                TextView textView = activity.premiumExpiryView;
                StringBuilder sb = new StringBuilder();
                String label = activity.closingInLabel;
                sb.append(label);
                sb.append(" 00:");
                // Only the seconds field is formatted, as two digits; the minutes part is the
                // literal 00 appended just before.
                UnnamedHelpers.formatToView("%02d", new Object[]{seconds}, sb, textView);
                // Counted after the check: runs go 0 to 1, then 1 to 2, then the third run sees 2,
                // resets to 0 and ends at 1, so resets fall on runs 3, 5, 7.
                counter[0] += 1;
                return;
            }
            default: {
                ImageRequest owner = (ImageRequest) target;
                RequestSink sink = owner.eventLog;
                // Here the payload must be a String, or the cast fails; the sink is finished with
                // the request's toString text.
                sink.add((String) payload, seconds);
                sink.finish(owner.toString());
                return;
            }
        }
    }
}
