package unnamed;

/**
 * The context without elements.
 */
public final class EmptyCoroutineContext implements ElementContext, v70, ExecutionContext {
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
    public v70 plus(CoroutineContext context) {
        return (v70) context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
