/*
 * Keeps one platform filter, fixed at construction, for passing to a paint.
 */
package unnamed;

import android.graphics.ColorFilter;

/** A colour filter for a paint, holding the platform filter that the paint receives. */
public class ColorFilterHolder {
    public final ColorFilter colorFilter;

    public ColorFilterHolder(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
