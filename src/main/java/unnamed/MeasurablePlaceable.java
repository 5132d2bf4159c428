/*
 * Holds a child's measured size and derives its reported size by clamping it to the constraints.
 * setConstraints and setMeasuredSize both recompute width, height, a and b, so either may be
 * called first and the other keeps them current. setMeasureResult stores a policy result and then
 * goes through setMeasuredSize.
 */
package unnamed;

/**
 * A measured child: its measured size, its size clamped to the constraints it was measured with
 * (width and height, also named a and b), and where its parent placed it (position, x in the high
 * 32 bits and y in the low 32; -1L until placed). Coordinators and measure delegates extend this
 * through Placeable and af2.
 */
public abstract class MeasurablePlaceable {
    public int width;
    public int height;
    /** The same values as width and height, for callers that use the short names. */
    public int a;
    public int b;
    public int measuredWidth;
    public int measuredHeight;
    /**
     * Starts with zero minimums and unbounded maximums, so a child sized before any setConstraints
     * keeps its measured size.
     */
    public long constraints = ConstraintUtil.create(0, ConstraintUtil.INFINITY, 0, ConstraintUtil.INFINITY);
    /**
     * -1L marks a child that was never placed; isPlaced tests only for this value.
     */
    public long position = -1L;
    public MeasureResult measureResult;

    public void setConstraints(long constraints) {
        this.constraints = constraints;
        updateSize();
    }

    public void setMeasuredSize(int measuredWidth, int measuredHeight) {
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        updateSize();
    }

    /** Keeps result (its children are placed from it) and takes its size as the measured size. */
    public void setMeasureResult(MeasureResult result) {
        this.measureResult = result;
        setMeasuredSize(result.width, result.height);
    }

    private void updateSize() {
        // Example: a measured width of 300 under a maximum width of 200 gives width and a of 200,
        // while measuredWidth stays 300.
        this.width = this.a = IntRectFactory.constrainWidth(measuredWidth, constraints);
        this.height = this.b = IntRectFactory.constrainHeight(measuredHeight, constraints);
    }

    /** Data the child's modifiers give its parent layout; none unless a subclass has some. */
    public Object getParentData() {
        return null;
    }

    public Object prepare() {
        return getParentData();
    }

    public boolean isPlaced() {
        return position != -1L;
    }

    /** Places this child at position (relative to its parent) with a drawing order and layer. */
    public abstract void placeAt(long position, float zIndex, LayerBlock layerBlock);
}
