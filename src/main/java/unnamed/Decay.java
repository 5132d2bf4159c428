/*
 * Holds the fling deceleration constant, computed once when the class loads.
 */
package unnamed;

/** Constants of the fling decay curve. */
public final class Decay {
    /** The deceleration exponent of a fling, ln(0.78) / ln(0.9). */
    public static final float rate = (float) (Math.log(0.78) / Math.log(0.9));

    private Decay() {
    }
}
