/*
 * Wraps one int: equals compares that int and hashCode returns it as is, so instances work as map
 * or set keys.
 */
package unnamed;

/** A value (such as a weight) that items of a spec list are keyed by; equal when the values are. */
public final class PaintSpec {
    public final int value;

    public PaintSpec(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaintSpec && ((PaintSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
