/*
 * Holds one solver widget's state as public fields that the runs and anchors read and write.
 * Anchors link widgets, dimension behaviours and match modes drive sizing, and the position and
 * size fields hold the result. The size getters report nothing for a gone widget, and the chain
 * tests look for anchors that point back at each other.
 */
package unnamed;

/**
 * A widget of the constraint solver: its anchors (sides), its size behaviour on each axis, and the
 * horizontal and vertical runs that resolve its position. anchors holds left, right, top, bottom,
 * baseline and center, in that order.
 */
public class ConstraintWidget {
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this, AnchorSide.LEFT);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, AnchorSide.RIGHT);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this, AnchorSide.TOP);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, AnchorSide.BOTTOM);
    public final ConstraintAnchor baselineAnchor = new ConstraintAnchor(this, AnchorSide.BASELINE);
    public final ConstraintAnchor centerAnchor = new ConstraintAnchor(this, AnchorSide.CENTER);
    /**
     * Built after the six anchor fields, so none is null; code that indexes this array relies on
     * the left, right, top, bottom, baseline, center order.
     */
    public final ConstraintAnchor[] anchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor, baselineAnchor, centerAnchor};
    /** Index 0 horizontal, 1 vertical. */
    public final DimensionBehaviour[] dimensionBehaviors = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    public ConstraintWidget parent;
    public String debugName;
    /** View visibility; 8 (GONE) takes no space. */
    public int visibility;
    public int x, y, width, height;
    public boolean hasBaseline;
    public int baselineDistance;
    /** Whether the measured height (width) is final, so the run can take it as is. */
    public boolean verticalFixed, horizontalFixed;
    /** Match-constraint modes: 0 spread, 1 wrap, 2 percent of the parent, 3 ratio. */
    public int horizontalMatchConstraintMode, verticalMatchConstraintMode, verticalMatchMode;
    public float horizontalMatchPercent = 1f, verticalMatchPercent = 1f;
    public float horizontalBias = 0.5f, verticalBias = 0.5f;
    /** Height to width ratio and the side it applies from (-1 unknown, 0 width, 1 height). */
    public float verticalDimensionRatio;
    public int verticalDimensionRatioSide = -1;
    public int horizontalWrapSize, verticalWrapSize;
    /**
     * Declared before dimensionBehaviorSource, which starts as this run; field initialisers run in
     * order.
     */
    public final HorizontalRun horizontalRun = new HorizontalRun(this);
    public final VerticalRun verticalRun = new VerticalRun(this);
    /** The run whose dimension a ratio-bound height follows. */
    public WidgetRun dimensionBehaviorSource = horizontalRun;

    public int getWidth() {
        // The width field keeps its value while the widget is gone; only this getter reports 0.
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }

    /** The offset of this widget from its parent's left (top) edge when it has no constraint. */
    public int getHorizontalOffset() {
        return x;
    }

    public int getVerticalOffset() {
        return y;
    }

    public ConstraintAnchor getAnchor(AnchorSide side) {
        switch (side) {
            case LEFT: return leftAnchor;
            case RIGHT: return rightAnchor;
            case TOP: return topAnchor;
            case BOTTOM: return bottomAnchor;
            case BASELINE: return baselineAnchor;
            case CENTER: return centerAnchor;
            // Any side beyond the six listed yields null.
            default: return null;
        }
    }

    /** In a chain when a side's target points back at that side. */
    public boolean isInHorizontalChain() {
        return backLinked(leftAnchor) || backLinked(rightAnchor);
    }

    public boolean isInVerticalChain() {
        return backLinked(topAnchor) || backLinked(bottomAnchor);
    }

    private static boolean backLinked(ConstraintAnchor a) {
        // Example: when this left anchor targets another widget's right anchor and that anchor
        // targets this left anchor back, both widgets count as chained.
        return a.target != null && a.target.target == a;
    }

    @Override
    public String toString() {
        // Example: with no debug name, at (3, 4) and size 10 by 20, this prints (3, 4) - (10 x
        // 20).
        return (debugName == null ? "" : "id: " + debugName + " ") + "(" + x + ", " + y + ") - (" + width + " x " + height + ")";
    }
}
