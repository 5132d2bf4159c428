/*
 * Float rectangle with mutable edges that can be clipped to another rectangle, shifted by a packed
 * offset and tested for emptiness; all edges start at 0, so a new one is empty.
 */
package unnamed;

public final class MutableRect {
    public float left = 0f;
    public float top = 0f;
    public float right = 0f;
    public float bottom = 0f;

    /**
     * Keeps the larger left and top and the smaller right and bottom. If the rectangles do not
     * overlap, left ends past right (for example 10 and 5), and isEmpty then reports true.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // A zero-width or zero-height rectangle counts as empty.
        return left >= right | top >= bottom;
    }

    // The offset packs x in its high 32 bits and y in its low 32 bits.
    public final void translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + FloatFormatter.format(left) + ", " + FloatFormatter.format(top) + ", "
                + FloatFormatter.format(right) + ", " + FloatFormatter.format(bottom) + ")";
    }
}
