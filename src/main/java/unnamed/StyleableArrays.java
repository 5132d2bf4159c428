/*
 * Fixed arrays of attribute ids that are passed to style lookups. The position of each id is the
 * index at which its value is read back.
 */
package unnamed;

/**
 * Attribute arrays read from styles.
 */
public final class StyleableArrays {
    /**
     * Text appearance: 0 text size, 1 text colour, and the line height at 2 and 4 (the app defines
     * no line-height attribute of its own, so both are the platform one). Sorted by attribute id.
     */
    public static final int[] TEXT_APPEARANCE = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.lineHeight, android.R.attr.lineHeight, android.R.attr.lineHeight};

    /**
     * Private so the static holder is never instantiated.
     */
    private StyleableArrays() {
    }
}
