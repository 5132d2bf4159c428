/*
 * Whether this callback intercepts back is set by the enabled flag at construction. When enabled,
 * it only logs, so nothing is finished.
 */
package unnamed;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

/**
 * Back-button handler of the start (licence agreement) screen: back is swallowed, so the screen
 * is left only through its accept or exit buttons.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Because it handles the press without finishing, the screen stays open.
        Log.d("StartScreen", "back ignored: accept or exit the agreement");
    }
}
