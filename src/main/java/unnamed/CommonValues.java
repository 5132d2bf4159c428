/*
 * Holds two constants: a start alignment with bias -1 and the job key.
 */
package unnamed;

/** Shared values: the start alignment of a column's children, and the key of the job element. */
public final class CommonValues {
    private CommonValues() {
    }

    /** Horizontal alignment to the start (bias -1). */
    public static final FractionScale defaultAlignment = new FractionScale(-1.0f);
    /**
     * The same object as ContextKeys.SECONDARY_CONFIG, so both names refer to one context entry.
     */
    public static final CoroutineKey jobKey = ContextKeys.SECONDARY_CONFIG;
}
