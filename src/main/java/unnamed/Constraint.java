/*
 * Keeps headers as one flat list that alternates name and value; the constructor copies the given
 * list, and newBuilder seeds a builder with the same pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * HTTP headers: name and value pairs in order, names compared without case.
 */
public class Constraint {
    final List<String> namesAndValues;

    public Constraint(List<String> namesAndValues) {
        this.namesAndValues = new ArrayList<>(namesAndValues);
    }

    /** A builder that starts with these headers. */
    public final HeaderBuilder newBuilder() {
        HeaderBuilder builder = new HeaderBuilder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }
}
