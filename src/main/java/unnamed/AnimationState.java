/*
 * Mutable holder that animation code updates in place; toString prints every field for debugging.
 */
package unnamed;

/**
 * The state of a running or ended animation: value, velocity vector, the frame times (nanoseconds)
 * of the last frame and of the end, and whether it is running.
 */
public final class AnimationState {
    public Object value;
    public AnimVector velocity;
    /**
     * Both times start at Long.MIN_VALUE and keep it until a frame or the end is recorded.
     */
    public long lastFrameTimeNanos = Long.MIN_VALUE;
    public long finishedTimeNanos = Long.MIN_VALUE;
    public boolean isRunning;

    /**
     * Stores value and velocity as given; isRunning starts false.
     */
    public AnimationState(Object value, AnimVector velocity) {
        this.value = value;
        this.velocity = velocity;
    }

    @Override
    public String toString() {
        return "AnimationState(value=" + value + ", velocity=" + velocity + ", isRunning=" + isRunning
                + ", lastFrameTimeNanos=" + lastFrameTimeNanos + ", finishedTimeNanos=" + finishedTimeNanos + ')';
    }
}
