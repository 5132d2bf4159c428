package unnamed;

/**
 * Object whose kind says what it guards; used as a lock.
 */
public final class y53 {
    public final byte kind;

    public y53(byte kind) {
        this.kind = kind;
    }
}
