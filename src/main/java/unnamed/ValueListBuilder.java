/*
 * Gathers values in the order they are added. build copies the list before wrapping it, so later
 * add calls never change a list that was already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects values and builds an unmodifiable list of them.
 */
public final class ValueListBuilder {
    private final ArrayList values = new ArrayList();

    public ValueListBuilder add(Object value) {
        values.add(value);
        return this;
    }

    public List build() {
        return Collections.unmodifiableList(new ArrayList(values));
    }
}
