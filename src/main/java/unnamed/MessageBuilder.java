/*
 * Static helpers that join labels and numbers by plain concatenation and add no separators of
 * their own.
 */
package unnamed;

/**
 * Builds the messages of index checks, for example "index: 5, size: 3".
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /**
     * Labels must carry their own spacing: format(5, 3, "index: ", ", size: ") gives "index: 5,
     * size: 3".
     */
    public static String format(int first, int second, String firstLabel, String secondLabel) {
        return firstLabel + first + secondLabel + second;
    }

    /** The result ends with sizeLabel, so the caller appends the size. */
    public static String formatWithPrefix(String firstLabel, int first, int second, String secondLabel, String sizeLabel) {
        return firstLabel + first + secondLabel + second + sizeLabel;
    }
}
