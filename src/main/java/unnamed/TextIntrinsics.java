/*
 * Measured text that reports its unwrapped width and whether those measures must be recomputed.
 */
package unnamed;

/** Intrinsic size of laid-out text: the width it takes without wrapping. */
public interface TextIntrinsics {
    float getIntrinsicWidth();

    /** True when a font resolved for the text has changed since, so the measures are out of date. */
    boolean isStale();
}
