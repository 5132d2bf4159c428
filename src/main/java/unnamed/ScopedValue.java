/*
 * Immutable pair fixed at construction; neither range nor value is checked for null.
 */
package unnamed;

/**
 * A value with the range it is scoped to.
 */
public final class ScopedValue {
    public final ValueRange range;
    public final ViewInitializer value;

    public ScopedValue(ValueRange range, ViewInitializer value) {
        this.range = range;
        this.value = value;
    }
}
