/*
 * Smooth scroller whose behaviour is fixed by the constructor used. The carousel constructor sets
 * mode 0, which reports zero offsets and no scroll vector. The context-only constructor sets mode
 * 1, which keeps the base offsets and vector but replaces the speed with a density-scaled
 * constant.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends BaseSmoothScroller {
  // 0: scroller of a carousel layout manager, 1: plain scroller with a fixed speed
  public final byte mode;

  public CarouselSmoothScroller(Context context) {
    super(context);
    mode = 1;
  }

  @Override
  public int calculateHorizontalOffset(View view, int snapPreference) {
    switch (mode) {
      case 0:
        return 0;
      default:
        return super.calculateHorizontalOffset(view, snapPreference);
    }
  }

  @Override
  public int calculateVerticalOffset(View view, int snapPreference) {
    switch (mode) {
      case 0:
        return 0;
      default:
        return super.calculateVerticalOffset(view, snapPreference);
    }
  }

  @Override
  public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
    switch (mode) {
      case 1:
        // The speed is 100 divided by the screen density, so at 400 dpi this returns 0.25 and at
        // 160 dpi it returns 0.625.
        return 100.0F / displayMetrics.densityDpi;
      default:
        return super.calculateSpeedPerPixel(displayMetrics);
    }
  }

  @Override
  public PointF computeScrollVector(int targetPosition) {
    switch (mode) {
      case 0:
        return null;
      default:
        return super.computeScrollVector(targetPosition);
    }
  }

  public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
    super(context);
    mode = 0;
  }
}
