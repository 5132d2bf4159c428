/*
 * Holds two shared interpolator constants and a helper that maps elapsed real time to an animation
 * value by dividing it by the duration scale.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Interpolators the views fall back to when the theme gives no motion easing: LINEAR, and
 * DECELERATE_FALLBACK (linear out, slow in) for things that enter.
 */
public final class Interpolators {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
    public static final TimeInterpolator DECELERATE_FALLBACK = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    /**
     * The animation's value after playTime nanoseconds of real time at the given duration scale
     * (2 runs it at half speed); a scale of 0 jumps to the end.
     */
    public static Object a(TimedAnimation animation, float durationScale, Long playTime) {
        // Example: playTime 1,000,000 ns at scale 2 gives time 500,000. At scale 0 the division is
        // skipped and durationNanos is used instead. playTime is unboxed only in the division
        // branch, so a null playTime throws only when the scale is nonzero.
        long time = durationScale == 0f ? animation.durationNanos() : (long) (playTime / durationScale);
        return animation.valueAt(time);
    }
}
