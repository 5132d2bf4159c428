/*
 * Pair of two modifiers. Two pairs are equal when both sides are equal by ValueUtils.areEqual, and
 * a pair prints as [outer, inner].
 */
package unnamed;

/**
 * Two modifiers applied one after the other: outer first, then inner.
 */
public final class UiModifier implements StateHolder {
    public final Object outer;
    public final Object inner;

    public UiModifier(Object outer, Object inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UiModifier && ValueUtils.areEqual(outer, ((UiModifier) other).outer)
                && ValueUtils.areEqual(inner, ((UiModifier) other).inner);
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0, and inner is weighted by 31, so swapping the sides usually changes
        // the hash. For example, hashes 1 and 2 give 1 + 62 = 63, but swapped they give 2 + 31 =
        // 33.
        return (outer == null ? 0 : outer.hashCode()) + 31 * (inner == null ? 0 : inner.hashCode());
    }

    @Override
    public String toString() {
        return "[" + outer + ", " + inner + "]";
    }
}
