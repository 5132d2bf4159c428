/*
 * Delegates to AppHelpers.printAndWrap and returns the builder for the caller to extend.
 */
package unnamed;

/** Prints an exception's trace and starts a message with the given text. */
public abstract class ExceptionText {
    public static StringBuilder prefixed(Exception e, String text) {
        return AppHelpers.printAndWrap(e, text);
    }
}
