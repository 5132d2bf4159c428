/*
 * Reverse of Priority.ordinal(): b(2) returns HIGHEST, and negative or too-large numbers throw
 * IllegalArgumentException.
 */
package unnamed;

/** Event priorities by their stored number (the Priority ordinal). */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static Priority b(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return all[value];
    }
}
