/*
 * Plain string constants, so keys must match exactly, including case, when compared with equals;
 * the field names, firstKey to ninthKey, give only the position in the listed order, and the
 * private constructor prevents instances.
 */
package unnamed;

/**
 * Keys of the default visibility thresholds (see TransitionDefaults), one per animated value
 * type, in the order int, int size, int offset, float, rect, size, offset, dp, dp offset.
 */
public final class ThresholdKeys {
    private ThresholdKeys() {
    }

    public static final String firstKey = "Int";
    public static final String secondKey = "IntSize";
    public static final String thirdKey = "IntOffset";
    public static final String fourthKey = "Float";
    public static final String fifthKey = "Rect";
    public static final String sixthKey = "Size";
    public static final String seventhKey = "Offset";
    public static final String eighthKey = "Dp";
    public static final String ninthKey = "DpOffset";
}
