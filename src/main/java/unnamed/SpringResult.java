/*
 * Immutable value-and-velocity pair returned by SpringForce.update.
 */
package unnamed;

/**
 * Position and velocity of a spring after one step.
 */
public final class SpringResult {
    public final float value;
    public final float velocity;

    public SpringResult(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
