/*
 * Listener for system UI visibility changes whose callback is empty, so every change is ignored.
 */
package unnamed;

import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }
}
