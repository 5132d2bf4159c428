/*
 * Parses the text on construction; toString escapes commas again, so values that held a comma
 * survive a round trip.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comma-separated list of text values (CATEGORIES, RESOURCES). A comma escaped with a backslash
 * stays inside its value.
 */
public class ResourceList implements Serializable {
    private static final long serialVersionUID = 1L;
    private final List<String> values = new ArrayList<>();

    public ResourceList() {
    }

    public ResourceList(String value) {
        // The lookbehind skips commas that follow a backslash, so "a\,b,c" gives "a,b" and "c". As
        // with String.split, trailing empty values are dropped.
        for (String part : value.split("(?<!\\\\),")) {
            values.add(part.replace("\\,", ","));
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (String v : values) {
            b.append(b.length() == 0 ? "" : ",").append(v.replace(",", "\\,"));
        }
        return b.toString();
    }
}
