/*
 * Immutable pair; the constructor stores the value in a and the easing in b.
 */
package unnamed;

/** One keyframe of a vectorized keyframe spec: the value a and the easing b towards the next one. */
public class KeyframeEntry {
    public final ce a;
    public final EasingCurve b;

    public KeyframeEntry(ce value, EasingCurve easing) {
        this.a = value;
        this.b = easing;
    }
}
