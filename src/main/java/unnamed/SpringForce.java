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
        double t = deltaMs / 1000.0;
        double x0 = value - finalPosition;
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double x;
        double v;
        if (z > 1) {
            double root = w * Math.sqrt(z * z - 1);
            double gPlus = -z * w + root;
            double gMinus = -z * w - root;
            double b = (gMinus * x0 - velocity) / (gMinus - gPlus);
            double a = x0 - b;
            x = a * Math.exp(gMinus * t) + b * Math.exp(gPlus * t);
            v = a * gMinus * Math.exp(gMinus * t) + b * gPlus * Math.exp(gPlus * t);
        } else if (z == 1) {
            double b = velocity + w * x0;
            double e = Math.exp(-w * t);
            x = (x0 + b * t) * e;
            v = (x0 + b * t) * e * -w + b * e;
        } else {
            double damped = w * Math.sqrt(1 - z * z);
            double sin = (z * w * x0 + velocity) / damped;
            double e = Math.exp(-z * w * t);
            x = e * (x0 * Math.cos(damped * t) + sin * Math.sin(damped * t));
            v = x * -w * z + e * (-damped * x0 * Math.sin(damped * t) + damped * sin * Math.cos(damped * t));
        }
        return new SpringResult((float) (x + finalPosition), (float) v);
    }
}
