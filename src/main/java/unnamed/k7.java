package unnamed;

/** Placement block that places one measured child at the origin (PlacementBlock2 under its short name). */
public final class k7 extends PlacementBlock2 implements ActionFunction3 {
    public k7(af2 placeable) {
        super(placeable);
    }
}
