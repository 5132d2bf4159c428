/*
 * Immutable holder of two PairValue references, kept in the order they were given.
 */
package unnamed;

public final class PairValueHolder {
    public final PairValue first;
    public final PairValue second;

    /**
     * The values are stored without copying.
     */
    public PairValueHolder(PairValue left, PairValue right) {
        this.first = left;
        this.second = right;
    }
}
