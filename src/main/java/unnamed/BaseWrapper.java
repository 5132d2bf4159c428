/*
 * A delegating BinaryOperation: invoke passes both arguments unchanged to the wrapped operation
 * and returns its result.
 */
package unnamed;

/**
 * Wraps a binary operation and calls it.
 */
public abstract class BaseWrapper implements BinaryOperation {
    public final BinaryOperation operation;

    public BaseWrapper(BinaryOperation operation) {
        this.operation = operation;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return this.operation.invoke(first, second);
    }
}
