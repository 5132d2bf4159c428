/*
 * Fills SWITCH_MAP once, during class initialization, giving each of eight named AttributeType
 * constants a fixed number from 1 to 8. For example, DIMENSION_TYPE maps to 8.
 */
package unnamed;

/**
 * Maps {@link AttributeType} ordinals to the case numbers used when switching over it.
 */
public abstract class AttributeTypeOrdinalMap {
    /**
     * Sized at run time to the enum's constant count; any constant not assigned below keeps the
     * default 0.
     */
    public static final int[] SWITCH_MAP = new int[AttributeType.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant skips
        // only that entry and the rest are still filled.
        try {
            SWITCH_MAP[AttributeType.REFERENCE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.BOOLEAN_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.STRING_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.COLOR_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.COLOR_DRAWABLE_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.INT_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.FLOAT_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[AttributeType.DIMENSION_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
