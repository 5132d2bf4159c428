/*
 * Wraps the MeasureScope of a measured layout for the placement step: the density, layout
 * direction and look-ahead queries are forwarded to it unchanged, and the two static helpers hand
 * a child to MeasureScope.place.
 */
package unnamed;

/**
 * Receiver of placement blocks: places the children of the layout that scope measured, whose
 * size is parentWidth x parentHeight. It answers density and layout direction from that scope. a is true while
 * a block places in the motion frame of reference.
 */
public class PlacementScope implements LayoutMeasureScope, RemoveScrollable, MeasureReceiver {
    public final MeasureScope scope;
    /**
     * Final and set at construction, so the placement area never changes for this scope.
     */
    public final int parentWidth;
    public final int parentHeight;
    public boolean a;

    public PlacementScope(MeasureScope scope, int parentWidth, int parentHeight) {
        this.scope = scope;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    @Override
    public float h() {
        return scope.h();
    }

    @Override
    public float H() {
        return scope.H();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return scope.getLayoutDirection();
    }

    @Override
    public boolean isLookingAhead() {
        return scope.isLookingAhead();
    }

    /**
     * Same as l, but with x and y already packed into one long.
     */
    public static void g(PlacementScope scope, af2 placeable, long position) {
        MeasureScope.place(scope, placeable, position);
    }

    public static void l(PlacementScope scope, af2 placeable, int x, int y) {
        MeasureScope.place(scope, placeable, x, y);
    }
}
