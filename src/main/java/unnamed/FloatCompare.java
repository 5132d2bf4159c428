/*
 * Wraps one float with ordering, equality and hashing all following Float.compare, so NaN equals
 * NaN and 0.0 differs from -0.0; toString appends ".dp", so 1.5 prints "1.5.dp".
 */
package unnamed;

/**
 * A size in density-independent pixels, ordered by value.
 */
public final class FloatCompare implements Comparable<FloatCompare> {
    public final float value;

    public FloatCompare(float value) {
        this.value = value;
    }

    @Override
    public int compareTo(FloatCompare other) {
        return Float.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatCompare && Float.compare(this.value, ((FloatCompare) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + ".dp";
    }
}
