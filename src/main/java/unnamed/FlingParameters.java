/*
 * Holder of fling friction and a deceleration coefficient; flags is fixed at construction, while
 * the two floats start at 0 and are set afterwards.
 */
package unnamed;

/**
 * The physics of a fling: the friction and the coefficient that turns it into a deceleration in
 * pixels (gravity in inches per second squared, times pixels per inch, times a tuning factor).
 * flags holds the bits of the values left at their defaults when it was made.
 */
public final class FlingParameters {
    public final int flags;
    public float friction;
    public float physicalCoefficient;

    public FlingParameters(int flags) {
        this.flags = flags;
    }
}
