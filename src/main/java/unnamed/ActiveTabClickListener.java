/*
 * A click handler for the tab whose screen is already showing. It only logs a debug line with the
 * tab byte, so the screen stays unchanged.
 */
package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Tab button of the connection screen that is already open (0 Google, 1 local calendar file):
 * the screen stays as it is.
 */
public final class ActiveTabClickListener implements View.OnClickListener {
    public final byte tab;

    public ActiveTabClickListener(byte tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        Log.d("connection", "tab " + tab + " is already open");
    }
}
