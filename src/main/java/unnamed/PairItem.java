/*
 * Immutable two-value holder with value equality: equals compares both halves through
 * ValueUtils.areEqual, and hashCode combines their hashes.
 */
package unnamed;

/**
 * Two values.
 */
public final class PairItem {
    public final Object first;
    public final Object second;

    public PairItem(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PairItem && ValueUtils.areEqual(first, ((PairItem) other).first)
                && ValueUtils.areEqual(second, ((PairItem) other).second);
    }

    @Override
    public int hashCode() {
        // A null half hashes to 0; for example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
