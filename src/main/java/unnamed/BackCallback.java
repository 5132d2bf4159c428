/*
 * Tracks the action mode shown over a window. onBackPressed ends the mode, and refreshBackCallback
 * keeps the platform back callback registered exactly while a mode exists. Nothing here reacts to
 * _greadingMode changing, so refreshBackCallback must be called after each change.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.window.OnBackInvokedCallback;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * The compat delegate of a window: its decor content (subDecor) and the action mode it shows,
 * either in the decor's context view or in a popup. While a mode shows, a back gesture ends it.
 */
public class BackCallback {
    public final Window window;
    /** The activity that hears action modes start and finish. */
    public final ActionModeListener _greadingControl;
    public ViewGroup subDecor;
    public SupportActionMode _greadingMode;
    public ActionBarContextView actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorWrapper fadeAnimation;
    /**
     * Non-null exactly while it is registered with the window's dispatcher.
     */
    private OnBackInvokedCallback backInvokedCallback;

    public BackCallback(Window window, ActionModeListener control) {
        this.window = window;
        this._greadingControl = control;
    }

    /** Ends the action mode; false when none is showing. */
    public boolean onBackPressed() {
        if (_greadingMode == null) {
            // False tells the caller that the press was not used.
            return false;
        }
        _greadingMode.finish();
        return true;
    }

    /** Listens for back gestures (API 33 on) only while an action mode is showing. */
    public void refreshBackCallback() {
        if (Build.VERSION.SDK_INT < 33) {
            // Below API 33 there is no back-invoked dispatcher, so only onBackPressed handles
            // back.
            return;
        }
        Object dispatcher = window.getOnBackInvokedDispatcher();
        // Registers once per mode and unregisters once, so repeated calls with no change do
        // nothing.
        if (_greadingMode != null && backInvokedCallback == null) {
            backInvokedCallback = BackInvokedCompat.registerCallback(dispatcher, this);
        } else if (_greadingMode == null && backInvokedCallback != null) {
            BackInvokedCompat.unregisterCallback(dispatcher, backInvokedCallback);
            backInvokedCallback = null;
        }
    }
}
