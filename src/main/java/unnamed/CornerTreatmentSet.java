/*
 * Value type of four corner sizes: equality, hash and text all take the corners in the same order,
 * top start, top end, bottom end, bottom start.
 */
package unnamed;

/**
 * A shape with rounded corners, one size per corner (top start, top end, bottom end, bottom
 * start).
 */
public class CornerTreatmentSet {
    public final ShapeValue topStart;
    public final ShapeValue topEnd;
    public final ShapeValue bottomEnd;
    public final ShapeValue bottomStart;

    public CornerTreatmentSet(ShapeValue topStart, ShapeValue topEnd, ShapeValue bottomEnd, ShapeValue bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    @Override
    public boolean equals(Object other) {
        // Also false for null; an instance of a subclass can be equal when its four corners are.
        if (!(other instanceof CornerTreatmentSet)) {
            return false;
        }
        CornerTreatmentSet shape = (CornerTreatmentSet) other;
        return topStart.equals(shape.topStart) && topEnd.equals(shape.topEnd) && bottomEnd.equals(shape.bottomEnd)
                && bottomStart.equals(shape.bottomStart);
    }

    @Override
    public int hashCode() {
        // Combines the four corner hashes with the multiplier 31, so equal shapes, which have
        // equal corners, get equal hashes.
        return ((topStart.hashCode() * 31 + topEnd.hashCode()) * 31 + bottomEnd.hashCode()) * 31 + bottomStart.hashCode();
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(topStart = " + topStart + ", topEnd = " + topEnd + ", bottomEnd = " + bottomEnd
                + ", bottomStart = " + bottomStart + ')';
    }
}
