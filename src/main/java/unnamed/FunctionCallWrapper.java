/*
 * Wraps a BinaryOperation by passing it to BaseWrapper unchanged.
 */
package unnamed;

public final class FunctionCallWrapper extends BaseWrapper {
    public FunctionCallWrapper(BinaryOperation binaryOperation) {
        super(binaryOperation);
    }
}
