/*
 * Closed-form damped-spring solver. solve picks the overdamped, critical or underdamped formula
 * from the damping ratio. compute wraps it for an instance by measuring displacement from mass and
 * packing the result.
 */
package unnamed;

/**
 * Damped spring physics. angularFrequency is the natural frequency (square root of the
 * stiffness) and dampingRatio the damping. mass is the rest position the spring moves to (1 until
 * set). compute returns value and velocity packed as two floats (velocity high, value low).
 */
public final class SpringSolver {
    public float mass;
    public double angularFrequency;
    public float dampingRatio;

    /** The spring's state after timeMs milliseconds, starting at value with startVelocity, moving to mass. */
    public long compute(float value, float startVelocity, long timeMs) {
        float target = mass;
        // timeMs / 1000.0 is floating-point division, so 16 ms becomes 0.016 s.
        double[] state = solve(value - target, startVelocity, angularFrequency, dampingRatio, timeMs / 1000.0);
        // Velocity goes first and value second into the pack; mass is added back to give an
        // absolute position.
        return PackedMath.pack((float) state[1], (float) (state[0] + target));
    }

    /**
     * Displacement and velocity (in that order) of a spring with natural frequency w and damping
     * ratio zeta, t seconds after being displaced by displacement0 with velocity0; SpringForce
     * uses it too.
     */
    static double[] solve(double displacement0, double velocity0, double w, double zeta, double t) {
        // r is the decay rate shared by all branches; zeta 0.5 and w 2 give r = -1.
        double r = -zeta * w;
        double displacement;
        double velocity;
        if (zeta > 1.0) {
            // Overdamped: two decaying exponentials.
            double s = w * Math.sqrt(zeta * zeta - 1.0);
            // zeta 2 and w 1 give s ≈ 1.732, so gammaPlus ≈ -0.268 and gammaMinus ≈ -3.732; both
            // are negative, so both terms decay.
            double gammaPlus = r + s;
            double gammaMinus = r - s;
            // Chosen so that coeffA + coeffB equals displacement0 and coeffA × gammaMinus + coeffB
            // × gammaPlus equals velocity0, matching the starting state at t = 0.
            double coeffB = (gammaMinus * displacement0 - velocity0) / (gammaMinus - gammaPlus);
            double coeffA = displacement0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (zeta == 1.0) {
            // Critically damped.
            double coeffA = displacement0;
            // Only an exact 1.0 takes this branch; this coeffB makes the velocity at t = 0 equal
            // velocity0.
            double coeffB = velocity0 + w * displacement0;
            double decay = Math.exp(-w * t);
            displacement = (coeffA + coeffB * t) * decay;
            // Product rule applied to (coeffA + coeffB t) e^(-wt).
            velocity = (coeffA + coeffB * t) * decay * -w + coeffB * decay;
        } else {
            // Underdamped: a decaying oscillation.
            double dampedFrequency = w * Math.sqrt(1.0 - zeta * zeta);
            double cosCoeff = displacement0;
            // Chosen so the velocity at t = 0 is r × displacement0 + velocity0 - r × displacement0
            // = velocity0; with w 0, dampedFrequency is 0 and this division gives infinity or NaN.
            double sinCoeff = (-r * displacement0 + velocity0) / dampedFrequency;
            double angle = dampedFrequency * t;
            // zeta 0 makes r 0 and decay 1, so displacement0 1, velocity0 0 and w 2 give
            // displacement cos 2t with no damping.
            double decay = Math.exp(r * t);
            displacement = decay * (cosCoeff * Math.cos(angle) + sinCoeff * Math.sin(angle));
            // Product rule: the first term differentiates the decay and the second the
            // oscillation.
            velocity = displacement * r + decay * (-dampedFrequency * cosCoeff * Math.sin(angle) + dampedFrequency * sinCoeff * Math.cos(angle));
        }
        return new double[] {displacement, velocity};
    }
}
