/*
 * Immutable pair of a scale factor and a packed long; both fields are set once in the constructor
 * and never change.
 */
package unnamed;

/** The scale part of a transition: the scale scaled from or to, around size (the transform origin). */
public final class IntSizeValue {
    public final float scale;
    /** Transform origin as fractions of the size (packed floats). */
    public final long size;

    public IntSizeValue(float scale, long size) {
        this.scale = scale;
        this.size = size;
    }
}
