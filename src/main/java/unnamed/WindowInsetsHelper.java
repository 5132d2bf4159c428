/*
 * Static one-line wrappers around platform calls: they create window-insets animation bounds and
 * animations, set insets on a builder, and read the process's historical exit reasons. Each method
 * forwards its arguments unchanged.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper
{
	public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) { return new WindowInsetsAnimation.Bounds(lowerBound, upperBound); }

	public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) { return new WindowInsetsAnimation(typeMask, interpolator, durationMillis); }

	/**
	 * The arguments null, 0 and 0 request the caller's own package, any process, and no cap on the
	 * number of results.
	 */
	public static List getProcessExitReasons(ActivityManager activityManager) { return activityManager.getHistoricalProcessExitReasons(null, 0, 0); }

	public static void doNothing() {}

	public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) { builder.setInsets(typeMask, insets); }
}
