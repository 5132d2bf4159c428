/*
 * Callers compare with these constants to tell a stop at a bound from completion.
 */
package unnamed;

/** Why an animation ended: it reached a bound of its value, or it ran to its end. */
public enum AnimationEndReason {
    BoundReached,
    Finished
}
