/*
 * Spring-driven float animation. The constructor configures a SpringSolver from a damping ratio
 * and a stiffness. valueAt and velocityAt pass the target and elapsed milliseconds to that solver
 * and unpack one half of its packed long result. durationOf estimates how long the spring takes to
 * settle, using closed-form starting points refined by Newton iteration, and returns the result in
 * nanoseconds. All of these share one mutable solver, whose mass field carries the target.
 */
package unnamed;

public final class SpringFloatAnimationSpec implements AnimationEasing {
    public final SpringSolver solver;
    /**
     * durationOf divides displacement and velocity by this value, so its settle test of a
     * normalized distance of 1 means one scale unit from the target.
     */
    public final float scale;

    public SpringFloatAnimationSpec(float dampingRatio, float stiffness, float scale) {
        this.scale = scale;

        // Create and configure the spring solver
        SpringSolver solver = new SpringSolver();
        solver.mass = 1.0f;
        solver.angularFrequency = Math.sqrt(50.0);
        solver.dampingRatio = 1.0f;

        // A negative ratio is passed to ArgumentCheckFailures.a with a message, and is still assigned below.
        if (dampingRatio < 0.0f) {
            ArgumentCheckFailures.a("Damping ratio must be non-negative");
        }
        solver.dampingRatio = dampingRatio;

        float frequencySquared = (float)(solver.angularFrequency * solver.angularFrequency);
        if (frequencySquared <= 0.0f) {
            ArgumentCheckFailures.a("Spring stiffness constant must be positive.");
        }
        // Stores the square root of the stiffness, so 400 becomes 20; durationOf squares it back
        // to recover the stiffness.
        solver.angularFrequency = Math.sqrt(stiffness);

        this.solver = solver;
    }

    @Override
    public float valueAt(long currentTimeNanos, float value, float target, float velocity) {
        // Integer division truncates, so 16,999,999 ns becomes 16 ms.
        long timeMs = currentTimeNanos / 1000000L;

        // The target is passed through solver.mass (the rest position). Both valueAt and velocityAt
        // overwrite it, so calls sharing this solver must not overlap.
        this.solver.mass = target;
        long packedResult = this.solver.compute(value, velocity, timeMs);

        // Lower 32 bits of the packed result
        return Float.intBitsToFloat((int)(packedResult & 0xFFFFFFFFL));
    }

    @Override
    public float velocityAt(long currentTimeNanos, float value, float target, float velocity) {
        long timeMs = currentTimeNanos / 1000000L;

        this.solver.mass = target;
        long packedResult = this.solver.compute(value, velocity, timeMs);

        // Upper 32 bits of the packed result
        return Float.intBitsToFloat((int)(packedResult >> 32));
    }

