package unnamed;

public final class PairHolder2 {
    public final PairValue first;
    public final PairValue second;

    /**
     * The values are stored without copying.
     */
    public PairHolder2(PairValue left, PairValue right) {
        this.first = left;
        this.second = right;
    }
}
