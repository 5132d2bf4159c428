/*
 * Describes the measuring environment and provides two static helpers that place a child at an int
 * pair or at a packed position.
 */
package unnamed;

/**
 * Receiver of a measure policy: density, layout direction and whether the pass is a lookahead.
 * Placement blocks receive a placement scope (PlacementScope) and place children with the static place
 * methods; a position packs x in the high 32 bits and y in the low 32.
 */
public interface MeasureScope extends PixelDensity {
    LayoutDirection getLayoutDirection();

    default boolean isLookingAhead() {
        return false;
    }

    static void place(MeasureScope scope, MeasurablePlaceable placeable, int x, int y) {
        // y is masked to its low 32 bits so that a negative y does not overwrite x's bits. For
        // example, x 3 and y -1 pack to 0x00000003FFFFFFFF.
        place(scope, placeable, (long) x << 32 | y & 0xFFFFFFFFL);
    }

    /** Places placeable at position, in the coordinates of the layout whose block runs. */
    static void place(MeasureScope scope, MeasurablePlaceable placeable, long position) {
        // Every placement through this helper uses zIndex 0 and no layer block.
        placeable.placeAt(position, 0f, null);
    }
}
