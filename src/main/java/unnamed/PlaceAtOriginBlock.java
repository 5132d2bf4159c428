/*
 * Adds no behaviour of its own; the constructor passes its argument on to OriginPlacementBlock.
 */
package unnamed;

/** Placement block that places one measured child at the origin (OriginPlacementBlock under its short name). */
public final class PlaceAtOriginBlock extends OriginPlacementBlock implements OneArgFunction {
    public PlaceAtOriginBlock(af2 placeable) {
        super(placeable);
    }
}
