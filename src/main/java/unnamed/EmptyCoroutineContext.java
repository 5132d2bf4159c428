/*
 * Acts as the neutral context: lookups find nothing, folding and key removal change nothing, and
 * adding another context yields that context.
 */
package unnamed;

/**
 * The context without elements.
 */
public final class EmptyCoroutineContext implements ElementContext, CoroutineContextType, ExecutionContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public CoroutineElement get(CoroutineKey key) {
        return null;
    }

    @Override
    public Object fold(Object initial, BinaryOperation operation) {
        return initial;
    }

    @Override
    public CoroutineContext minusKey(CoroutineKey key) {
        return this;
    }

    @Override
    public CoroutineContextType plus(CoroutineContext context) {
        // Empty plus X is X itself; the argument must be a CoroutineContextType or the cast throws
        // ClassCastException.
        return (CoroutineContextType) context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
