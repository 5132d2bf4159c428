/*
 * Immutable holder of one int kind, fixed by the constructor.
 */
package unnamed;

/** A sizing rule chosen by kind (1 or 2), shared as a constant. */
public final class SizeHolder {
    public final int kind;

    public SizeHolder(int kind) {
        this.kind = kind;
    }
}
