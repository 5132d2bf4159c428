/*
 * Wraps the text in a new builder; a null text throws NullPointerException.
 */
package unnamed;

/** Starts a builder with the given text. */
public abstract class StringBuilders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
