/*
 * An android.util.Property whose kind selects what it reads and writes on a view or a
 * BoundsTracker, so one class can drive several animated properties. Kinds 0 and 1 write a
 * tracker's top-left or bottom-right corner and apply its bounds once both corners have caught up.
 * Kinds 2 to 4 move a view's corners or position directly. Kind 5 handles transition alpha through
 * ViewBoundsUtils.IMPL, and any other kind handles the clip bounds. Every geometry write rounds
 * the PointF coordinates and goes through ViewBoundsUtils.setLeftTopRightBottom.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * A collection of direct access properties
 */
public final class ViewProperty extends Property
{
    public final byte kind;

    public ViewProperty(final Class clazz, final String s, final byte kind) {
        super(clazz, s);
        this.kind = kind;
    }

    @Override
    public final java.lang.Object get(java.lang.Object o)
    {
        // For kinds 0 to 4, get returns null, so only kind 5 and the default branch report a
        // current value.
        switch (kind)
        {
            case 0:
            {
                final BoundsTracker tracker = (BoundsTracker) o;
                return null;
            }

            case 1:
            {
                final BoundsTracker tracker2 = (BoundsTracker) o;
                return null;
            }

            case 2:
            {
                final View view = (View) o;
                return null;
            }

            case 3:
            {
                final View view2 = (View) o;
                return null;
            }

            case 4:
            {
                final View view3 = (View) o;
                return null;
            }

            case 5:
            {
                final View view4 = (View) o;
                return ViewBoundsUtils.IMPL.getTransitionAlpha(view4);
            }


            default: {
                Rect clipBounds = ((android.view.View) o).getClipBounds();
                return clipBounds;
            }
        }
    }

    @Override
    public final void set(java.lang.Object o, java.lang.Object o2)
    {
        switch (kind)
        {
            case 0:
            {
                final BoundsTracker tracker = (BoundsTracker) o;
                final PointF pointF = (PointF) o2;
                tracker.left = Math.round(pointF.x);
                tracker.top = Math.round(pointF.y);
                // The counters pair the two corner writes: top-left then bottom-right takes them
                // to 1,0 and then 1,1, which applies the bounds and resets both to zero; two
                // top-left writes in a row (2,0) wait until bottom-right also reaches 2.
                ++tracker.topLeftCalls;
                int topLeft = tracker.topLeftCalls;
                // Apply the bounds only once both corners have been updated equally often.
                if (topLeft == tracker.bottomRightCalls) {
                    ViewBoundsUtils.setLeftTopRightBottom(tracker.view, tracker.left, tracker.top, tracker.right, tracker.bottom);
                    tracker.topLeftCalls = 0;
                    tracker.bottomRightCalls = 0;
                }
                return;
            }

            case 1:
            {
                final BoundsTracker tracker2 = (BoundsTracker) o;
                final PointF pointF2 = (PointF) o2;
                tracker2.right = Math.round(pointF2.x);
                tracker2.bottom = Math.round(pointF2.y);
                ++tracker2.bottomRightCalls;
                int topLeft2 = tracker2.topLeftCalls;
                int bottomRight2 = tracker2.bottomRightCalls;
                // Mirror of kind 0, so whichever corner arrives second triggers the update.
                if (topLeft2 == bottomRight2) {
                    ViewBoundsUtils.setLeftTopRightBottom(tracker2.view, tracker2.left, tracker2.top, tracker2.right, tracker2.bottom);
                    tracker2.topLeftCalls = 0;
                    tracker2.bottomRightCalls = 0;
                }
                return;
            }

            case 2:
            {
                final View view = (View) o;
                final PointF pointF3 = (PointF) o2;
                // Keeps the current left and top and moves only the bottom-right corner.
                ViewBoundsUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            }

            case 3:
            {
                final View view2 = (View) o;
                final PointF pointF4 = (PointF) o2;
                // Keeps right and bottom fixed, so moving the top-left corner resizes the view.
                ViewBoundsUtils.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            }

            case 4:
            {
                final View view3 = (View) o;
                final PointF pointF5 = (PointF) o2;
                final int round = Math.round(pointF5.x);
                final int round2 = Math.round(pointF5.y);
                // Translates without resizing: x 10.6 and y 3.2 round to 11 and 3, so a 100 by 50
                // view gets bounds 11, 3, 111, 53.
                ViewBoundsUtils.setLeftTopRightBottom(view3, round, round2, view3.getWidth() + round, view3.getHeight() + round2);
                return;
            }

            case 5:
            {
                final View view4 = (View) o;
                // o2 is unboxed from a Float, so the animated values for this kind must be Float.
                final float floatValue = (Float) o2;
                ViewBoundsUtils.IMPL.setTransitionAlpha(view4, floatValue);
                return;
            }


            default:
            {
                ((android.view.View) o).setClipBounds((android.graphics.Rect) o2);
                return;
            }
        }
    }
}
