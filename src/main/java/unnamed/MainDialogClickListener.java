/*
 * Routes clicks from two feedback dialogs on MainActivity, and the constructor overload that was
 * called fixes which branch runs. Type 0 dismisses the feedback dialog, then either opens the
 * short feedback dialog or, for a rate-now click whose detail string is EXIT or BACK, clears the
 * stored room status. Type 1 saves and reports the rating bar value, starts the in-app review flow
 * when review info is present, and hangs a ReviewSuccessListener on the resulting task before
 * dismissing the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import mibeto.MeetingRoomSchedule.MainActivity;

// One click listener class serving two dialogs; type selects which one this instance handles.
public final class MainDialogClickListener implements View.OnClickListener {
    public final byte type;
    public final MainActivity activity;
    public final String checkRoomDetails;
    public final boolean isRateNow;

    @Override
    public void onClick(View v) {
        // Only 0 is tested explicitly, so any other type value, in practice 1 from the second
        // constructor, takes the rating path.
        switch (this.type) {
            case 0:
                this.activity.feedbackDialog.dismiss();
                // When not rating now, the same checkRoomDetails string is handed on unchanged to
                // the short feedback dialog.
                if (!this.isRateNow) {
                    this.activity.showShortFeedbackDialog(this.checkRoomDetails);
                    return;
                } else if (this.checkRoomDetails.equalsIgnoreCase("EXIT") || this.checkRoomDetails.equalsIgnoreCase("BACK")) {
                    // The match is case-insensitive, so "exit" or "Back" also clear the status;
                    // any other detail string ends with the dismissal alone.
                    this.activity.clearStoredRoomStatus();
                    return;
                } else {
                    return;
                }
            default:
                System.out.println("BACKPRESSED rating=  " + String.valueOf(this.activity.ratingBar.getRating()));
                // The saved flag and the analytics property are recorded before the review check,
                // so they happen even when no review info is available.
                this.activity.saveRatingFeedback("true");
                this.activity.analyticsTracker.setProperty("Rating_Bar_Prop", String.valueOf(this.activity.ratingBar.getRating()));
                this.activity.analyticsTracker.trackEvent("Rating_Bar", "Main screen");
                ReviewInfo reviewInfo = this.activity.billingHelper2;
                // With billingHelper2 null the review step is skipped entirely and only the
                // dismissal below runs.
                if (reviewInfo != null) {
                    ReviewFlowManager reviewManager = this.activity.clockTicker;
                    // Launch the in-app review flow, or finish at once when there is nothing to show
                    Task task;
                    // When zzb() is true no activity is started; an already-completed null task
                    // still lets the success listener run.
                    if (reviewInfo.zzb()) {
                        task = Tasks.forResult(null);
                    } else {
                        Intent intent = new Intent(this.activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.zza());
                        intent.putExtra("window_flags", this.activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        // The task handed to the success listener comes from this source, which
                        // the ReviewResultReceiver holds together with reviewManager.handler.
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager, reviewManager.handler, source));
                        this.activity.startActivity(intent);
                        task = source.getTask();
                    }
                    task.addOnSuccessListener(new ReviewSuccessListener(this.activity, this.isRateNow, this.checkRoomDetails));
                }
                this.activity.feedbackDialog.dismiss();
                return;
        }
    }

    /**
     * Both constructors take the same values and differ only in argument order, which picks the
     * type: (activity, true, "EXIT") gives type 0, while (activity, "EXIT", true) gives type 1.
     */
    public MainDialogClickListener(MainActivity mainActivity, boolean isRateNow, String checkRoomDetails) {
        this.type = (byte) 0;
        this.activity = mainActivity;
        this.isRateNow = isRateNow;
        this.checkRoomDetails = checkRoomDetails;
    }

    public MainDialogClickListener(MainActivity mainActivity, String checkRoomDetails, boolean isRateNow) {
        this.type = (byte) 1;
        this.activity = mainActivity;
        this.checkRoomDetails = checkRoomDetails;
        this.isRateNow = isRateNow;
    }
}
