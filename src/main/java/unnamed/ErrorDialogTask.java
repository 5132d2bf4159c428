/*
 * A Runnable to be posted to the UI thread. It builds an alert whose single OK button only
 * dismisses it.
 */
package unnamed;

import android.app.Activity;

/**
 * Shows, on the UI thread, an error of a background step in a dialog (test and diagnostic builds
 * use it); kind tells where the error came from and leads the message. Nothing is shown while the
 * screen is finishing.
 */
public class ErrorDialogTask implements Runnable {
    public final Activity activity;
    public final Exception exception;
    public final byte kind;

    public ErrorDialogTask(Activity activity, Exception exception, byte kind) {
        this.activity = activity;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Showing a dialog on a finishing activity can fail because its window token is going
        // away, so the task returns instead.
        if (activity.isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage("exp " + kind + ": " + exception)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
