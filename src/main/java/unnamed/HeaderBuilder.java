/*
 * Keeps names and values interleaved in one list, with each name at an even index and its trimmed
 * value right after it; build hands that list to HeaderSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects HTTP headers; values are trimmed, and names are checked by the callers.
 */
public final class HeaderBuilder {
    final List<String> namesAndValues = new ArrayList<>();

    public HeaderBuilder add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    /** Removes every header with this name (ignoring case). */
    public HeaderBuilder removeAll(String name) {
        // Walking backward by pairs keeps unvisited indexes stable, and removing the value at i +
        // 1 before the name keeps i valid.
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
        return this;
    }

    public HeaderSet build() {
        return new HeaderSet(namesAndValues);
    }
}
