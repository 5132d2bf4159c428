/*
 * Watches a view's layout and, only when its width or height changes, posts a SelectorRunnable for
 * the carousel layout manager.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only react when the size actually changed
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        // Posting runs the task after the current layout pass finishes instead of inside this
        // callback; the byte argument selects which action SelectorRunnable performs.
        view.post(new SelectorRunnable(this.layoutManager, (byte) 5));
    }
}
