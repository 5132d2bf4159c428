/*
 * Thin wrapper: each method forwards to the platform WindowInsetsAnimation, which exists only from
 * API 30, so it must only be used there.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * An insets animation backed by the platform animation (API 30 on).
 */
public final class InsetsAnimationImpl30 {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl30(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public long getDurationMillis() {
        return animation.getDurationMillis();
    }

    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }
}
