/*
 * Construction wraps the platform insets once in an InsetsTypeReader, and toWindowInsets reads
 * them back from it. The reader is the only place where the platform object is held.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets as the compat layer hands them to listeners: the platform insets, read per type
 * through {@link #impl}. Instances are {@link WindowInsetsCompat} objects, so both names can hold them.
 */
public class ModuleLoader {
    /** Insets that have all been consumed (no platform object below API 30). */
    public static final ModuleLoader CONSUMED = new WindowInsetsCompat(Build.VERSION.SDK_INT >= 30 ? WindowInsets.CONSUMED : null);

    public final InsetsTypeReader impl;

    public ModuleLoader(WindowInsets insets) {
        // The reader is made once and is final, so impl never changes after construction.
        this.impl = new InsetsTypeReader(insets);
    }

    /** Wraps platform insets; the view they were dispatched to may be null. */
    public static ModuleLoader wrap(View view, WindowInsets insets) {
        // Always returns a new WindowInsetsCompat, even when called through the ModuleLoader type.
        return new WindowInsetsCompat(insets);
    }

    public static ModuleLoader toWindowInsetsCompat(View view, WindowInsets insets) {
        // An alias of wrap under the name that compat callers use.
        return wrap(view, insets);
    }

    /** The platform insets, or null when there are none. */
    public WindowInsets toWindowInsets() {
        // Below API 30, CONSUMED was built with null, so this returns null for it there.
        return impl.platform;
    }
}
