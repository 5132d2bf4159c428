/*
 * Two entry points, from an activity or from a plain context, both reading density through a
 * DensityReader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Computes the metrics (bounds and density) of a window.
 */
public interface DensityProvider {
    WindowSize getWindowMetrics(Activity activity, DensityReader reader);

    WindowSize getWindowMetricsFromContext(Context context, DensityReader reader);
}
