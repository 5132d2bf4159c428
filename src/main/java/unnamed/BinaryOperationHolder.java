/*
 * An immutable box around one BinaryOperation, so the operation can be passed around as a single
 * object.
 */
package unnamed;

/**
 * Holds one BinaryOperation. The reference is fixed at construction.
 */
public final class BinaryOperationHolder {
    public final BinaryOperation value;

    public BinaryOperationHolder(BinaryOperation value) {
        this.value = value;
    }

}
