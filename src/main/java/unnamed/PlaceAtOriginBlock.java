package unnamed;

/** Placement block that places one measured child at the origin (PlacementBlock2 under its short name). */
public final class PlaceAtOriginBlock extends PlacementBlock2 implements ActionFunction3 {
    public PlaceAtOriginBlock(af2 placeable) {
        super(placeable);
    }
}
