/*
 * Wraps the view of composition local values that layout content reads.
 */
package unnamed;

/**
 * The composition local values in force, as layout content reads them.
 */
public final class LocalValues {
    public final ValuesView values;

    public LocalValues(ValuesView values) {
        this.values = values;
    }
}
