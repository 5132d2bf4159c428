/*
 * Holds a ripple color taken from BuildVersions.defaultColor; equals compares colors with
 * ColorEquality.equal, hashCode is the color's Long hash times 31, and toString prints the color
 * through BuildVersions.describe with rippleAlpha=null.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color = BuildVersions.defaultColor;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RippleConfiguration)) {
            return false;
        }
        long otherColor = ((RippleConfiguration) other).color;
        int version = BuildVersions.version;
        return ColorEquality.equal(this.color, otherColor);
    }

    @Override
    public final int hashCode() {
        int version = BuildVersions.version;
        return Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        return "RippleConfiguration(color=" + BuildVersions.describe(this.color) + ", rippleAlpha=null)";
    }
}
