/*
 * Immutable pair compared by value.
 */
package unnamed;

/**
 * Two ints, for example a size or an offset.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof rejects null and other types.
        return other instanceof IntPair && ((IntPair) other).first == first && ((IntPair) other).second == second;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; e.g. (2, 3) gives 31*2 + 3 = 65.
        return 31 * first + second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
