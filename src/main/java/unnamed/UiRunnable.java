/*
 * Hides the soft keyboard when run, using the window token of whichever view in the screen has
 * focus. The kind byte is stored, but run does not read it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * UI step of the room finder (kind 1): closes the on-screen keyboard of the screen's focused field,
 * done before its booking dialog goes away.
 */
public class UiRunnable implements Runnable {
    public final Activity screen;
    public final byte kind;

    public UiRunnable(Activity screen, byte kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        View focus = screen.getCurrentFocus();
        // With nothing focused there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) screen.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 asks for no special hide behaviour.
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
