/*
 * Placement callback that adds two packed int offsets half by half and places the placeable at the
 * sum, passing 0f and layerBlock to placeAt.
 */
package unnamed;

/**
 * Placement block of animated enter/exit content: places the child at offset plus offsetDelta
 * (int offsets, x high, y low) in a layer that layerBlock animates.
 */
public final class SizeModifierAnim implements Function1 {
    public final af2 placeable;
    public final long offset;
    public final long offsetDelta;
    public final EnterExitLayerBlock layerBlock;

    public SizeModifierAnim(af2 placeable, long offset, long offsetDelta, EnterExitLayerBlock layerBlock) {
        this.placeable = placeable;
        this.offset = offset;
        this.offsetDelta = offsetDelta;
        this.layerBlock = layerBlock;
    }

    @Override
    public Object invoke(Object placementScope) {
        // The halves are added as separate ints, so offset (3, 5) plus delta (1, -2) gives (4, 3)
        // with no carry between x and y.
        int x = (int) (offset >> 32) + (int) (offsetDelta >> 32);
        int y = (int) offset + (int) offsetDelta;
        // Masking y to its low 32 bits keeps a negative y from sign-extending into the x half of
        // the packed long.
        placeable.placeAt((long) x << 32 | y & 0xFFFFFFFFL, 0f, layerBlock);
        return Unit.INSTANCE;
    }
}
