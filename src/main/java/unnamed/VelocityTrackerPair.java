/*
 * Two independent trackers, one per axis, made with the object; the x and y samples are fed to
 * each tracker separately.
 */
package unnamed;

/** Velocity trackers of the two axes of a pointer, both on absolute positions with the Impulse model. */
public final class VelocityTrackerPair {
    public final VelocityTracker xTracker = new VelocityTracker(false, ModelType.Impulse);
    public final VelocityTracker yTracker = new VelocityTracker(false, ModelType.Impulse);
}
