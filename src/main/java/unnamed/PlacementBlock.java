/*
 * Lambda run with a measure scope as its receiver. Its kind selects a placement strategy, and each
 * of the three public constructors fills only the fields that its strategy reads.
 */
package unnamed;

/**
 * Placement block chosen by kind: 2 places one child at the origin, 0 places a row's children at
 * their x positions and aligns each vertically in the row's height, 1 places a child aligned
 * inside an animated size.
 */
public final class PlacementBlock extends Lambda implements OneArgFunction {
    public final byte kind;
    public final Object child;
    public final Object policy;
    public final int crossSize;
    public final int[] positions;
    public final long size;

    public PlacementBlock(Placeable placeable, byte kind) {
        this(kind, placeable, null, 0, null, 0L);
    }

    public PlacementBlock(Placeable[] placeables, RowMeasurePolicy policy, int height, int[] positions) {
        this((byte) 0, placeables, policy, height, positions, 0L);
    }

    public PlacementBlock(ScaledMeasurePolicy policy, Placeable placeable, long size) {
        this((byte) 1, placeable, policy, 0, null, size);
    }

    private PlacementBlock(byte kind, Object child, Object policy, int crossSize, int[] positions, long size) {
        // Arity 1: the block takes the scope as its single argument.
        super(1);
        this.kind = kind;
        this.child = child;
        this.policy = policy;
        this.crossSize = crossSize;
        this.positions = positions;
        this.size = size;
    }

    @Override
    public Object invoke(Object receiver) {
        MeasureScope scope = (MeasureScope) receiver;
        switch (kind) {
            case 0: {
                Placeable[] placeables = (Placeable[]) child;
                float bias = ((RowMeasurePolicy) policy).verticalAlignment.bias;
                for (int i = 0; i < placeables.length; i++) {
                    Placeable placeable = placeables[i];
                    // A bias of -1 puts the child at the top, 0 centers it, 1 puts it at the bottom.
                    int y = Math.round((crossSize - placeable.height) / 2f * (1 + bias));
                    // positions[i] gives the x position, so positions must be at least as long as
                    // placeables.
                    MeasureScope.place(scope, placeable, positions[i], y);
                }
                break;
            }
            case 1: {
                Placeable placeable = (Placeable) child;
                Object alignment = ((ScaledMeasurePolicy) policy).alignment;
                long offset = 0L;
                // Any other alignment type leaves the child at offset 0.
                if (alignment instanceof Alignment) {
                    // Width goes in the high 32 bits and height in the low 32; the mask keeps a
                    // negative height from overwriting the width bits.
                    offset = ((Alignment) alignment).align((long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL, size, scope.getLayoutDirection());
                }
                MeasureScope.place(scope, placeable, offset);
                break;
            }
            default:
                // Kind 2 and any unknown kind place the child at the origin.
                MeasureScope.place(scope, (Placeable) child, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
