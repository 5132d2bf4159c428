/*
 * Static entry point that rejects sizes needing more than 24 bits before building a MeasureResult
 * through MeasureResult.of.
 */
package unnamed;

/**
 * Builds measure results (layout), and names the work scheduler part of the event upload graph
 * (see EventUploadScheduler).
 */
public class Layout2 {
    /** The layout's result: a size of width x height whose children placementBlock places. */
    public static MeasureResult layout(MeasureScope scope, int width, int height, Function1 placementBlock) {
        // Sizes must fit in 24 bits, the range a layout size may have.
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return MeasureResult.of(scope, width, height, placementBlock);
    }
}
