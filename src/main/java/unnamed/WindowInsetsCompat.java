/*
 * Adds to ModuleLoader a public handle on its impl reader and one direct reading of the platform
 * insets.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Window insets under the library's short names: a is the per-type reader, a() the bottom system
 * window inset (see {@link ModuleLoader}).
 */
public class WindowInsetsCompat extends ModuleLoader {
    public final InsetsTypeReader a;

    public WindowInsetsCompat(WindowInsets insets) {
        super(insets);
        this.a = impl;
    }

    public int a() {
        WindowInsets insets = toWindowInsets();
        // Without platform insets, for example when the object was made from null, the bottom
        // inset reads as 0.
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }
}
