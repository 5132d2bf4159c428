/*
 * Adapter that accepts a PlacementDirection: a maps Ltr to LayoutDirection.Ltr and any other value
 * to Rtl, then calls align.
 */
package unnamed;

/**
 * An alignment under its short name: a places content of a size in a space (both packed, width
 * high) for a layout direction and returns the content's offset (x high, y low).
 */
public interface PackedAlignment extends Alignment {
    default long a(long size, long space, PlacementDirection layoutDirection) {
        return align(size, space, layoutDirection == PlacementDirection.Ltr ? LayoutDirection.Ltr : LayoutDirection.Rtl);
    }
}
