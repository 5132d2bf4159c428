/*
 * Both constants are read from Interpolators once, when this class is first loaded, and are final
 * after that.
 */
package unnamed;

import android.animation.TimeInterpolator;

/**
 * Fallback interpolators of the text field end icons: the same objects as in {@link Interpolators}.
 */
public final class AnimationConfig {
    public static final TimeInterpolator LINEAR_INTERPOLATOR = Interpolators.LINEAR;
    public static final TimeInterpolator EMPHASIZED_INTERPOLATOR = Interpolators.DECELERATE_FALLBACK;
}
