/*
 * A single-method contract for reading the density that a given context reports.
 */
package unnamed;

import android.content.Context;

/** Gives the screen density of a context. */
public interface DisplayMetricsSource {
    float getDensity(Context context);
}
