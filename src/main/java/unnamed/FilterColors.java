/*
 * Builds PorterDuff colour filters, with SRC_IN as the default mode.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Tint filters: the colour replaces the drawable's own colours where the drawable is drawn. */
public abstract class FilterColors {
    /**
     * SRC_IN keeps the drawable's alpha and takes the colour from the filter, so a tint keeps the
     * drawable's shape.
     */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * Every call makes a new filter object, and nothing is cached.
     */
    public static PorterDuffColorFilter porterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