    @Override
    public long durationOf(float value, float target, float velocity) {
        SpringSolver solver = this.solver;
        double frequency = solver.angularFrequency;
        float stiffness = (float)(frequency * frequency);
        float damping = solver.dampingRatio;
        float scale = this.scale;

        // Normalize inputs
        float normalizedDelta = (value - target) / scale;
        float normalizedVelocity = velocity / scale;

        long result;

        if (damping == 0.0f) {
            // No damping - the spring never settles, return a large value
            result = 9223372036854L;
        } else {
            double k = stiffness;
            double dampingRatio = damping;
            double speed = normalizedVelocity;
            double delta = normalizedDelta;

            // Roots of the characteristic equation
            double dampingTerm = Math.sqrt(k) * (dampingRatio * 2.0);
            double discriminant = dampingTerm * dampingTerm - k * 4.0;
            double realSqrt;
            if (discriminant < 0.0) {
                realSqrt = 0.0;
            } else {
                realSqrt = Math.sqrt(discriminant);
            }
            double imagSqrt = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negatedDamping = -dampingTerm;
            double root1 = (negatedDamping + realSqrt) * 0.5;
            double imagComponent = imagSqrt * 0.5;
            double root2 = (negatedDamping - realSqrt) * 0.5;

            // Check for stationary state
            if (delta == 0.0 && speed == 0.0) {
                result = 0L;
            } else {
                // A negative displacement is mirrored: distance becomes positive and the velocity
                // sign flips with it, so the branches below only handle a positive start.
                if (delta < 0.0) {
                    speed = -speed;
                }
                double distance = Math.abs(delta);
                double overdampedOffset = 1.0;
                double criticalOffset = -1.0;
                double step = Double.MAX_VALUE;
                double time;

                if (dampingRatio > 1.0) {
                    // Overdamped
                    double rootGap = root1 - root2;
                    // Overdamped motion is x(t) = A·e^(root1·t) + B·e^(root2·t), with x(0) =
                    // distance and x'(0) = speed; solving those two conditions gives coeffB and
                    // coeffA.
                    double coeffB = (root1 * distance - speed) / rootGap;
                    double coeffA = distance - coeffB;
                    // The first guess is the time at which each exponential term alone shrinks to
                    // magnitude 1.
                    time = Math.log(Math.abs(1.0 / coeffA)) / root1;
                    double timeB = Math.log(Math.abs(1.0 / coeffB)) / root2;
                    // Take the larger of the two estimates when both are finite
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(timeB) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                            time = Math.max(time, timeB);
                        }
                    } else {
                        time = timeB;
                    }
                    double scaledA = coeffA * root1;
                    // Time where x'(t) = 0, from A·root1·e^(root1·t) = −B·root2·e^(root2·t). A NaN
                    // or non-positive result means there is no turning point after the start, and
                    // Newton then targets x = 1.
                    double peakTime = Math.log(scaledA / (-coeffB * root2)) / (root2 - root1);
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0) {
                            double peakA = Math.exp(root1 * peakTime) * coeffA;
                            // If the overshoot past the target stays under one unit, Newton
                            // targets x = 1 (offset −1). Otherwise it keeps offset +1 and targets
                            // the far-side crossing x = −1.
                            if (-(Math.exp(peakTime * root2) * coeffB + peakA) < 1.0) {
                                time = coeffB > 0.0 && coeffA < 0.0 ? 0.0 : time;
                                overdampedOffset = -1.0;
                            } else {
                                // The inflection point, where x''(t) = 0, serves as the Newton
                                // start for the far-side crossing.
                                time = Math.log(-(coeffB * root2 * root2) / (scaledA * root1)) / rootGap;
                            }
                        } else {
                            time = Math.log(-(coeffB * root2 * root2) / (scaledA * root1)) / rootGap;
                        }
                    } else {
                        overdampedOffset = -1.0;
                    }
                    double slopeA = Math.exp(root1 * time) * scaledA;
                    double scaledB = coeffB * root2;
                    // Newton is skipped when the slope at the start is below 1e-4, since dividing
                    // by that slope would give a huge step.
                    if (!(Math.abs(Math.exp(root2 * time) * scaledB + slopeA) < 0.0001)) {
                        // Newton-Raphson iteration
                        int iterations = 0;
                        // The loop stops when a step is at most 0.001 s (1 ms after the final
                        // conversion), or after 100 iterations.
                        while (step > 0.001 && iterations < 100) {
                            iterations++;
                            double exponentA = root1 * time;
                            double termA = Math.exp(exponentA) * coeffA;
                            double exponentB = root2 * time;
                            double f = Math.exp(exponentB) * coeffB + termA + overdampedOffset;
                            double derivativeA = Math.exp(exponentA) * scaledA;
                            double next = time - f / (Math.exp(exponentB) * scaledB + derivativeA);
                            step = Math.abs(time - next);
                            time = next;
                        }
                    }
                } else if (dampingRatio < 1.0) {
                    // Underdamped
                    double coeffB = (speed - root1 * distance) / imagComponent;
                    time = Math.log(1.0 / Math.sqrt(coeffB * coeffB + distance * distance)) / root1;
                } else {
                    // Critically damped (damping == 1.0)
                    double rootDistance = root1 * distance;
                    // Critically damped motion is x(t) = (distance + B·t)·e^(root1·t) with B =
                    // speed − root1·distance, which makes x'(0) = speed.
                    double coeffB = speed - rootDistance;
                    time = Math.log(Math.abs(1.0 / distance)) / root1;
                    double logInverse = Math.log(Math.abs(1.0 / coeffB));
                    double estimate = logInverse;
                    // Six fixed-point passes of e = ln|1/B| − ln|e/root1| approximate root1·t
                    // where |B·t|·e^(root1·t) = 1.
                    for (int i = 0; i < 6; i++) {
                        estimate = logInverse - Math.log(Math.abs(estimate / root1));
                    }
                    double timeB = estimate / root1;
                    // Take the larger of the two estimates when both are finite
                    if ((Double.doubleToRawLongBits(time) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                        if ((Double.doubleToRawLongBits(timeB) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                            time = Math.max(time, timeB);
                        }
                    } else {
                        time = timeB;
                    }
                    // The turning point comes from x'(t) = e^(root1·t)·(B + root1·(distance +
                    // B·t)) = 0.
                    double peakTime = -(rootDistance + coeffB) / (root1 * coeffB);
                    double peakExponent = root1 * peakTime;
                    double peakA = Math.exp(peakExponent) * distance;
                    double peakValue = Math.exp(peakExponent) * (coeffB * peakTime) + peakA;
                    if (!Double.isNaN(peakTime) && !(peakTime <= 0.0)) {
                        if (peakTime > 0.0 && -peakValue < 1.0) {
                            // With a small overshoot, criticalOffset stays −1, so Newton solves x
                            // = 1. The start becomes 0 when B < 0 and the distance is positive.
                            time = coeffB < 0.0 && distance > 0.0 ? 0.0 : time;
                        } else {
                            // The inflection point, where x''(t) = 0, is the start for solving x =
                            // −1 with criticalOffset 1.
                            time = -(2.0 / root1) - distance / coeffB;
                            criticalOffset = 1.0;
                        }
                    }
                    // Newton-Raphson iteration
                    int iterations = 0;
                    while (step > 0.001 && iterations < 100) {
                        iterations++;
                        double exponent = root1 * time;
                        double next = time - (Math.exp(exponent) * (coeffB * time + distance) + criticalOffset)
                                / (Math.exp(exponent) * ((exponent + 1.0) * coeffB + rootDistance));
                        step = Math.abs(time - next);
                        time = next;
                    }
                }
                // Converts seconds to whole milliseconds, truncated toward zero, so 0.4893 s gives
                // 489.
                result = (long)(time * 1000.0);
            }
        }
        return result * 1000000L;
    }

    @Override
    public float interpolate(float start, float end, float fraction) {
        return 0.0f;
    }
}
