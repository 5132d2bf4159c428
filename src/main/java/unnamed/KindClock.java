/*
 * Passes the kind byte to BaseViewListener and adds no behaviour.
 */
package unnamed;

/**
 * BaseViewListener made by kind (16 wall clock, 11 uptime clock, others identity objects).
 */
public final class KindClock extends BaseViewListener {
    public KindClock(byte kind) {
        super(kind);
    }
}
