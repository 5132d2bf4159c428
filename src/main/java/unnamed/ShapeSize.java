/*
 * Adds no behaviour; it passes the four corner sizes, in start and end order, straight to
 * CornerTreatmentSet.
 */
package unnamed;

/**
 * A rounded-corner shape of the theme's shape scale (extra small to extra extra large).
 */
public final class ShapeSize extends CornerTreatmentSet {
    public ShapeSize(ShapeValue topStart, ShapeValue topEnd, ShapeValue bottomEnd, ShapeValue bottomStart) {
        super(topStart, topEnd, bottomEnd, bottomStart);
    }
}
