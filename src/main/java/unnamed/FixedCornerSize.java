/*
 * Subclass of AbsoluteCornerSize that passes its size straight to the parent class.
 */
package unnamed;

/**
 * The corner size a shape appearance falls back to when its style gives none.
 */
public final class FixedCornerSize extends AbsoluteCornerSize {
    /**
     * The size is handed on unchanged, with no check or scaling.
     */
    public FixedCornerSize(float size) {
        super(size);
    }
}
