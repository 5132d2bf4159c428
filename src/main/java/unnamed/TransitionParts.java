/*
 * Immutable pair of an optional fade and an optional scale part; a null member means that part is
 * absent.
 */
package unnamed;

/**
 * The parts of an enter or exit transition: the alpha faded from or to (null for no fade) and the
 * scale part (sizeChange: scale and transform origin; null for no scaling).
 */
public final class TransitionParts {
    public final Float alpha;
    public final IntSizeValue sizeChange;

    public TransitionParts(Float alpha, IntSizeValue sizeChange) {
        this.alpha = alpha;
        this.sizeChange = sizeChange;
    }
}
