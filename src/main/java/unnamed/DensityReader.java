/*
 * The default reads the density through DisplayMetricsSource.getDensity for the context.
 */
package unnamed;

import android.content.Context;

/**
 * Reads the screen density of a context for window metrics.
 */
public interface DensityReader extends DisplayMetricsSource {
    default float readDensity(Context context) {
        return getDensity(context);
    }
}
