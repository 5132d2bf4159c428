/*
 * Mutable record for one spring animation. The frame loop reads spring, target and property, and
 * writes value, velocity, lastFrameTime and running back into the same fields each frame.
 * Schedulers are kept one per thread.
 */
package unnamed;

import android.util.Property;

import java.util.ArrayList;

/**
 * A spring animation of one float property of a target. The frame loop (TaskRunner kind 4) steps
 * value and velocity with the spring and applies the value each frame. pendingFinalPosition is a
 * new final position to move to (Float.MAX_VALUE: none); endRequested makes the next frame jump
 * to the end.
 */
public final class AnimationEntry {
    /**
     * The ThreadLocal gives each thread its own scheduler, so entries started on different threads
     * never share a frame loop.
     */
    private static final ThreadLocal<ChoreographerScheduler> scheduler = new ThreadLocal<>();

    public final Object target;
    public final Property property;
    public final SpringForce spring;
    public final ArrayList endListeners = new ArrayList();
    public float value;
    public float velocity;
    public long lastFrameTime;
    /**
     * Float.MAX_VALUE is the sentinel for no pending target, so that value itself cannot be
     * requested as a final position.
     */
    public float pendingFinalPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;

    public AnimationEntry(Object target, Property property, SpringForce spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    /** The frame loop of the calling thread, made on first use. */
    public static ChoreographerScheduler getScheduler() {
        ChoreographerScheduler current = scheduler.get();
        if (current == null) {
            current = new ChoreographerScheduler();
            scheduler.set(current);
        }
        return current;
    }

    /** Sets the animated property of the target to value. */
    public void applyValue(float value) {
        // Property.set takes an Object, so value is boxed to a Float on every call.
        property.set(target, value);
    }
}
