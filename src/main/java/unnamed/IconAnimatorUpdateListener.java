/*
 * Pushes each frame's animated float onto the end icon view; kind picks which property it sets.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Applies an animated value to the clear-text end icon: kind 0 its opacity, kind 1 its scale.
 */
public final class IconAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate delegate;
    public final byte kind;

    public IconAnimatorUpdateListener(ClearTextEndIconDelegate delegate, byte kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            delegate.endIconView.setAlpha(value);
        } else {
            // Every kind other than 0 scales both axes by the same value, so the icon keeps its
            // proportions.
            delegate.endIconView.setScaleX(value);
            delegate.endIconView.setScaleY(value);
        }
    }
}
