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
}
