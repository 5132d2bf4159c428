/*
 * Wraps a platform ValueAnimator together with a flag that is set only through finish.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * A running animation driven by a platform animator. finish marks it finished and detaches the
 * update listeners, so that cancelling the animator afterwards reports no more values.
 */
public final class AnimationSpec {
    public final ValueAnimator animator;
    public boolean finished;

    public AnimationSpec(ValueAnimator animator) {
        this.animator = animator;
    }

    public void finish() {
        finished = true;
        // Only update listeners are removed; listeners added with addListener stay and still hear
        // start, end and cancel.
        animator.removeAllUpdateListeners();
    }
}
