/*
 * Holds zero-length arrays and one i4 built from them, so callers can share them instead of
 * allocating new ones.
 */
package unnamed;

/** Shared empty values of the keyframe sampler: no key times, no values and the empty spline. */
public final class KeyframeEmptyValues {
    public static final int[] a = new int[0];
    public static final float[] b = new float[0];
    public static final i4 c = new i4(a, b, new li[0][]);

    private KeyframeEmptyValues() {
    }
}
