package unnamed;

/** Velocity tracker of one motion axis, kept in pairs (x and y) by a view helper. */
public class MotionVelocityTracker {
}
