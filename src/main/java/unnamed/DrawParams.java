/*
 * Mutable holder for the density, layout direction, canvas and packed size used when drawing, with
 * value equality, hashing and text built over all four fields.
 */
package unnamed;

public final class DrawParams {

    public Density density;
    public LayoutDirection layoutDirection;
    public CanvasOps canvas;
    public long size;


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawParams) {
                DrawParams params = (DrawParams) other;
                // Density and canvas are compared through ValueUtils.areEqual, layout direction by
                // reference, and the packed size through FloatUtils.sizesEqual; any mismatch falls
                // through to false.
                if (ValueUtils.areEqual(this.density, params.density) &&
                        this.layoutDirection == params.layoutDirection &&
                        ValueUtils.areEqual(this.canvas, params.canvas) &&
                        FloatUtils.sizesEqual(this.size, params.size)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31; hashCode is called directly on density,
        // layoutDirection and canvas, so all three must be non-null when the object is hashed.
        return (((((this.density.hashCode() * 31) + this.layoutDirection.hashCode()) * 31) + this.canvas.hashCode()) * 31) + java.lang.Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DrawParams(density=");
        sb.append(this.density);
        sb.append(", layoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", canvas=");
        sb.append(this.canvas);
        sb.append(", size=");
        // The size is written through FloatUtils.sizeToString rather than as the raw packed long.
        sb.append(FloatUtils.sizeToString(this.size));
        sb.append(")");
        return sb.toString();
    }
}
