/*
 * Holds one attribute array of fixed length 15, so index 14 exists; its slots start at 0, the
 * default of a new int array.
 */
package unnamed;

/**
 * Attribute arrays read from text view layouts. Of textView only index 14, the emoji switch,
 * (emojiCompatEnabled), is read; the app's resources define none of its attributes, so the
 * slots are 0 and read as absent (emoji stay enabled).
 */
public final class TextStyleables {
    public static final int[] textView = new int[15];
}
