/*
 * Builds the platform animation when the device has it, translating the compat type mask with
 * platformTypes first.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * A window insets animation as the compat callbacks see it. The platform animation behind it
 * (impl) exists from API 30 on, and is null before.
 */
public final class InsetsAnimation {
    public InsetsAnimationImpl30 impl;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        // Below API 30 impl stays null, so callers must check it before use.
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsAnimationImpl30(new WindowInsetsAnimation(InsetsImpl.platformTypes(typeMask), interpolator, durationMillis));
        }
    }
}
