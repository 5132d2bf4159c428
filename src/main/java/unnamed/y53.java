package unnamed;

/**
 * BaseViewListener made by kind (16 wall clock, 11 uptime clock, others identity objects).
 */
public final class y53 extends BaseViewListener {
    public y53(byte kind) {
        super(kind);
    }
}
