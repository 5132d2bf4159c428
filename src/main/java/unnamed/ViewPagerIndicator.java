/*
 * animator is made once per indicator and runs from 0 to 1; animationState starts at 0, which is
 * hidden.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * A scroll indicator that fades out after use: animator runs its alpha; animationState is 0
 * hidden, 1 showing, 2 shown, 3 hiding (see ActionRunnable2 kind 17).
 */
public final class ViewPagerIndicator {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public byte animationState;
}
