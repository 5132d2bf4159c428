/*
 * Value type for a percentage corner size: the percent is checked when the object is built, and
 * equality and hashing depend only on it.
 */
package unnamed;

/**
 * A corner sized as a percentage (0 to 100) of the shape's shorter side; 50 makes a pill.
 */
public final class ProportionalCornerSize extends ShapeValue {
    public final float percent;

    public ProportionalCornerSize(float percent) {
        // Both endpoints are allowed: 0 and 100 pass, while 100.5 throws.
        if (percent < 0 || percent > 100) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
        this.percent = percent;
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats 0.0 and -0.0 as unequal, which matches Float.hashCode, so equal
        // objects always hash alike.
        return other instanceof ProportionalCornerSize && Float.compare(((ProportionalCornerSize) other).percent, percent) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
