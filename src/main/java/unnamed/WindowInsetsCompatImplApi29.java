/*
 * Insets builder backed by the platform WindowInsets.Builder. It starts from the given insets when
 * there are any, and each setter converts a compat value to platform Insets and stores it in that
 * builder. Build produces platform insets, wraps them as a compat object and passes on the
 * overridden insets held in mInsets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImplApi29 extends WindowInsetsCompatImpl {
    public final WindowInsets.Builder platformBuilder;

    public WindowInsetsCompatImplApi29(ModuleLoader windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // toWindowInsets may return null, and in that case an empty builder is used instead.
        this.platformBuilder = windowInsets != null ? WindowInsetsBuilderFactory.createBuilder(windowInsets) : WindowInsetsBuilderFactory.createBuilder();
    }

    @Override
    public ModuleLoader build() {
        // Runs before the platform build, so anything it writes into the builder is included in
        // the result.
        applyInsetTypes();
        ModuleLoader insetsCompat = ModuleLoader.toWindowInsetsCompat(null, this.platformBuilder.build());
        InsetsValue[] insets = this.mInsets;
        // The overridden insets are attached after wrapping, so they come from this builder's
        // mInsets rather than from the platform object.
        insetsCompat.impl.setOverriddenInsets(insets);
        return insetsCompat;
    }

    @Override
    public void setSystemGestureInsets(InsetsValue insets) {
        WindowInsetsBuilderFactory.setSystemGestureInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetsValue insets) {
        WindowInsetsBuilderOps.setSystemWindowInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        WindowInsetsBuilderOps.setStableInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetsValue insets) {
        WindowInsetsBuilderOps.setMandatorySystemGestureInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetsValue insets) {
        WindowInsetsBuilderFactory.setTappableElementInsets(this.platformBuilder, insets.toPlatformInsets());
    }

    /**
     * Leaves the superclass state to its no-argument constructor and starts from an empty platform
     * builder.
     */
    public WindowInsetsCompatImplApi29() {
        this.platformBuilder = WindowInsetsBuilderFactory.createBuilder();
    }
}
