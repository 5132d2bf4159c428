/*
 * One listener class serves two animators, chosen by kind. Kind 0 makes the icon visible as soon
 * as its animation begins, and every other kind hides it once its animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shows the clear-text end icon when its show animation starts (kind 0) and hides it when its
 * fade-out ends (kind 1).
 */
public final class IconAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;
    public final byte kind;

    public IconAnimatorListener(ClearTextEndIconDelegate delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only kind 0 acts at the start; the other kind keeps the icon as it is until the end.
        if (kind == 0) {
            delegate.endIconHolder.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Any kind other than 0, not just 1, hides the icon here.
        if (kind != 0) {
            delegate.endIconHolder.setEndIconVisible(false);
        }
    }
}
