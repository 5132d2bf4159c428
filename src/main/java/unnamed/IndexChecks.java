/*
 * Appends size to the caller's message; e.g. ("index: 7, size: ", 5) throws with "index: 7, size:
 * 5".
 */
package unnamed;

/**
 * Throws for an index range outside a list.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** The message ends with ", size: ", which the size completes. */
    public static void throwOutOfRange(String message, int size) {
        throw new IndexOutOfBoundsException(message + size);
    }
}
