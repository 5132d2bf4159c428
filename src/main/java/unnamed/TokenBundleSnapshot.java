/*
 * Immutable rectangle edges held as four floats and set once; no order between left and right, or
 * top and bottom, is checked.
 */
package unnamed;

/** The four edges of a rectangle, kept as an animatable value. */
public class TokenBundleSnapshot {
    public final float left, top, right, bottom;

    public TokenBundleSnapshot(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
