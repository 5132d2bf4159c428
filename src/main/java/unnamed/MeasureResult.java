/*
 * Carries a policy's measured size and alignment lines together with its placement block, so the
 * block can run later, during placement, with a scope sized to the result.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * What a measure policy returns: the layout's size, its alignment lines, and the block that
 * places its children. placeChildren runs the block with a placement scope of the measuring
 * layout.
 */
public class MeasureResult implements MeasureResultType {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final MeasureScope scope;
    public final Function1 placementBlock;

    public MeasureResult(MeasureScope scope, int width, int height, Map alignmentLines, Function1 placementBlock) {
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Map getAlignmentLines() {
        return alignmentLines;
    }

    public void placeChildren() {
        // A new PlacementScope is built on every call. It carries the measuring layout's scope and
        // this result's size (e.g. 200 x 100) as the parent size that blocks such as MeasureBatch
        // kind 10 read.
        placementBlock.invoke(new PlacementScope(scope, width, height));
    }

    /** A result with no alignment lines. */
    static MeasureResult of(MeasureScope scope, int width, int height, Function1 placementBlock) {
        // The map comes from Collections.emptyMap, which cannot be modified.
        return new MeasureResult(scope, width, height, Collections.emptyMap(), placementBlock);
    }
}
