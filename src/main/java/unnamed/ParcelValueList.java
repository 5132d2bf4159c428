/*
 * Wraps a list in a read-only view; the no-argument form wraps an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An unmodifiable list of values read from a parcel.
 */
public final class ParcelValueList {
    public final List values;

    public ParcelValueList() {
        this(Collections.emptyList());
    }

    public ParcelValueList(List values) {
        // This is a view, not a copy: later changes to the given list show through, and a null
        // list throws.
        this.values = Collections.unmodifiableList(values);
    }
}
