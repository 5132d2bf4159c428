/*
 * Value class holding eight CornerTreatmentSet entries, each copied from a fixed TokenAliases
 * field by the no-argument constructor. Equality goes field by field through ValueUtils.equal, and
 * hashCode folds the eight field hashes with the multiplier 31.
 */
package unnamed;

public final class Shapes {
    public final CornerTreatmentSet extraSmall;
    public final CornerTreatmentSet small;
    public final CornerTreatmentSet medium;
    public final CornerTreatmentSet large;
    public final CornerTreatmentSet extraLarge;
    public final CornerTreatmentSet largeIncreased;
    public final CornerTreatmentSet extraLargeIncreased;
    public final CornerTreatmentSet extraExtraLarge;

    /**
     * Every instance built here holds the same eight references, read from TokenAliases at
     * construction time.
     */
    public Shapes() {
        this.extraSmall = TokenAliases.bodyLarge;
        this.small = TokenAliases.bodyMedium;
        this.medium = TokenAliases.bodySmall;
        this.large = TokenAliases.displayLarge;
        this.extraLarge = TokenAliases.displaySmall;
        this.largeIncreased = TokenAliases.displayMedium;
        this.extraLargeIncreased = TokenAliases.headlineLarge;
        this.extraExtraLarge = TokenAliases.headlineSmall;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Shapes)) {
            return false;
        } else {
            Shapes shapes = (Shapes)other;
            // Fields are compared in declaration order, and the first mismatch returns false
            // without checking the rest.
            if (!ValueUtils.equal(this.extraSmall, shapes.extraSmall)) {
                return false;
            } else if (!ValueUtils.equal(this.small, shapes.small)) {
                return false;
            } else if (!ValueUtils.equal(this.medium, shapes.medium)) {
                return false;
            } else if (!ValueUtils.equal(this.large, shapes.large)) {
                return false;
            } else if (!ValueUtils.equal(this.extraLarge, shapes.extraLarge)) {
                return false;
            } else if (!ValueUtils.equal(this.largeIncreased, shapes.largeIncreased)) {
                return false;
            } else if (!ValueUtils.equal(this.extraLargeIncreased, shapes.extraLargeIncreased)) {
                return false;
            } else {
                return ValueUtils.equal(this.extraExtraLarge, shapes.extraExtraLarge);
            }
        }
    }

    public int hashCode() {
        int result = this.extraSmall.hashCode();
        // Two folding steps share this line: with field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026, and each later line multiplies by 31 again before adding the next
        // field.
        result = (result * 31 + this.small.hashCode()) * 31 + this.medium.hashCode();
        result = result * 31 + this.large.hashCode();
        result = result * 31 + this.extraLarge.hashCode();
        result = result * 31 + this.largeIncreased.hashCode();
        result = result * 31 + this.extraLargeIncreased.hashCode();
        return result * 31 + this.extraExtraLarge.hashCode();
    }

    public String toString() {
        // Each field is rendered through string concatenation, so a null field prints as "null"
        // instead of throwing.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extraLargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
