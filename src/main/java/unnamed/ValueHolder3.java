package unnamed;

/**
 * Holds one BinaryOperation. The reference is fixed at construction.
 */
public final class ValueHolder3 {
    public final BinaryOperation value;

    public ValueHolder3(BinaryOperation value) {
        this.value = value;
    }

}
