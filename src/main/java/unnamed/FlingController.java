/*
 * Contract for a scrollable target: isRunning reports a fling in progress, isFlinging and
 * isDecelerating tell whether it can still move back or forward, and fling and applyFlingScale
 * move it.
 */
package unnamed;

/**
 * Something that can be scrolled or flung: fling runs a block with exclusive access to the scroll
 * scope, applyFlingScale applies a raw delta at once and returns the part consumed.
 */
public interface FlingController {
    boolean isRunning();

    /** Whether content can still move back (towards the start). */
    boolean isFlinging();

    /** Whether content can still move forward (towards the end). */
    boolean isDecelerating();

    Object fling(PrimaryConfig priority, BinaryFunction block, ContinuationFrame continuation);

    float applyFlingScale(float delta);
}
