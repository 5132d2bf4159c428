/*
 * Value object for a fixed corner size: equals and hashCode both use the float size, so two
 * instances with the same size are interchangeable as map keys.
 */
package unnamed;

/**
 * A corner of a fixed size (in density-independent pixels).
 */
public class AbsoluteCornerSize extends ShapeValue {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        return other instanceof AbsoluteCornerSize && Float.compare(((AbsoluteCornerSize) other).size, size) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
