/*
 * Moves the spring into a frame centred on the target. update subtracts finalPosition and hands
 * displacement, velocity, the square root of stiffness, the damping ratio and the time in seconds
 * to SpringSolver.solve. It then adds finalPosition back to the resulting displacement.
 */
package unnamed;

/**
 * A damped spring pulling a value towards finalPosition. update computes where the value and its
 * velocity are after a time step (the closed-form solution for the damping ratio). The animation
 * rests once speed and distance are both under their thresholds.
 */
public final class SpringForce {
    public double finalPosition;
    public final double stiffness;
    public final double dampingRatio;
    public double valueThreshold = 0.75;
    /**
     * Works out to 0.75 × 62.5 = 46.875.
     */
    public double velocityThreshold = 0.75 * 62.5;

    /** A medium-stiff (1500), slightly bouncy (damping ratio 0.5) spring. */
    public SpringForce(float finalPosition) {
        this(finalPosition, 1500.0, 0.5);
    }

    public SpringForce(float finalPosition, double stiffness, double dampingRatio) {
        this.finalPosition = finalPosition;
        this.stiffness = stiffness;
        this.dampingRatio = dampingRatio;
    }

    /** The state deltaMs milliseconds after being at value with velocity (units per second). */
    public SpringResult update(float value, float velocity, long deltaMs) {
        // finalPosition is read on each call, so changing it retargets the next step; stiffness
        // 1500 gives a natural frequency of about 38.73, and 16 ms becomes 0.016 s.
        double[] state = SpringSolver.solve(value - finalPosition, velocity, Math.sqrt(stiffness), dampingRatio, deltaMs / 1000.0);
        return new SpringResult((float) (state[0] + finalPosition), (float) state[1]);
    }
}
