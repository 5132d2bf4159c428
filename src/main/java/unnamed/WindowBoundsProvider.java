/*
 * Reports the current window bounds of an activity or context through
 * WindowManager.getCurrentWindowMetrics, an API level 30 call. It pairs those bounds with a
 * display density to build a WindowSize.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

/**
 * Implements both {@link ActivityBoundsProvider} and {@link DensityProvider} for computing
 * bounds and {@link WindowSize} for a given window.
 */
public final class WindowBoundsProvider implements ActivityBoundsProvider, DensityProvider {

  /**
   * The class has no fields, so both instances behave identically.
   */
  public static final WindowBoundsProvider defaultInstance = new WindowBoundsProvider();
  public static final WindowBoundsProvider alternateInstance =
      new WindowBoundsProvider();

  @Override
  public Rect computeBounds(Activity activity) {
    WindowMetrics metrics =
        activity.getSystemService(WindowManager.class).getCurrentWindowMetrics();
    Rect bounds = metrics.getBounds();
    return bounds;
  }

  @Override
  public WindowSize getWindowMetrics(   Activity theContext, DensityReader reader) {
    // Bounds come from ActivityBoundsProviders.getDefault(), not from this instance's
    // computeBounds, while density comes from the supplied reader.
    Rect boundsRect = ActivityBoundsProviders.getDefault().computeBounds(theContext);
    WindowBounds bounds = new WindowBounds(boundsRect);
    float density = reader.readDensity(theContext);
    return new WindowSize(bounds, density);
  }

  @Override
  public WindowSize getWindowMetricsFromContext(Context context, DensityReader densityReader) {
      WindowManager windowManager = context.getSystemService(WindowManager.class);
    // This path ignores densityReader and takes density from the context's display metrics, unlike
    // getWindowMetrics, which asks the reader.
    float density = context.getResources().getDisplayMetrics().density;
    return new WindowSize(
        Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
  }
}
