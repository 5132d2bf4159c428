/*
 * Applies one AnimationEasing to each component of an AnimVector independently, building result
 * vectors with newVector rather than writing into the inputs; isFinished always reports false.
 */
package unnamed;

/**
 * Runs one float animation on every component of a vector. The duration is the longest of the
 * components'.
 */
public final class FloatVectorizedEasing implements VectorizedEasing {
    public final AnimationEasing animation;

    public FloatVectorizedEasing(AnimationEasing animation) {
        this.animation = animation;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public long computeDuration(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Starts at 0, so an empty vector has zero duration; components needing 300 and 500 give
        // 500.
        long duration = 0L;
        for (int i = 0; i < initialValue.size(); i++) {
            duration = Math.max(duration, animation.durationOf(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return duration;
    }

    @Override
    public AnimVector computeValue(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        AnimVector result = initialValue.newVector();
        // Loops over the result's size, so targetValue and initialVelocity need at least that many
        // components; every component is read at the same playTimeNanos.
        for (int i = 0; i < result.size(); i++) {
            result.set(i, animation.valueAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return result;
    }

    @Override
    public AnimVector computeVelocity(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        AnimVector result = initialVelocity.newVector();
        for (int i = 0; i < result.size(); i++) {
            result.set(i, animation.velocityAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return result;
    }

    /** The velocity at the end of each component's animation. */
    @Override
    public AnimVector computeInitial(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        // Each component is read at its own duration, so a component ending at 200 in a vector
        // lasting 500 reports its velocity at 200.
        AnimVector result = initialVelocity.newVector();
        for (int i = 0; i < result.size(); i++) {
            float from = initialValue.get(i);
            float to = targetValue.get(i);
            float velocity = initialVelocity.get(i);
            result.set(i, animation.velocityAt(animation.durationOf(from, to, velocity), from, to, velocity));
        }
        return result;
    }
}
