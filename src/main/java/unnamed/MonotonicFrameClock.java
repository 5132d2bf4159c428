/*
 * One method, with the continuation passed explicitly as the last argument and the result returned
 * as Object.
 */
package unnamed;

/**
 * Clock of the display frames: withFrameNanos suspends until the next frame and calls onFrame
 * with its time.
 */
public interface MonotonicFrameClock {
    Object withFrameNanos(Function1 onFrame, Continuation continuation);
}
