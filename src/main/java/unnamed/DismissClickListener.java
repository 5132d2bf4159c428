/*
 * Click handler that dismisses a loading dialog and then cancels the countdown timer in the first
 * slot of a shared array, if one is stored there. The array works as a mutable holder: whoever
 * built the listener can store or replace the timer after construction, and a later click still
 * sees it. Every value of kind runs the same steps, so kind does not change the outcome.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final byte kind;
    public final LoadingDialog dialog;
    /**
     * Only index 0 is read, so the array needs at least one element or a click throws
     * ArrayIndexOutOfBoundsException.
     */
    public final CountDownTimer[] timers;

    public DismissClickListener(LoadingDialog dialog, CountDownTimer[] timers, byte kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.timers = timers;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LoadingDialog dialog = this.dialog;
                CountDownTimer[] timers = this.timers;
                // Dismissal happens first, so the dialog closes even when the timer slot is still
                // empty.
                dialog.dismiss();
                CountDownTimer timer = timers[0];
                // A null slot is skipped, and cancelling happens only once a timer has been
                // stored.
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            }
            case 1: {
                LoadingDialog dialog = this.dialog;
                CountDownTimer[] timers = this.timers;
                dialog.dismiss();
                CountDownTimer timer = timers[0];
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            }
            case 2: {
                LoadingDialog dialog = this.dialog;
                CountDownTimer[] timers = this.timers;
                dialog.dismiss();
                CountDownTimer timer = timers[0];
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            }
            case 3: {
                LoadingDialog dialog = this.dialog;
                CountDownTimer[] timers = this.timers;
                dialog.dismiss();
                CountDownTimer timer = timers[0];
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            }
            default: {
                LoadingDialog dialog = this.dialog;
                CountDownTimer[] timers = this.timers;
                dialog.dismiss();
                CountDownTimer timer = timers[0];
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            }
        }
    }
}
