/*
 * Static pass-throughs to WindowInsets.Builder. A builder is created empty or seeded from existing
 * insets, then each setter writes one inset kind into it, and the caller builds afterwards. Every
 * builder reference made by these calls sits in this class.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Calls on the platform WindowInsets.Builder (API 29 on).
 */
public class WindowInsetsBuilderFactory {
    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The builder starts from insets' values, so kinds that are not set afterwards keep what
     * insets had.
     */
    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
