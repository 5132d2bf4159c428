/*
 * Closes the app's screens on a tap by finishing the activity the tapped view belongs to, together
 * with the activities below it in its task.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * "Exit" on the start screen (3: Play services missing, 4: licence agreement declined): closes
 * the app's screens.
 */
public final class ExitButtonListener implements View.OnClickListener {
    public final byte kind;

    public ExitButtonListener(byte kind) {
        this.kind = kind;
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((Activity) view.getContext()).finishAffinity();
    }
}
