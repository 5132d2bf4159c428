/*
 * Contract for an animation that can be evaluated at any play time from its start conditions.
 */
package unnamed;

/**
 * Animation that computes its value and velocity at a play time (in nanoseconds) from the initial
 * and target values and the initial velocity.
 */
public interface PendingTask {
    boolean isFinished();

    /**
     * Length of play time for these start conditions, in the unit that computeValue takes.
     */
    long computeDuration(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector computeValue(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector computeVelocity(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);

    AnimVector computeInitial(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity);
}
