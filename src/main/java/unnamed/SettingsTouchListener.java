/*
 * Logs a debug line when a settings control is first pressed and lets the control handle the touch
 * as usual.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on a style settings control (the kind names the control: 1 font family ... 11 area).
 * Only logged; the touch goes on to the control.
 */
public final class SettingsTouchListener implements View.OnTouchListener {
    public final byte kind;

    public SettingsTouchListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the down action is logged, so a whole press-and-drag logs once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) Log.d("scrDisplay", "control touched: " + kind);
        // Returning false leaves the event unconsumed.
        return false;
    }
}
