/*
 * Picks the fling's dominant axis and turns its sign into a direction passed to helper.runnable,
 * which must be a Function1.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns flings of an indirect touch surface into focus moves: a fling forward moves focus to the
 * next item, backward to the previous one. helper.runnable receives the direction.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SheetBehaviorHelper helper;

    public GestureListener(SheetBehaviorHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Ties go to the horizontal axis. With velocityX -300 and velocityY 100 the result is
        // -300, giving direction 2.
        float velocity = Math.abs(velocityX) >= Math.abs(velocityY) ? velocityX : velocityY;
        // A zero velocity returns false, so the fling counts as not handled.
        if (velocity == 0) {
            return false;
        }
        ((Function1) helper.runnable).invoke(new FocusDirection(velocity > 0 ? 1 : 2));
        return true;
    }
}
